/*
 * Wraps a syncing task in an RxJava Action that, when run, unsubscribes the SyncServerCallback
 * type from that task's own event publisher.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class ShadeFinderRecommendationHandlerLambda4 implements Action {
    private final RecommendationHandler.SyncingTask task;

    private ShadeFinderRecommendationHandlerLambda4(RecommendationHandler.SyncingTask task) {
        this.task = task;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static Action lambdaFactory$(RecommendationHandler.SyncingTask task) {
        return new ShadeFinderRecommendationHandlerLambda4(task);
    }

    @Override
    public void run() throws Exception {
        this.task.eventPublisher.unsubscribe(RecommendationHandler.SyncServerCallback.class);
    }
}
