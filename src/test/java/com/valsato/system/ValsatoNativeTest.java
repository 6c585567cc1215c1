/*
 * Checks ValsatoNative's argument checks and read back through the SDK classes under
 * stubs/com/jalrarel. sent swaps System.out for a buffer to capture what one call prints, and
 * assertRefused expects a ValsatoException.
 */
package com.valsato.system;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.jalrarel.Gpio;
import com.valsato.exception.ValsatoException;

/**
 * ValsatoNative through the stand-in of the terminal's SDK (stubs/com/jalrarel).
 */
public class ValsatoNativeTest {

	private interface Call {
		void run() throws ValsatoException;
	}

	/** Runs the call and returns what reached the stand-in, as it prints it. */
	private static String sent(Call call) throws ValsatoException {
		// The old stream is put back in finally, so a refused call cannot leave output redirected
		// for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			call.run();
		} finally {
			System.setOut(out);
		}
		// trim drops the line break println adds.
		return buffer.toString().trim();
	}

	private static void assertRefused(Call call) {
		try {
			call.run();
			// Only ValsatoException counts as a refusal; any other exception escapes and fails the
			// test.
			fail("accepted");
		} catch (ValsatoException expected) {
		}
	}

	@Test
	public void setTimeSendsDigitsAndChecksTheDate() throws ValsatoException {
		// Fields are sent zero-padded as one digit string: 2009, 3, 5, 8, 7, 6 becomes
		// 20090305080706.
		assertEquals("SdkInf method 1: 20090305080706", sent(() -> ValsatoNative.setTime(2009, 3, 5, 8, 7, 6)));
		// 2000 is a leap year, so 29 February passes, while the same day in 2001 is refused, as
		// are month 13, 31 April, hour 24 and year 2031.
		ValsatoNative.setTime(2000, 2, 29, 0, 0, 0);
		assertRefused(() -> ValsatoNative.setTime(2001, 2, 29, 0, 0, 0));
		assertRefused(() -> ValsatoNative.setTime(2009, 13, 1, 0, 0, 0));
		assertRefused(() -> ValsatoNative.setTime(2009, 4, 31, 0, 0, 0));
		assertRefused(() -> ValsatoNative.setTime(2009, 3, 5, 24, 0, 0));
		assertRefused(() -> ValsatoNative.setTime(2031, 3, 5, 0, 0, 0));
	}

	@Test
	public void shutDownAndRestartSendConfirmation() throws ValsatoException {
		assertEquals("SdkInf method 110: confirm:yes", sent(ValsatoNative::shutDown));
		assertEquals("SdkInf method 111: confirm:yes", sent(ValsatoNative::restart));
	}

	@Test
	public void setBackLightModeSendsKeywordAndRefusesUnknownMode() throws ValsatoException {
		assertEquals("SdkInf method 120: auto", sent(() -> ValsatoNative.setBackLightMode(ValsatoNative.BACKLIGHT_AUTO)));
		assertRefused(() -> ValsatoNative.setBackLightMode(4));
	}

	@Test
	public void lcdParamIsReadBackAndRangeChecked() throws ValsatoException {
		ValsatoNative.setLcdParam(ValsatoNative.LCDPARAM_LEVEL, 4);
		ValsatoNative.setLcdParam(ValsatoNative.LCDPARAM_DURATION, 45);
		assertEquals(4, ValsatoNative.getLcdParam(ValsatoNative.LCDPARAM_LEVEL));
		assertEquals(45, ValsatoNative.getLcdParam(ValsatoNative.LCDPARAM_DURATION));
		// Accepted were level 4 and duration 45; level 6 and duration 4 fall outside the accepted
		// ranges.
		assertRefused(() -> ValsatoNative.setLcdParam(ValsatoNative.LCDPARAM_LEVEL, 6));
		assertRefused(() -> ValsatoNative.setLcdParam(ValsatoNative.LCDPARAM_DURATION, 4));
	}

	@Test
	public void volumeIsReadBackPerKindAndUnknownKindRefused() throws ValsatoException {
		ValsatoNative.setVolume(ValsatoNative.VOLUEM_RING, 5);
		ValsatoNative.setVolume(ValsatoNative.VOLUEM_KEYPAD, 2);
		assertEquals(5, ValsatoNative.getVolume(ValsatoNative.VOLUEM_RING));
		assertEquals(2, ValsatoNative.getVolume(ValsatoNative.VOLUEM_KEYPAD));
		// Speech volume 8 is refused, and 4 is not a volume kind, so even reading it fails.
		assertRefused(() -> ValsatoNative.setVolume(ValsatoNative.VOLUEM_SPEECH, 8));
		assertRefused(() -> ValsatoNative.getVolume(4));
	}

	@Test
	public void ioLevelIsReadBackInputSampledAndHighBitPinClampedToZero() {
		ValsatoNative.writeIO((byte) 26, 1);
		assertEquals(1, ValsatoNative.readIO((byte) 26));
		ValsatoNative.writeIO((byte) 0, 0);
		// 0x9A has its high bit set; the test expects the level to land on pin 0.
		ValsatoNative.writeIO((byte) 0x9A, 1);
		assertEquals(1, ValsatoNative.readIO((byte) 0));
		// After the pin is driven with its high bit set, the test expects readIO on 27 to return
		// the driven level, 1.
		Gpio.drive((byte) (27 | 0x80), (byte) 1);
		assertEquals(1, ValsatoNative.readIO((byte) 27));
	}
}
