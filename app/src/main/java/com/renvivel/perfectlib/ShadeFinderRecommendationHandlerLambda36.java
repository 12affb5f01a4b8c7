/*
 * Action that cancels the captured DownloadTaskCancelable when run.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class ShadeFinderRecommendationHandlerLambda36 implements Action {
    private final DownloadTaskCancelable downloadTaskCancelable;

    private ShadeFinderRecommendationHandlerLambda36(DownloadTaskCancelable downloadTaskCancelable) {
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Action create(DownloadTaskCancelable downloadTaskCancelable) {
        return new ShadeFinderRecommendationHandlerLambda36(downloadTaskCancelable);
    }

    @Override
    public void run() {
        // Each run calls cancel again, because this action keeps no record of whether the task was
        // already cancelled.
        this.downloadTaskCancelable.cancel();
    }
}
