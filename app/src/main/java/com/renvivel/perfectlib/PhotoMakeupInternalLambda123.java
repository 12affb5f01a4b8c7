/*
 * Adapts ProductMappingUtility.mapEffectIds to a Function over lists, shared through one stateless
 * instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class PhotoMakeupInternalLambda123 implements Function {
    private static final PhotoMakeupInternalLambda123 instance = new PhotoMakeupInternalLambda123();

    private PhotoMakeupInternalLambda123() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a List fails this cast with ClassCastException.
        return ProductMappingUtility.mapEffectIds((List) obj);
    }
}
