/*
 * Holds a tracker list and an image flag until call(), then returns
 * ApplyEffectUtility.queryProductGuids(trackers, isImage).
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class ApplyEffectUtilityLambda40 implements Callable {
    private final boolean isImage;
    private final List trackers;

    private ApplyEffectUtilityLambda40(List list, boolean z) {
        this.trackers = list;
        this.isImage = z;
    }

    public static Callable lambdaFactory$(List list, boolean z) {
        return new ApplyEffectUtilityLambda40(list, z);
    }

    @Override
    public Object call() throws Exception {
        // Each call() runs the query again with the same captured list and flag.
        return ApplyEffectUtility.queryProductGuids(this.trackers, this.isImage);
    }
}
