/*
 * Supplies one shared RxJava Function that turns a RequestTask.Response into a Single telling
 * whether the status code differs from HTTP 304 Not Modified.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.Single;

final class NailLookHandlerLambda35 implements Function {
    private static final NailLookHandlerLambda35 instance = new NailLookHandlerLambda35();

    private NailLookHandlerLambda35() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // For example, status 200 yields true and 304 yields false.
        return Single.just(((RequestTask.Response) obj).getStatusCode() != 304);
    }
}
