package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

/**
 * Stateless predicate shared as one instance; apply casts its argument to EffectId, so any other
 * type throws ClassCastException.
 */
final class PhotoMakeupInternalLambda37 implements Predicate {
    private static final PhotoMakeupInternalLambda37 instance = new PhotoMakeupInternalLambda37();

    private PhotoMakeupInternalLambda37() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // Result comes entirely from PhotoMakeupInternal.access$54300.
        return PhotoMakeupInternal.access$54300((EffectId) obj);
    }
}
