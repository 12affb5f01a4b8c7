package com.renvivel.perfectlib;

/**
 * Runnable that invokes SkuHandler with the captured download callback; it takes no input, so each
 * run triggers the same notification.
 */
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
        SkuHandler.access$18300(this.callback);
    }
}
