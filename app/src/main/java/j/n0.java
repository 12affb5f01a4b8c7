/*
 * Presents a j$.util.function.s as a LongUnaryOperator, the inverse of m0; a maps null to null,
 * unwraps an m0 to its LongUnaryOperator, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.LongUnaryOperator;

public
final class n0 implements LongUnaryOperator
{
	final j$.util.function.s a;
	
	private n0( j$.util.function.s delegate ) {
		this.a = delegate;
	}

	public static LongUnaryOperator a(j$.util.function.s delegate) {
		if( delegate==null ) return null;
		if( delegate instanceof m0 )
		{
			return ((m0)delegate).a;
		}
		return new n0(delegate);
	}
	
	/**
	 * m0.c converts the argument, the delegate's a chains it after this operator, and a converts
	 * the result back.
	 */
	@Override
	public LongUnaryOperator andThen(LongUnaryOperator operator) {
		return a(a.a(m0.c(operator)));
	}
	@Override
	public long applyAsLong(long operand)
	{
		return a.applyAsLong(operand);
	}
	/**
	 * Same route through the delegate's b, which chains the argument before this operator.
	 */
	@Override
	public LongUnaryOperator compose(LongUnaryOperator operator) {
		return a(a.b(m0.c(operator)));
	}
}
