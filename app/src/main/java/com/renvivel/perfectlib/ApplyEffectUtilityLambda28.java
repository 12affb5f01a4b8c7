/*
 * Stateless Function that turns a String into the result of ApplyEffectUtility.parseIntOrNull,
 * shared as one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class ApplyEffectUtilityLambda28 implements Function {
    private static final ApplyEffectUtilityLambda28 instance = new ApplyEffectUtilityLambda28();

    private ApplyEffectUtilityLambda28() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object input) {
        // How bad input is handled is decided entirely inside parseIntOrNull.
        return ApplyEffectUtility.parseIntOrNull((String) input);
    }

}
