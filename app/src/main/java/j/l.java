package j$.wrappers;

/**
 * Counterpart of {@link k}: exposes the desugared type as a java.util.Spliterator.OfInt.
 */
public abstract class l implements java.util.Spliterator.OfInt {
	/**
	 * k.a returns this field when given an instance of this class.
	 */
	j$.util.Spliterator.b_2 a;
}
