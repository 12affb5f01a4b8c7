/*
 * Adapts a PhotoMakeupInternal into an On4SplitScreenInfoInitListener, so the bitmap passed to
 * onInit goes straight to that instance's initInfoMap.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

final class PhotoMakeupInternalLambda1 implements PhotoMakeup.On4SplitScreenInfoInitListener {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda1(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    /**
     * Each call returns a new listener bound to the given instance.
     */
    public static PhotoMakeup.On4SplitScreenInfoInitListener create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda1(photoMakeupInternal);
    }

    @Override
    public void onInit(Bitmap bitmap) {
        internal.initInfoMap(bitmap);
    }
}
