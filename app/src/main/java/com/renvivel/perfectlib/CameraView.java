package com.renvivel.perfectlib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.torletro.clgpuimage.GPUImage;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public final class CameraView extends GLSurfaceView {

    private GPUImage gpuImage;
    /**
     * Volatile because the scale type can be read from another thread than the one that set it.
     */
    private volatile ScaleType scaleType;

    public CameraView(Context context) {
        super(context);
        initGpuImage();
        applyDefaultScaleType();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGpuImage();
        applyDefaultScaleType();
    }

    private void initGpuImage() {
        // The layout editor cannot create a GL renderer, so gpuImage stays null there and later
        // calls must check for it.
        if (isInEditMode()) {
            return;
        }
        // The application context is used so the renderer does not hold on to the view's context.
        gpuImage = new GPUImage(getContext().getApplicationContext());
        gpuImage.setGLSurfaceView(this);
    }

    /**
     * Runs after initGpuImage so the default is pushed to the renderer as soon as one exists.
     */
    private void applyDefaultScaleType() {
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    /*package*/ GPUImage getGPUImage() {
        return gpuImage;
    }

    /**
     * Get the current scale type
     * @return Current scale type of camera view.
     */
    public ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * Set the scale type
     * @param type the scale type in {@link ScaleType}
     */
    public void setScaleType(ScaleType type) {
        // Stored even without a renderer so getScaleType reports the chosen value in edit mode.
        this.scaleType = type;

        // no renderer exists in edit mode
        if (gpuImage == null) {
            return;
        }
        gpuImage.getRenderer().setScaleType(type.gpuScaleType);
        // Redraws at once so the new scaling shows without waiting for the next frame.
        requestRender();
    }

    /**
     * Scale type that can be used to fill the {@link CameraView}.
     */
    @Keep
    @KeepPublicClassMembers
    public enum ScaleType {
        /**
         * Scale the image to make the image centered in {@link CameraView} while keeping the pixel ratio.
         */
        CENTER_INSIDE(GPUImage.ScaleType.CENTER_INSIDE_CAMERA_YUV_BUFFER),
        /**
         * Scale the image to fill the {@link CameraView} while keeping the pixel ratio.
         */
        CENTER_CROP(GPUImage.ScaleType.CENTER_CROP_CAMERA_YUV_BUFFER),
        /**
         * Scale the image to make the edges of the image matched the edges of {@link CameraView}.
         */
        FIT_XY(GPUImage.ScaleType.FIT_XY_CAMERA_YUV_BUFFER);

        /*package*/ final GPUImage.ScaleType gpuScaleType;

        ScaleType(GPUImage.ScaleType gpuScaleType) {
            this.gpuScaleType = gpuScaleType;
        }
    }
}
