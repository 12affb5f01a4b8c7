package com.renvivel.common.debug;

/**
 * <p>
 * A helper throwable used for representing a call stack purpose.
 * </p>
 */
public class NotAnError
		extends Throwable {
	
	/**
	 * Constructing a Throwable records the current stack; the message marks it as not a failure.
	 */
	public NotAnError() {
		this("Don't panic. This is a call stack for reference.");
	}
	
	public NotAnError(String detailMessage) {
		super(detailMessage);
	}
}
