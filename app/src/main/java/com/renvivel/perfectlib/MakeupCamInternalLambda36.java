/*
 * Stateless Guava Predicate that keeps EffectIds for which the static
 * MakeupCamInternal.hasWearingStyleGuid returns true.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class MakeupCamInternalLambda36 implements Predicate {
    private static final MakeupCamInternalLambda36 instance = new MakeupCamInternalLambda36();

    private MakeupCamInternalLambda36() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // A non-EffectId input throws ClassCastException rather than being rejected.
        return MakeupCamInternal.hasWearingStyleGuid((EffectId) obj);
    }
}
