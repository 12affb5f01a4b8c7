/*
 * Adapts applyReshapeToBitmap on a captured PhotoMakeupInternal into an RxJava Function, so it can
 * serve as a map step over emitted Bitmaps.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * RxJava mapper that runs each emitted Bitmap through processBitmap on the captured instance.
 */
final class PhotoMakeupInternalLambda98 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda98(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function of(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda98(photoMakeupInternal);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The cast throws ClassCastException if upstream emits anything but a Bitmap;
        // applyReshapeToBitmap's return value becomes the mapped item.
        return this.internal.applyReshapeToBitmap((Bitmap) obj);
    }
}
