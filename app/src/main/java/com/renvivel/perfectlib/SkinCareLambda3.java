/*
 * Shared consumer that ignores the value it receives and sends one MCSDKCreateFunctionalityEvent
 * for the SKINCARE functionality on each call.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;

final class SkinCareLambda3 implements Consumer {
    private static final SkinCareLambda3 instance = new SkinCareLambda3();

    private SkinCareLambda3() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A new event object is built for every send.
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.SKINCARE).send();
    }
}
