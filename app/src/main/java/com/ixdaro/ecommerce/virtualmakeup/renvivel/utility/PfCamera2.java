/*
 * Drives one Camera2 device through the PfCamera interface. newInstance picks a camera by facing,
 * and the constructor opens it and blocks until the open callback reports. A caller then sets a
 * preview texture, a preview callback or both, and may change the parameters. startPreview then
 * builds a repeating preview request over those surfaces, and frames meant for the callback arrive
 * through an ImageReader and are passed on as NV21 bytes. Every camera, session and image callback
 * runs on the private handler thread. Parameters are copied in and out, so edits take effect only
 * when startPreview or an auto-focus run next reads them.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.renvivel.common.utility.Unchecked;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * Camera2 backend; one instance owns one opened camera device until release() is called.
 */
public final class PfCamera2 extends PfCamera {

    /**
     * Maps the focus-mode names used by Parameters to Camera2 AF modes, with "fixed" standing for
     * AF off. ImmutableMap keeps insertion order, so this order also sets the order of the
     * supported modes and therefore the default mode.
     */
    private static final Map<String, Integer> focusModeMap = ImmutableMap.<String, Integer>builder().put("auto", CaptureRequest.CONTROL_AF_MODE_AUTO).put("macro", CaptureRequest.CONTROL_AF_MODE_MACRO).put("edof", CaptureRequest.CONTROL_AF_MODE_EDOF).put("continuous-video", CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO).put("continuous-picture", CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE).put("fixed", CaptureRequest.CONTROL_AF_MODE_OFF).build();
    private final CameraCharacteristics characteristics;
    /**
     * Its own looper receives the camera, session, capture and image callbacks, so the
     * constructor's blocking wait never holds up those callbacks even when it is called on the
     * main thread.
     */
    private final HandlerThread thread = new HandlerThread("PfCamera2");
    private final Handler handler;
    /**
     * Set only in onOpened on the handler thread. The constructor reads it after the latch, and
     * the latch makes that write visible.
     */
    private CameraDevice device;
    private CameraCaptureSession session;
    /**
     * Kept after startPreview so that autoFocus can reuse and change it. startPreview builds a new
     * one on every call.
     */
    private CaptureRequest.Builder previewRequest;
    private ImageReader imageReader;
    private SurfaceTexture surfaceTexture;
    private PreviewCallback previewCallback;
    /**
     * This object's private working copy. getParameters and setParameters copy across it, so
     * callers never hold this instance.
     */
    private Camera2Parameters parameters;

