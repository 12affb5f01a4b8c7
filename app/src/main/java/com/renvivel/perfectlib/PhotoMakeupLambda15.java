/*
 * Error consumer for the split-screen switch. It logs the Throwable it receives under the
 * [enable4SplitScreen] tag, then forwards that same Throwable to the callback fixed at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

/**
 * Error consumer paired with PhotoMakeupLambda14 for the face-index switch callback.
 */
final class PhotoMakeupLambda15 implements Consumer {
    private final PhotoMakeup.SwitchFaceIndexCallback callback;

    private PhotoMakeupLambda15(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        this.callback = switchFaceIndexCallback;
    }

    public static Consumer create(PhotoMakeup.SwitchFaceIndexCallback switchFaceIndexCallback) {
        return new PhotoMakeupLambda15(switchFaceIndexCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Accepts only a Throwable value.
        Log.error("PhotoMakeup", "[enable4SplitScreen] failed", (Throwable) obj);
        // Logging happens first, so the failure is recorded even if onFailure itself throws.
        this.callback.onFailure((Throwable) obj);
    }
}
