/*
 * Gathers the views, makeup camera and appliers of a MakeupCamActivity, and forwards the
 * activity's lifecycle calls to that MakeupCam. Photo results go through displayScaledBitmap,
 * which shrinks a bitmap larger than the screen's pixel area before displayBitmap sets it on the
 * image view. showVtoView and showImageView switch the current applier and swap which of the live
 * frame and the photo view is visible. A camera looper thread runs the CameraHandler.
 * releaseMakeupCam first asks that handler to drop its camera, then releases the MakeupCam.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.content.Context
import android.graphics.Bitmap
import android.os.HandlerThread
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixdaro.ecommerce.virtualmakeup.renvivel.utility.CameraHandler
import com.orhanobut.logger.Logger
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.Cancelable
import com.renvivel.perfectlib.EffectId
import com.renvivel.perfectlib.MakeupCam
import com.renvivel.perfectlib.PhotoMakeup
import com.renvivel.perfectlib.ProductId
import com.renvivel.perfectlib.VtoApplier
import java.util.Arrays

class Instances(val activity: MakeupCamActivity) {
    val context: Context = activity.applicationContext
    val effectIds = ArrayList<EffectId>()

    private val imageView: ImageView? =activity.binding?.cameraPhoto
    val faceRectView: FaceRectView?  = activity.pageRootBinding?.faceRectView
    private val vtoView: FrameLayout? = activity.pageRootBinding?.rootFrame
    val cameraView: CameraView? = activity.pageRootBinding?.cameraSurfaceView

    val makeupCam = activity.makeupCam
    private val appliers = activity.appliers

    private fun getPhotoMakeup(): PhotoMakeup? {
        return activity.photoMakeup
    }

    /**
     * Volatile, so reads from other threads such as the camera handler thread see the latest
     * write, while only this class can set it.
     */
    @Volatile
    var ready = true
        private set

    @Volatile
    var selectedIndex = -1
        private set

    /**
     * When the activity has no PhotoMakeup, the elvis branch runs the callback at once; otherwise
     * it runs from release's completion lambda.
     */
    fun releasePhotoMakeup(callback: Runnable) {
        val photoMakeup: PhotoMakeup? = getPhotoMakeup()
        photoMakeup?.release {
            logMessage("photoMakeup instance released")
            callback.run()
        } ?: callback.run()
    }

    lateinit var photoSrc: Bitmap

    private var scaledWidth = 0
    private var scaledHeight= 0

    /**
     * Example: a 4000x3000 bitmap (12,000,000 px) on a 1080x2400 screen (2,592,000 px) gives ratio
     * sqrt(0.216) ≈ 0.4648 and a target of 1859x1394. Using one ratio on both sides keeps the
     * aspect ratio, and the square root makes the area close to the screen's.
     */
    fun displayScaledBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        val screenSize = DisplayMetrics().also {
            activity.windowManager.defaultDisplay.getMetrics(it)
        }

        val srcSize = bitmap.width * bitmap.height
        val screenSizePixels = screenSize.widthPixels * screenSize.heightPixels
        logMessage("bitmapSize=" + bitmap.width + "x" + bitmap.height + "(" + srcSize + "), " + "screenSize=" + screenSize.widthPixels + "x" + screenSize.heightPixels + "(" + screenSizePixels + ")")

        if (srcSize > screenSizePixels) {
            val ratio = Math.pow(screenSizePixels.toDouble() / srcSize, 0.5)
            scaledWidth = (bitmap.width * ratio).toInt()
            scaledHeight = (bitmap.height * ratio).toInt()
            logMessage("set scaled bitmap to result ImageView, " + "targetSize=" + scaledWidth + "x" + scaledHeight + "(" + scaledWidth * scaledHeight + ")")
        } else {
            // Zero sizes tell displayBitmap to show the source unscaled.
            scaledWidth = 0
            scaledHeight =0
            logMessage("use original bitmap size")
        }

        displayBitmap(bitmap)
    }

    fun displayBitmap(bitmap: Bitmap) {
        // photoSrc always keeps the full-size bitmap even when the view shows a scaled copy. The
        // sizes used come from the last displayScaledBitmap call.
        photoSrc = bitmap
        if (scaledWidth != 0 && scaledHeight != 0) {
            imageView?.setImageBitmap(Bitmap.createScaledBitmap(photoSrc, scaledWidth, scaledHeight, false))
        } else {
            imageView?.setImageBitmap(photoSrc)
        }
    }

    fun showVtoView() {
        // appliers[0] pairs with the live frame and appliers[1] with the photo view. The guard
        // skips the visibility change when that applier is already current.
        if (currentApplier != appliers[0]) {
            currentApplier = appliers[0]
            vtoView?.visibility =View.VISIBLE
            imageView?.visibility = View.INVISIBLE
        }
    }

    fun showImageView() {
        if (currentApplier != appliers[1]) {
            currentApplier = appliers[1]
            vtoView?.visibility = View.INVISIBLE
            imageView?.visibility =View.VISIBLE
        }
    }

    var currentApplier: VtoApplier? = appliers[0]
        private set

    init {
        // At construction the current applier is appliers[0], so only that applier gets this
        // transition setting here.
        currentApplier?.setLipstickTransition(400, -1)
    }

    /**
     * Both lookups report through callbacks, and each result or failure is only logged.
     */
    fun logAppliedEffectIds() {
        currentApplier?.getEffectIds(object : VtoApplier.EffectIdCallback {
            override fun onSuccess(effectIds: List<EffectId>) {
                Logger.d("Current effect IDs=" + Arrays.toString(effectIds.toTypedArray()))
            }

            override fun onFailure(throwable: Throwable) {
                Logger.d("getEffectIds failed. throwable=$throwable")
            }
        })
        currentApplier?.getProductIds(object : VtoApplier.ProductIdCallback {
            override fun onSuccess(productIds: List<ProductId>) {
                Logger.d("Current product IDs=" + Arrays.toString(productIds.toTypedArray()))
            }

            override fun onFailure(throwable: Throwable) {
                Logger.d("getProductIds failed. throwable=$throwable")
            }
        })
    }

    /**
     * Each Instances starts its own HandlerThread, whose looper destroyMakeupCam quits.
     */
    private val looper: Looper = createCameraLooper()

    /**
     * The handler processes its messages on the camera looper thread. releaseMakeupCam sends it
     * message 2.
     */
    val cameraHandler = CameraHandler(this, looper)

    fun logMessage(msg: String) {
        Logger.d(msg)
    }

    fun logDebug(msg: String) {
        Logger.d(msg)
    }

    fun notifyMakeupCamCreated() {
        makeupCam?.onCreated()
    }

    fun destroyMakeupCam() {
        makeupCam?.onDestroyed()
        // Quitting the looper ends the camera thread, and any messages still queued for
        // cameraHandler are dropped.
        looper.quit()
    }


    fun pauseMakeupCam() {
        makeupCam?.onPaused()
    }


    fun resumeMakeupCam() {
        makeupCam?.onResumed()
    }


    fun startMakeupCam() {
        makeupCam?.onStarted()
    }


    fun stopMakeupCam() {
        makeupCam?.onStopped()
    }


    fun releaseMakeupCam(callback: Runnable) {
        cameraHandler.sendEmptyMessage(2)
        // This loop returns only after the handler thread has set camera to null, so message 2
        // must lead to that, and the calling thread stays blocked until then.
        while (cameraHandler.camera != null){} // wait until the camera handler has let go of its camera

        val makeupCam: MakeupCam? = this.makeupCam
        // The callback runs from release's completion when makeupCam exists, and directly when it
        // is null.
        makeupCam?.release {
            logMessage("makeupCam instance released")
            callback.run()

        } ?: callback.run()
    }

    @Volatile
    var isBusy = false
        private set

    @Volatile
    var status = 0
        private set

    @Volatile
    var pendingTask: Cancelable? = null

    companion object {
        private fun createCameraLooper(): Looper {
            return startLooperThread()
        }

        private fun startLooperThread(): Looper {
            val thread = HandlerThread("CameraHandlerThread")
            thread.start()
            // HandlerThread.getLooper waits until the started thread has prepared its looper, so
            // the returned looper is ready for the handler.
            return thread.looper
        }
    }
}
