/*
 * Error handler for face detection that logs the throwable, clears the owner's detecting flag, and
 * then reports the failure to the callback wrapped in a DetectFailedException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.exceptions.DetectFailedException;
import com.renvivel.common.utility.Log;

final class PhotoMakeupLambda10 implements Consumer {
    private final PhotoMakeup makeup;
    private final PhotoMakeup.DetectFaceCallback callback;

    private PhotoMakeupLambda10(PhotoMakeup photoMakeup, PhotoMakeup.DetectFaceCallback detectFaceCallback) {
        this.makeup = photoMakeup;
        this.callback = detectFaceCallback;
    }

    public static Consumer create(PhotoMakeup photoMakeup, PhotoMakeup.DetectFaceCallback detectFaceCallback) {
        return new PhotoMakeupLambda10(photoMakeup, detectFaceCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.error("PhotoMakeup", "[detectFace] failed", (Throwable) obj);
        // The flag is reset before the callback is notified, so the callback already sees
        // detecting as false.
        this.makeup.detecting = false;
        this.callback.onFailure(new DetectFailedException((Throwable) obj));
    }
}
