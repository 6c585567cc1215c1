/*
 * Drives the whole MIDlet in a headless emulator: it is started once and every test uses that one
 * running instance. Name-ascending order turns the tests into a sequence: a_ checks the first
 * screen, b_ to d_ each enter the form and go back so the next test starts on the log, and z_
 * exits last. Screen changes are awaited by polling, commands are fired by label through the
 * emulator's display access, and run fills the form items by their append index.
 */
package com.valsato.MIDlet;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import com.valsato.commview.CommForm;
import com.valsato.commview.ValsatoLog;

/**
 * Starts the MIDlet headless in MicroEmulator and presses its commands through the emulator's display.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TestCommMIDletTest {

	private static TestCommMIDlet s_midlet;

	@BeforeClass
	public static void start() {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "com.valsato.MIDlet.TestCommMIDlet" });
		// Read after Headless.main returns; the tests cast it and use it to reach the display.
		s_midlet = (TestCommMIDlet) MIDletBridge.getCurrentMIDlet();
	}

	private static Displayable current() {
		return Display.getDisplay(s_midlet).getCurrent();
	}

	/** Waits for the display's queued setCurrent, then checks the screen shown. */
	private static void assertShowing(Class screen) throws InterruptedException {
		// Up to 100 polls of 50 ms, about five seconds, before the final assertion fails.
		for (int i = 0; i < 100 && !screen.isInstance(current()); i++)
			Thread.sleep(50);
		assertTrue(screen.isInstance(current()));
	}

	/** Presses the command with this label on the screen shown, as the device's soft key does. */
	private static void press(String strLabel) {
		DisplayAccess da = MIDletBridge.getMIDletAccess(s_midlet).getDisplayAccess();
		Vector commands = da.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			CommandUI ui = (CommandUI) commands.elementAt(i);
			if (ui.getCommand().getLabel().equals(strLabel)) {
				// The command is sent to the current screen's listener directly, so its effect,
				// such as the result text, is already there when this returns.
				da.commandAction(ui.getCommand(), da.getCurrent());
				return;
			}
		}
		fail("no command " + strLabel + " on " + da.getCurrent());
	}

	/** Selects the operation, types the value and runs it; returns the result shown. */
	private static String run(int iOperation, String strValue, String strPin) {
		// Indexes 0 to 3 follow the append order in CommForm.init: operation, value, pin, result.
		Form form = (Form) current();
		((ChoiceGroup) form.get(0)).setSelectedIndex(iOperation, true);
		((TextField) form.get(1)).setString(strValue);
		((TextField) form.get(2)).setString(strPin);
		press("执行");
		return ((StringItem) form.get(3)).getText();
	}

	@Test
	public void a_startShowsLogoCentredOnWhite() throws Exception {
		assertShowing(ValsatoLog.class);
		ValsatoLog log = (ValsatoLog) current();
		Image logo = Image.createImage("/logo.jpg");
		// The logo's top-left corner when centred; the probes below sit two pixels either side of
		// its edges.
		int x = (log.getWidth() - logo.getWidth()) / 2;
		int y = (log.getHeight() - logo.getHeight()) / 2;
		Image screen = Image.createImage(log.getWidth(), log.getHeight());
		MIDletBridge.getMIDletAccess(s_midlet).getDisplayAccess().paint(screen.getGraphics());
		int[] iPixels = new int[4];
		// The first two probes are just left of and just above the logo and must be white.
		screen.getRGB(iPixels, 0, 1, x - 2, y + 2, 1, 1);
		screen.getRGB(iPixels, 1, 1, x + 2, y - 2, 1, 1);
		screen.getRGB(iPixels, 2, 1, x + 2, y + 2, 1, 1);
		screen.getRGB(iPixels, 3, 1, x + logo.getWidth() - 2, y + logo.getHeight() - 2, 1, 1);
		assertEquals(0xFFFFFF, iPixels[0] & 0xFFFFFF);
		assertEquals(0xFFFFFF, iPixels[1] & 0xFFFFFF);
		// Only the blue byte is tested: two points inside the logo, near opposite corners, must be
		// darker than near-white.
		assertTrue((iPixels[2] & 0xFF) < 0xE0 && (iPixels[3] & 0xFF) < 0xE0);
	}

	@Test
	public void b_enterShowsFormAndBackReturnsToLogo() throws InterruptedException {
		press("进入测试");
		assertShowing(CommForm.class);
		press("返回");
		assertShowing(ValsatoLog.class);
	}

	@Test
	public void c_formShowsValuesReadBack() throws InterruptedException {
		press("进入测试");
		assertShowing(CommForm.class);
		// Operation 6 is ring volume, 5 the backlight duration, 9 the IO write to pin 26 and 0 the
		// time, each expecting the text run returns.
		assertEquals("读回: 5", run(6, "5", ""));
		assertEquals("读回: 30", run(5, "30", ""));
		assertEquals("读回: 1", run(9, "1", "26"));
		assertEquals("已发送", run(0, "20090305080706", ""));
		press("返回");
		assertShowing(ValsatoLog.class);
	}

	@Test
	public void d_formShowsErrorsAndStays() throws InterruptedException {
		press("进入测试");
		assertShowing(CommForm.class);
		// Level 9 is refused with the native message, and an empty value for speech volume fails
		// parseInt and shows the input error.
		assertEquals("setLcdParam argument error!", run(4, "9", ""));
		assertEquals("输入错误", run(7, "", ""));
		assertShowing(CommForm.class);
		press("返回");
		assertShowing(ValsatoLog.class);
	}

	@Test
	public void z_exitEndsMIDlet() {
		// The previous test left the log on screen, so this command is looked up there.
		press("退出");
		assertNotSame(s_midlet, MIDletBridge.getCurrentMIDlet());
	}
}
