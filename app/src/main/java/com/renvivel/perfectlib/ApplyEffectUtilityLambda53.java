/*
 * Stateless error Consumer that logs the Throwable it receives under the ApplyEffectUtility tag,
 * with a downloadSkuSets failure message.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ApplyEffectUtilityLambda53 implements Consumer {
    private static final ApplyEffectUtilityLambda53 instance = new ApplyEffectUtilityLambda53();

    private ApplyEffectUtilityLambda53() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // The error is only logged and never rethrown, so this consumer ends its handling here.
        Log.error("ApplyEffectUtility", "[downloadSkuSets] queryForCacheFirstThenUpdate failed", (Throwable) throwable);
    }
}
