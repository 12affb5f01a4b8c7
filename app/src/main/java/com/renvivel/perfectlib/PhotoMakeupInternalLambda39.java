/*
 * Stateless predicate that casts each element to EffectId and answers with
 * PhotoMakeupInternal.hasWearingStyleGuid for it; getInstance always returns the one instance
 * created when the class loads.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class PhotoMakeupInternalLambda39 implements Predicate {
    private static final PhotoMakeupInternalLambda39 instance = new PhotoMakeupInternalLambda39();

    private PhotoMakeupInternalLambda39() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        return PhotoMakeupInternal.hasWearingStyleGuid((EffectId) obj);
    }
}
