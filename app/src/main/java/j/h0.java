package j$.wrappers;

import java.util.function.LongPredicate;

/**
 * Counterpart of {@link g0}: turns a wrapped predicate back into a
 * LongPredicate.
 */
public abstract class h0 implements LongPredicate {

	g0 a;
	
	/**
	 * Null gives null; otherwise this is the predicate the g0 holds.
	 */
	public static LongPredicate a(g0 delegate) {
		if(delegate == null) {
			return null;
		}
		return delegate.a;
	}
}
