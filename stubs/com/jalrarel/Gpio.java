package com.jalrarel;

/**
 * Stand-in for the terminal's GPIO access (the real SDK can't be had here).
 * It keeps one level per port for every instance, so what is written can be read back.
 */
public final class Gpio {

	private static final byte[] s_levels = new byte[256];

	public void ModeSetup(short pin, short conf_data) {
	};

	public void InitIO(byte direction, byte port) {
	};

	public void WriteIO(byte data, byte port) {
		s_levels[port & 0xFF] = data;
	};

	/**
	 * Returns the level last written to this port, 0 before any write.
	 */
	public byte ReadIO(byte port) {
		return s_levels[port & 0xFF];
	};
}
