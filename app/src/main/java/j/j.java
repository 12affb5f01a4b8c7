package j$.wrappers;

/**
 * Counterpart of {@link i}: exposes the desugared type as a java.util.Spliterator.OfDouble.
 */
public abstract class j implements java.util.Spliterator.OfDouble {
	/**
	 * i.a returns this field when given an instance of this class.
	 */
	j$.util.Spliterator.a_2 a;
}
