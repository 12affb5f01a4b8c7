/*
 * Function bound to one LookHandler instance that converts each MakeupItem into whatever that
 * handler's toLookInfo returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda20 implements Function {
    /**
     * The call goes through an instance method, so the state of this particular handler is used;
     * that is why each create builds a new object instead of sharing one.
     */
    private final LookHandler handler;

    private LookHandlerLambda20(LookHandler lookHandler) {
        this.handler = lookHandler;
    }

    public static Function create(LookHandler lookHandler) {
        return new LookHandlerLambda20(lookHandler);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.handler.toLookInfo((MakeupItem) obj);
    }
}
