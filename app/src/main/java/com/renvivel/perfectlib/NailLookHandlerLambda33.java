/*
 * Supplies one shared Guava Function that maps a NailLookItem to its guid field, and create hands
 * out the same stateless instance on every call.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class NailLookHandlerLambda33 implements Function {
    private static final NailLookHandlerLambda33 instance = new NailLookHandlerLambda33();

    private NailLookHandlerLambda33() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The cast item goes through requireNonNull before guid is read, so a null element is met
        // by that check instead of by the field access.
        return Objects.requireNonNull((NailLookResponse.NailLookItem) obj).guid;
    }
}
