/*
 * Predicate that matches only arguments equal to the string passed to of, which returns a new
 * instance every time.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class SkinCareLambda16 implements Predicate {
    private final String resourceName;

    private SkinCareLambda16(String resourceName) {
        this.resourceName = resourceName;
    }

    public static Predicate of(String resourceName) {
        return new SkinCareLambda16(resourceName);
    }

    @Override
    public boolean apply(Object obj) {
        // The comparison is exact and case-sensitive; non-strings throw on the cast, null yields
        // false, and a null stored name throws.
        return this.resourceName.equals((String) obj);
    }
}
