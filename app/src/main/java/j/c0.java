/*
 * Presents a LongConsumer as j$.util.function.p; b returns null for null, returns the p held by a
 * d0, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.LongConsumer;

public final class c0 implements j$.util.function.p
{

	final LongConsumer a;
	
	private c0(LongConsumer delegate) {
		this.a = delegate;
	}
	
	public static j$.util.function.p b(LongConsumer delegate) {
		if(delegate == null) return null;
		if(delegate instanceof d0) {
			return ((d0)delegate).a;
		}
		return new c0(delegate);
	}
	
	@Override
	public void accept(long value)
	{
		this.a.accept(value);
	}

	/**
	 * Chains on the java.util side: d0.a converts the argument, LongConsumer.andThen composes, and
	 * b converts the result back.
	 */
	@Override
	public j$.util.function.p f(j$.util.function.p operator) {
		return b(this.a.andThen(d0.a(operator)));
	}

}
