package com.renvivel.common.network;

/** The monitor used when none is set: it does nothing. */
final class NoOpDownloadStateMonitor implements DownloadStateMonitor {
    @Override
    public void onRelease() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onComplete() {
    }
}
