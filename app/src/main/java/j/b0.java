/*
 * Presents a j$.util.function.n as a LongBinaryOperator, the inverse of a0; a returns null for
 * null, the original operator for an a0, and a forwarding wrapper otherwise.
 */
package j$.wrappers;

import java.util.function.LongBinaryOperator;

public final class b0 implements LongBinaryOperator {

	final j$.util.function.n a;
	
	private b0(j$.util.function.n operator) {
		this.a = operator;
	}
	
	public static LongBinaryOperator a(j$.util.function.n operator) {
		if(operator==null) return null;
		if(operator instanceof a0) {
			return ((a0)operator).a;
		}
		return new b0(operator);
	}
	
	@Override
	public long applyAsLong(long left, long right) {
		return this.a.applyAsLong(left, right);
	}

}
