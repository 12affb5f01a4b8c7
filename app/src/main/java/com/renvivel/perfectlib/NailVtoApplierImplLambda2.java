/*
 * Delays a failure report until run is called; each run makes one call to onFailed with the values
 * stored at construction, so running it twice reports the same failure twice.
 */
package com.renvivel.perfectlib;

/**
 * Runnable that hands a stored Throwable and DownloadAndApplyCallback to
 * NailVtoApplierBase.onFailed; it takes the download-and-apply callback type rather than
 * ApplyCallback.
 */
final class NailVtoApplierImplLambda2 implements Runnable {
    private final NailVtoApplierBase applier;
    private final Throwable throwable;
    private final NailVtoApplier.DownloadAndApplyCallback callback;

    private NailVtoApplierImplLambda2(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.applier = nailVtoApplierBase;
        this.throwable = throwable;
        this.callback = downloadAndApplyCallback;
    }

    public static Runnable create(NailVtoApplierBase nailVtoApplierBase, Throwable throwable, NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new NailVtoApplierImplLambda2(nailVtoApplierBase, throwable, downloadAndApplyCallback);
    }

    @Override
    public void run() {
        // Nothing here checks the stored Throwable or callback for null; both go to onFailed
        // exactly as they were given to create.
        NailVtoApplierBase.onFailed(this.applier, this.callback, this.throwable);
    }
}
