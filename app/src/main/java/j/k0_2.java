/*
 * Holds a LongToIntFunction in a k0_2 whose a applies it; b maps null to null, returns the k0_2
 * stored in an l0, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.LongToIntFunction;

public final class k0_2 {

	final LongToIntFunction a;
	
	private k0_2(LongToIntFunction delegate) {
		this.a = delegate;
	}
	
	public static k0_2 b(LongToIntFunction delegate) {
		if(delegate == null) return null;
		if(delegate instanceof l0) {
			return ((l0)delegate).a;
		}
		return new k0_2(delegate);
	}
	
	public int a(long value) {
		return this.a.applyAsInt(value);
	}
}
