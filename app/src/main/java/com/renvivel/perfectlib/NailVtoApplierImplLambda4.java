/*
 * Success consumer for a download-and-apply request: the emitted value, cast to an Optional, is
 * passed with the captured applier and DownloadAndApplyCallback to NailVtoApplierBase.onSucceeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailVtoApplierImplLambda4 implements Consumer {
    private final NailVtoApplierBase applier;
    private final String text;
    private final NailVtoApplier.DownloadAndApplyCallback callback;

    private NailVtoApplierImplLambda4(NailVtoApplierBase applier, String text, NailVtoApplier.DownloadAndApplyCallback callback) {
        this.applier = applier;
        this.text = text;
        this.callback = callback;
    }

    /**
     * The factory takes the same three values the private constructor stores; callers build
     * instances only through it.
     */
    public static Consumer of(NailVtoApplierBase applier, String text, NailVtoApplier.DownloadAndApplyCallback callback) {
        return new NailVtoApplierImplLambda4(applier, text, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        NailVtoApplierBase.onSucceeded(this.applier, this.callback, (Optional) obj);
    }
}
