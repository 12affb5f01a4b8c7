/*
 * Success handler for face detection. It appends the received collection to PhotoMakeup's shared
 * faces list, clears the detecting flag and reports the whole list to the callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import java.util.Collections;
import com.renvivel.common.utility.Log;

import java.util.Collection;

/**
 * Success consumer passing a collection of results to the face-detection callback.
 */
final class PhotoMakeupLambda9 implements Consumer {
    private final PhotoMakeup makeup;
    private final PhotoMakeup.DetectFaceCallback callback;

    private PhotoMakeupLambda9(PhotoMakeup photoMakeup, PhotoMakeup.DetectFaceCallback detectFaceCallback) {
        this.makeup = photoMakeup;
        this.callback = detectFaceCallback;
    }

    public static Consumer create(PhotoMakeup photoMakeup, PhotoMakeup.DetectFaceCallback detectFaceCallback) {
        return new PhotoMakeupLambda9(photoMakeup, detectFaceCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Accepts any Collection; the cast checks only the interface.
        Log.info("PhotoMakeup", "[detectFace] success");
        // Appends rather than replaces, so faces already in the list stay and a repeated result
        // would appear twice.
        this.makeup.faces.addAll((Collection) obj);
        this.makeup.detecting = false;
        // The callback gets a read-only view over the live list, so later changes to faces show
        // through it.
        this.callback.onSuccess(Collections.unmodifiableList(this.makeup.faces));
    }
}
