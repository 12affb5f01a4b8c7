/*
 * Stateless Guava Function that maps a LookItem to its guid field; the object is cast to LookItem
 * and passed through Objects.requireNonNull before the field is read.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse.LookItem;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class LookHandlerLambda54 implements Function {
    private static final LookHandlerLambda54 INSTANCE = new LookHandlerLambda54();

    private LookHandlerLambda54() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return Objects.requireNonNull((LookItem) obj).guid;
    }
}
