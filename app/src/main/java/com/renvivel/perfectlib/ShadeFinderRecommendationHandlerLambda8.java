/*
 * Acts as a mapping step in an RxJava chain. apply treats each item as a ShadeFinderResponse and
 * hands it, along with the captured callback and cancelable download task, to syncFoundationSkus.
 * The result becomes the mapped value passed downstream.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend.ShadeFinderResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ShadeFinderRecommendationHandlerLambda8 implements Function {
    private final RecommendationHandler.SyncServerCallback callback;
    private final DownloadTaskCancelable cancelable;

    private ShadeFinderRecommendationHandlerLambda8(RecommendationHandler.SyncServerCallback syncServerCallback, DownloadTaskCancelable downloadTaskCancelable) {
        this.callback = syncServerCallback;
        this.cancelable = downloadTaskCancelable;
    }

    public static Function lambdaFactory$(RecommendationHandler.SyncServerCallback syncServerCallback, DownloadTaskCancelable downloadTaskCancelable) {
        return new ShadeFinderRecommendationHandlerLambda8(syncServerCallback, downloadTaskCancelable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An item of any other type throws ClassCastException out of apply before
        // syncFoundationSkus runs.
        return ShadeFinderRecommendationHandler.syncFoundationSkus(this.callback, this.cancelable, (ShadeFinderResponse) obj);
    }
}
