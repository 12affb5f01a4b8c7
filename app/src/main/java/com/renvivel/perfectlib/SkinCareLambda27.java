/*
 * Error consumer that casts the received object to Throwable and passes it to the captured
 * GetReportsCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda27 implements Consumer {
    private final SkinCare.GetReportsCallback getReportsCallback;

    private SkinCareLambda27(SkinCare.GetReportsCallback getReportsCallback) {
        this.getReportsCallback = getReportsCallback;
    }

    public static Consumer of(SkinCare.GetReportsCallback getReportsCallback) {
        return new SkinCareLambda27(getReportsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Throwable argument makes the cast throw before onFailure is called.
        this.getReportsCallback.onFailure((Throwable) obj);
    }
}
