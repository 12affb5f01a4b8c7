/*
 * Receives a download's lifecycle events; NOOP is the default both shown builders use.
 */
package com.renvivel.common.network;

public interface DownloadStateMonitor {
    DownloadStateMonitor NOOP = new NoOpDownloadStateMonitor();

    void onRelease();

    void onResume();

    void onError(Throwable throwable);

    void onStart();

    void onPause();

    void onComplete();
}
