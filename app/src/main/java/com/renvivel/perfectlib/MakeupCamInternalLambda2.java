/*
 * Callable that defers MakeupCamInternal.findLook for a captured id until call() runs, so the
 * lookup happens on whichever thread invokes it rather than at creation.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class MakeupCamInternalLambda2 implements Callable {
    private final String id;

    private MakeupCamInternalLambda2(String id) {
        this.id = id;
    }

    public static Callable create(String id) {
        return new MakeupCamInternalLambda2(id);
    }

    @Override
    public Object call() throws Exception {
        return MakeupCamInternal.findLook(this.id);
    }
}
