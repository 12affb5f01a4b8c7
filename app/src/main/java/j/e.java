/*
 * Adapts a java.util.PrimitiveIterator.OfLong to the j$ PrimitiveIterator.OfLong by forwarding
 * each call to the field a, converting j$ functional arguments to java.util ones first. The
 * factory a maps null to null and returns an f's stored iterator instead of wrapping it.
 */
package j$.wrappers;

import j$.util.PrimitiveIterator;
import j$.util.function.Consumer;

import java.util.Iterator;

/*
 * Exposes a java.util.PrimitiveIterator.OfLong as the desugared type.
 */
public final class e implements PrimitiveIterator.OfLong {
	final java.util.PrimitiveIterator.OfLong a;
	
	private e(java.util.PrimitiveIterator.OfLong delegate) {
		this.a = delegate;
	}
	
	public static PrimitiveIterator.OfLong a(java.util.PrimitiveIterator.OfLong delegate) {
		if (delegate==null) return null;
		if (delegate instanceof f) {
			return ((f)delegate).a;
		}
		return new e(delegate);
	}
	
	/**
	 * d0.a yields a LongConsumer for the delegate, reusing the original when the action is a c0.
	 */
	@Override
	public void d(j$.util.function.p action) {
		this.a.forEachRemaining(d0.a(action));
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
	public Long next_2() {
		return a.next();
	}

	@Override
	public Object next() {
		return ((Iterator) a).next();
	}

	@Override
	public long nextLong() {
		return a.nextLong();
	}

	@Override
	public void remove() {
		a.remove();
	}

}
