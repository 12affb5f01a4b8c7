/*
 * Adapts a java.util.PrimitiveIterator.OfDouble to the j$ PrimitiveIterator.OfDouble by forwarding
 * each call to the field a, converting j$ functional arguments to java.util ones first. The
 * factory a maps null to null and returns a b_2's stored iterator instead of wrapping it.
 */
package j$.wrappers;

import j$.util.PrimitiveIterator;
import j$.util.function.Consumer;

import java.util.Iterator;

/*
 * Exposes a java.util.PrimitiveIterator.OfDouble as the desugared type.
 */
public final class a_2 implements PrimitiveIterator.OfDouble {
	final java.util.PrimitiveIterator.OfDouble a;
	
	private a_2(java.util.PrimitiveIterator.OfDouble delegate) {
		this.a = delegate;
	}
	
	public static PrimitiveIterator.OfDouble a(java.util.PrimitiveIterator.OfDouble delegate) {
		if (delegate==null) return null;
		if (delegate instanceof b_2) {
			return ((b_2)delegate).a;
		}
		return new a_2(delegate);
	}
	
	
	/**
	 * The action passes through z.a before the delegate drains the remaining elements.
	 */
	@Override
	public void e(j$.util.function.f action) {
		this.a.forEachRemaining(z.a(action));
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
	public Double next_2() {
		return a.next();
	}

	@Override
	public Object next() {
		return ((Iterator) a).next();
	}

	@Override
	public double nextDouble() {
		return a.nextDouble();
	}

	@Override
	public void remove() {
		a.remove();
	}

}
