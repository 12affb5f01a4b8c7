/*
 * Presents a j$.util.function.q as a LongFunction, the inverse of e0; a maps null to null, unwraps
 * an e0 to its LongFunction, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.LongFunction;

public final class f0 implements LongFunction {
	final j$.util.function.q a;
	
	private f0(j$.util.function.q delegate) {
		this.a = delegate;
	}
	
	public static LongFunction a(j$.util.function.q delegate) {
		if (delegate==null) return null;
		
		if (delegate instanceof e0) {
			return ((e0)delegate).a;
		}
		
		return new f0(delegate);
	}

	@Override
	public Object apply(long value) {
		return a.apply(value);
	}
}
