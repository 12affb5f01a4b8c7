/*
 * A stateless Guava function that returns the entry at position 0 of each EffectId's makeupColors.
 * Only the first makeup colour of an effect id is kept; any later colours are dropped.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class PhotoMakeupInternalLambda35 implements Function {
    private static final PhotoMakeupInternalLambda35 instance = new PhotoMakeupInternalLambda35();

    private PhotoMakeupInternalLambda35() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public java.lang.Object apply(java.lang.Object input) {
        return Objects.requireNonNull((EffectId) input).makeupColors.get(0);
    }
}
