/*
 * State machine over one LiveRecordingFilter. The toggle, stop and reset calls move state through
 * START, PAUSE, RESUME, STOP and UNKNOWN, and each move calls the matching filter method. The
 * stored settings are handed to the filter on every start. Listeners and frame input go straight
 * to the filter.
 */
package com.renvivel.perfectlib.ymk.video;

import com.torletro.clgpuimage.GPUImageRenderer;

import java.io.File;

public final class RecordingController {
    private final LiveRecordingFilter filter;

    private StateCallback pendingTask;
    /**
     * Settings passed to filter.startRecording whenever the state toggles from STOP into START.
     * They stay null until setStartListener is called.
     */
    private LiveRecordingFilter.RecordingSettings startListener;
    /**
     * Starts as UNKNOWN because the constructor calls resetState.
     */
    private RecordingState state;

    public RecordingController(final File output) {
        this.filter = new LiveRecordingFilter(output);
        resetState();
    }

    /**
     * The state is set before the filter is called, so getState already reports START while the
     * filter is starting.
     */
    private void startRecording() {
        state = RecordingState.START;
        filter.startRecording(startListener);
        if (pendingTask != null)
            pendingTask.onStart();
    }

    private void pauseRecording() {
        state = RecordingState.PAUSE;
        filter.pauseRecording();
    }

    private void resumeRecording() {
        state = RecordingState.RESUME;
        filter.resumeRecording();
    }

    private void stopRecording() {
        state = RecordingState.STOP;
        filter.stopRecording();
    }

    public void resetState() {
        state = RecordingState.UNKNOWN;
    }

    public void setStartListener(LiveRecordingFilter.RecordingSettings callback) {
        this.startListener = callback;
    }

    public void setFrameListener(LiveRecordingFilter.TimestampListener callback) {
        filter.setTimestampListener(callback);
    }

    public void setErrorListener(LiveRecordingFilter.ErrorListener callback) {
        filter.setErrorListener(callback);
    }

    /**
     * Cycles START or RESUME to PAUSE, PAUSE to RESUME, and STOP to START. UNKNOWN has no case, so
     * a toggle from UNKNOWN does nothing until something sets STOP first.
     */
    public void toggleRecording() {
        switch (state) {
            case START:
            case RESUME:
                pauseRecording();
                break;
            case PAUSE:
                resumeRecording();
                break;
            case STOP:
                startRecording();
                break;
        }
    }

    public void stopWithCallback() {
        stopRecording();
        if (pendingTask != null)
            pendingTask.onStop();
    }

    /**
     * Ends in UNKNOWN rather than STOP, so a toggle right after this call changes nothing.
     */
    public void stopAndReset() {
        stopRecording();
        resetState();
    }

    public RecordingState getState() {
        return state;
    }

    public void flush() {
        filter.onPreviewStarted();
    }

    /**
     * Reports the filter's audio-recording flag, not the state field. The two can differ, and
     * VideoCtrl.isStarting relies on that gap.
     */
    public boolean isRecording() {
        return filter.isAudioRecording();
    }

    public LiveRecordingFilter getFilter() {
        return filter;
    }

    public GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> getFrameAvailableListener() {
        return filter;
    }

    public enum RecordingState {
        START, PAUSE, RESUME, STOP, UNKNOWN;

        /**
         * True exactly for the two states that a toggle moves into PAUSE.
         */
        public boolean isActive() {
            return this == RecordingState.START || this == RecordingState.RESUME;
        }

        public boolean isUnknown() {
            return this == RecordingState.UNKNOWN;
        }
    }

    public interface StateCallback {
        void onStart();

        void onStop();
    }
}
