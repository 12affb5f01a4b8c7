/*
 * A Consumer that forwards a received Throwable to the held callback's error method; any other
 * value fails the cast with ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.videoconsultsdk.api.ProgressResultCallback;

final class MakeupVideoSourceImplLambda3 implements Consumer {
    private final ProgressResultCallback callback;

    MakeupVideoSourceImplLambda3(ProgressResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        this.callback.error((Throwable) obj);
    }
}
