/*
 * Holds a LongToDoubleFunction in an i0_2 whose a applies it; b maps null to null, returns the
 * i0_2 stored in a j0, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.LongToDoubleFunction;

public final class i0_2 {

	final LongToDoubleFunction a;
	
	private i0_2(LongToDoubleFunction delegate) {
		this.a = delegate;
	}
	
	public static i0_2 b(LongToDoubleFunction delegate) {
		if(delegate == null) return null;
		if(delegate instanceof j0) {
			return ((j0)delegate).a;
		}
		return new i0_2(delegate);
	}
	
	public double a(long value) {
		return this.a.applyAsDouble(value);
	}
}
