/*
 * Turns each VtoSetting from a reactive stream into whatever MakeupCamInternal.mapVtoSetting
 * returns, reusing one shared mapper because it keeps no state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Shared stateless mapper that converts a VtoSetting through a static accessor.
 */
final class MakeupCamInternalLambda113 implements Function {
    private static final MakeupCamInternalLambda113 instance = new MakeupCamInternalLambda113();

    private MakeupCamInternalLambda113() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object vtoSetting) throws Exception {
        // An item that is not a VtoSetting fails this cast with ClassCastException.
        return MakeupCamInternal.mapVtoSetting((VtoSetting) vtoSetting);
    }
}
