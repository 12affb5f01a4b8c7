/*
 * Looks up the current configuration for a BeautyMode from the instance's applyEffectCtrl. This is
 * a Guava-style Function, not a reactive one, so its apply declares no checked exceptions.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class PhotoMakeupInternalLambda147 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda147(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda147(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // requireNonNull rejects a null mode with NullPointerException before the lookup runs.
        return this.internal.applyEffectCtrl.getConfiguration(Objects.requireNonNull((BeautyMode) obj));
    }
}
