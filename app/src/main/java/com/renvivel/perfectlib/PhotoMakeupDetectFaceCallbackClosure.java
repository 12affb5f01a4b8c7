/*
 * Face-detection callback that takes no action on either a detected face list or a failure.
 */
package com.renvivel.perfectlib;

import java.util.List;

final class PhotoMakeupDetectFaceCallbackClosure implements PhotoMakeup.DetectFaceCallback {
    PhotoMakeupDetectFaceCallbackClosure() {
    }

    @Override
    public void onSuccess(List<FaceData> list) {
    }

    @Override
    public void onFailure(Throwable th) {
    }
}
