/*
 * RxJava Function that passes an incoming android Pair to ApplyEffectUtility.relatedSkuGuids,
 * together with two boolean flags fixed at creation, and returns that call's result.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda33 implements Function {
    private final boolean firstFlag;
    private final boolean secondFlag;

    private ApplyEffectUtilityLambda33(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public static Function create(boolean firstFlag, boolean secondFlag) {
        return new ApplyEffectUtilityLambda33(firstFlag, secondFlag);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // The flags come first and the Pair last; any input that is not a Pair throws
        // ClassCastException.
        return ApplyEffectUtility.relatedSkuGuids(this.firstFlag, this.secondFlag, (Pair) input);
    }
}
