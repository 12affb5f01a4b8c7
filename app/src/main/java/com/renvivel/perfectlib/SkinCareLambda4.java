/*
 * Shared error consumer with no state that casts the received object to Throwable and passes it to
 * the static SkinCare.logCreateInstanceFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda4 implements Consumer {
    private static final SkinCareLambda4 instance = new SkinCareLambda4();

    private SkinCareLambda4() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SkinCare.logCreateInstanceFailure((Throwable) obj);
    }
}
