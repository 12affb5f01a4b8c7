/*
 * Holds either a value or an error: each of the two constructors sets one and leaves the other
 * null. hasValue tells which one is held, and getOrThrow returns the value or rethrows the error
 * unchecked.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Unchecked;

public final class SkuQueryResult<V> {

    private final V value;
    private final Throwable error;

    SkuQueryResult(V value) {
        this.value = Objects.requireNonNull(value);
        this.error = null;
    }

    public boolean hasValue() {
        return value != null;
    }

    public V getOrThrow() {
        if (!hasValue()) {
            throw Unchecked.asRuntime(error);
        }

        return value;
    }

    SkuQueryResult(Throwable throwable) {
        this.error = Objects.requireNonNull(throwable);
        this.value = null;
    }

}
