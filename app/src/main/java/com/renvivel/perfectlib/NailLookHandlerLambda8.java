/*
 * An RxJava Consumer holding a handler and one DownloadTaskCancelable. Whatever value it accepts
 * is ignored, and it clears the handler's syncCancelable only while that field still holds this
 * cancelable.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailLookHandlerLambda8 implements Consumer {
    private final NailLookHandler handler;
    private final DownloadTaskCancelable cancelable;

    private NailLookHandlerLambda8(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        this.handler = nailLookHandler;
        this.cancelable = downloadTaskCancelable;
    }

    public static Consumer create(NailLookHandler nailLookHandler, DownloadTaskCancelable downloadTaskCancelable) {
        return new NailLookHandlerLambda8(nailLookHandler, downloadTaskCancelable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Because of compareAndSet, a cancelable stored after this one by a later sync stays in
        // place, and only the matching reference is reset to null.
        this.handler.syncCancelable.compareAndSet(this.cancelable, null);
    }
}
