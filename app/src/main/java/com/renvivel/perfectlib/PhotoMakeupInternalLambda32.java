/*
 * A Guava function that turns a Pair of VtoSetting and SkuEntity into a hair dye effect id. It
 * passes both elements, plus the EffectConfig captured at creation, to
 * PhotoMakeupInternal.createHairDyeEffectId. requireNonNull is applied to the Pair only, not to
 * its elements.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.common.java7.Objects;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class PhotoMakeupInternalLambda32 implements Function {
    private final EffectConfig config;

    private PhotoMakeupInternalLambda32(EffectConfig config) {
        this.config = config;
    }

    public static Function create(EffectConfig config) {
        return new PhotoMakeupInternalLambda32(config);
    }

    @Override public java.lang.Object apply(java.lang.Object input) {
        return PhotoMakeupInternal.createHairDyeEffectId((VtoSetting) Objects.requireNonNull((Pair) input).first, (SkuEntity) ((Pair) input).second, config);
    }
}
