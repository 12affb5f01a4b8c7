/*
 * Rx Function that casts each emitted value to Bitmap and returns what applyReshapeToBitmap on the
 * captured PhotoMakeupInternal produces for it.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Mapping step that runs each emitted Bitmap through processBitmap on the owning instance.
 */
final class PhotoMakeupInternalLambda119 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda119(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda119(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // This apply declares no checked exception, so applyReshapeToBitmap cannot throw one here;
        // a non-Bitmap value fails the cast.
        return this.internal.applyReshapeToBitmap((Bitmap) obj);
    }
}
