/*
 * Runnable that finishes a product download at once, reporting two empty maps.
 */
package com.renvivel.perfectlib;
import java.util.Collections;

final class SkuHandlerLambda44 implements Runnable {
    private final SkuHandler.DownloadProductsCallback callback;

    private SkuHandlerLambda44(SkuHandler.DownloadProductsCallback downloadProductsCallback) {
        this.callback = downloadProductsCallback;
    }

    public static Runnable create(SkuHandler.DownloadProductsCallback downloadProductsCallback) {
        return new SkuHandlerLambda44(downloadProductsCallback);
    }

    @Override
    public void run() {
        // Collections.emptyMap returns immutable maps, so the callback cannot add entries to them.
        this.callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
    }
}
