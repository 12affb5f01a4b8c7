/*
 * Success handler for a face-index switch that logs completion and passes the emitted Bitmap to
 * the callback's onFaceIndexSwitched.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.common.utility.Log;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupLambda12 implements Consumer {
    private final PhotoMakeup.SwitchFaceIndexCallback callback;

    private PhotoMakeupLambda12(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        this.callback = switchFaceIndexCallback;
    }

    public static Consumer create(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        return new PhotoMakeupLambda12(switchFaceIndexCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.info("PhotoMakeup", "[switchFaceIndex] complete");
        // The emitted value must be a Bitmap; any other type fails this cast with a
        // ClassCastException.
        this.callback.onFaceIndexSwitched((Bitmap) obj);
    }
}
