/*
 * Error consumer that passes each received error to the captured SetImageCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda24 implements Consumer {
    private final SkinCare.SetImageCallback setImageCallback;

    private SkinCareLambda24(SkinCare.SetImageCallback setImageCallback) {
        this.setImageCallback = setImageCallback;
    }

    public static Consumer of(SkinCare.SetImageCallback setImageCallback) {
        return new SkinCareLambda24(setImageCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The argument must be a Throwable; any other type makes the cast throw before onFailure
        // runs.
        this.setImageCallback.onFailure((Throwable) obj);
    }
}
