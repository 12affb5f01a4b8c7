/*
 * Stateless singleton Guava Function mapping a MaskInfo to its pattern id. A null input fails
 * requireNonNull, and a non-MaskInfo fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class CacheCleanerDeleterLambda2 implements Function {
    private static final CacheCleanerDeleterLambda2 INSTANCE = new CacheCleanerDeleterLambda2();

    private CacheCleanerDeleterLambda2() {
    }

    public static Function get() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Objects.requireNonNull((MaskInfo) o).getPatternId();
    }

}
