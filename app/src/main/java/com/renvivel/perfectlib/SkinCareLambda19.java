/*
 * Predicate matching only arguments equal to the string captured by of, compared exactly and
 * case-sensitively.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class SkinCareLambda19 implements Predicate {
    private final String shader;

    private SkinCareLambda19(String shader) {
        this.shader = shader;
    }

    public static Predicate of(String shader) {
        return new SkinCareLambda19(shader);
    }

    @Override
    public boolean apply(Object obj) {
        // The cast throws for non-strings, null compares false, and a null captured value throws
        // NullPointerException.
        return this.shader.equals((String) obj);
    }
}
