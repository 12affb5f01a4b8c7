package j$.wrappers;

/**
 * Counterpart of {@link o}: exposes the desugared type as a java.util.Spliterator.OfPrimitive.
 */
public abstract class p implements java.util.Spliterator.OfPrimitive {
	/**
	 * o.a returns this field when given an instance of this class.
	 */
	j$.util.Spliterator.d a;
}
