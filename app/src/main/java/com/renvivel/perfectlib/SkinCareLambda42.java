/*
 * Shared error consumer with no state of its own that casts its argument to Throwable and passes
 * it to the static SkinCare.logQueryFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda42 implements Consumer {
    private static final SkinCareLambda42 instance = new SkinCareLambda42();

    private SkinCareLambda42() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SkinCare.logQueryFailure((Throwable) obj);
    }
}
