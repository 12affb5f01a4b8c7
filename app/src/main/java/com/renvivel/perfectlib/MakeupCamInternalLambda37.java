/*
 * Stateless Guava Predicate that accepts EffectIds for which the static
 * MakeupCamInternal.isLeftEarrings returns true.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class MakeupCamInternalLambda37 implements Predicate {
    private static final MakeupCamInternalLambda37 instance = new MakeupCamInternalLambda37();

    private MakeupCamInternalLambda37() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // A non-EffectId input throws ClassCastException rather than being rejected.
        return MakeupCamInternal.isLeftEarrings((EffectId) obj);
    }
}
