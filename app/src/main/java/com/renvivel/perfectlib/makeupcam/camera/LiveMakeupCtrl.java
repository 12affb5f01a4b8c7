/*
 * Runs live makeup on preview frames. sendFrame drops frames while paused and otherwise queues
 * them on a FrameProcessingThread, whose callback calls processFrame. processFrame stores the
 * frame as the latest one. When both enable flags are set, it tracks the face under faceLock and
 * refreshes the filter metadata when extraction succeeds. In every case it hands the YUV data to
 * the camera's renderer. capture and runLiveMakeup reuse the stored latest frame, and the
 * lifecycle methods switch the paused flag. Shared state is held in volatile or atomic fields
 * because the frame thread writes it while other callers read it.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.renvivel.common.PfCommons;
import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.core2.LiveMetadataCtrl;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.torletro.clgpuimage.CLMakeupLiveFilter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the live camera makeup: each preview frame is tracked by the engine, the makeup metadata is
 * handed to the filter and the frame goes on to the renderer.
 */
public class LiveMakeupCtrl implements LiveMakeupCtrlInterface {

    /** Told each time the pupil distance has been estimated. */
    public interface PupilAnalysisCallback {
        void onAnalyzed(EstimatedPDInfo info, TrafficLightCheckResult result);
    }

    /** A taken picture, with and without the makeup. */
    public static final class CaptureResult {
        public final Bitmap bitmap;
        /**
         * Null when capture was called with needOriginal false.
         */
        public final Bitmap originalBitmap;

        CaptureResult(Bitmap bitmap, Bitmap originalBitmap) {
            this.bitmap = bitmap;
            this.originalBitmap = originalBitmap;
        }
    }

    /** The beauty modes shown right now. */
    public static final class EffectState {
        /**
         * getEffectState fills this with an unmodifiable copy, so later setting changes do not
         * show through it.
         */
        private final Set<BeautyMode> appliedModes;

        EffectState(Set<BeautyMode> appliedModes) {
            this.appliedModes = appliedModes;
        }

        public Set<BeautyMode> getAppliedModes() {
            return appliedModes;
        }
    }

    private final MakeupCam camera;
    private final BaseVenus venus;
    private final CLMakeupLiveFilter filter;
    private final LiveSettingCtrl settingCtrl = new LiveSettingCtrl();
    private final LiveMetadataCtrl metadataCtrl;
    private final ApplyEffectCtrl applyEffectCtrl;
    private final FunStickerHelper funStickerHelper;
    private final FrameProcessingThread frameThread;
    /**
     * Last frame passed to processFrame; capture and runLiveMakeup fall back to it, and onDestroy
     * clears it.
     */
    private final AtomicReference<FrameProcessingThread.Frame> lastFrame = new AtomicReference<>();
    /**
     * Starts false, so no tracking happens until setEnabled(true); shutdown clears it again.
     */
    private final AtomicBoolean enabled = new AtomicBoolean();
    private final AtomicBoolean faceTrackingEnabled = new AtomicBoolean(true);
    private volatile PupilAnalysisCallback pupilAnalysisCallback;
    /**
     * While true, sendFrame discards incoming frames. capture with stopPreview, onPause and
     * onDestroy set it; onCreate and onResume clear it.
     */
    private volatile boolean paused;
    private volatile int mode;
    private volatile int skinSmootherIntensity;
    private volatile boolean smoothEnabled = true;

    /**
     * Held around venus tracking and the faceCount/faceRects update, and shared with the sticker
     * helper so both use the engine one at a time.
     */
    public final Object faceLock = new Object();
    /**
     * Set to 1 after a successful track and 0 after a failed one, so processFrame never reports
     * more than one face.
     */
    public volatile int faceCount;
    /**
     * Reset to an empty array, not null, when tracking fails.
     */
    public volatile Rect[] faceRects = new Rect[0];
    /**
     * Fallback orientation for frames whose own rotation is negative.
     */
    public volatile int cameraRotation;
    public volatile int displayRotation;
    /**
     * Size of the last processed frame; 0 until the first frame arrives.
     */
    public volatile int frameWidth;
    public volatile int frameHeight;
    volatile boolean frontFacing;
    volatile int previewWidth;
    volatile int previewHeight;

