/*
 * Ignores its input and always returns the Bitmap captured at creation, which swaps a stream's
 * value for a fixed image once the earlier work has completed.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda145 implements Function {
    private final Bitmap bitmap;

    private PhotoMakeupInternalLambda145(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Function create(Bitmap bitmap) {
        return new PhotoMakeupInternalLambda145(bitmap);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.bitmap;
    }
}
