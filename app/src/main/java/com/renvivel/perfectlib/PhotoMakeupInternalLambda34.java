/*
 * A stateless Guava function that passes each input through Objects.requireNonNull as an EffectId
 * and returns its skuGuid field. Nothing else from the effect id is carried forward.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class PhotoMakeupInternalLambda34 implements Function {
    private static final PhotoMakeupInternalLambda34 instance = new PhotoMakeupInternalLambda34();

    private PhotoMakeupInternalLambda34() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public java.lang.Object apply(java.lang.Object input) {
        return Objects.requireNonNull((EffectId) input).skuGuid;
    }
}
