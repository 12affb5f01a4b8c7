package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

/**
 * Builds an Action that logs the end of downloadSkuByProtocolMethod for one captured SkuRecord.
 */
final class SkuCacheStrategyHelperLambda13 implements Action {
    private final SkuRecord skuRecord;

    private SkuCacheStrategyHelperLambda13(SkuRecord skuRecord) {
        this.skuRecord = skuRecord;
    }

    public static Action create(SkuRecord skuRecord) {
        return new SkuCacheStrategyHelperLambda13(skuRecord);
    }

    /**
     * getSkuGuid is called when run executes, so the guid that is logged is the one the record
     * holds at that time.
     */
    @Override
    public void run() throws Exception {
        Log.info("SkuCacheStrategyHelper", "[downloadSkuByProtocolMethod] end id=" + this.skuRecord.getSkuGuid());
    }
}
