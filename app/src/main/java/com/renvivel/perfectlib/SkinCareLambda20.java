/*
 * Action that calls releasePicture on the SkinCare captured by of each time it runs; of creates a
 * new instance per call.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCareLambda20 implements Action {
    private final SkinCare skinCare;

    private SkinCareLambda20(SkinCare skinCare) {
        this.skinCare = skinCare;
    }

    public static Action of(SkinCare skinCare) {
        return new SkinCareLambda20(skinCare);
    }

    @Override
    public void run() throws Exception {
        this.skinCare.releasePicture();
    }
}
