/*
 * RxJava Action that calls SkinCare3RecommendationHandler.saveProducts with four collections
 * captured at creation. The maps and list are held by reference, so whatever earlier stream steps
 * put into them before this runs is what gets saved.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.Multimap;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

import java.util.List;
import java.util.Map;

final class SkinCare3RecommendationHandlerLambda64 implements Action {
    private final Map thumbnails;
    private final Map products;
    private final List productList;
    private final Multimap mapping;

    private SkinCare3RecommendationHandlerLambda64(Map thumbnails, Map products, List productList, Multimap mapping) {
        this.thumbnails = thumbnails;
        this.products = products;
        this.productList = productList;
        this.mapping = mapping;
    }

    public static Action create(Map thumbnails, Map products, List productList, Multimap mapping) {
        return new SkinCare3RecommendationHandlerLambda64(thumbnails, products, productList, mapping);
    }

    @Override
    public void run() throws Exception {
        // The stream gives no arguments to run, so all input comes from the captured fields.
        SkinCare3RecommendationHandler.saveProducts(this.thumbnails, this.products, this.productList, this.mapping);
    }
}
