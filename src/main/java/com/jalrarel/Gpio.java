package com.jalrarel;

/**
 * GPIO access stub; every operation is a no-op.
 */
public final class Gpio {

	public void ModeSetup(short pin, short conf_data) {
	};

	public void InitIO(byte direction, byte port) {
	};

	public void WriteIO(byte data, byte port) {
	};

	/**
	 * Always returns 0 whatever port is given, so callers cannot tell input levels apart.
	 */
	public byte ReadIO(byte port) {
		return 0;
	};
}
