package com.jalrarel;

/**
 * SDK interface stub; calls do nothing and report 0.
 */
public final class SdkInf {

	/**
	 * Ignores every argument and leaves argr untouched; the result is always 0.
	 */
	public int method(int argc, byte[] argv, byte[] argr, int method) {
		return 0;
	};
}