    public LiveMakeupCtrl(MakeupCam camera, BaseVenus venus, CLMakeupLiveFilter filter, ApplyEffectCtrl.Params params,
            boolean useGL2P0) {
        this.camera = camera;
        this.venus = venus;
        this.filter = filter;
        this.metadataCtrl = new LiveMetadataCtrl(venus, filter);
        this.funStickerHelper = FunStickerHelper.create(PfCommons.getContext(), venus, filter, faceLock);
        // Math.max keeps at least one face slot: a maxFaceCount of 0 or -1 still gives 1.
        this.applyEffectCtrl = new ApplyEffectCtrl(this, Math.max(params.maxFaceCount, 1), ApplyEffectCtrl.DEFAULT_MODE, params);
        this.frameThread = new FrameProcessingThread("LiveMakeupCtrl") {
            @Override
            protected void processFrame(Frame frame) {
                // Null frames are skipped rather than passed on.
                if (frame != null) {
                    LiveMakeupCtrl.this.processFrame(frame);
                }
            }
        };
    }

    public ApplyEffectCtrl getApplyEffectCtrl() {
        return applyEffectCtrl;
    }

    /**
     * Re-runs the last frame through tracking and rendering on the caller's thread; does nothing
     * before the first frame.
     */
    static void runLiveMakeup(LiveMakeupCtrl ctrl) {
        final FrameProcessingThread.Frame frame = ctrl.lastFrame.get();
        if (frame != null) {
            ctrl.processFrame(frame);
        }
    }

    /**
     * Sets and commits the template on the sticker helper, then returns that same template.
     */
    static Object buildSticker(LiveMakeupCtrl ctrl, FunStickerTemplate template) {
        ctrl.funStickerHelper.setTemplate(template);
        ctrl.funStickerHelper.commit();
        return template;
    }

    public void sendFrame(FrameProcessingThread.Frame frame) {
        if (!paused) {
            frameThread.submitFrame(frame);
        }
    }

    void processFrame(FrameProcessingThread.Frame frame) {
        // Stored before the enable checks, so capture has a frame even while tracking is off.
        lastFrame.set(frame);
        frameWidth = frame.width;
        frameHeight = frame.height;
        if (enabled.get() && faceTrackingEnabled.get()) {
            // A negative frame rotation means "use the camera's": rotation -1 with cameraRotation
            // 270 tracks at 270.
            final int orientation = frame.rotation >= 0 ? frame.rotation : cameraRotation;
            synchronized (faceLock) {
                final boolean tracked = venus.trackYUV420Biplanar(frame.data, frame.width, frame.height, orientation, false, false, false);
                faceCount = tracked ? 1 : 0;
                if (!tracked) {
                    faceRects = new Rect[0];
                }
            }
            // Metadata is refreshed only when extraction reports success; otherwise the filter
            // keeps its previous data.
            if (metadataCtrl.extractMetadata()) {
                metadataCtrl.refresh();
            }
        }
        // Runs even when tracking is off, so the preview keeps updating.
        camera.getRenderer().setYuvFrame(frame.toYuvBuffer(), frame.listener);
    }

    /**
     * Takes the last (or the given) frame as a picture. The original is the frame without makeup,
     * kept only when asked for.
     */
    public CaptureResult capture(boolean backCamera, boolean flip, boolean cropped, boolean stopPreview, boolean needOriginal,
            FrameProcessingThread.Frame frame) {
        final FrameProcessingThread.Frame source = frame != null ? frame : lastFrame.get();
        if (source == null) {
            // Thrown when no frame is given and none has been processed yet, or after onDestroy
            // cleared it.
            throw new IllegalStateException("no frame to capture");
        }
        if (stopPreview) {
            // Later frames are dropped until onResume or onCreate clears the flag.
            paused = true;
        }
        // Mirrors only front-camera shots with flip set; a back-camera capture is never mirrored.
        final Bitmap bitmap = toBitmap(source, !backCamera && flip);
        return new CaptureResult(bitmap, needOriginal ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : null);
    }

