/*
 * Adapts a SkuHandler.DownloadProductsCallback to ProgressCallback, so progress from download code
 * reaches the caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class SkuHandlerLambda45 implements ProgressCallback {
    private final SkuHandler.DownloadProductsCallback callback;

    private SkuHandlerLambda45(SkuHandler.DownloadProductsCallback downloadProductsCallback) {
        this.callback = downloadProductsCallback;
    }

    public static ProgressCallback create(SkuHandler.DownloadProductsCallback downloadProductsCallback) {
        return new SkuHandlerLambda45(downloadProductsCallback);
    }

    @Override
    public void onProgress(double d) {
        // The fraction is forwarded unchanged, with no scaling or clamping.
        this.callback.progress(d);
    }
}
