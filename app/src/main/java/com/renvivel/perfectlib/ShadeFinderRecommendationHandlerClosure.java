/*
 * Passes sync progress on to listeners: each progress value is published through the
 * EventPublisher in the pair's second slot, while success and failure do nothing here.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.common.utility.EventPublisher;

// Forwards progress updates to every subscriber of the publisher held in the pair.
class ShadeFinderRecommendationHandlerClosure implements RecommendationHandler.SyncServerCallback {
    final Pair pair;

    /**
     * The handler argument is not stored, so only the pair is kept.
     */
    ShadeFinderRecommendationHandlerClosure(ShadeFinderRecommendationHandler handler, Pair pair) {
        this.pair = pair;
    }

    /**
     * The publisher cast happens on each call, so a wrong second slot fails only when progress
     * first arrives.
     */
    @Override
    public void progress(final double progress) {
        ((EventPublisher) this.pair.second).publish(RecommendationHandler.SyncServerCallback.class,
                subscriber -> ((RecommendationHandler.SyncServerCallback) subscriber).progress(progress));
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
