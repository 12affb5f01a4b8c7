/*
 * A runtime exception that carries little beyond its message: every constructor empties its stack
 * trace, and the two-argument form attaches the cause only in debuggable builds.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.PfCommons;

final public class SkipCallbackException extends RuntimeException
{
	public SkipCallbackException(String detailMessage)
	{
		super(detailMessage);
		clearStackTrace();
	}

	private void clearStackTrace()
	{
		try
		{
			setStackTrace(new StackTraceElement[0]);
		}
		catch (Throwable e)
		{
			// ignore
		}
	}

	public SkipCallbackException(String detailMessage, Throwable cause)
	{
		super(detailMessage);
		// Outside debuggable builds the cause is dropped, so getCause returns null.
		if (PfCommons.isDebuggable())
			initCause(cause);
		clearStackTrace();
	}
}
