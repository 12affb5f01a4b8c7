/*
 * An RxJava Consumer pairing a handler with one DownloadTaskCancelable. On accept it ignores the
 * emitted value and clears the handler's syncCancelable, but only if that field still refers to
 * this cancelable.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class NailLookHandlerLambda7 implements Consumer {
    private final NailLookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private NailLookHandlerLambda7(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = nailLookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Consumer create(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new NailLookHandlerLambda7(nailLookHandler, downloadTaskCancelable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // compareAndSet leaves the field alone when another cancelable has replaced this one, so
        // the end of an earlier sync does not drop the reference to a later sync.
        this.handler.syncCancelable.compareAndSet(this.cancelable, null);
    }
}
