/*
 * Stores a SKU record in a caller-supplied map under a string key when run, so the map is filled
 * from whatever thread executes the Runnable.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.Map;

final class SkuHandlerLambda153 implements Runnable {
    private final SkuHandler skuHandler;
    private final Map map;
    private final String str;
    private final BeautyMode beautyMode;
    private final SkuRecord skuRecord;
    private final boolean flag;

    private SkuHandlerLambda153(SkuHandler skuHandler, Map map, String str, BeautyMode beautyMode, SkuRecord skuRecord, boolean flag) {
        this.skuHandler = skuHandler;
        this.map = map;
        this.str = str;
        this.beautyMode = beautyMode;
        this.skuRecord = skuRecord;
        this.flag = flag;
    }

    public static Runnable create(SkuHandler skuHandler, Map map, String str, BeautyMode beautyMode, SkuRecord skuRecord, boolean flag) {
        return new SkuHandlerLambda153(skuHandler, map, str, beautyMode, skuRecord, flag);
    }

    @Override
    public void run() {
        // put overwrites any record already held under this key, so the last run for a key wins.
        // Concurrent runs depend on whether the passed map supports concurrent writes.
        this.map.put(this.str, this.skuRecord);
    }
}
