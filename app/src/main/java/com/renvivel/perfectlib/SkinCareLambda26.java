/*
 * Success consumer that casts each received value to List and passes it to the captured
 * GetReportsCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkinCareLambda26 implements Consumer {
    private final SkinCare.GetReportsCallback getReportsCallback;

    private SkinCareLambda26(SkinCare.GetReportsCallback getReportsCallback) {
        this.getReportsCallback = getReportsCallback;
    }

    public static Consumer of(SkinCare.GetReportsCallback getReportsCallback) {
        return new SkinCareLambda26(getReportsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw List cast does not check element types; a value that is not a List throws
        // ClassCastException.
        this.getReportsCallback.onSuccess((List) obj);
    }
}
