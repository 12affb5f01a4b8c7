/*
 * RxJava Function that merges each emitted map into one captured map and returns that same map, so
 * successive emissions build up a combined result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class SkinCare3RecommendationHandlerLambda63 implements Function {
    private final Map thumbnails;

    private SkinCare3RecommendationHandlerLambda63(Map thumbnails) {
        this.thumbnails = thumbnails;
    }

    public static Function create(Map thumbnails) {
        return new SkinCare3RecommendationHandlerLambda63(thumbnails);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Later keys overwrite earlier ones, and the captured map is changed in place rather than
        // copied.
        this.thumbnails.putAll((Map) obj);
        return this.thumbnails;
    }
}
