/*
 * Maps each emitted Map.Entry to the result of
 * SkinCare3RecommendationHandler.downloadThumbnailEntry, passing the captured multimap alongside
 * it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkinCare3RecommendationHandlerLambda30
implements Function {
    /**
     * All apply calls of this object share one multimap instance rather than getting one per
     * entry.
     */
    private final Multimap multimap;

    private SkinCare3RecommendationHandlerLambda30(Multimap multimap) {
        this.multimap = multimap;
    }

    public static Function create(Multimap multimap) {
        return new SkinCare3RecommendationHandlerLambda30(multimap);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return SkinCare3RecommendationHandler.downloadThumbnailEntry(this.multimap, (Map.Entry)object);
    }
}
