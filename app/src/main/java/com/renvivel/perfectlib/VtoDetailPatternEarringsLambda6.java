/*
 * Consumer that passes an emitted list to the captured callback's onSuccess; each create returns a
 * new wrapper bound to that callback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class VtoDetailPatternEarringsLambda6 implements Consumer {
    private final VtoObject.Callback callback;

    private VtoDetailPatternEarringsLambda6(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoObject.Callback callback) {
        return new VtoDetailPatternEarringsLambda6(callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The element must be a List; anything else throws ClassCastException before onSuccess
        // runs.
        this.callback.onSuccess((List) obj);
    }
}
