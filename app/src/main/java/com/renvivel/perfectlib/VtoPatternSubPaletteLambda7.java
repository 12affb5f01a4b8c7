/*
 * RxJava success consumer that hands each emitted List to the captured VtoObject.Callback's
 * onSuccess. create() makes one consumer bound to each callback it is given.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class VtoPatternSubPaletteLambda7 implements Consumer {
    private final VtoObject.Callback callback;

    private VtoPatternSubPaletteLambda7(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoObject.Callback callback) {
        return new VtoPatternSubPaletteLambda7(callback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        // A non-List item fails this cast before the callback is reached.
        this.callback.onSuccess((List) obj);
    }
}
