package j$.wrappers;

import java.util.function.IntToLongFunction;

/**
 * Exposes a java.util.function.IntToLongFunction as the desugared
 * function type.
 */
public final class W implements j$.util.function.m {

	final IntToLongFunction a;
	
	private W(IntToLongFunction function) {
		this.a = function;
	}
	
	/**
	 * Null maps to null, never to an adapter around null.
	 */
	public static j$.util.function.m a(IntToLongFunction function) {
		// Unwrap an existing adapter instead of wrapping it a second time.
		if(function==null)
		{
			return null;
		}
		if(function instanceof X) {
			return ((X)function).a;
		}
		return new W(function);
	}
	
	@Override
	public long applyAsLong(int value)
	{
		// The int argument and long result pass through unchanged.
		return a.applyAsLong(value);
	}
}
