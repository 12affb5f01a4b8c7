/*
 * Wraps MakeupCamInternal.collectIntensities in a Callable, so the work happens only when call is
 * invoked and on whichever thread invokes it; create binds a new Callable to each instance.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda101 implements Callable {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda101(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Callable create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda101(makeupCamInternal);
    }

    @Override
    public Object call() throws Exception {
        return this.makeupCamInternal.collectIntensities();
    }
}
