/*
 * Consumer that unpacks a Pair of two maps and delivers them to
 * DownloadProductsCallback.onComplete.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import java.util.Map;

final class SkuHandlerLambda46 implements Consumer {
    private final SkuHandler.DownloadProductsCallback callback;

    private SkuHandlerLambda46(SkuHandler.DownloadProductsCallback downloadProductsCallback) {
        this.callback = downloadProductsCallback;
    }

    public static Consumer create(SkuHandler.DownloadProductsCallback downloadProductsCallback) {
        return new SkuHandlerLambda46(downloadProductsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The pair's first value becomes the first argument and its second value the second.
        // Either is cast to Map, and a non-Map value throws ClassCastException.
        this.callback.onComplete((Map) ((Pair) obj).first, (Map) ((Pair) obj).second);
    }
}
