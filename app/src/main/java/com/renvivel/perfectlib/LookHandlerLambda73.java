/*
 * Shared stateless function that maps a LookResponse.LookItem to its guid field.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class LookHandlerLambda73 implements Function {
    private static final LookHandlerLambda73 instance;

    static {
        instance = new LookHandlerLambda73();
    }

    private LookHandlerLambda73() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A null item is rejected by requireNonNull before the field read, and a non-LookItem
        // argument fails the cast.
        return Objects.requireNonNull((LookResponse.LookItem)obj).guid;
    }
}
