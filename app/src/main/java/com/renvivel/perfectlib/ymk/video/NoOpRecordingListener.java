/*
 * Listener that ignores both callbacks. VideoCtrl falls back to it whenever no listener is set.
 */
package com.renvivel.perfectlib.ymk.video;

final class NoOpRecordingListener implements VideoCtrl.RecordingListener {
    @Override public void onFailure(final Throwable t) {}

    @Override public void onFrameEncoded(final long presentationTimeUs) {}
}
