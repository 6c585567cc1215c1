/*
 * MIDlet entry point that builds a CommForm bound to itself, keeps the Display, and offers close()
 * to end the app; its lifecycle callbacks do nothing.
 */
package com.valsato.MIDlet;

import com.valsato.commview.CommForm;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * <p>Description: 程序main类</p>
 */

public class TestCommMIDlet extends MIDlet{
	Display dis;
	CommForm cmform=new CommForm(this);
	public TestCommMIDlet(){
		dis=Display.getDisplay(this);
		// Field initializers run first, so the CommForm is built before dis is set, and init()
		// runs only after it is set.
		cmform.init();
	}

	public Display getDis() {
		return dis;
	}

	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {

	}

	protected void pauseApp() {

	}

	protected void startApp() throws MIDletStateChangeException {

	}

	public void close()
	{
		try {
			this.notifyDestroyed();
			this.destroyApp(false);
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}
}
