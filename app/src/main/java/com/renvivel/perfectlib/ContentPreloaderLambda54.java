/*
 * An error-mapping function. It hands a failure, together with the captured SKU record, to the
 * preloader's onSkuFailed and emits whatever that returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda54 implements Function {
    private final ContentPreloader preloader;
    private final SkuRecord skuRecord;

    private ContentPreloaderLambda54(ContentPreloader contentPreloader, SkuRecord skuRecord) {
        this.preloader = contentPreloader;
        this.skuRecord = skuRecord;
    }

    public static Function create(ContentPreloader contentPreloader, SkuRecord skuRecord) {
        return new ContentPreloaderLambda54(contentPreloader, skuRecord);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The input must be a Throwable, or the cast fails. The record is fixed at creation, so
        // each failure is reported against the record given then.
        return this.preloader.onSkuFailed(this.skuRecord, (Throwable) obj);
    }
}
