/*
 * Builds an EffectId from a pair of VtoSetting and SkuEntity through
 * PhotoMakeupInternal.createEffectId; having no state, one shared instance is reused.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless Function shared as one instance; each android.util.Pair is mapped through
 * access$52500.
 */
final class PhotoMakeupInternalLambda151 implements Function {
    private static final PhotoMakeupInternalLambda151 instance = new PhotoMakeupInternalLambda151();

    private PhotoMakeupInternalLambda151() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The first element must be a VtoSetting and the second a SkuEntity, or the casts throw
        // ClassCastException.
        return PhotoMakeupInternal.createEffectId((VtoSetting) ((Pair) obj).first, (SkuEntity) ((Pair) obj).second);
    }
}
