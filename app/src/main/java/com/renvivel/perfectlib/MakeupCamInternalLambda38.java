/*
 * Stateless Guava Predicate that accepts EffectIds for which the static
 * MakeupCamInternal.isRightEarrings returns true.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class MakeupCamInternalLambda38 implements Predicate {
    private static final MakeupCamInternalLambda38 instance = new MakeupCamInternalLambda38();

    private MakeupCamInternalLambda38() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // A non-EffectId input throws ClassCastException rather than being rejected.
        return MakeupCamInternal.isRightEarrings((EffectId) obj);
    }
}
