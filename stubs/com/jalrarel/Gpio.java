package com.jalrarel;

/**
 * Stand-in for the terminal's GPIO access (the real SDK can't be had here).
 * It keeps each port's direction, the level last written and the level on its line for every
 * instance, so what is written can be read back.
 */
public final class Gpio {

	private static final byte[] s_levels = new byte[256];
	private static final byte[] s_outputs = new byte[256];
	private static final byte[] s_directions = new byte[256];

	public void ModeSetup(short pin, short conf_data) {
	};

	public void InitIO(byte direction, byte port) {
		s_directions[port & 0xFF] = direction;
	};

	public void WriteIO(byte data, byte port) {
		s_outputs[port & 0xFF] = data;
		s_levels[port & 0xFF] = data;
	};

	/**
	 * An output port (direction 1) returns the level last written to it, an input port the level
	 * on its line: the last one written or driven from outside, 0 before either.
	 */
	public byte ReadIO(byte port) {
		return s_directions[port & 0xFF] == 1 ? s_outputs[port & 0xFF] : s_levels[port & 0xFF];
	};

	/**
	 * Puts a level on the port's line from outside, as a circuit wired to an input pin does.
	 */
	public static void drive(byte port, byte level) {
		s_levels[port & 0xFF] = level;
	}
}
