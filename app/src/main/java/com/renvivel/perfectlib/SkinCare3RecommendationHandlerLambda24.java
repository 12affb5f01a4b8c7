package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Stateless error Consumer, held as one shared instance because it captures nothing.
 */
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
        // Each emitted object must be a Throwable.
        SkinCare3RecommendationHandler.access$51600((Throwable)object);
    }
}
