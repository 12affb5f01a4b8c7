/*
 * Stateless predicate that accepts every PerfectEffect except FUN_STICKER, using one instance
 * shared through getInstance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class PhotoMakeupInternalLambda53 implements Predicate {
    private static final PhotoMakeupInternalLambda53 instance = new PhotoMakeupInternalLambda53();

    private PhotoMakeupInternalLambda53() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // Comparison is by reference, so only the FUN_STICKER constant itself is rejected.
        return (PerfectEffect) obj != PerfectEffect.FUN_STICKER;
    }
}
