/*
 * Adapts a j$ Spliterator to java.util.Spliterator, the inverse of g, forwarding each call to the
 * field a. The factory a maps null to null and unwraps a g to its java.util spliterator instead of
 * wrapping it.
 */
package j$.wrappers;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class h implements Spliterator {

	final j$.util.Spliterator a;
	
	private h(j$.util.Spliterator delegate) {
		this.a = delegate;
	}
	
	public static Spliterator a(j$.util.Spliterator delegate) {
		if(delegate==null)return null;
		
		if(delegate instanceof g) {
			return ((g)delegate).a;
		}
		return new h(delegate);
	}

	@Override
	public int characteristics() {
		return this.a.characteristics();
	}

	@Override
	public long estimateSize() {
		return this.a.estimateSize();
	}

	/**
	 * The action passes through v.b before the delegate's forEachRemaining sees it.
	 */
	@Override
	public void forEachRemaining(Consumer action) {
		this.a.forEachRemaining(v.b(action));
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
	 * tryAdvance is served by the delegate's b, after the same v.b conversion as forEachRemaining.
	 */
	@Override
	public boolean tryAdvance(Consumer action) {
		return this.a.b(v.b(action));
	}

	/**
	 * Rewraps the split half through a, keeping null as null and unwrapping a g.
	 */
	@Override
	public Spliterator trySplit() {
		return a(this.a.trySplit());
	}
	
}
