/*
 * Public recording front end over one RecordingController. It registers a RecordingCallbacks so
 * that filter errors and frame times reach the current listener and set the failed flag. configure
 * stores settings for the next start. setRecordingListener starts or resumes recording. release
 * winds the state back to UNKNOWN.
 */
package com.renvivel.perfectlib.ymk.video;

import com.torletro.clgpuimage.GPUImageRenderer;

import java.io.File;

public final class VideoCtrl {
    private final RecordingController recorder;

    /**
     * Never null: the initial value, setRecordingListener and resetState all use NO_OP in place of
     * null. It is volatile so that a write on one thread is seen by the callback thread.
     */
    volatile RecordingListener listener = RecordingListener.NO_OP;
    /**
     * Set only by RecordingCallbacks.onRecordingError. It is cleared by release when the state was
     * not UNKNOWN.
     */
    volatile boolean failed;

    public VideoCtrl(final File out) {
        recorder = new RecordingController(out);
        registerCallbacks();
    }

    private void registerCallbacks() {
        RecordingCallbacks callbacks = new RecordingCallbacks(this);
        recorder.setErrorListener(callbacks);
        recorder.setFrameListener(callbacks);
    }

    private void pauseRecording() {
        pauseIfRunning();
    }

    private void resetState() {
        failed = false;
        stopAndReset();
        listener = RecordingListener.NO_OP;
    }

    /**
     * From STOP or UNKNOWN, it first forces STOP so the toggle goes to START; for example, UNKNOWN
     * leads to STOP and then START. From PAUSE it goes to RESUME, but from START or RESUME the
     * toggle pauses instead.
     */
    private void resumeRecording() {
        if (getState() == RecordingController.RecordingState.STOP || getState().isUnknown())
            stopRecording();
        recorder.toggleRecording();
    }

    private void pauseIfRunning() {
        if (getState().isActive())
            recorder.toggleRecording();
    }

    private void stopAndReset() {
        recorder.stopAndReset();
    }

    private RecordingController.RecordingState getState() {
        return recorder.getState();
    }

    private void stopRecording() {
        recorder.stopWithCallback();
    }

    private void clearState() {
        recorder.resetState();
    }

    public GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> getFrameListener() {
        return recorder.getFrameAvailableListener();
    }

    public LiveRecordingFilter getFilter() {
        return recorder.getFilter();
    }

    /**
     * The settings take effect only at the next STOP-to-START toggle; a recording already running
     * keeps its old settings.
     */
    public void configure(String mp4Path, int videoWidth, int videoHeight, int videoBitRate, int audioBitRate){
        LiveRecordingFilter.RecordingSettings setting = new LiveRecordingFilter.SettingsBuilder()
                .setOutputPath(mp4Path)
                .setSize(videoWidth, videoHeight)
                .setBitrates(videoBitRate, audioBitRate)
                .build();
        recorder.setStartListener(setting);
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isEncoding() {
        return recorder.isRecording();
    }

    /** Recording was asked for but the encoder has not taken a frame yet. */
    public boolean isStarting() {
        return getState().isActive() && !recorder.isRecording();
    }

    public void flush() {
        recorder.flush();
    }

    /**
     * Whatever the prior state, this ends with the state UNKNOWN. The failed flag and the listener
     * are reset only when the state was not UNKNOWN on entry.
     */
    public void release() {
        if (!recorder.getState().isUnknown()) {
            pauseRecording();
            resetState();
        }
        stopRecording();
        clearState();
    }

    public void setRecordingListener(RecordingListener listener) {
        this.listener = listener == null ? RecordingListener.NO_OP : listener;
        resumeRecording();
    }

    public interface RecordingListener {
        RecordingListener NO_OP = new NoOpRecordingListener();

        void onFrameEncoded(long presentationTimeUs);

        void onFailure(Throwable t);
    }
}
