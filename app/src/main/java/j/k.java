/*
 * Adapts a java.util.Spliterator.OfInt to the j$ Spliterator.b_2 by forwarding to the field a,
 * converting functional arguments first. The factory a maps null to null and returns an l's stored
 * spliterator instead of wrapping. Three trySplit variants return the split half typed for
 * different j$ views; each calls the delegate's trySplit, so each call splits off a new portion.
 */
package j$.wrappers;

import j$.util.Spliterator;
import j$.util.function.Consumer;

import java.util.Comparator;

public
final class k implements Spliterator.b_2 {

	final java.util.Spliterator.OfInt a;
	
	private k(java.util.Spliterator.OfInt delegate) {
		this.a = delegate;
	}
	
	public static Spliterator.b_2 a(java.util.Spliterator.OfInt delegate) {
		if(delegate==null)return null;
		if(delegate instanceof l) {
			return ((l)delegate).a;
		}
		return new k(delegate);
	}
	
	/**
	 * b is served by tryAdvance with a Consumer converted to the java.util type.
	 */
	@Override
	public boolean b(Consumer action) {
		return this.a.tryAdvance($r8$wrapper$java$util$function$Consumer$_WRP.convert(action));
	}

	/**
	 * The action passes through O.a before the delegate drains the rest.
	 */
	@Override
	public void c(j$.util.function.k action) {
		this.a.forEachRemaining(O.a(action));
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
	 * The raw cast reaches the erased forEachRemaining(Object), so the untyped action is passed on
	 * unchanged.
	 */
	@Override
	public void forEachRemaining(Object action) {
		((java.util.Spliterator.OfPrimitive) this.a).forEachRemaining(action);
	}

	/**
	 * g advances one element, passing the action through O.a first.
	 */
	@Override
	public boolean g(j$.util.function.k action) {
		return this.a.tryAdvance(O.a(action));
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
	 * Same raw-cast route as forEachRemaining(Object), for a single step.
	 */
	@Override
	public boolean tryAdvance(Object action) {
		return ((java.util.Spliterator.OfPrimitive) this.a).tryAdvance(action);
	}

	/**
	 * Keeps the int-specific view by rewrapping the split half through a.
	 */
	@Override
	public Spliterator.b_2 trySplit_2() {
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
