/*
 * Maps a SkinCareProductResult to its productId. It implements the Guava base Function, not the
 * reactive one, and create returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.skincare.SkinCareProductResult;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class SkinCare3RecommendationHandlerLambda29
implements Function {
    private static final SkinCare3RecommendationHandlerLambda29 instance = new SkinCare3RecommendationHandlerLambda29();

    private SkinCare3RecommendationHandlerLambda29() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) {
        // apply declares no checked exception, matching that interface.
        return Objects.requireNonNull((SkinCareProductResult)object).productId;
    }
}
