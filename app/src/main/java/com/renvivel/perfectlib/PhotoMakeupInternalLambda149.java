/*
 * Maps a pair to the beauty mode of its sku's type through BeautyModeChecks.beautyModeOf; having
 * no state, it is served as one shared instance.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless Function shared as one instance; each android.util.Pair is mapped through
 * access$57800.
 */
final class PhotoMakeupInternalLambda149 implements Function {
    private static final PhotoMakeupInternalLambda149 instance = new PhotoMakeupInternalLambda149();

    private PhotoMakeupInternalLambda149() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only the pair's second element is read and it must be a SkuEntity, or the cast throws
        // ClassCastException; the first element is ignored.
        return BeautyModeChecks.beautyModeOf(((SkuEntity) ((Pair) obj).second).getType());
    }
}
