/*
 * Adapts a java.util.Spliterator.OfPrimitive to the j$ Spliterator.d by forwarding to the field a.
 * The factory a maps null to null and returns a p's stored spliterator instead of wrapping. Both
 * trySplit variants call the delegate's trySplit, so each call splits off a new portion.
 */
package j$.wrappers;

import j$.util.Spliterator;
import j$.util.function.Consumer;

import java.util.Comparator;

public
final class o implements Spliterator.d {
	
	final java.util.Spliterator.OfPrimitive a;
	
	private o(java.util.Spliterator.OfPrimitive delegate) {
		this.a = delegate;
	}
	
	public static Spliterator.d a(java.util.Spliterator.OfPrimitive delegate) {
		if(delegate==null)return null;
		if(delegate instanceof p) {
			return ((p)delegate).a;
		}
		return new o(delegate);
	}

	/**
	 * b is served by tryAdvance with a Consumer converted to the java.util type.
	 */
	@Override
	public boolean b(Consumer action) {
		return this.a.tryAdvance($r8$wrapper$java$util$function$Consumer$_WRP.convert(action));
	}

	@Override
	public int characteristics() {
		return this.a.characteristics();
	}

	@Override
	public long estimateSize() {
		return this.a.estimateSize();
	}

	@Override
	public void forEachRemaining(Consumer action) {
		this.a.forEachRemaining($r8$wrapper$java$util$function$Consumer$_WRP.convert(action));
	}

	/**
	 * The untyped action goes straight to the delegate, whose primitive consumer type is not fixed
	 * here.
	 */
	@Override
	public void forEachRemaining(Object action) {
		this.a.forEachRemaining(action);
	}

	@Override
	public Comparator getComparator() {
		return this.a.getComparator();
	}

	@Override
	public long getExactSizeIfKnown() {
		return this.a.getExactSizeIfKnown();
	}

	@Override
	public boolean hasCharacteristics(int characteristics) {
		return this.a.hasCharacteristics(characteristics);
	}

	/**
	 * Single-step counterpart of forEachRemaining(Object), passing the action unchanged.
	 */
	@Override
	public boolean tryAdvance(Object action) {
		return this.a.tryAdvance(action);
	}

	/**
	 * Rewraps the split half through a, keeping null as null and unwrapping a p.
	 */
	@Override
	public Spliterator.d trySplit_5() {
		return a(this.a.trySplit());
	}
	
	/**
	 * The raw Spliterator trySplit result goes through g.a for the plain object view.
	 */
	@Override
	public Spliterator trySplit() {
		return g.a(((java.util.Spliterator) this.a).trySplit());
	}
}
