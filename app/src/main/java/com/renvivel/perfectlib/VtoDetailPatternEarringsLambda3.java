/*
 * Consumer that hands an emitted list to the captured callback's onSuccess; each create builds a
 * new wrapper bound to one callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class VtoDetailPatternEarringsLambda3 implements Consumer {
    private final VtoObject.Callback callback;

    private VtoDetailPatternEarringsLambda3(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoObject.Callback callback) {
        return new VtoDetailPatternEarringsLambda3(callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-List element throws ClassCastException here, before the callback is reached.
        this.callback.onSuccess((List) obj);
    }
}
