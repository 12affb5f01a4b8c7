/*
 * Stateless singleton Guava Function mapping a PatternTemplate to its GUID. A null input fails
 * requireNonNull, and any other type fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class CacheCleanerDeleterLambda1 implements Function {
    private static final CacheCleanerDeleterLambda1 INSTANCE = new CacheCleanerDeleterLambda1();

    private CacheCleanerDeleterLambda1() {
    }

    public static Function get() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Objects.requireNonNull((PatternTemplate) o).getGuid();
    }

}
