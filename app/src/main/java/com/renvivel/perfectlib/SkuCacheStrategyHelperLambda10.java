package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

/**
 * Builds an Action that logs the end of downloadSku for one captured SkuRecord.
 */
final class SkuCacheStrategyHelperLambda10 implements Action {
    private final SkuRecord skuRecord;

    private SkuCacheStrategyHelperLambda10(SkuRecord skuRecord) {
        this.skuRecord = skuRecord;
    }

    public static Action create(SkuRecord skuRecord) {
        return new SkuCacheStrategyHelperLambda10(skuRecord);
    }

    /**
     * The guid is read from the record when run executes, not when create is called, so the log
     * line shows the record's guid at that moment.
     */
    @Override
    public void run() throws Exception {
        Log.info("SkuCacheStrategyHelper", "[downloadSku] end id=" + this.skuRecord.getSkuGuid());
    }
}
