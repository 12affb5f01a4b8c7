/*
 * Function that maps a network response to whether its content changed on the server.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda193 implements Function {
    private final String text;

    private SkuHandlerLambda193(String text) {
        this.text = text;
    }

    public static Function create(String text) {
        return new SkuHandlerLambda193(text);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // HTTP 304 Not Modified yields false. Every other status, including error codes, yields
        // true.
        return ((RequestTask.Response) obj).getStatusCode() != 304;
    }
}
