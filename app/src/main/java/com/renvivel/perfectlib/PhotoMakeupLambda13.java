/*
 * Error handler for a face-index switch that logs the throwable under the PhotoMakeup tag and then
 * forwards that same throwable, unwrapped, to the callback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class PhotoMakeupLambda13 implements Consumer {
    private final PhotoMakeup.SwitchFaceIndexCallback callback;

    private PhotoMakeupLambda13(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        this.callback = switchFaceIndexCallback;
    }

    public static Consumer create(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        return new PhotoMakeupLambda13(switchFaceIndexCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.error("PhotoMakeup", "[switchFaceIndex] failed", (Throwable) obj);
        this.callback.onFailure((Throwable) obj);
    }
}
