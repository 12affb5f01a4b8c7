/*
 * Shared stateless function that wraps in a Single whether a network response reports changed
 * content.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.Single;

final class LookHandlerLambda75 implements Function {
    private static final LookHandlerLambda75 instance;

    static {
        instance = new LookHandlerLambda75();
    }

    private LookHandlerLambda75() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A 304 Not Modified status gives false; any other status code, including error codes,
        // gives true.
        return Single.just(((RequestTask.Response) obj).getStatusCode() != 304);
    }
}
