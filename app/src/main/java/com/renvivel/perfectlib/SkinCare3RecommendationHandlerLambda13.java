/*
 * Wraps a text request as a Callable so it runs only when call is invoked: call passes the
 * captured cancel handle and string to SkinCare3RecommendationHandler.requestText and returns its
 * result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda13
implements Callable {
    private final DownloadTaskCancelable cancelable;
    private final String value;

    private SkinCare3RecommendationHandlerLambda13(DownloadTaskCancelable downloadTaskCancelable, String value) {
        this.cancelable = downloadTaskCancelable;
        this.value = value;
    }

    public static Callable create(DownloadTaskCancelable downloadTaskCancelable, String value) {
        return new SkinCare3RecommendationHandlerLambda13(downloadTaskCancelable, value);
    }

    @Override
    public Object call() throws Exception {
        // The fixed label "downloadSurveyContent" is what separates this request from the
        // recommend-rule one.
        return SkinCare3RecommendationHandler.requestText(this.cancelable, this.value, "downloadSurveyContent");
    }
}
