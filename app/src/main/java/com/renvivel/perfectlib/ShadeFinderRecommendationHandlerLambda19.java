/*
 * Shared stateless Action that writes an info log line marking a successful clearAll, under the
 * ShadeFinderRecommendationHandler tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class ShadeFinderRecommendationHandlerLambda19 implements Action {
    private static final ShadeFinderRecommendationHandlerLambda19 instance = new ShadeFinderRecommendationHandlerLambda19();

    private ShadeFinderRecommendationHandlerLambda19() {
    }

    public static Action create() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        // Only logs; no callback is notified here.
        Log.info("ShadeFinderRecommendationHandler", "[clearAll] success");
    }
}
