/*
 * An RxJava function that casts each item to a Bitmap and returns the captured
 * PhotoMakeupInternal's applyReshapeToBitmap for it. Unlike most functions here, its apply
 * declares no checked exception.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda19 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda19(PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    public static Function create(PhotoMakeupInternal internal) {
        return new PhotoMakeupInternalLambda19(internal);
    }

    @Override public Object apply(Object input) {
        return internal.applyReshapeToBitmap(((Bitmap) input));
    }
}
