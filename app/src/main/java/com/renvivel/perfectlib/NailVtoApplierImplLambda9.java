/*
 * Error consumer for a download-and-apply request: the Throwable delivered by the stream is passed
 * with the captured applier and DownloadAndApplyCallback to NailVtoApplierBase.onFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailVtoApplierImplLambda9 implements Consumer {
    private final NailVtoApplierBase applier;
    private final String text;
    private final NailVtoApplier.DownloadAndApplyCallback callback;

    private NailVtoApplierImplLambda9(NailVtoApplierBase applier, String text, NailVtoApplier.DownloadAndApplyCallback callback) {
        this.applier = applier;
        this.text = text;
        this.callback = callback;
    }

    /**
     * Construction goes only through this factory, and each call yields a new instance.
     */
    public static Consumer of(NailVtoApplierBase applier, String text, NailVtoApplier.DownloadAndApplyCallback callback) {
        return new NailVtoApplierImplLambda9(applier, text, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        NailVtoApplierBase.onFailed(this.applier, this.callback, (Throwable) obj);
    }
}
