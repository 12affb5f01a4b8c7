/*
 * Completion action that notifies the release callback by calling onReleased; it passes on no
 * result or error.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PhotoMakeupLambda18 implements Action {
    private final PhotoMakeup.ReleaseCallback callback;

    private PhotoMakeupLambda18(PhotoMakeup.ReleaseCallback releaseCallback) {
        this.callback = releaseCallback;
    }

    public static Action create(PhotoMakeup.ReleaseCallback releaseCallback) {
        return new PhotoMakeupLambda18(releaseCallback);
    }

    @Override
    public void run() {
        this.callback.onReleased();
    }
}
