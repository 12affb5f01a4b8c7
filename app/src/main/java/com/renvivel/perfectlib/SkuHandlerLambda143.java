/*
 * Runnable that, when run, records one SkuRecord in a shared map under the given name. The
 * handler, mode and force flag are held in final fields.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.Map;

final class SkuHandlerLambda143 implements Runnable {

    private final SkuHandler handler;
    private final Map skuRecords;
    private final String name;
    private final BeautyMode mode;
    private final SkuRecord record;
    private final boolean force;

    private SkuHandlerLambda143(final SkuHandler handler,
                            final Map skuRecords,
                            final String name,
                            final BeautyMode mode,
                            final SkuRecord record,
                            final boolean force) {
        this.handler = handler;
        this.skuRecords = skuRecords;
        this.name = name;
        this.mode = mode;
        this.record = record;
        this.force = force;
    }

    /**
     * The map is captured by reference, so the put in run is visible to every holder of that same
     * map instance.
     */
    public static Runnable create(SkuHandler handler, Map skuRecords, String name, BeautyMode mode, SkuRecord record,
            boolean force) {
        return new SkuHandlerLambda143(handler, skuRecords, name, mode, record, force);
    }

    @Override
    public void run() {
        // put replaces any record already stored under this name, so the last run for a given name
        // wins. Whether null keys or values are accepted depends on the map that was passed in.
        skuRecords.put(name, record);
    }
}
