/*
 * A Predicate that rejects PerfectEffect.SKIN_SMOOTH and accepts every other effect; a value that
 * is not a PerfectEffect fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class MakeupVideoSourceImplLambda5 implements Predicate {
    static {
        new MakeupVideoSourceImplLambda5();
    }

    private MakeupVideoSourceImplLambda5() {
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return MakeupVideoSourceImpl.access$32400((PerfectEffect) obj);
    }
}
