/*
 * Runs camera control on a Handler thread. Messages with codes 1 to 8 open, stop, preview,
 * restart, record, and turn face-frame updates on or off, and handleMessage sends each to a
 * private method. startCamera opens a PfCamera, sets its preview size, callback and texture, then
 * reports the camera to instances.makeupCam; from then on the preview callback feeds each NV21
 * frame to makeupCam. Camera and preview fields are volatile, so reads from other threads see this
 * handler's writes. A self-reposting runnable pushes makeupCam frame info to
 * instances.faceRectView while updates are enabled.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel.utility

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.ixdaro.ecommerce.virtualmakeup.renvivel.Instances
import com.orhanobut.logger.Logger
import com.renvivel.perfectlib.CameraFrame
import com.renvivel.perfectlib.MakeupCam

/**
 * Handles camera operations on the thread of the given looper.
 */
class CameraHandler(
    private val instances: Instances,
    looper: Looper?
) :
    Handler(looper!!) {

    companion object{
        @Volatile
        var currentLibrary: CameraLibrary = CameraLibrary.CAMERA_1
            private set

        @Volatile
        var currentFacing: CameraFacing = CameraFacing.FRONT
            private set


        /**
         * Prefers continuous-picture focus, then auto; if neither is listed, the mode stays as it
         * is but the parameters are still written back. A null camera turns every call here into a
         * no-op.
         */
        private fun applyFocusMode(camera: PfCamera?) {
            val parameters = camera?.getParameters()
            val supportedValues =
                parameters?.getSupportedFocusModes()
            if (supportedValues != null && supportedValues.contains("continuous-picture")) {
                parameters?.setFocusMode("continuous-picture")
            } else if (supportedValues != null && supportedValues.contains("auto")) {
                parameters?.setFocusMode("auto")
            }
            camera?.setParameters(parameters)
        }

        /**
         * The target is applied only on an exact width and height match among the supported sizes;
         * otherwise the camera's current size is kept and logged.
         */
        private fun applyPreviewSize(camera: PfCamera, targetWidth: Int, targetHeight: Int) {
            val parameters = camera.getParameters()
            val supportedSizes = parameters.getSupportedPreviewSizes()
            for (previewSize in supportedSizes) {
                if (targetWidth == previewSize.width && targetHeight == previewSize.height) {
                    parameters.setPreviewSize(targetWidth, targetHeight)
                    camera.setParameters(parameters)
                    Logger.d("Camera preview size, width=$targetWidth, height=$targetHeight")
                    return
                }
            }
            val size = parameters.getPreviewSize()
            Logger.d("Camera preview size, width=${size.width}, height=${size.height}")
        }
    }

    @Volatile
    var camera: PfCamera? = null
        private set
    private var previewTexture: SurfaceTexture? = null

    // width & height of preview image
    @Volatile
    private var previewWidth = 0

    @Volatile
    private var previewHeight = 0

    // Camera status
    @Volatile
    private var isRecording = false
    private var videoPath: String? = null

    // Face tracking
    private var frameUpdateEnabled = true

    // Camera operation
    private fun startCamera(
        library: CameraLibrary,
        facing: CameraFacing
    ) {
        Logger.d("[startCamera]")
        try {
            // Any throwable in this block, including from open, releases a partly set-up camera
            // and leaves camera null, so later preview and stop calls do nothing.
            camera = PfCamera.open(instances.context, library, facing)
            if (camera != null) {
                // Configure preview resolution
                applyPreviewSize(camera!!, 1280, 720)
                // Created after applyPreviewSize because the callback captures the preview size in
                // its constructor; in the reverse order, frames would be tagged with the old size.
                val previewCallback =
                    CameraPreviewCallback(instances, camera!!)
                camera!!.setPreviewCallback(previewCallback)

                previewTexture = SurfaceTexture(10)
                camera!!.setPreviewTexture(previewTexture)

                // Save preview size
                val previewSize = camera!!.getParameters().getPreviewSize()
                previewWidth = previewSize.width
                previewHeight = previewSize.height

                // Forward to MakeupCam
                val isPipView = instances.isBusy
                // When instances.isBusy is true, makeupCam receives instances.ready and
                // instances.status in place of the facing flag and sensor orientation read from
                // the camera.
                if (isPipView) {
                    instances.makeupCam!!.onCameraOpened(
                        instances.ready,
                        instances.status,
                        previewWidth,
                        previewHeight
                    )
                } else {
                    val camInfo = camera!!.getCameraInfo()
                    val makeupCam = instances.makeupCam!!
                    val isFrontFacing: Boolean = camInfo.facing == CameraFacing.FRONT
                    setFrontFacing(isFrontFacing)
                    val rotation = camInfo.orientation
                    setSensorOrientation(rotation)
                    makeupCam.onCameraOpened(
                        isFrontFacing,
                        rotation,
                        previewWidth,
                        previewHeight
                    )
                }

                // Configure focus mode.
                applyFocusMode(camera)
            }
        } catch (t: Throwable) {
            Logger.d("[startCamera] with error.", t)
            if (camera != null) camera!!.release()
            camera = null
        }
    }

    private fun startPreview() {
        Logger.d("[startPreview]")
        // A local copy, so the null check and every call below use one reference even if camera is
        // reassigned.
        val myCamera = camera
        if (myCamera != null) {
            try {
                myCamera.startPreview()
                Logger.d("[startPreview] start preview done")
                myCamera.autoFocus(autoFocusCallback)
                Logger.d("[startPreview] auto focus done")
            } catch (t: Throwable) {
                Logger.d("[startPreview]", t)
            }
            // The frame-info loop starts even when startPreview or autoFocus threw, as long as
            // updates are enabled.
            if (frameUpdateEnabled) frameInfoUpdater.run()
        }
    }

    private fun stopCamera() {
        Logger.d("[stopCamera]")
        val myCamera = camera
        if (myCamera != null) {
            // Teardown order: stop the preview, detach the texture and callback, then release; a
            // failed texture detach is only logged and does not block the release.
            myCamera.stopPreview()
            previewTexture = null
            try {
                myCamera.setPreviewTexture(null)
            } catch (ex: Exception) {
                Logger.d("setPreviewTexture", ex)
            }
            myCamera.setPreviewCallback(null)
            myCamera.release()
            camera = null
        }
        // Runs even when there is no camera, so the frame-info loop never outlives a stop.
        removeCallbacks(frameInfoUpdater)
    }

    private fun restartCamera(library: CameraLibrary, facing: CameraFacing) {
        Logger.d("[restartCamera]")
        stopCamera()
        startCamera(library, facing)
        startPreview()
    }

    // Video recording
    @SuppressLint("MissingPermission", "NewApi")
    private fun startRecording(path: String, videoWidth: Int, frameRate: Int) {
        // A second start while recording is ignored; isRecording is cleared again by stopRecording
        // or onFailure.
        if (isRecording) {
            return
        }
        instances.activity.runOnUiThread(Runnable { Toast.makeText(instances.context, "Start video recording...", Toast.LENGTH_SHORT).show() })
        Logger.d("Start video recording.")
        isRecording = true
        videoPath = path

        val previewSize = camera?.getParameters()?.getPreviewSize()
        // Width and height are swapped: a 1280x720 preview gives srcWidth 720 and srcHeight 1280;
        // with no camera, both are 0.
        val srcWidth = previewSize?.height ?: 0
        val srcHeight = previewSize?.width ?: 0
        instances.makeupCam!!.startRecording(
            path, srcWidth, srcHeight, videoWidth, frameRate,
            object : MakeupCam.VideoCallback {
                override fun onFailure(throwable: Throwable) {
                    Logger.d("onFailure startRecording, throwable=$throwable")
                    isRecording = false
                }

                override fun onFrameEncoded(frameTimestampNano: Long) {
                    Logger.d("onFrameEncoded=$frameTimestampNano")
                }
            })
    }

    @SuppressLint("MissingPermission", "NewApi")
    private fun stopRecording() {
        // makeupCam is always told to stop, but the toast and the media scan of videoPath happen
        // only if a recording was marked active.
        instances.makeupCam!!.stopRecording()
        Logger.d("Stop video recording.")
        if (isRecording) {
            instances.activity.runOnUiThread(
                Runnable {
                    Toast.makeText(instances.context, "Video saved.", Toast.LENGTH_SHORT).show()
                })
            MediaScannerConnection.scanFile(
                instances.context,
                arrayOf(videoPath),  /* mimeTypes= */null,  /* callback= */null
            )
        }
        isRecording = false
    }

    override fun handleMessage(msg: Message) {
        // arg1 and arg2 index CameraLibrary and CameraFacing by ordinal; an out-of-range value
        // throws ArrayIndexOutOfBoundsException on the handler thread.
        val m: Int =msg.what
         when (m) {
            1 -> startCamera(
                CameraLibrary.values()[msg.arg1],
                CameraFacing.values()[msg.arg2]
            )
            2 -> stopCamera()
             3 -> {startPreview()}
             4 -> restartCamera(CameraLibrary.values()[msg.arg1], CameraFacing.values()[msg.arg2])
             // obj carries the output path, arg1 the video width and arg2 the frame rate.
             5 -> {startRecording(
                msg.obj as String,
                msg.arg1,
                msg.arg2
            )}
             6 -> {stopRecording()}
             7 -> {
                frameUpdateEnabled = true
                if (camera != null) {
                    // Removing any pending run first keeps only one update loop alive when code 7
                    // arrives while the loop is already running.
                    removeCallbacks(frameInfoUpdater)
                    frameInfoUpdater.run()
                }
            }
             8 -> {
                frameUpdateEnabled = false
                removeCallbacks(frameInfoUpdater)
                // Clears the face frame view with zero size and no frame info.
                instances.faceRectView?.setFrameInfo(0, 0, null)
            }
        }
    }

    fun setFrontFacing(frontFacing: Boolean) {
    }

    fun setSensorOrientation(sensorOrientation: Int) {
    }


    fun setCamera(camera: PfCamera?) {
        this.camera = camera
    }

    fun getPreviewWidth(): Int {
        return previewWidth
    }

    fun setPreviewWidth(previewWidth: Int) {
        this.previewWidth = previewWidth
    }

    fun getPreviewHeight(): Int {
        return previewHeight
    }

    fun setPreviewHeight(previewHeight: Int) {
        this.previewHeight = previewHeight
    }

    private class CameraPreviewCallback(
        private val instances: Instances,
        camera: PfCamera
    ) :
        PfCamera.PreviewCallback {
        /**
         * Passed to CameraFrame as true only for the first non-null buffer.
         */
        private var firstFrame = true
        private val width: Int
        private val height: Int

        /**
         * The size is fixed at construction; after a size change a new callback is needed, and
         * startCamera creates one on each open.
         */
        init {
            val previewSize = camera.getParameters().getPreviewSize()
            width = previewSize.width
            height = previewSize.height
        }

        override fun onPreviewFrame(nv21: ByteArray?, camera: PfCamera?) {
            if (nv21 == null) return
            val frame = CameraFrame(nv21, width, height, firstFrame)
            val orientation = instances.selectedIndex
            // A negative selectedIndex leaves the frame's orientation unset by this code.
            if (orientation >= 0) {
                frame.setFrameOrientation(orientation)
            }
            instances.makeupCam!!.sendCameraBuffer(frame)
            firstFrame = false
        }
    }



    private val autoFocusCallback: PfCamera.AutoFocusCallback =
        PfCamera.AutoFocusCallback { success, camera ->
            onAutoFocus(
                success,
                camera
            )
        }

    private fun onAutoFocus(success: Boolean, camera: PfCamera?) {
        Logger.d("[Camera.AutoFocusCallback] success=$success")
    }

    private val frameInfoUpdater: Runnable = object : Runnable {
        override fun run() {
            instances.faceRectView?.setFrameInfo(
                previewWidth,
                previewHeight, instances.makeupCam!!.getCurrentFrameInfo(1)
            )
            // Reposts itself every 33 ms (1000/30 in integer math) on this handler's looper until
            // removeCallbacks stops it.
            postDelayed(this, (1000 / 30).toLong())
        }
    }
}
