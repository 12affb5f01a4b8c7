/*
 * Passes progress values from a sync-server callback on to subscribers and ignores the other
 * calls. Each progress value is published through the shared EventPublisher, and onSuccess and
 * onFailure do nothing.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.utility.EventPublisher;

class SkinCare3RecommendationHandlerClosure implements RecommendationHandler.SyncServerCallback {
    /**
     * Receives every progress value; it is set once in the constructor.
     */
    final EventPublisher publisher;

    SkinCare3RecommendationHandlerClosure(SkinCare3RecommendationHandler handler, EventPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public void progress(double d) {
        // Forwards the progress to every subscribed sync callback.
        this.publisher.publish(RecommendationHandler.SyncServerCallback.class,
                subscriber -> ((RecommendationHandler.SyncServerCallback) subscriber).progress(d));
    }
}
