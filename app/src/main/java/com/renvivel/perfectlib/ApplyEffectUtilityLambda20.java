/*
 * RxJava Function that passes each SkuDataForProtocol it receives to
 * ApplyEffectUtility.insertSkuToDb, together with a string captured at creation, and returns that
 * call's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda20 implements Function {
    private final String text;

    private ApplyEffectUtilityLambda20(String text) {
        this.text = text;
    }

    public static Function create(String text) {
        return new ApplyEffectUtilityLambda20(text);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // Any other input type throws ClassCastException.
        return ApplyEffectUtility.insertSkuToDb(this.text, (SkuDataForProtocol) input);
    }
}
