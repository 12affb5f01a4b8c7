/*
 * Logs a failure of the product download under the SkinCare3RecommendationHandler tag; it keeps no
 * state, so create always returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCare3RecommendationHandlerLambda24
implements Consumer {
    private static final SkinCare3RecommendationHandlerLambda24 instance = new SkinCare3RecommendationHandlerLambda24();

    private SkinCare3RecommendationHandlerLambda24() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        // This only logs; the error is not rethrown here.
        Log.error("SkinCare3RecommendationHandler", "[downloadProducts] failed", (Throwable)object);
    }
}
