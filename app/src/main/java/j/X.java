/*
 * Presents a j$.util.function.m as an IntToLongFunction, mirroring W: a maps null to null, hands
 * back the function stored in a W, and otherwise wraps, so round trips never stack adapters.
 */
package j$.wrappers;

import java.util.function.IntToLongFunction;

/**
 * Exposes the desugared function type as a
 * java.util.function.IntToLongFunction.
 */
public final class X implements IntToLongFunction {

	final j$.util.function.m a;
	
	private X(j$.util.function.m delegate) {
		this.a = delegate;
	}
	
	public static IntToLongFunction a(j$.util.function.m delegate) {
		if(delegate==null) return null;
		if(delegate instanceof W) {
			return ((W)delegate).a;
		}
		return new X(delegate);
	}

	@Override
	public long applyAsLong(int value) {
		return a.applyAsLong(value);
	}
}
