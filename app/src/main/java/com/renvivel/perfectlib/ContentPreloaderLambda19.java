/*
 * Maps each SkuRecord to the result of the captured preloader's preloadSku.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda19 implements Function {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda19(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    public static Function create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda19(contentPreloader);
    }
    
    @Override
    public Object apply(final Object skuRecord) throws Exception {
        // The cast means the upstream must supply SkuRecord objects; any other type throws
        // ClassCastException before preloadSku is reached.
        return this.preloader.preloadSku((SkuRecord)skuRecord);
    }
}
