/*
 * Passes a captured int together with each emitted Map to
 * SkinCare3RecommendationHandler.fetchMissingProducts and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkinCare3RecommendationHandlerLambda28
implements Function {
    /**
     * Fixed at creation, so every apply call passes the same number.
     */
    private final int value;

    private SkinCare3RecommendationHandlerLambda28(int n) {
        this.value = n;
    }

    public static Function create(int n) {
        return new SkinCare3RecommendationHandlerLambda28(n);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return SkinCare3RecommendationHandler.fetchMissingProducts(this.value, (Map)object);
    }
}
