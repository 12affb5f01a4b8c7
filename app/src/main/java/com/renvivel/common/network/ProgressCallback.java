package com.renvivel.common.network;

/**
 * Callback to process progress.
 */
public interface ProgressCallback {
    /**
     * Progress is a fraction. The download callbacks treat 1 as completion.
     */
    void onProgress(double progress);
}
