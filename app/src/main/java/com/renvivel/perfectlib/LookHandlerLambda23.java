/*
 * Function bound to a LookHandler, a DownloadTaskCancelable and a DownloadCallback that calls the
 * handler's download for each MakeupItem it receives. All three captured values are shared by
 * every item processed through one instance, so the same cancelable and callback cover each of
 * those downloads.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class LookHandlerLambda23 implements Function {
    private final LookHandler handler;
    /**
     * Passed through to download unchanged; the same object is reused for every applied item
     * rather than created per item.
     */
    private final DownloadTaskCancelable cancelable;
    private final LookHandler.DownloadCallback callback;

    private LookHandlerLambda23(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable,
            LookHandler.DownloadCallback downloadCallback) {
        this.handler = lookHandler;
        this.cancelable = downloadTaskCancelable;
        this.callback = downloadCallback;
    }

    public static Function create(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable,
            LookHandler.DownloadCallback downloadCallback) {
        return new LookHandlerLambda23(lookHandler, downloadTaskCancelable, downloadCallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The value returned by download becomes the mapped result as is.
        return this.handler.download(this.cancelable, this.callback, (MakeupItem) obj);
    }
}
