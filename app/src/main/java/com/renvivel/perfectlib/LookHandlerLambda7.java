/*
 * Consumer that, on any received value, clears the handler's syncCancelable only if it still holds
 * the DownloadTaskCancelable this task was created with.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class LookHandlerLambda7 implements Consumer {
    private final LookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private LookHandlerLambda7(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = lookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Consumer create(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new LookHandlerLambda7(lookHandler, downloadTaskCancelable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Using compareAndSet with the captured cancelable as the expected value keeps a finished
        // older task from clearing a newer task's cancelable stored after it; the received value
        // is ignored.
        this.handler.syncCancelable.compareAndSet(this.cancelable, null);
    }
}
