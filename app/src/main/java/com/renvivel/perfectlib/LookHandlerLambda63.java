/*
 * Runnable that, when run, reports a progress of zero out of the batch total captured at creation
 * to the download callback.
 */
package com.renvivel.perfectlib;

/**
 * Task that reports the batch total to the download callback.
 */
final class LookHandlerLambda63 implements Runnable {
    private final LookHandler.DownloadLooksCallback callback;
    private final int total;

    private LookHandlerLambda63(LookHandler.DownloadLooksCallback downloadLooksCallback, int i) {
        this.callback = downloadLooksCallback;
        this.total = i;
    }

    public static Runnable create(LookHandler.DownloadLooksCallback downloadLooksCallback, int i) {
        return new LookHandlerLambda63(downloadLooksCallback, i);
    }

    @Override
    public void run() {
        // The first argument is fixed at 0, so a total of 5 gives progress(0, 5).
        this.callback.progress(0, this.total);
    }
}
