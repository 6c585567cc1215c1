package com.jalrarel;

import java.util.Hashtable;

/**
 * Stand-in for the terminal's SDK interface (the real SDK can't be had here).
 * It keeps the device's settings for every instance: "key:value" stores the value under key,
 * a bare key that has a stored value gets it back; every call prints its method and text.
 */
public final class SdkInf {

	private static final Hashtable s_settings = new Hashtable();

	/**
	 * argv is read up to its first zero byte. A stored value is written into argr as ASCII
	 * digits followed by a zero byte; the result is always 0.
	 */
	public int method(int argc, byte[] argv, byte[] argr, int method) {
		int iLen = 0;
		while (iLen < argv.length && argv[iLen] != 0)
			iLen++;
		String str = new String(argv, 0, iLen);
		System.out.println("SdkInf method " + method + ": " + str);
		int iColon = str.indexOf(':');
		if (iColon >= 0) {
			s_settings.put(str.substring(0, iColon), str.substring(iColon + 1));
		} else if (s_settings.containsKey(str)) {
			byte[] byteValue = ((String) s_settings.get(str)).getBytes();
			System.arraycopy(byteValue, 0, argr, 0, byteValue.length);
			argr[byteValue.length] = 0;
		}
		return 0;
	};
}
