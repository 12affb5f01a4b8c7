/*
 * A stateless Function that passes a List to ProductMappingUtility.mapEffectIds and returns its
 * result; one shared instance is reused.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda96 implements Function {
    /**
     * Holds no state, so one eagerly created instance serves every caller of getInstance().
     */
    private static final PhotoMakeupInternalLambda96 INSTANCE = new PhotoMakeupInternalLambda96();

    private PhotoMakeupInternalLambda96() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Any input that is not a List throws ClassCastException.
        return ProductMappingUtility.mapEffectIds((List) obj);
    }
}