    /**
     * Reads the first width*height bytes as luminance and copies each into R, G and B with full
     * alpha, giving a grey image.
     */
    private Bitmap toBitmap(FrameProcessingThread.Frame frame, boolean mirror) {
        final int[] argb = new int[frame.width * frame.height];
        for (int i = 0; i < argb.length; i++) {
            // The & 0xff turns a signed byte such as -128 into 128; e.g. 0x80 becomes the pixel
            // 0xff808080.
            final int y = frame.data[i] & 0xff;
            argb[i] = 0xff000000 | (y << 16) | (y << 8) | y;
        }
        final Bitmap bitmap = Bitmap.createBitmap(argb, frame.width, frame.height, Bitmap.Config.ARGB_8888);
        final int rotation = frame.rotation >= 0 ? frame.rotation : cameraRotation;
        // With no rotation and no mirror, the unrotated bitmap is returned without a second copy.
        if (rotation == 0 && !mirror) {
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        if (mirror) {
            // postScale comes after postRotate, so the mirror is applied to the already rotated
            // image.
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public EffectState getEffectState() {
        // The copy is a snapshot of the active modes at the moment of the call.
        return new EffectState(Collections.unmodifiableSet(EnumSet.copyOf(settingCtrl.getActiveModes())));
    }

    public void setSkinSmootherIntensity(int intensity) {
        skinSmootherIntensity = intensity;
        // The value is also pushed into the setting controller under SKIN_SMOOTHER.
        settingCtrl.setModeIntensity(BeautyMode.SKIN_SMOOTHER, intensity);
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setCameraInfo(boolean frontFacing, int rotation) {
        this.frontFacing = frontFacing;
        this.cameraRotation = rotation;
    }

    public int getCameraOrientation() {
        return cameraRotation;
    }

    public void setPupilAnalysisListener(PupilAnalysisCallback callback) {
        pupilAnalysisCallback = callback;
        // The pupil-distance estimate restarts only for a non-null callback; passing null just
        // clears the listener.
        if (callback != null) {
            venus.restartEstimatingPupilDistance(0);
        }
    }

    public void setFaceTrackingEnabled(boolean enabled) {
        faceTrackingEnabled.set(enabled);
    }

    public void onCreate() {
        paused = false;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        paused = true;
        // Dropping the last frame makes a later capture without an explicit frame throw.
        lastFrame.set(null);
    }

    public void release() {
        // Unlike shutdown, also releases the venus engine; shutdown only disables tracking and
        // stops the thread.
        frameThread.quit();
        venus.release();
    }

    public void shutdown() {
        enabled.set(false);
        frameThread.quit();
    }

    public int getFaceCount() {
        return faceCount;
    }

    @Override
    public BaseVenus getVenus() {
        return venus;
    }

    @Override
    public CLMakeupLiveFilter getFilter() {
        return filter;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setEarrings(List<PointF3D> facePoints, List<PointF3D> faceNormals, List<Integer> pointIds, List<Integer> color,
            List<Float> facePointsProjection, List<List<EarringObjectSettings>> faceObjectsSettings, Runnable finisher) {
        // The refresh and then the finisher run on the frame thread, in that order, after any work
        // already queued there.
        frameThread.post(() -> {
            metadataCtrl.refresh();
            if (finisher != null) {
                finisher.run();
            }
        });
    }

    @Override
    public LiveSettingCtrl getLiveSettingCtrl() {
        return settingCtrl;
    }

    @Override
    public int getFrameWidth() {
        return frameWidth;
    }

    @Override
    public int getFrameHeight() {
        return frameHeight;
    }

    @Override
    public void setSmoothEnabled(boolean enabled) {
        smoothEnabled = enabled;
        // Besides storing the flag, it switches the filter's SMOOTH feature directly.
        filter.setFeatureEnabled(CLMakeupLiveFilter.MakeupLiveFeatures.SMOOTH, enabled);
    }

    @Override
    public void waitForEyeModel() {
    }

    @Override
    public boolean isFrontFacing() {
        return frontFacing;
    }
}
