/*
 * Stateless RxJava Function that turns a Throwable into whatever
 * InternalErrorRetriever.toSingleError builds for it, handed out as one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.InternalErrorRetriever;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda10 implements Function {
    private static final ApplyEffectUtilityLambda10 instance = new ApplyEffectUtilityLambda10();

    private ApplyEffectUtilityLambda10() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) {
        // Casts the input to Throwable; any other type throws ClassCastException.
        return InternalErrorRetriever.toSingleError((Throwable) input);
    }

}
