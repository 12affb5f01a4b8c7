/*
 * Success consumer for creation that casts the emitted value to PhotoMakeup and passes it to the
 * create callback's onSuccess; a value of any other type throws a ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupLambda3 implements Consumer {
    private final PhotoMakeup.CreateCallback callback;

    private PhotoMakeupLambda3(PhotoMakeup.CreateCallback createCallback) {
        this.callback = createCallback;
    }

    public static Consumer create(PhotoMakeup.CreateCallback createCallback) {
        return new PhotoMakeupLambda3(createCallback);
    }

    @Override
    public void accept(Object obj) {
        this.callback.onSuccess((PhotoMakeup) obj);
    }
}
