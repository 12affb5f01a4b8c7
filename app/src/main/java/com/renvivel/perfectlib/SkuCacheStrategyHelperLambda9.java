/*
 * Error consumer for a failed sku download. It logs the Throwable as a warning with the captured
 * record's guid, deletes that guid's cache-strategy entry, then logs an error-level message once
 * the removal returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

/**
 * Error consumer: passes each Throwable with the captured SkuRecord to
 * SkuCacheStrategyHelper.access$38400, and returns nothing.
 */
final class SkuCacheStrategyHelperLambda9 implements Consumer {
    private final SkuRecord skuRecord;

    private SkuCacheStrategyHelperLambda9(SkuRecord skuRecord) {
        this.skuRecord = skuRecord;
    }

    public static Consumer create(SkuRecord skuRecord) {
        return new SkuCacheStrategyHelperLambda9(skuRecord);
    }

    @Override
    public void accept(Object obj) throws Exception {
        Log.warn("SkuCacheStrategyHelper", "[downloadSku] failed, try to remove failed data, guid=" + this.skuRecord.getSkuGuid(), (Throwable) obj);
        // If removeCacheStrategyEntry throws, the closing error log is skipped, so that message
        // marks only a finished removal.
        SkuCacheStrategyHelper.removeCacheStrategyEntry(this.skuRecord.getSkuGuid());
        Log.error("SkuCacheStrategyHelper", "[downloadSku] done for remove failed data, guid=" + this.skuRecord.getSkuGuid());
    }
}
