/*
 * Shared stateless consumer that ignores the value it receives and sends a new
 * MCSDKGetRecommendationEvent of type SHADE_FINER each time it is called.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKGetRecommendationEvent;

final class ShadeFinderRecommendationHandlerLambda27 implements Consumer {
    private static final ShadeFinderRecommendationHandlerLambda27 instance = new ShadeFinderRecommendationHandlerLambda27();

    private ShadeFinderRecommendationHandlerLambda27() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Sends one event per accepted value, whatever that value holds.
        new MCSDKGetRecommendationEvent(MCSDKGetRecommendationEvent.Type.SHADE_FINER).send();
    }
}
