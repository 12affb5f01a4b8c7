/*
 * Consumer for the error path that reports a Throwable to the captured callback's onFailure,
 * except a SkipCallbackException, which is dropped so the callback hears nothing for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class VtoDetailPatternEarringsLambda4 implements Consumer {
    private final VtoObject.Callback callback;

    private VtoDetailPatternEarringsLambda4(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoObject.Callback callback) {
        return new VtoDetailPatternEarringsLambda4(callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The instanceof test also matches subclasses of SkipCallbackException, so those are
        // skipped too; any other element must be a Throwable or the cast fails.
        if (!(obj instanceof SkipCallbackException)) {
            this.callback.onFailure((Throwable) obj);
        }
    }
}
