package j$.wrappers;

/**
 * Counterpart of {@link c_2}: exposes the desugared type as a java.util.PrimitiveIterator.OfInt.
 */
public abstract class d implements java.util.PrimitiveIterator.OfInt {
	/**
	 * c_2.a returns this field when given an instance of this class.
	 */
	j$.util.PrimitiveIterator.OfInt a;
}
