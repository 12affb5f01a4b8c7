/*
 * A stateless RxJava function, shared as a single static instance. It splits each Pair into its
 * VtoSetting first element and SkuEntity second element and returns
 * PhotoMakeupInternal.createEffectId built from the two.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda23 implements Function {
    private static final PhotoMakeupInternalLambda23 instance = new PhotoMakeupInternalLambda23();

    private PhotoMakeupInternalLambda23() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public Object apply(Object input) throws Exception {
        return PhotoMakeupInternal.createEffectId((VtoSetting) ((Pair) input).first, (SkuEntity) ((Pair) input).second);
    }
}
