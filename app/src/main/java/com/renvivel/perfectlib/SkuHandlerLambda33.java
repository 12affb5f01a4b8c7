/*
 * Callable that, when called, reads the SKU rows matching one effect's feature type from the local
 * database.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ymk.model.ItemSubType;

final class SkuHandlerLambda33 implements Callable {
    private final PerfectEffect effect;

    private SkuHandlerLambda33(PerfectEffect perfectEffect) {
        this.effect = perfectEffect;
    }

    public static Callable create(PerfectEffect perfectEffect) {
        return new SkuHandlerLambda33(perfectEffect);
    }

    @Override
    public Object call() throws Exception {
        // The query runs at call time, not at create, against the readable database. The key is
        // the feature type's string form, the other arguments are false and ItemSubType.NONE, and
        // a null beautyMode throws NullPointerException.
        return SkuDao.getByFeature(YMKDatabase.getReadableDatabase2(), this.effect.beautyMode.getFeatureType().toString(), false, ItemSubType.NONE);
    }
}
