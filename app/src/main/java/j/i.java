/*
 * Adapts a java.util.Spliterator.OfDouble to the j$ Spliterator.a_2 by forwarding to the field a,
 * converting functional arguments first. The factory a maps null to null and returns a j's stored
 * spliterator instead of wrapping. Three trySplit variants return the split half typed for
 * different j$ views; each calls the delegate's trySplit, so each call splits off a new portion.
 */
package j$.wrappers;

import j$.util.Spliterator;
import j$.util.function.Consumer;

import java.util.Comparator;

public
final class i implements Spliterator.a_2 {

	final java.util.Spliterator.OfDouble a;
	
	private i(java.util.Spliterator.OfDouble delegate) {
		a = delegate;
	}
	
	public static Spliterator.a_2 a(java.util.Spliterator.OfDouble delegate) {
		if(delegate==null)return null;
		if(delegate instanceof j) {
			return ((j)delegate).a;
		}
		return new i(delegate);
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
	
	/**
	 * The action passes through z.a before the delegate drains the rest.
	 */
	@Override
	public void e(j$.util.function.f action) {
		this.a.forEachRemaining(z.a(action));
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
	 * The raw cast reaches the erased forEachRemaining(Object), so the untyped action is passed on
	 * unchanged.
	 */
	@Override
	public void forEachRemaining(Object action) {
		((java.util.Spliterator.OfPrimitive) this.a).forEachRemaining(action);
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
	 * n advances one element, passing the action through z.a first.
	 */
	@Override
	public boolean n(j$.util.function.f action) {
		return this.a.tryAdvance(z.a(action));
	}

	/**
	 * Same raw-cast route as forEachRemaining(Object), for a single step.
	 */
	@Override
	public boolean tryAdvance(Object action) {
		return ((java.util.Spliterator.OfPrimitive) this.a).tryAdvance(action);
	}

	/**
	 * Keeps the double-specific view by rewrapping the split half through a.
	 */
	@Override
	public Spliterator.a_2 trySplit_3() {
		return a(this.a.trySplit());
	}
	
	/**
	 * The raw OfPrimitive trySplit result goes through o.a for the generic primitive view.
	 */
	@Override
	public Spliterator.d trySplit_5() {
		return o.a(((java.util.Spliterator.OfPrimitive) this.a).trySplit());
	}
	
	/**
	 * The raw Spliterator trySplit result goes through g.a for the plain object view.
	 */
	@Override
	public Spliterator trySplit() {
		return g.a(((java.util.Spliterator) this.a).trySplit());
	}
}
