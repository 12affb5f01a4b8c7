/*
 * Runs every camera operation for the skin-care screen on the looper it is given, driven by
 * message codes: 1 opens a camera, 2 releases it, 3 starts the preview with one autofocus, and 4
 * takes a still. Opening sets the sizes, attaches a callback that streams each preview frame to
 * SkinCare, and reports facing, orientation and preview size to it. The camera, its id and the
 * previewing flag are shared state. A picture therefore needs an open camera and a running
 * preview, and after a picture code 3 must start the preview again.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.renvivel.perfectlib.CameraFrame

class CameraHandlerSkinCare(
    private val instances: InstancesSkinCare,
    looper: Looper?
) : Handler(looper!!) {

    @Volatile
    private var camera: Camera? = null

    private var cameraId: Int = 0

    /**
     * Set by startPreview and cleared by takePicture or release; it gates code 4 and stops a
     * second start.
     */
    private var previewing: Boolean = false

    /**
     * Sizes are set before the preview callback is built because the callback reads the preview
     * size only once. Any throwable logs, releases the camera and leaves cameraId unchanged.
     */
    private fun startCamera(id: Int) {
        try {
            camera = Camera.open(id)
            previewing = false

            camera?.let { cam ->
                configureSizes(cam, 1280, 720)
                cam.setPreviewCallback(CameraPreviewCallback(instances, cam))

                val info = Camera.CameraInfo()
                Camera.getCameraInfo(id, info)
                cam.setPreviewDisplay(instances.getSurfaceView().holder)
                SdkUtilityV2.setCameraDisplayOrientation(
                    cam,
                    info,
                    instances.getActivity()
                )

                val previewSize = cam.parameters.previewSize
                // SkinCare gets the final preview size, which is 1280x720 only if the device
                // offers it.
                instances.getSkinCare()?.onCameraOpened(
                    info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT,
                    info.orientation,
                    previewSize.width,
                    previewSize.height
                )

                configureFocusMode(cam)
            }

            cameraId = id
        } catch (t: Throwable) {
            Log.e("SkinCareActivity", "[startCamera] with error.", t)
            this.camera?.release()
            this.camera = null
        }
    }

    private fun startPreview() {
        val cam = camera
        if (cam == null || previewing) {
            return
        }

        try {
            cam.startPreview()
            previewing = true

            val params = cam.parameters
            // A 200 by 200 area at the centre of the -1000..1000 sensor coordinate space, with the
            // maximum weight of 1000.
            val focusAreas = listOf(
                Camera.Area(
                    Rect(
                        -100,
                        -100,
                        100,
                        100
                    ), 1000
                )
            )

            // The previous mode is saved so onAutoFocus can restore it once the single autofocus
            // finishes.
            val oldFocusMode = params.focusMode
            params.focusAreas = focusAreas
            params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            cam.autoFocus { success, c ->
                onAutoFocus(
                    oldFocusMode,
                    success,
                    c
                )
            }
        } catch (t: Throwable) {
            Log.e("SkinCareActivity", "[startPreview]", t)
        }
    }

    private fun onAutoFocus(
        oldFocusMode: String?,
        success: Boolean,
        camera: Camera
    ) {
        "[Camera.AutoFocusCallback] success=$success"

        camera.parameters.also { params ->
            params.focusMode = oldFocusMode
            camera.parameters = params
        }
    }

    /**
     * The preview callback is detached before release, and the reference is cleared so a later
     * code 1 can open the camera again.
     */
    private fun releaseCamera() {
        val cam = this.camera ?: return

        cam.stopPreview()
        previewing = false

        cam.setPreviewCallback(null)
        cam.release()

        this.camera = null
    }

    /**
     * The rotation uses quarterTurns 0, which is the sensor orientation alone. previewing is
     * cleared because the camera stops its preview after a capture.
     */
    private fun takePicture(callback: Camera.PictureCallback) {
        val cam = this.camera ?: return

        try {
            val params = cam.parameters

            params.setRotation(
                getCameraRotation(0, cameraId)
            )
            cam.parameters = params
            cam.takePicture(null, null, null, callback)
            previewing = false
        } catch (t: Throwable) {
            Log.e("SkinCareActivity", "[takePicture]", t)
        }
    }

    private fun configureFocusMode(camera: Camera) {
        val params = camera.parameters
        val supportedFocusModes = params.supportedFocusModes
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE

        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }

        camera.parameters = params
    }

    /**
     * Takes the target preview size only on an exact match, then the first picture size whose
     * aspect ratio is within 0.01 of the preview. For example, 1280x720 gives 1.778, so 4000x2250
     * matches but 4000x3000 (1.333) does not. Without a match, each size keeps the device default.
     */
    private fun configureSizes(
        camera: Camera,
        targetWidth: Int,
        targetHeight: Int
    ) {
        val params = camera.parameters
        val previewSizes = params.supportedPreviewSizes
        var previewSize = params.previewSize
        for (size in previewSizes) {
            if (targetWidth == size.width && targetHeight == size.height) {
                params.setPreviewSize(targetWidth, targetHeight)
                previewSize = params.previewSize
                break
            }
        }
        "Camera preview size, width=${previewSize.width}, height=${previewSize.height}"

        val pictureSizes = params.supportedPictureSizes
        var pictureSize = params.pictureSize
        for (size in pictureSizes) {
            if (Math.abs(
                    size.width.toDouble() / size.height - previewSize.width.toDouble() / previewSize.height
                ) < 0.01) {
                params.setPictureSize(size.width, size.height)
                pictureSize = params.pictureSize
                break
            }
        }
        "Camera picture size, width=${pictureSize.width}, height=${pictureSize.height}"
        camera.parameters = params
    }

    /**
     * Code 4 is dropped unless a preview is running, and its obj must be a Camera.PictureCallback.
     * For code 1, arg1 carries the camera id.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> startCamera(msg.arg1)
            2 -> releaseCamera()
            3 -> startPreview()
            4 -> if (previewing) {
                takePicture(msg.obj as Camera.PictureCallback)
            }
        }
    }


    companion object {


        private fun getCameraInfo(id: Int): Camera.CameraInfo {
            val info = Camera.CameraInfo()

            Camera.getCameraInfo(id, info)

            return info
        }

        /**
         * Front cameras subtract the degrees and back cameras add them, wrapped to 0..359. With
         * quarterTurns 0 and a sensor orientation of 270, both give 270. A failure reading the
         * camera info gives 0.
         */
        private fun getCameraRotation(
            quarterTurns: Int,
            id: Int
        ): Int {
            return try {
                val info = getCameraInfo(id)
                val degrees = quarterTurns * 90
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    (info.orientation - degrees + 360) % 360
                } else (info.orientation + degrees) % 360
            } catch (t: Throwable) {
                Log.e("SkinCareActivity", "[getCameraRotation]", t)
                0
            }
        }
    }

    /**
     * Sends each frame with the preview size read at construction; firstFrame is true only for the
     * first frame.
     */
    private class CameraPreviewCallback(
        private val instances: InstancesSkinCare,
        camera: Camera
    ) : Camera.PreviewCallback {
        private val width: Int
        private val height: Int
        private var firstFrame = true

        override fun onPreviewFrame(data: ByteArray, camera: Camera) {
            instances.getSkinCare()?.sendCameraBuffer(CameraFrame(data, width, height, firstFrame))
            firstFrame = false
        }

        init {
            val previewSize = camera.parameters.previewSize
            width = previewSize.width
            height = previewSize.height
        }
    }

}
