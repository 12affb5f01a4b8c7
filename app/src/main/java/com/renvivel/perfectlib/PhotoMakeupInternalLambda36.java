/*
 * A stateless RxJava function, held as one shared instance, that unpacks each Pair into its
 * VtoSetting and SkuEntity and returns PhotoMakeupInternal.createEffectId for them. Unlike the
 * Guava functions in this package, it applies no requireNonNull to the Pair.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda36 implements Function {
    private static final PhotoMakeupInternalLambda36 instance = new PhotoMakeupInternalLambda36();

    private PhotoMakeupInternalLambda36() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public java.lang.Object apply(java.lang.Object input) throws java.lang.Exception {
        return PhotoMakeupInternal.createEffectId((VtoSetting) ((Pair) input).first, (SkuEntity) ((Pair) input).second);
    }
}
