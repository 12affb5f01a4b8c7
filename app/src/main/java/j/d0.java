/*
 * Presents a j$.util.function.p as a LongConsumer, the inverse of c0; a maps null to null, returns
 * the LongConsumer held by a c0, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.LongConsumer;

public final class d0 implements LongConsumer {
	
	final j$.util.function.p a;
	
	private d0( j$.util.function.p delegate )
	{
		this.a = delegate;
	}
	
	public static LongConsumer a(j$.util.function.p delegate) {
		if( delegate==null ) return null;
		if( delegate instanceof c0)
		{
			return ((c0)delegate).a;
		}
		return new d0(delegate);
	}

	@Override
	public void accept(long value)
	{
		this.a.accept(value);
	}

	/**
	 * c0.b converts the argument, the delegate's f chains it, and a converts the result back to a
	 * LongConsumer.
	 */
	@Override
	public LongConsumer andThen(LongConsumer operator) {
		return a(this.a.f(c0.b(operator)));
	}
}
