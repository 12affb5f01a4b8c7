/*
 * Guava-style Predicate singleton that tests an EffectId with PhotoMakeupInternal.isRightEarrings.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class PhotoMakeupInternalLambda75 implements Predicate {
    private static final PhotoMakeupInternalLambda75 instance = new PhotoMakeupInternalLambda75();

    private PhotoMakeupInternalLambda75() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // Returns the static method's answer unchanged; a non-EffectId argument throws
        // ClassCastException instead of giving false.
        return PhotoMakeupInternal.isRightEarrings((EffectId) obj);
    }
}
