/*
 * Logs a failure of the survey content download under the SkinCare3RecommendationHandler tag; it
 * keeps no state, so create always returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCare3RecommendationHandlerLambda15
implements Consumer {
    private static final SkinCare3RecommendationHandlerLambda15 instance = new SkinCare3RecommendationHandlerLambda15();

    private SkinCare3RecommendationHandlerLambda15() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        // This only logs; the error is not rethrown here.
        Log.error("SkinCare3RecommendationHandler", "[downloadSurveyContent] failed", (Throwable)object);
    }
}
