/*
 * Function that casts each received object to String and returns the result of queryLocalLook for
 * it on the LookHandler instance captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda43 implements Function {
    private final LookHandler handler;

    private LookHandlerLambda43(LookHandler lookHandler) {
        this.handler = lookHandler;
    }

    public static Function create(LookHandler lookHandler) {
        return new LookHandlerLambda43(lookHandler);
    }

    @Override
    public Object apply(Object obj) {
        return this.handler.queryLocalLook((String) obj);
    }
}
