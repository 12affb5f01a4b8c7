package j$.wrappers;

/**
 * Counterpart of {@link e}: exposes the desugared type as a java.util.PrimitiveIterator.OfLong.
 */
public abstract class f implements java.util.PrimitiveIterator.OfLong {
	/**
	 * e.a returns this field when given an instance of this class.
	 */
	j$.util.PrimitiveIterator.OfLong a;
}
