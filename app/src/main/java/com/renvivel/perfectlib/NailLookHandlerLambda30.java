/*
 * Supplies one shared Guava Function that maps a NailLookItem to its guid field, and create
 * returns the same stateless instance each time.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class NailLookHandlerLambda30 implements Function {
    private static final NailLookHandlerLambda30 instance = new NailLookHandlerLambda30();

    private NailLookHandlerLambda30() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The value is cast to NailLookItem and passed through requireNonNull first, so a null
        // item is met by that check before guid is read.
        return Objects.requireNonNull((NailLookResponse.NailLookItem) obj).guid;
    }
}
