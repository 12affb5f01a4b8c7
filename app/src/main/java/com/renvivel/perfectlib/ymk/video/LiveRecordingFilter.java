/*
 * Turns frames from the renderer into presentation times measured from the first frame taken
 * during a recording. The recording state lives in volatile flags, so the caller's thread and the
 * frame callback's thread see each other's writes. startRecording checks the settings, hands a
 * SurfaceResizeTask to runOnDraw, resets the time origin and only then sets the recording flag;
 * pause, resume and stop only flip flags. Encoder size comes from EncoderHandler.initContext or,
 * while unset, from the defaults in createRenderTargets.
 */
package com.renvivel.perfectlib.ymk.video;

import android.opengl.EGLContext;

import com.renvivel.perfectlib.WatermarkPosition;
import com.torletro.clgpuimage.CLMakeupLivePluginFilter;
import com.torletro.clgpuimage.GPUImageRenderer;

import java.io.File;

/**
 * The plugin filter that records the camera output to a video file. It keeps the recording state
 * and reports each frame it takes to the timestamp listener.
 */
public class LiveRecordingFilter extends CLMakeupLivePluginFilter
        implements GPUImageRenderer.OnFrameAvailableListener<GPUImageRenderer.YUVBuffer> {

    /**
     * Within this class only onRecordingError is raised, when startRecording receives settings it
     * cannot use.
     */
    public interface ErrorListener {
        void onRecordingError(Exception e);

        void onEncoderError(Exception e);

        void onMuxerError(Exception e);

        void onSampleError(Exception e);

        void onAudioError(Exception e);
    }

    public interface TimestampListener {
        void onPresentationTime(long presentationTimeUs);
    }

    /** Where and how a recording is written. */
    public static final class RecordingSettings {
        final String outputPath;
        final int width;
        final int height;
        final int videoBitRate;
        final int audioBitRate;

        RecordingSettings(SettingsBuilder builder) {
            this.outputPath = builder.outputPath;
            this.width = builder.width;
            this.height = builder.height;
            this.videoBitRate = builder.videoBitRate;
            this.audioBitRate = builder.audioBitRate;
        }
    }

    public static final class SettingsBuilder {
        String outputPath;
        int width;
        int height;
        int videoBitRate;
        int audioBitRate;

        public SettingsBuilder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public SettingsBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public SettingsBuilder setBitrates(int videoBitRate, int audioBitRate) {
            this.videoBitRate = videoBitRate;
            this.audioBitRate = audioBitRate;
            return this;
        }

        public RecordingSettings build() {
            return new RecordingSettings(this);
        }
    }

    /** Sets the encoder surface up on the encoder's thread. */
    public final class EncoderController {
        final EncoderHandler handler = new EncoderHandler();

        /**
         * Calls the task's run() directly, so it runs on whichever thread calls this method.
         */
        public void runOnEncoderThread(int width, int height, EGLContext context) {
            new ContextInitTask(this, context, width, height).run();
        }
    }

    public final class EncoderHandler {
        /**
         * Stores the size in the outer filter's encoder fields, which createRenderTargets then
         * keeps instead of the defaults.
         */
        public void initContext(EGLContext context, int width, int height, boolean recordable) {
            encoderWidth = width;
            encoderHeight = height;
        }
    }

    /**
     * Clearing the low four bits rounds down to a multiple of 16: 1080 gives 1072, 720 stays 720.
     */
    public static int alignDown16(int value) {
        return value & ~15;
    }

    final File output;
    final EncoderController encoderController = new EncoderController();
    public int defaultWidth = 720;
    public int defaultHeight = 1280;
    public volatile int rotation;
    volatile int encoderWidth;
    volatile int encoderHeight;
    private volatile RecordingSettings settings;
    private volatile boolean recording;
    private volatile boolean paused;
    /**
     * -1 means no frame has been taken yet; the next frame that passes the gate becomes time zero.
     */
    private volatile long startTimeUs = -1;
    private volatile TimestampListener timestampListener;
    private volatile ErrorListener errorListener;
    private volatile WatermarkPosition watermarkPosition;

    public LiveRecordingFilter(File output) {
        this.output = output;
    }

    public void startRecording(RecordingSettings settings) {
        // Unusable settings are reported to the error listener, if one is set, and leave the
        // current recording state untouched.
        if (settings == null || settings.outputPath == null) {
            final ErrorListener listener = errorListener;
            if (listener != null) {
                listener.onRecordingError(new IllegalStateException("recording is not configured"));
            }
            return;
        }
        this.settings = settings;
        runOnDraw(new SurfaceResizeTask(this, settings.width, settings.height));
        // The recording flag is written last, so a frame thread that reads it as true also sees
        // the reset origin and cleared pause flag.
        startTimeUs = -1;
        paused = false;
        recording = true;
    }

    /**
     * The time origin is kept, so frames after a resume report times that include the pause:
     * origin 1,000,000 µs and a frame at 5,000,000 µs gives 4,000,000.
     */
    public void pauseRecording() {
        paused = true;
    }

    public void resumeRecording() {
        paused = false;
    }

    public void stopRecording() {
        recording = false;
        paused = false;
    }

    public boolean isAudioRecording() {
        return recording && !paused;
    }

    public void onPreviewStarted() {
        startTimeUs = -1;
    }

    public void setTimestampListener(TimestampListener listener) {
        this.timestampListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setRotationAngle(int rotation) {
        this.rotation = rotation;
    }

    /**
     * If either size is unset, both are replaced by the defaults rounded down to 16; 720 and 1280
     * are already multiples of 16, so they stay the same.
     */
    public void createRenderTargets() {
        if (encoderWidth <= 0 || encoderHeight <= 0) {
            encoderWidth = alignDown16(defaultWidth);
            encoderHeight = alignDown16(defaultHeight);
        }
    }

    public void setWatermarkPosition(WatermarkPosition watermarkPosition) {
        this.watermarkPosition = watermarkPosition;
    }

    @Override
    public void onFrameAvailable(GPUImageRenderer.YUVBuffer frame) {
        if (!isAudioRecording()) {
            return;
        }
        final long timestampUs = frame.getTimestamp();
        // A first frame at 2,500,000 µs sets the origin and reports 0, and a frame at 2,533,000 µs
        // then reports 33,000.
        if (startTimeUs < 0) {
            startTimeUs = timestampUs;
        }
        final TimestampListener listener = timestampListener;
        if (listener != null) {
            listener.onPresentationTime(timestampUs - startTimeUs);
        }
    }
}
