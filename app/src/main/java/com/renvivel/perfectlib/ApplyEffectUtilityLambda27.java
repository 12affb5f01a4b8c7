/*
 * Stateless Function that turns a String into the result of
 * ApplyEffectUtility.parseIntFromTrimmed, shared as one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class ApplyEffectUtilityLambda27 implements Function {
    private static final ApplyEffectUtilityLambda27 instance = new ApplyEffectUtilityLambda27();

    private ApplyEffectUtilityLambda27() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object input) {
        // All parsing rules, including any error handling, live in parseIntFromTrimmed.
        return ApplyEffectUtility.parseIntFromTrimmed((String) input);
    }

}
