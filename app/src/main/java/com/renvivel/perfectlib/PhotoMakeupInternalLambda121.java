/*
 * Stateless Guava Function that builds each ApplyEffectCtrl.ConfigurationBuilder it receives;
 * create always returns the one eagerly built instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Stateless Guava function on configuration builders, shared as a single instance.
 */
final class PhotoMakeupInternalLambda121 implements Function {
    private static final PhotoMakeupInternalLambda121 instance = new PhotoMakeupInternalLambda121();

    private PhotoMakeupInternalLambda121() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // requireNonNull makes a null builder fail here rather than at build; any other type fails
        // the cast with ClassCastException.
        return Objects.requireNonNull((ApplyEffectCtrl.ConfigurationBuilder) obj).build();
    }
}
