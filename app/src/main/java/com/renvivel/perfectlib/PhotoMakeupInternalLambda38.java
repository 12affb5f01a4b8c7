/*
 * Stateless predicate that casts each element to EffectId and returns
 * PhotoMakeupInternal.isLeftEarrings for it; getInstance always returns the single instance built
 * when the class loads.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class PhotoMakeupInternalLambda38 implements Predicate {
    private static final PhotoMakeupInternalLambda38 instance = new PhotoMakeupInternalLambda38();

    private PhotoMakeupInternalLambda38() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        return PhotoMakeupInternal.isLeftEarrings((EffectId) obj);
    }
}
