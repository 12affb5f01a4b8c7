/*
 * Sorts EffectId values by delegating each comparison to MakeupCamInternal.compareEffectIds;
 * create binds a new comparator to one instance.
 */
package com.renvivel.perfectlib;

import java.util.Comparator;

final class MakeupCamInternalLambda103 implements Comparator {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda103(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Comparator create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda103(makeupCamInternal);
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments must be EffectId, or the cast throws ClassCastException partway through a
        // sort.
        return this.makeupCamInternal.compareEffectIds((EffectId) first, (EffectId) second);
    }
}
