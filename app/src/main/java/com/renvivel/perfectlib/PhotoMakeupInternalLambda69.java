/*
 * Maps each Bitmap item through applyReshapeToBitmap on the captured PhotoMakeupInternal and
 * returns that method's result as the mapped value.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda69 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternalLambda69(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Function of(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda69(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // Declares no checked exception, which the compiler allows only because
        // applyReshapeToBitmap throws none; a non-Bitmap item throws ClassCastException.
        return this.photoMakeupInternal.applyReshapeToBitmap((Bitmap) obj);
    }
}
