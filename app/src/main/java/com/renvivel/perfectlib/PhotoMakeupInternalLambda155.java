/*
 * Turns a Pair of a VtoSetting and a SkuEntity into a configured Single. The SkuEntity becomes a
 * one-item Single, and the VtoSetting selects which transformer from the shared
 * PhotoMakeupInternal is composed onto it.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda155 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda155(PhotoMakeupInternal internal) {
        this.internal = internal;
    }

    public static Function create(PhotoMakeupInternal internal) {
        return new PhotoMakeupInternalLambda155(internal);
    }

    @Override public Object apply(Object input) throws Exception {
        return Single.just((SkuEntity) ((Pair) input).second).compose(internal.toConfigureTransformer((VtoSetting) ((Pair) input).first));
    }
}
