/*
 * Runnable that reports sync progress once conditional info arrives, placing it above 0.75, the
 * point where the download stage reported by Lambda35 ends.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo.ConditionalInfoResponse;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda34 implements Runnable {
    private final RecommendationHandler.SyncServerCallback syncServerCallback;
    private final ConditionalInfoResponse conditionalInfoResponse;
    private final List list;

    private ShadeFinderRecommendationHandlerLambda34(RecommendationHandler.SyncServerCallback syncServerCallback, ConditionalInfoResponse conditionalInfoResponse, List list) {
        this.syncServerCallback = syncServerCallback;
        this.conditionalInfoResponse = conditionalInfoResponse;
        this.list = list;
    }

    public static Runnable create(RecommendationHandler.SyncServerCallback syncServerCallback, ConditionalInfoResponse conditionalInfoResponse, List list) {
        return new ShadeFinderRecommendationHandlerLambda34(syncServerCallback, conditionalInfoResponse, list);
    }

    @Override
    public void run() {
        // Scales the ratio of results to list size by about 0.24 and adds 0.75, so 3 results for a
        // list of 6 give 3 × 0.24 / 6 + 0.75 = 0.87. The arithmetic is in double, so an empty list
        // yields Infinity or NaN instead of throwing.
        this.syncServerCallback.progress(this.conditionalInfoResponse.results.size() * 0.23999999463558197 / this.list.size() + 0.75);
    }
}
