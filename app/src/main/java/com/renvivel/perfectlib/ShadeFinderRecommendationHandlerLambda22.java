/*
 * Callable that loads the SKUs for the captured beauty mode's feature type from the readable YMK
 * database through SkuDao.getByFeature.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.concurrent.Callable;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDao;
import com.renvivel.perfectlib.ymk.model.ItemSubType;

final class ShadeFinderRecommendationHandlerLambda22 implements Callable {
    private final BeautyMode beautyMode;

    private ShadeFinderRecommendationHandlerLambda22(BeautyMode beautyMode) {
        this.beautyMode = beautyMode;
    }

    public static Callable create(BeautyMode beautyMode) {
        return new ShadeFinderRecommendationHandlerLambda22(beautyMode);
    }

    @Override
    public Object call() throws Exception {
        // The query runs only when call is invoked, on that thread, and reads the feature type at
        // that moment; the false flag and ItemSubType.NONE are the same on every call.
        return SkuDao.getByFeature(YMKDatabase.getReadableDatabase2(), this.beautyMode.getFeatureType().toString(), false, ItemSubType.NONE);
    }
}
