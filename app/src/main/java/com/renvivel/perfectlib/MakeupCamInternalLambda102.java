/*
 * Guava Function applying ProductMappingUtility.mapEffectIds to a List input; every caller shares
 * the stateless singleton from create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.List;

final class MakeupCamInternalLambda102 implements Function {
    private static final MakeupCamInternalLambda102 instance = new MakeupCamInternalLambda102();

    private MakeupCamInternalLambda102() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object list) {
        // A non-List input fails the raw cast.
        return ProductMappingUtility.mapEffectIds((List) list);
    }
}
