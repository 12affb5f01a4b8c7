/*
 * Presents a LongUnaryOperator as j$.util.function.s; c maps null to null, returns the s held by
 * an n0, and otherwise wraps. Composition runs on the java.util side and is converted back through
 * c.
 */
package j$.wrappers;

import java.util.function.LongUnaryOperator;

public final class m0 implements j$.util.function.s
{
	final LongUnaryOperator a;
	
	private m0(LongUnaryOperator op) {
		this.a = op;
	}
	
	public static j$.util.function.s c(LongUnaryOperator op) {
		if(op==null) {
			return null;
		}
		if(op instanceof n0) {
			return ((n0)op).a;
		}
		return new m0(op);
	}

	/**
	 * Runs this operator, then the argument: with this x -> x + 1 and an argument x -> x * 2,
	 * input 3 gives 8.
	 */
	@Override
	public j$.util.function.s a(j$.util.function.s andThen) {
		return c(this.a.andThen(n0.a(andThen)));
	}

	@Override
	public long applyAsLong(long value)
	{
		return a.applyAsLong(value);
	}

	/**
	 * Runs the argument first, then this: with the same pair, input 3 gives 7.
	 */
	@Override
	public j$.util.function.s b(j$.util.function.s compose) {
		return c(this.a.compose(n0.a(compose)));
	}

}
