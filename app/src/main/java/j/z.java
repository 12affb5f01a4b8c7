/*
 * Adapts a j$.util.function.f to DoubleConsumer, and accept passes each double unchanged to the
 * held delegate.
 */
package j$.wrappers;

import java.util.function.DoubleConsumer;

/**
 * Exposes the desugared function type as a
 * java.util.function.DoubleConsumer.
 */
public final class z implements DoubleConsumer {

	final j$.util.function.f a;

	private z(j$.util.function.f delegate) {
		this.a = delegate;
	}

	public static DoubleConsumer a(j$.util.function.f delegate) {
		// Null yields null. Any other delegate gets a new wrapper on each call.
		if(delegate==null) return null;
		return new z(delegate);
	}

	@Override
	public void accept(double value) {
		a.accept(value);
	}
}
