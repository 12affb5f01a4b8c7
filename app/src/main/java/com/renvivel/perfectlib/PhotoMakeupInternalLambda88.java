/*
 * Stateless Guava Function singleton that maps a List through ProductMappingUtility.mapEffectIds.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class PhotoMakeupInternalLambda88 implements Function {
    private static final PhotoMakeupInternalLambda88 instance = new PhotoMakeupInternalLambda88();

    private PhotoMakeupInternalLambda88() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The raw cast checks only the List type; a non-List argument throws ClassCastException.
        return ProductMappingUtility.mapEffectIds((List) obj);
    }
}
