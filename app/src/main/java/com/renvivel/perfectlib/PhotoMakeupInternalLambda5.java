/*
 * Function that maps each incoming Bitmap through applyReshapeToBitmap of the captured
 * PhotoMakeupInternal and returns that method's result.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda5 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternalLambda5(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda5(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // The cast comes first, so an input of another type throws ClassCastException and the
        // reshape is never attempted.
        return this.photoMakeupInternal.applyReshapeToBitmap((Bitmap) obj);
    }
}
