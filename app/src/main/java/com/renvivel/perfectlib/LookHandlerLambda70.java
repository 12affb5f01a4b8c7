package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse.LookItem;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

/**
 * Stateless Guava Function mapping each LookItem to its guid; the object is cast to LookItem and
 * passed through Objects.requireNonNull before the guid field is read.
 */
final class LookHandlerLambda70 implements Function {
    private static final LookHandlerLambda70 INSTANCE = new LookHandlerLambda70();

    private LookHandlerLambda70() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return Objects.requireNonNull((LookItem) obj).guid;
    }
}
