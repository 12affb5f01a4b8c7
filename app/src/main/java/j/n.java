package j$.wrappers;

/**
 * Counterpart of {@link m}: exposes the desugared type as a java.util.Spliterator.OfLong.
 */
public abstract class n implements java.util.Spliterator.OfLong {
	/**
	 * m.a returns this field when given an instance of this class.
	 */
	j$.util.Spliterator.c_2 a;
}
