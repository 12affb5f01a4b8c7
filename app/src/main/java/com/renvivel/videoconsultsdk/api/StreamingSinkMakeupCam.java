package com.renvivel.videoconsultsdk.api;

import android.opengl.EGLContext;

/**
 * Receives the made-up camera frames to stream in a video consultation, as GL textures shared
 * with the camera's EGL context.
 */
public interface StreamingSinkMakeupCam {

    /** Called on the GL thread once the camera's context exists, to share it. */
    void initEgl(EGLContext sharedContext);

    /**
     * A frame is ready in the texture; the sink must be done with it before the slot is reused.
     */
    void onFrameCaptured(int width, int height, int textureId, float[] transformMatrix, int rotation, long timestamp);

    /** The encoder stopped taking frames: drop the ones waiting. */
    void dropPendingFrames();
}
