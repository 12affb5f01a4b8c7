/*
 * Preloads one SKU record on the captured preloader through preloadSkuByProtocolMethod.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda23 implements Callable {
    private final ContentPreloader preloader;
    private final SkuRecord skuRecord;
    
    private ContentPreloaderLambda23(final ContentPreloader contentPreloader, final SkuRecord skuRecord) {
        this.preloader = contentPreloader;
        this.skuRecord = skuRecord;
    }
    
    /**
     * Both the preloader and the record are captured, so each record gets its own wrapper.
     */
    public static Callable create(final ContentPreloader contentPreloader, final SkuRecord skuRecord) {
        return new ContentPreloaderLambda23(contentPreloader, skuRecord);
    }
    
    @Override
    public Object call() throws Exception {
        // blockingGet waits on the calling thread until the result is available and returns it. A
        // failure surfaces as an exception thrown from call().
        return this.preloader.preloadSkuByProtocolMethod(this.skuRecord).blockingGet();
    }
}
