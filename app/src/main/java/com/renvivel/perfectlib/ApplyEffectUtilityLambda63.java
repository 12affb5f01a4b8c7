/*
 * Error-recovery Function that logs a failed look metadata query with the captured identifier and
 * the Throwable. It then returns Optional.absent(), so the stream continues with an empty value
 * instead of the error.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda63 implements Function {
    private final String url;

    private ApplyEffectUtilityLambda63(String str) {
        this.url = str;
    }

    public static Function lambdaFactory$(String str) {
        return new ApplyEffectUtilityLambda63(str);
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        Log.error("ApplyEffectUtility", "[newLookUpdateFirstStrategySingle] Query look metadata failed. lookGuid=" + this.url, (Throwable) throwable);
        // The error is swallowed here; downstream code sees only an absent Optional.
        return Optional.absent();
    }
}