    /**
     * Opens the camera and waits for the result. If the camera disconnects or fails before
     * opening, device stays null, so the thread is stopped and IllegalStateException is thrown. An
     * InterruptedException from the wait is passed on to the caller.
     */
    @SuppressLint("MissingPermission")
    private PfCamera2(CameraManager manager, String cameraId) throws CameraAccessException, InterruptedException {
        this.characteristics = manager.getCameraCharacteristics(cameraId);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
        this.parameters = new Camera2Parameters(this.characteristics);
        CountDownLatch opened = new CountDownLatch(1);
        manager.openCamera(cameraId, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(@NonNull CameraDevice camera) {
                device = camera;
                opened.countDown();
            }

            @Override
            public void onDisconnected(@NonNull CameraDevice camera) {
                camera.close();
                opened.countDown();
            }

            @Override
            public void onError(@NonNull CameraDevice camera, int error) {
                camera.close();
                opened.countDown();
            }
        }, this.handler);
        // Each of the three callbacks counts down once, so the wait ends on success and on failure
        // alike.
        opened.await();
        if (this.device == null) {
            this.thread.quitSafely();
            throw new IllegalStateException("Camera " + cameraId + " could not be opened.");
        }
    }

    /**
     * Takes the first camera whose LENS_FACING matches and otherwise falls back to the first
     * listed id. For example, ids "0" (back) and "1" (front) with FRONT requested give "1"; with
     * only back cameras, the result is "0". Any failure, including a failed open, is passed to
     * Unchecked.asRuntime and its result is thrown.
     */
    public static PfCamera2 newInstance(Context context, CameraFacing cameraFacing) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                throw new RuntimeException("No physical camera can be used.");
            }
            int lensFacing = cameraFacing == CameraFacing.FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
            String cameraId = ids[0];
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) {
                    cameraId = id;
                    break;
                }
            }
            return new PfCamera2(manager, cameraId);
        } catch (Throwable th) {
            throw Unchecked.asRuntime(th);
        }
    }

    /**
     * Any lens that does not report front, including one with no value, is reported as BACK. A
     * missing sensor orientation becomes 0.
     */
    @Override
    public CameraInfo getCameraInfo() {
        Integer facing = this.characteristics.get(CameraCharacteristics.LENS_FACING);
        Integer orientation = this.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return new CameraInfo(facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT ? CameraFacing.FRONT : CameraFacing.BACK, orientation == null ? 0 : orientation);
    }

    /**
     * Builds a new preview request from the current parameters on each call. Its targets are the
     * texture when one is set and an ImageReader when a preview callback is set, so both must be
     * set before this call. Session setup is asynchronous: session stays null until onConfigured
     * runs. A failed configure closes the session and leaves the field null, which autoFocus
     * treats as no preview.
     */
    @Override
    public void startPreview() {
        try {
            Size size = this.parameters.previewSize;
            List<Surface> surfaces = new ArrayList<>();
            this.previewRequest = this.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            if (this.surfaceTexture != null) {
                // The buffer size is set before the Surface is made from the texture, so the
                // frames it receives have the preview size.
                this.surfaceTexture.setDefaultBufferSize(size.width, size.height);
                Surface surface = new Surface(this.surfaceTexture);
                surfaces.add(surface);
                this.previewRequest.addTarget(surface);
            }
            if (this.previewCallback != null) {
                // YUV_420_888 frames at the preview size, with at most two images held at once.
                // handleImage must therefore close each image it takes.
                this.imageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2);
                this.imageReader.setOnImageAvailableListener(this::handleImage, this.handler);
                surfaces.add(this.imageReader.getSurface());
                this.previewRequest.addTarget(this.imageReader.getSurface());
            }
            // focusMode is always a key of focusModeMap, because both the constructor and
            // setFocusMode admit only keys, so this lookup never yields null.
            this.previewRequest.set(CaptureRequest.CONTROL_AF_MODE, focusModeMap.get(this.parameters.focusMode));
            this.device.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession captureSession) {
                    session = captureSession;
                    try {
                        // Repeats the preview request, with no capture callback, until the session
                        // is closed.
                        captureSession.setRepeatingRequest(previewRequest.build(), null, handler);
                    } catch (CameraAccessException e) {
                        throw Unchecked.asRuntime(e);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession captureSession) {
                    captureSession.close();
                }
            }, this.handler);
        } catch (Throwable th) {
            throw Unchecked.asRuntime(th);
        }
    }

    /**
     * Runs on the handler thread. acquireLatestImage drops any older pending frame and returns
     * null when none is ready. The callback field is read once, so a concurrent stopPreview cannot
     * turn it null partway through a frame. The image is closed in finally, which frees the
     * reader's two slots even if the conversion or the callback throws.
     */
    private void handleImage(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            PreviewCallback callback = this.previewCallback;
            if (callback != null) {
                callback.onPreviewFrame(Camera2ImageUtil.imageToNv21(image), this);
            }
        } finally {
            image.close();
        }
    }

    /**
     * Clears the callback first so that a frame still queued on the handler is dropped. It then
     * closes the session before the reader that feeds it. The texture and the device stay in
     * place, so startPreview can be called again.
     */
    @Override
    public void stopPreview() {
        this.previewCallback = null;
        if (this.session != null) {
            this.session.close();
            this.session = null;
        }
        if (this.imageReader != null) {
            this.imageReader.close();
            this.imageReader = null;
        }
    }

    @Override
    public void setPreviewTexture(@Nullable SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public Parameters getParameters() {
        // Returns a copy, so edits reach the camera only after setParameters.
        return new Camera2Parameters(this.parameters);
    }

    @Override
    public void setParameters(Parameters parameters) {
        // Stores a copy. Because of the cast, only a Camera2Parameters, such as one obtained from
        // getParameters, is accepted; any other Parameters throws ClassCastException. The new
        // values apply from the next startPreview.
        this.parameters = new Camera2Parameters((Camera2Parameters) parameters);
    }

    @Override
    public void setPreviewCallback(@Nullable PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    @Override
    public void release() {
        stopPreview();
        this.device.close();
        this.thread.quitSafely();
    }

    /**
     * Reports false at once when no session is running. Otherwise it switches the kept preview
     * request to AF auto with a start trigger and sends a single capture. The callback then runs
     * on the handler thread once that capture completes.
     */
    @Override
    public void autoFocus(@NonNull AutoFocusCallback autoFocusCallback) {
        Objects.requireNonNull(autoFocusCallback);
        if (this.session == null || this.previewRequest == null) {
            autoFocusCallback.onAutoFocus(false, this);
            return;
        }
        try {
            this.previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            this.previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            this.session.capture(this.previewRequest.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession captureSession, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
                    // Success means only that this single result reports FOCUSED_LOCKED. Any other
                    // state, or a missing state, reports false.
                    autoFocusCallback.onAutoFocus(state != null && state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, PfCamera2.this);
                    // Back to the mode set through the parameters once the focus run is over
                    previewRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                    previewRequest.set(CaptureRequest.CONTROL_AF_MODE, focusModeMap.get(parameters.focusMode));
                }
            }, this.handler);
        } catch (CameraAccessException e) {
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * Parameters for one camera. The supported sizes and modes are read once from the
     * characteristics and shared by every copy, while previewSize and focusMode hold the chosen
     * values.
     */
    static final class Camera2Parameters implements Parameters {

        private final List<Size> supportedPreviewSizes;
        private final List<String> supportedFocusModes;
        Size previewSize;
        String focusMode;

        /**
         * Sizes come from the SurfaceTexture output sizes in their listed order. The default size
         * is the first one, or 640x480 when there are none. The default mode is the first
         * supported one in focusModeMap order, or "fixed" when there are none. For example, AF
         * modes OFF and CONTINUOUS_PICTURE give ["continuous-picture", "fixed"] and the default
         * "continuous-picture".
         */
        Camera2Parameters(CameraCharacteristics characteristics) {
            ImmutableList.Builder<Size> sizes = ImmutableList.builder();
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                for (android.util.Size size : map.getOutputSizes(SurfaceTexture.class)) {
                    sizes.add(new Size(size.getWidth(), size.getHeight()));
                }
            }
            this.supportedPreviewSizes = sizes.build();
            ImmutableList.Builder<String> modes = ImmutableList.builder();
            int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            for (Map.Entry<String, Integer> entry : focusModeMap.entrySet()) {
                for (int afMode : afModes == null ? new int[0] : afModes) {
                    if (afMode == entry.getValue()) {
                        modes.add(entry.getKey());
                    }
                }
            }
            this.supportedFocusModes = modes.build();
            this.previewSize = this.supportedPreviewSizes.isEmpty() ? new Size(640, 480) : this.supportedPreviewSizes.get(0);
            this.focusMode = this.supportedFocusModes.isEmpty() ? "fixed" : this.supportedFocusModes.get(0);
        }

        /**
         * Shares the immutable supported lists and copies the chosen values.
         */
        Camera2Parameters(Camera2Parameters other) {
            this.supportedPreviewSizes = other.supportedPreviewSizes;
            this.supportedFocusModes = other.supportedFocusModes;
            this.previewSize = other.previewSize;
            this.focusMode = other.focusMode;
        }

        @Override
        public String getFocusMode() {
            return this.focusMode;
        }

        @Override
        public void setFocusMode(String focusMode) {
            // An unknown mode is ignored, as with the Camera1 parameters.
            if (focusModeMap.containsKey(focusMode)) {
                // The check is against every mapped name, not against getSupportedFocusModes, so a
                // mode the device does not list is still stored.
                this.focusMode = focusMode;
            }
        }

        @Override
        public List<String> getSupportedFocusModes() {
            return this.supportedFocusModes;
        }

        @Override
        public Size getPreviewSize() {
            return this.previewSize;
        }

        @Override
        public void setPreviewSize(int width, int height) {
            // Not checked against getSupportedPreviewSizes. Whatever is set here sizes the texture
            // buffers and the ImageReader at the next startPreview.
            this.previewSize = new Size(width, height);
        }

        @Override
        public List<Size> getSupportedPreviewSizes() {
            return this.supportedPreviewSizes;
        }
    }
}
