/*
 * Presents a LongBinaryOperator as j$.util.function.n; the factory a maps null to null, returns
 * the n held by a b0 instead of wrapping it, and otherwise builds a forwarding adapter.
 */
package j$.wrappers;

import java.util.function.LongBinaryOperator;

public final class a0 implements j$.util.function.n {

	final LongBinaryOperator a;
	
	private a0(LongBinaryOperator operator) {
		this.a = operator;
	}
	
	public static j$.util.function.n a(LongBinaryOperator operator) {
		if(operator==null) return null;
		if(operator instanceof b0) {
			return ((b0)operator).a;
		}
		return new a0(operator);
	}
	
	@Override
	public long applyAsLong(long left, long right)
	{
		return a.applyAsLong(left, right);
	}

}
