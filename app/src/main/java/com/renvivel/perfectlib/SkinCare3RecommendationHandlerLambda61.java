/*
 * Wraps a call to SkinCare3RecommendationHandler.updateImageInfos as an RxJava Consumer. The
 * product id and thumbnail multimap are bound at creation, so each File emitted later is passed on
 * together with them.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.io.File;

final class SkinCare3RecommendationHandlerLambda61 implements Consumer {
    private final String productId;
    private final Multimap thumbnails;

    private SkinCare3RecommendationHandlerLambda61(String productId, Multimap thumbnails) {
        this.productId = productId;
        this.thumbnails = thumbnails;
    }

    public static Consumer create(String productId, Multimap thumbnails) {
        return new SkinCare3RecommendationHandlerLambda61(productId, thumbnails);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The emitted item is cast to File; an item of any other type throws ClassCastException
        // here.
        SkinCare3RecommendationHandler.updateImageInfos(this.productId, this.thumbnails, (File) obj);
    }
}
