package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

/**
 * Function that pairs a fixed string with each incoming Map; a new instance is made per string.
 */
final class ApplyEffectUtilityLambda14 implements Function {
    private final String text;

    private ApplyEffectUtilityLambda14(String text) {
        this.text = text;
    }

    public static Function create(String text) {
        return new ApplyEffectUtilityLambda14(text);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // Input must be a Map; its key and value types are unchecked here.
        return ApplyEffectUtility.access$49000(this.text, (Map) input);
    }
}
