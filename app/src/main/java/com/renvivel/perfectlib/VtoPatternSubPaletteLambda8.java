/*
 * RxJava error consumer that passes each throwable to the captured callback's onFailure. A
 * SkipCallbackException is dropped, so the callback never hears about it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class VtoPatternSubPaletteLambda8 implements Consumer {
    private final VtoObject.Callback callback;

    private VtoPatternSubPaletteLambda8(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoObject.Callback callback) {
        return new VtoPatternSubPaletteLambda8(callback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // instanceof is false for null, so a null item would still reach onFailure.
        if (!(obj instanceof SkipCallbackException)) {
            this.callback.onFailure((Throwable) obj);
        }
    }
}
