package j$.wrappers;

/**
 * Counterpart of {@link a_2}: exposes the desugared type as a java.util.PrimitiveIterator.OfDouble.
 */
public abstract class b_2 implements java.util.PrimitiveIterator.OfDouble {
	/**
	 * a_2.a returns this field when given an instance of this class.
	 */
	j$.util.PrimitiveIterator.OfDouble a;
}
