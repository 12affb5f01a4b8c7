package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;

/**
 * Replaces the sku set stored under one envelope's guid in the given database by deleting any
 * existing rows for that guid and then inserting the envelope's payload.
 */
final class SkuCacheStrategyHelperLambda20 implements Runnable {
    private final SQLiteDatabase database;
    private final SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope;

    private SkuCacheStrategyHelperLambda20(SQLiteDatabase database, SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        this.database = database;
        this.skuSetEnvelope = skuSetEnvelope;
    }

    public static Runnable create(SQLiteDatabase database, SkuSetCatalogResponse.SkuSetEnvelope skuSetEnvelope) {
        return new SkuCacheStrategyHelperLambda20(database, skuSetEnvelope);
    }

    /**
     * The delete runs before the insert, so after the run the database holds the freshly inserted
     * payload instead of keeping the old set for the same guid alongside it. An exception thrown
     * by deleteSkuSet stops the insert.
     */
    @Override
    public void run() {
        PanelDataCenter.SkuSetDataCenter.deleteSkuSet(this.database, this.skuSetEnvelope.guid);
        PanelDataCenter.SkuSetDataCenter.insertSkuSet(this.database, this.skuSetEnvelope.payload, false);
    }
}
