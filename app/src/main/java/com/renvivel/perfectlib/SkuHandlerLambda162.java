/*
 * Shared stateless function that wraps each emitted string in a new DownloadRequest.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver.DownloadRequest;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda162 implements Function {
    private static final SkuHandlerLambda162 instance = new SkuHandlerLambda162();

    private SkuHandlerLambda162() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // A new request is built for each input; input that is not a String throws
        // ClassCastException.
        return new DownloadRequest((String) obj);
    }
}
