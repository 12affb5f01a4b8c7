/*
 * Action that passes a captured Bitmap to the captured SkinCare's applyImage, so the image is
 * applied only when run executes.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCareLambda22 implements Action {
    private final SkinCare skinCare;
    private final Bitmap bitmap;

    private SkinCareLambda22(SkinCare skinCare, Bitmap bitmap) {
        this.skinCare = skinCare;
        this.bitmap = bitmap;
    }

    public static Action of(SkinCare skinCare, Bitmap bitmap) {
        return new SkinCareLambda22(skinCare, bitmap);
    }

    @Override
    public void run() throws Exception {
        // Any exception thrown by applyImage propagates out of run to the caller.
        this.skinCare.applyImage(this.bitmap);
    }
}
