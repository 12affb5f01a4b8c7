/*
 * Supplies one shared Guava Function that maps a NailLookItem to its guid field, and create
 * returns the same stateless instance on every call.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class NailLookHandlerLambda26 implements Function {
    private static final NailLookHandlerLambda26 instance = new NailLookHandlerLambda26();

    private NailLookHandlerLambda26() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The value is cast to NailLookItem and passed through requireNonNull before guid is read,
        // so a null item is met by that check rather than by the field access.
        return Objects.requireNonNull((NailLookResponse.NailLookItem) obj).guid;
    }
}
