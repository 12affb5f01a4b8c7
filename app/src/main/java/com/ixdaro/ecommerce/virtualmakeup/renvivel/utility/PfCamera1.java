/*
 * Implements PfCamera on the android.hardware.Camera API, opening the first camera whose facing
 * matches the request and forwarding preview, texture, parameter and focus calls to it. Parameters
 * are handed out as Camera1Parameters wrapping the platform parameter object, and setParameters
 * unwraps that same type. Only objects from this class's getParameters can therefore be passed
 * back. Preview and autofocus callbacks are wrapped so listeners receive this PfCamera1 instead of
 * the platform camera, and the camera opened in the constructor stays with the instance until
 * release.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.renvivel.common.utility.Unchecked;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PfCamera1 extends PfCamera {

    /**
     * Translates the platform facing constants, 1 for front and 0 for back, so findCameraInfo can
     * compare them with CameraFacing; any other value maps to null and never matches.
     */
    private static final Map<Integer, CameraFacing> facingMap = ImmutableMap.<Integer, CameraFacing>builder().put(1, CameraFacing.FRONT).put(0, CameraFacing.BACK).build();
    /**
     * Every key maps to itself, so setFocusMode passes listed modes through unchanged and both
     * directions drop any mode not listed here.
     */
    private static final Map<String, String> focusModeMap = ImmutableMap.<String, String>builder().put("auto", "auto").put("infinity", "infinity").put("macro", "macro").put("fixed", "fixed").put("edof", "edof").put("continuous-video", "continuous-video").put("continuous-picture", "continuous-picture").build();
    private final int cameraId;
    private final Camera camera;

    private PfCamera1(int cameraId) {
        this.cameraId = cameraId;
        // Opens the camera at construction; a null result from Camera.open fails here with
        // NullPointerException instead of on first use.
        this.camera = Objects.requireNonNull(Camera.open(cameraId));
    }

    private static int getCameraId(CameraFacing cameraFacing) {
        Pair<Camera.CameraInfo, Integer> cameraInfo = findCameraInfo(cameraFacing);
        // When no camera faces the requested way, camera 0 is used; asking for FRONT on a device
        // with only a back camera opens camera 0.
        if (cameraInfo == null) {
            return 0;
        }
        return cameraInfo.second;
    }

    @Nullable
    private static Pair<Camera.CameraInfo, Integer> findCameraInfo(CameraFacing cameraFacing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // With no cameras at all this throws, rather than letting getCameraId fall back to camera
        // 0.
        if (cameraCount == 0) {
            throw new RuntimeException("No physical camera can be used.");
        }
        for (int i = 0; i < cameraCount; i++) {
            // One CameraInfo object is refilled on each pass, so the returned pair holds the data
            // for the matching index i.
            Camera.getCameraInfo(i, cameraInfo);
            if (facingMap.get(cameraInfo.facing) == cameraFacing) {
                return new Pair<>(cameraInfo, i);
            }
        }
        return null;
    }

    /**
     * Any facing other than 0 or 1 throws, and getCameraInfo rethrows that through Unchecked.asRuntime.
     */
    private static CameraFacing toCameraFacing(int cameraFacing) {
        switch (cameraFacing) {
            case 0:
                return CameraFacing.BACK;
            case 1:
                return CameraFacing.FRONT;
            default:
                throw new IllegalArgumentException("Only supports front and back camera.");
        }
    }

    public static PfCamera1 newInstance(CameraFacing cameraFacing) {
        return new PfCamera1(getCameraId(cameraFacing));
    }

    @Override
    public void autoFocus(@NonNull AutoFocusCallback autoFocusCallback) {
        Objects.requireNonNull(autoFocusCallback);
        Camera.Parameters parameters = this.camera.getParameters();
        // The area is a 200x200 square at the centre of the camera's -1000 to 1000 coordinate
        // space, with weight 1000, the highest the API accepts.
        List<Camera.Area> centerArea = Collections.singletonList(new Camera.Area(new Rect(-100, -100, 100, 100), 1000));
        // The current mode is saved so the callback can put it back after this one-off auto focus.
        String originFocusMode = parameters.getFocusMode();
        parameters.setFocusAreas(centerArea);
        parameters.setFocusMode("auto");
        this.camera.setParameters(parameters);
        this.camera.autoFocus((success, camera) -> {
            // The listener runs before the mode is restored, so parameters it reads through this
            // wrapper still show auto.
            autoFocusCallback.onAutoFocus(success, this);
            // Restore the focus mode that was active before the auto focus run
            Camera.Parameters parameters1 = camera.getParameters();
            parameters1.setFocusMode(originFocusMode);
            camera.setParameters(parameters1);
        });
    }

    @Override
    public CameraInfo getCameraInfo() {
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // Facing and orientation are read from the platform on every call rather than cached.
            Camera.getCameraInfo(this.cameraId, cameraInfo);
            return new CameraInfo(toCameraFacing(cameraInfo.facing), cameraInfo.orientation);
        } catch (Throwable th) {
            throw Unchecked.asRuntime(th);
        }
    }

    @Override
    public Parameters getParameters() {
        return new Camera1Parameters(this.camera.getParameters());
    }

    @Override
    public void release() {
        this.camera.release();
    }

    @Override
    public void setParameters(Parameters parameters) {
        // Casts to Camera1Parameters, so a Parameters object from another implementation throws
        // ClassCastException.
        this.camera.setParameters(((Camera1Parameters) parameters).parameters);
    }

    @Override
    public void setPreviewCallback(@Nullable PreviewCallback previewCallback) {
        if (previewCallback == null) {
            this.camera.setPreviewCallback(null);
        } else {
            // Each frame goes through handlePreviewFrame so the listener gets this wrapper; the
            // platform camera argument is dropped.
            this.camera.setPreviewCallback((data, camera) -> this.handlePreviewFrame(previewCallback, data, camera));
        }
    }

    @Override
    public void setPreviewTexture(@Nullable SurfaceTexture surfaceTexture) {
        try {
            this.camera.setPreviewTexture(surfaceTexture);
        } catch (Throwable th) {
            throw Unchecked.asRuntime(th);
        }
    }

    @Override
    public void startPreview() {
        this.camera.startPreview();
    }

    @Override
    public void stopPreview() {
        // The callback is detached before stopping, so after a later startPreview,
        // setPreviewCallback must be called again to get frames.
        this.camera.setPreviewCallback(null);
        this.camera.stopPreview();
    }

    private void handlePreviewFrame(PreviewCallback previewCallback, byte[] data, Camera camera) {
        previewCallback.onPreviewFrame(data, this);
    }

    static final class Camera1Parameters implements Parameters {

        /**
         * Camera.getParameters returns a fresh object, so setters change only this copy until it
         * is passed to PfCamera1.setParameters.
         */
        final Camera.Parameters parameters;

        private Camera1Parameters(Camera.Parameters parameters) {
            this.parameters = Objects.requireNonNull(parameters);
        }

        private static Size toSize(Camera.Size size) {
            return new Size(size.width, size.height);
        }

        @Override
        public Size getPreviewSize() {
            Camera.Size size = this.parameters.getPreviewSize();
            return new Size(size.width, size.height);
        }

        @Override
        public String getFocusMode() {
            return this.parameters.getFocusMode();
        }

        @Override
        public List<Size> getSupportedPreviewSizes() {
            // Converts each platform size into an immutable Guava list of PfCamera.Size, keeping
            // the platform's order.
            return FluentIterable.from(this.parameters.getSupportedPreviewSizes()).transform(size -> {
                return toSize(size);
            }).toList();
        }

        @Override
        public void setPreviewSize(int width, int height) {
            this.parameters.setPreviewSize(width, height);
        }

        @Override
        public void setFocusMode(String focusMode) {
            // Looks up the mode by value and sets the matching key; a mode missing from
            // focusModeMap is silently ignored, and a null mode throws NullPointerException.
            for (Map.Entry<String, String> entry : focusModeMap.entrySet()) {
                if (focusMode.equals(entry.getValue())) {
                    this.parameters.setFocusMode(entry.getKey());
                    return;
                }
            }
        }

        @Override
        public List<String> getSupportedFocusModes() {
            ImmutableList.Builder<String> builder = ImmutableList.builder();
            for (String focusMode : this.parameters.getSupportedFocusModes()) {
                // Modes the platform reports but focusModeMap lacks give null and are filtered
                // out; a reported "continuous-picture" is kept while any unlisted mode is dropped.
                String s = focusModeMap.get(focusMode);
                if (!TextUtils.isEmpty(s)) {
                    builder.add(s);
                }
            }
            return builder.build();
        }
    }
}
