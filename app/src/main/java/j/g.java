/*
 * Adapts a java.util.Spliterator to the j$ Spliterator by forwarding each call to the field a,
 * converting Consumer arguments to the java.util type first. The factory a maps null to null and
 * returns an h's stored spliterator instead of wrapping it.
 */
package j$.wrappers;

import j$.util.Spliterator;
import j$.util.function.Consumer;

import java.util.Comparator;

public final class g implements Spliterator {
	
	final java.util.Spliterator a;
	
	private g(java.util.Spliterator delegate) {
		this.a = delegate;
	}
	
	public static Spliterator a(java.util.Spliterator spliterator) {
		if(spliterator==null) return null;
		if(spliterator instanceof h) {
			return ((h)spliterator).a;
		}
		return new g(spliterator);
	}
	
	/**
	 * b is served by the delegate's tryAdvance, returning whether an element was consumed.
	 */
	@Override
	public boolean b(Consumer action)
	{
		return a.tryAdvance($r8$wrapper$java$util$function$Consumer$_WRP.convert(action));
	}

	@Override
	public int characteristics()
	{
		return a.characteristics();
	}

	@Override
	public long estimateSize()
	{
		return a.estimateSize();
	}

	@Override
	public void forEachRemaining(Consumer action)
	{
		a.forEachRemaining($r8$wrapper$java$util$function$Consumer$_WRP.convert(action));
	}

	@Override
	public Comparator getComparator()
	{
		return a.getComparator();
	}

	@Override
	public long getExactSizeIfKnown()
	{
		return a.getExactSizeIfKnown();
	}

	@Override
	public boolean hasCharacteristics(int characteristics)
	{
		return a.hasCharacteristics(characteristics);
	}

	/**
	 * The split-off half goes back through a, so a null result (no split possible) stays null and
	 * an h is unwrapped.
	 */
	@Override
	public Spliterator trySplit()
	{
		return a(a.trySplit());
	}

}
