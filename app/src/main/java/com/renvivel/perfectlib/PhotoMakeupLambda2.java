/*
 * Singleton consumer that ignores its argument and, on each call, sends a creation analytics event
 * for the makeup functionality; create() always returns that one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;

final class PhotoMakeupLambda2 implements Consumer {
    private static final PhotoMakeupLambda2 instance;

    private PhotoMakeupLambda2() {
    }

    static {
        instance = new PhotoMakeupLambda2();
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.MAKEUP).send();
    }
}
