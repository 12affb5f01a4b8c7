/*
 * Stateless singleton Guava Function mapping a TattooMaskEntry to its pattern id. A null input
 * fails requireNonNull, and any other type fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskEntry;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class CacheCleanerDeleterLambda3 implements Function {
    private static final CacheCleanerDeleterLambda3 INSTANCE = new CacheCleanerDeleterLambda3();

    private CacheCleanerDeleterLambda3() {
    }

    public static Function get() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Objects.requireNonNull((TattooMaskEntry) o).getPatternId();
    }

}
