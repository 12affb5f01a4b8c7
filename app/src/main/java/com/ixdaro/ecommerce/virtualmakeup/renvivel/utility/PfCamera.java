/*
 * Defines one camera interface over two Android camera implementations, chosen at open time by a
 * CameraLibrary value. Callers get an instance from open, then read a Parameters object, change it
 * and pass it back through setParameters. They attach a preview texture and callback, and start
 * and stop the preview. Preview and autofocus callbacks receive the PfCamera wrapper rather than a
 * platform camera object, while CameraInfo and Size are immutable value holders returned by the
 * implementations.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility;

import android.content.Context;
import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 *  A wrap of Camera1 & Camera2
 */
public abstract class PfCamera {

    /**
     * Package-private, so only classes in this package can subclass PfCamera.
     */
    PfCamera() {
    }

    /**
     * Only the CAMERA_2 branch uses the context, and it passes the application context rather than
     * the one given; a null library fails with NullPointerException in the enum switch.
     */
    public static PfCamera open(@NonNull Context context, @NonNull CameraLibrary library, @NonNull CameraFacing facing) {
        new StringBuilder().append("[open] library=").append(library).append(", facing=").append(facing);

        switch (library) {
            case CAMERA_1:
                return PfCamera1.newInstance(facing);
            case CAMERA_2:
                return PfCamera2.newInstance(context.getApplicationContext(), facing);
            default:
                throw new IllegalArgumentException("Library " + library + " is not supported!");
        }
    }

    public abstract CameraInfo getCameraInfo();

    public abstract void startPreview();

    public abstract void stopPreview();

    public abstract void setPreviewTexture(@Nullable SurfaceTexture surfaceTexture);

    public abstract Parameters getParameters();

    public abstract void setParameters(Parameters parameters);

    public abstract void setPreviewCallback(@Nullable PreviewCallback previewCallback);

    public abstract void release();

    public abstract void autoFocus(@NonNull AutoFocusCallback autoFocusCallback);

    public interface Parameters {

        @Retention(RetentionPolicy.SOURCE)
        public @interface FocusMode {
        }

        String getFocusMode();

        void setFocusMode(String s);

        List<String> getSupportedFocusModes();

        Size getPreviewSize();

        void setPreviewSize(int i, int j);

        List<Size> getSupportedPreviewSizes();
    }

    public interface PictureCallback {

    }

    @FunctionalInterface
    public interface PreviewCallback {

        void onPreviewFrame(byte[] data, PfCamera camera);
    }

    @FunctionalInterface
    public interface AutoFocusCallback {

        void onAutoFocus(boolean success, PfCamera camera);
    }

    public static final class CameraInfo {

        public final CameraFacing facing;
        public final int orientation;

        public CameraInfo(CameraFacing facing, int orientation) {
            this.facing = facing;
            this.orientation = orientation;
        }
    }

    public static final class Size {

        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
