/*
 * Consumer that forwards a Throwable to the captured callback's onFailure, but drops a
 * SkipCallbackException so that case produces no callback at all.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class VtoDetailPatternEarringsLambda7 implements Consumer {
    private final VtoObject.Callback callback;

    private VtoDetailPatternEarringsLambda7(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoObject.Callback callback) {
        return new VtoDetailPatternEarringsLambda7(callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Because instanceof matches subclasses, every SkipCallbackException subtype is
        // suppressed; other elements are cast to Throwable and reported.
        if (!(obj instanceof SkipCallbackException)) {
            this.callback.onFailure((Throwable) obj);
        }
    }
}
