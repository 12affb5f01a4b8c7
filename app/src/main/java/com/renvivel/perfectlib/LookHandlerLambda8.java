/*
 * Consumer that clears the handler's syncCancelable reference when the download it tracks emits,
 * ignoring the emitted value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class LookHandlerLambda8 implements Consumer {
    private final LookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private LookHandlerLambda8(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = lookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Consumer create(LookHandler lookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new LookHandlerLambda8(lookHandler, downloadTaskCancelable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The clear only succeeds while the field still holds this cancelable, so a newer sync
        // that has already replaced it is left untouched.
        this.handler.syncCancelable.compareAndSet(this.cancelable, null);
    }
}
