/*
 * Checked exception holding a message, or a wrapped cause whose message it copies.
 */
package com.valsato.exception;

public class ValsatoException extends Exception {
	private Throwable cause;
	
	public ValsatoException(String message) {
		super(message);
	}
	
	public ValsatoException(Throwable cause) {
		super(cause.getMessage());
		this.cause=cause;
	}
	
	public Throwable getCause() {
		return cause;
	}
}
