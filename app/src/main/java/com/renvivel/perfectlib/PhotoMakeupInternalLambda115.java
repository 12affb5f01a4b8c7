package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Combines two emitted lists with the captured source bitmap into one result.
 */
final class PhotoMakeupInternalLambda115 implements BiFunction {
    private final PhotoMakeupInternal internal;
    private final Bitmap bitmap;

    private PhotoMakeupInternalLambda115(PhotoMakeupInternal photoMakeupInternal, Bitmap bitmap) {
        this.internal = photoMakeupInternal;
        this.bitmap = bitmap;
    }

    public static BiFunction create(PhotoMakeupInternal photoMakeupInternal, Bitmap bitmap) {
        return new PhotoMakeupInternalLambda115(photoMakeupInternal, bitmap);
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Exception {
        return PhotoMakeupInternal.access$51900(this.internal, this.bitmap, (List) obj, (List) obj2);
    }
}
