/*
 * Action version of the same cleanup: run clears the handler's syncCancelable reference when it
 * still points to the captured download task.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class LookHandlerLambda9 implements Action {
    private final LookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private LookHandlerLambda9(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = lookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Action create(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new LookHandlerLambda9(lookHandler, downloadTaskCancelable);
    }

    @Override
    public void run() throws Exception {
        // Comparing against the captured cancelable keeps a later sync's reference from being
        // wiped by this one finishing.
        this.handler.syncCancelable.compareAndSet(this.cancelable, null);
    }
}
