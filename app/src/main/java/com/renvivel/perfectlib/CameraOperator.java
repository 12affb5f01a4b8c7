package com.renvivel.perfectlib;

/**
 * Operator to access the camera.
 */
/*package*/ interface CameraOperator {

    /**
     * The camera is open and previews at the given size; the rotation is that of the camera's
     * frames.
     */
    void onCameraOpened(boolean isFrontCamera, int cameraRotation, int previewWidth, int previewHeight);

    void onCreated();

    void onDestroyed();

    void onPaused();

    void onResumed();

    void onStarted();

    void onStopped();

    /** A preview frame of the camera. */
    void sendCameraBuffer(CameraFrame frame);
}
