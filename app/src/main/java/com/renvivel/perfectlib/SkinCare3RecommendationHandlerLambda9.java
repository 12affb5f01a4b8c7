/*
 * Function that unwraps a content-URL server response. It stops if the task was canceled, and
 * otherwise returns the result field of the parsed ContentUrlsResponse.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ContentUrlsResponse;

final class SkinCare3RecommendationHandlerLambda9 implements Function {
    private final DownloadTaskCancelable cancelable;

    private SkinCare3RecommendationHandlerLambda9(DownloadTaskCancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Function create(DownloadTaskCancelable cancelable) {
        return new SkinCare3RecommendationHandlerLambda9(cancelable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // This check comes before unwrapping, so a canceled task ends the chain with the exception
        // from throwIfCanceled instead of sending data on.
        this.cancelable.throwIfCanceled();
        // A response whose getResult() is null makes requireNonNull throw, which fails the stream.
        return ((ContentUrlsResponse) Objects.requireNonNull(((RequestTask.Response) obj).getResult())).result;
    }
}
