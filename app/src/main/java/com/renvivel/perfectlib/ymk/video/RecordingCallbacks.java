/*
 * Bridges the filter's error and timestamp callbacks to the listener that VideoCtrl currently
 * holds. The code reads ctrl.listener again on every call, so a listener swapped in later takes
 * effect without registering anything again. Each error is logged with its own message and then
 * passed to onFailure.
 */
package com.renvivel.perfectlib.ymk.video;

import com.renvivel.common.utility.Log;

class RecordingCallbacks implements LiveRecordingFilter.ErrorListener, LiveRecordingFilter.TimestampListener {
    final VideoCtrl ctrl;

    RecordingCallbacks(final VideoCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    public void onPresentationTime(long presentationTimeUs) {
        ctrl.listener.onFrameEncoded(presentationTimeUs);
    }

    @Override
    public void onRecordingError(final Exception e) {
        Log.error("VideoCtrl", "audioIsNotInitialized", e);
        ctrl.listener.onFailure(e);
        // Only this callback sets the failed flag that VideoCtrl.isFailed reports. The other
        // errors reach the listener but leave the flag unchanged.
        ctrl.failed = true;
    }

    @Override
    public void onEncoderError(final Exception e) {
        Log.error("VideoCtrl", "cannotConfigureVideoEncoder", e);
        ctrl.listener.onFailure(e);
    }

    @Override
    public void onMuxerError(final Exception e) {
        Log.error("VideoCtrl", "cannotCreateMuxer", e);
        ctrl.listener.onFailure(e);
    }

    @Override
    public void onSampleError(final Exception e) {
        Log.error("VideoCtrl", "cannotGetVideoOutputBuffer", e);
        ctrl.listener.onFailure(e);
    }

    @Override
    public void onAudioError(final Exception e) {
        Log.error("VideoCtrl", "cannotConfigureAudioEncoder", e);
        ctrl.listener.onFailure(e);
    }
}
