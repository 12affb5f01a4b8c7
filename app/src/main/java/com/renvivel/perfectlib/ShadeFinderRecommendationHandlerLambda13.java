/*
 * Defers a shade finder recommendation by holding the seven captured values until call. Call then
 * passes them, in the same order, to ShadeFinderRecommendationHandler.recommend and returns its
 * result. Nothing runs at creation, so the work happens on whichever thread or scheduler invokes
 * call. Any exception thrown by recommend propagates out of call.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

final class ShadeFinderRecommendationHandlerLambda13 implements Callable {
    private final BeautyMode beautyMode;
    private final PerfectEffect perfectEffect;
    /**
     * Passed through unchanged to recommend, which decides what it means.
     */
    private final boolean flag;
    /**
     * The constructor stores the reference it was given, so anything recommend puts in it is seen
     * by every other holder of that same AtomicReference.
     */
    private final AtomicReference atomicReference;
    private final ShadeFinderData shadeFinderData;
    private final ShadeFinderDeltaE shadeFinderDeltaE;
    private final RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback;

    private ShadeFinderRecommendationHandlerLambda13(BeautyMode beautyMode, PerfectEffect perfectEffect, boolean flag, AtomicReference atomicReference, ShadeFinderData shadeFinderData, ShadeFinderDeltaE shadeFinderDeltaE, RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        this.beautyMode = beautyMode;
        this.perfectEffect = perfectEffect;
        this.flag = flag;
        this.atomicReference = atomicReference;
        this.shadeFinderData = shadeFinderData;
        this.shadeFinderDeltaE = shadeFinderDeltaE;
        this.getRecommendedProductsCallback = getRecommendedProductsCallback;
    }

    public static Callable create(BeautyMode beautyMode, PerfectEffect perfectEffect, boolean flag, AtomicReference atomicReference, ShadeFinderData shadeFinderData, ShadeFinderDeltaE shadeFinderDeltaE, RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        return new ShadeFinderRecommendationHandlerLambda13(beautyMode, perfectEffect, flag, atomicReference, shadeFinderData, shadeFinderDeltaE, getRecommendedProductsCallback);
    }

    @Override
    public Object call() throws Exception {
        return ShadeFinderRecommendationHandler.recommend(this.beautyMode, this.perfectEffect, this.flag, this.atomicReference, this.shadeFinderData, this.shadeFinderDeltaE, this.getRecommendedProductsCallback);
    }
}
