package j$.wrappers;

import java.util.function.IntUnaryOperator;

/**
 * Counterpart of {@link Y}: turns a wrapped operator back into an
 * IntUnaryOperator.
 */
public abstract class Z implements IntUnaryOperator {
	Y a;

	/**
	 * Null gives null; otherwise this is the operator the Y holds.
	 */
	public static IntUnaryOperator a(Y source) {
		if(source==null)return null;
		return source.a;
	}

}
