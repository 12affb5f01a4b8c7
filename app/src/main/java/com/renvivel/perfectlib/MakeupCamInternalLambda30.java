/*
 * Stateless Guava Predicate that tests an android.util.Pair with the static
 * MakeupCamInternal.hasSecond. Create hands out the same single instance each time.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

final class MakeupCamInternalLambda30 implements Predicate {
    private static final MakeupCamInternalLambda30 instance = new MakeupCamInternalLambda30();

    private MakeupCamInternalLambda30() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean apply(Object obj) {
        // Any input that is not a Pair throws ClassCastException rather than returning false.
        return MakeupCamInternal.hasSecond((Pair) obj);
    }
}
