/*
 * Success handler for enabling four-way split screen that logs completion and then reports through
 * the face-index callback, handing it the emitted Bitmap via onFaceIndexSwitched.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.common.utility.Log;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupLambda14 implements Consumer {
    private final PhotoMakeup.SwitchFaceIndexCallback callback;

    private PhotoMakeupLambda14(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        this.callback = switchFaceIndexCallback;
    }

    public static Consumer create(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        return new PhotoMakeupLambda14(switchFaceIndexCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.info("PhotoMakeup", "[enable4SplitScreen] complete");
        this.callback.onFaceIndexSwitched((Bitmap) obj);
    }
}
