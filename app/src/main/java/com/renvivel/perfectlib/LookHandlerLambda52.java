package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless error mapper whose result replaces the error in the stream; one shared instance.
 */
final class LookHandlerLambda52 implements Function {
    private static final LookHandlerLambda52 INSTANCE = new LookHandlerLambda52();

    private LookHandlerLambda52() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return LookHandler.access$49400((Throwable) obj);
    }
}
