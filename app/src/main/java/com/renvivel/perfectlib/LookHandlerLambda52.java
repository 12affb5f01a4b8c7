/*
 * Stateless error-mapping Function: it logs the received Throwable as an exception for
 * getDownloadedLookInfo, then returns Optional.absent(), turning the failure into an empty value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.base.Optional;

final class LookHandlerLambda52 implements Function {
    private static final LookHandlerLambda52 INSTANCE = new LookHandlerLambda52();

    private LookHandlerLambda52() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Log.exception("LookHandler", "getDownloadedLookInfo failed", (Throwable) obj);
        // Returning absent instead of rethrowing lets a later isPresent filter drop the failed
        // item while the stream goes on.
        return Optional.absent();
    }
}
