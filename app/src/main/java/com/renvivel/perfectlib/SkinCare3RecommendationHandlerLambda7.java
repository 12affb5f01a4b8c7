/*
 * Action that sets the handler's clearing flag back to false when it is invoked.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCare3RecommendationHandlerLambda7 implements Action {
    private final SkinCare3RecommendationHandler handler;

    private SkinCare3RecommendationHandlerLambda7(SkinCare3RecommendationHandler handler) {
        this.handler = handler;
    }

    public static Action create(SkinCare3RecommendationHandler handler) {
        return new SkinCare3RecommendationHandlerLambda7(handler);
    }

    @Override
    public void run() throws Exception {
        // The flag is set rather than toggled, so running this more than once leaves the same
        // result.
        this.handler.clearing.set(false);
    }
}
