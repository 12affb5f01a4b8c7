/*
 * Adapts a j$.util.function.k to IntConsumer, and accept passes each int unchanged to the held
 * delegate.
 */
package j$.wrappers;

import java.util.function.IntConsumer;

/**
 * Exposes the desugared function type as a
 * java.util.function.IntConsumer.
 */
public final class O implements IntConsumer {

	final j$.util.function.k a;

	private O(j$.util.function.k delegate) {
		this.a = delegate;
	}

	public static IntConsumer a(j$.util.function.k delegate) {
		// Null yields null rather than a wrapper, and no wrapper is unwrapped.
		if(delegate==null) return null;
		return new O(delegate);
	}

	@Override
	public void accept(int value) {
		a.accept(value);
	}
}
