/*
 * Holds a LongPredicate in a g0 whose b tests it; a maps null to null, returns the g0 stored in an
 * h0, and otherwise wraps.
 */
package j$.wrappers;

import java.util.function.LongPredicate;

public final class g0
{
	final LongPredicate a;
	
	private g0(LongPredicate op) {
		this.a = op;
	}
	
	public static g0 a(LongPredicate op) {
		if(op==null) {
			return null;
		}
		if(op instanceof h0) {
			return ((h0)op).a;
		}
		return new g0(op);
	}

	public boolean b(long value) {
		return a.test(value);
	}

}
