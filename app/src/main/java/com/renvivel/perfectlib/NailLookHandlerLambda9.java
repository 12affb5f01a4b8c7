/*
 * The RxJava Action form of the same cleanup: when run, it resets the handler's syncCancelable to
 * null if the field still refers to the captured cancelable.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class NailLookHandlerLambda9 implements Action {
    private final NailLookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private NailLookHandlerLambda9(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = nailLookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Action create(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new NailLookHandlerLambda9(nailLookHandler, downloadTaskCancelable);
    }

    @Override
    public void run() throws Exception {
        // compareAndSet makes this a no-op when a newer cancelable has taken the field, so
        // finishing an old sync leaves the newer sync cancelable.
        this.handler.syncCancelable.compareAndSet(this.cancelable, null);
    }
}
