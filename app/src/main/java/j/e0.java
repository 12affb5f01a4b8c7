/*
 * Presents a LongFunction as j$.util.function.q; a maps null to null, returns the q stored in an
 * f0, and otherwise wraps one that forwards apply.
 */
package j$.wrappers;

import java.util.function.LongFunction;

public final class e0 implements j$.util.function.q {

	
	final LongFunction a;
	
	private e0(LongFunction delegate) {
		this.a = delegate;
	}
	
	public static j$.util.function.q a(LongFunction delegate) {
		if(delegate==null) {
			return null;
		}
		if(delegate instanceof f0) {
			return ((f0)delegate).a;
		}
		return new e0(delegate);  
	}
	
	@Override
	public Object apply(long value)
	{
		return a.apply(value);
	}

}
