/*
 * Stateless Function that parses a decimal string into an Integer with Integer.parseInt.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class ApplyEffectUtilityLambda26 implements Function {
    private static final ApplyEffectUtilityLambda26 instance = new ApplyEffectUtilityLambda26();

    private ApplyEffectUtilityLambda26() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object input) {
        // There is no trimming or default: 42 gives 42, while leading spaces, letters or null
        // throw NumberFormatException.
        return Integer.parseInt((String) input);
    }

}
