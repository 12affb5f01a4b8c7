/*
 * Failure consumer for creation that casts the emitted value to Throwable and forwards it
 * unchanged to the create callback's onFailure, without logging or wrapping it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupLambda4 implements Consumer {
    private final PhotoMakeup.CreateCallback callback;

    private PhotoMakeupLambda4(PhotoMakeup.CreateCallback createCallback) {
        this.callback = createCallback;
    }

    public static Consumer create(PhotoMakeup.CreateCallback createCallback) {
        return new PhotoMakeupLambda4(createCallback);
    }

    @Override
    public void accept(Object obj) {
        this.callback.onFailure((Throwable) obj);
    }
}
