/*
 * Stateless mapper from an EffectId to its effect's beautyMode, shared as one singleton because it
 * captures nothing.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda66 implements Function {
    private static final PhotoMakeupInternalLambda66 instance = new PhotoMakeupInternalLambda66();

    private PhotoMakeupInternalLambda66() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Two field reads in a row; an EffectId whose effect is null throws NullPointerException
        // here.
        return ((EffectId) obj).effect.beautyMode;
    }
}
