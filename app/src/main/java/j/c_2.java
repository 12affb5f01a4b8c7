/*
 * Adapts a java.util.PrimitiveIterator.OfInt to the j$ PrimitiveIterator.OfInt by forwarding each
 * call to the field a, converting j$ functional arguments to java.util ones first. The factory a
 * maps null to null and returns a d's stored iterator instead of wrapping it.
 */
package j$.wrappers;

import j$.util.PrimitiveIterator;
import j$.util.function.Consumer;

import java.util.Iterator;

/*
 * Exposes a java.util.PrimitiveIterator.OfInt as the desugared type.
 */
public final class c_2 implements PrimitiveIterator.OfInt {
	final java.util.PrimitiveIterator.OfInt a;
	
	private c_2(java.util.PrimitiveIterator.OfInt delegate) {
		this.a = delegate;
	}
	
	public static PrimitiveIterator.OfInt a(java.util.PrimitiveIterator.OfInt delegate) {
		if (delegate==null) return null;
		if (delegate instanceof d) {
			return ((d)delegate).a;
		}
		return new c_2(delegate);
	}
	
	/**
	 * The action passes through O.a before the delegate drains the remaining elements.
	 */
	@Override
	public void c(j$.util.function.k action) {
		this.a.forEachRemaining(O.a(action));
	}

	@Override
	public void forEachRemaining(Consumer action) {
		this.a.forEachRemaining($r8$wrapper$java$util$function$Consumer$_WRP.convert(action));
	}

	/**
	 * The raw cast reaches the delegate's erased forEachRemaining(Object), so the untyped action
	 * is passed on unchanged.
	 */
	@Override
	public void forEachRemaining(Object action) {
		((java.util.PrimitiveIterator) a).forEachRemaining(action);
	}

	@Override
	public boolean hasNext() {
		return a.hasNext();
	}

	@Override
	public Integer next_2() {
		return a.next();
	}

	@Override
	public Object next() {
		return ((Iterator) a).next();
	}

	@Override
	public int nextInt() {
		return a.nextInt();
	}

	@Override
	public void remove() {
		a.remove();
	}

}
