/*
 * Runnable that completes a DownloadLooksCallback with two empty maps, reporting a batch in which
 * nothing was recorded.
 */
package com.renvivel.perfectlib;
import java.util.Collections;

final class LookHandlerLambda27 implements Runnable {
    private final LookHandler.DownloadLooksCallback downloadLooksCallback;

    private LookHandlerLambda27(LookHandler.DownloadLooksCallback downloadLooksCallback) {
        this.downloadLooksCallback = downloadLooksCallback;
    }

    public static Runnable create(LookHandler.DownloadLooksCallback downloadLooksCallback) {
        return new LookHandlerLambda27(downloadLooksCallback);
    }

    @Override
    public void run() {
        // Collections.emptyMap returns immutable maps, so the callback cannot add entries to
        // either one.
        this.downloadLooksCallback.onComplete(Collections.emptyMap(), Collections.emptyMap());
    }
}
