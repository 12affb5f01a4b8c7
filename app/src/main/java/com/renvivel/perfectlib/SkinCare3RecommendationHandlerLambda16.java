/*
 * Wraps a text request as a Callable so it runs only when call is invoked: call passes the
 * captured cancel handle and string to SkinCare3RecommendationHandler.requestText and returns its
 * result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda16
implements Callable {
    private final DownloadTaskCancelable cancelable;
    private final String value;

    private SkinCare3RecommendationHandlerLambda16(DownloadTaskCancelable downloadTaskCancelable, String value) {
        this.cancelable = downloadTaskCancelable;
        this.value = value;
    }

    public static Callable create(DownloadTaskCancelable downloadTaskCancelable, String value) {
        return new SkinCare3RecommendationHandlerLambda16(downloadTaskCancelable, value);
    }

    @Override
    public Object call() throws Exception {
        // The fixed label "downloadRecommendRule" is what separates this request from the
        // survey-content one.
        return SkinCare3RecommendationHandler.requestText(this.cancelable, this.value, "downloadRecommendRule");
    }
}
