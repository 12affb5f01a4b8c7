/*
 * Function that passes each received List, with the captured DownloadTaskCancelable, to
 * LookHandler.checkCanceled and returns that result, placing a cancellation check between stream
 * steps.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class LookHandlerLambda65 implements Function {
    private final DownloadTaskCancelable cancelable;

    private LookHandlerLambda65(DownloadTaskCancelable downloadTaskCancelable) {
        this.cancelable = downloadTaskCancelable;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable) {
        return new LookHandlerLambda65(downloadTaskCancelable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The object is cast to List without checking; a non-list value would throw
        // ClassCastException.
        return LookHandler.checkCanceled(this.cancelable, (List) obj);
    }
}
