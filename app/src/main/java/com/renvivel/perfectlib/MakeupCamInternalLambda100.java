/*
 * Guava Function that passes a ConfigurationBuilder to MakeupCamInternal.build and returns its
 * result; create returns one shared stateless instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupCamInternalLambda100 implements Function {
    private static final MakeupCamInternalLambda100 instance = new MakeupCamInternalLambda100();

    private MakeupCamInternalLambda100() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object builder) {
        // Input of any other type fails the cast with ClassCastException.
        return MakeupCamInternal.build((ApplyEffectCtrl.ConfigurationBuilder) builder);
    }
}
