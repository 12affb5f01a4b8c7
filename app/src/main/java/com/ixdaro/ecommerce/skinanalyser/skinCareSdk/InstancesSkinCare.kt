/*
 * Holds what the skin-care screen shares: the activity, its camera surface and status views, the
 * SkinCare object taken from the activity, and a camera handler running on its own background
 * thread. The constructor looks up the views and starts that thread. The notify methods pass
 * activity lifecycle events on to SkinCare, and release destroys SkinCare and stops the thread.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.ixdaro.ecommerce.R
import com.renvivel.perfectlib.SkinCare

class InstancesSkinCare(private val activity: SkinCareActivity) {

    private val container: View

    private val surfaceView: SurfaceView

    private val skinCare: SkinCare?

    private val looper: Looper

    private val cameraHandler: CameraHandlerSkinCare

    private val messageView: TextView

    private val statusView: TextView

    private val leftRotateView: ImageView

    private val rightRotateView: ImageView

    private val animGroup: Group

    /**
     * SkinCare is told first, then the looper quits, after which the camera handler no longer
     * processes messages. A null SkinCare makes this throw.
     */
    fun release() {
        skinCare!!.onDestroyed()
        looper.quit()
    }

    fun getActivity(): SkinCareActivity {
        return activity
    }

    fun getCameraHandler(): CameraHandlerSkinCare {
        return cameraHandler
    }

    fun getSurfaceView(): SurfaceView {
        return surfaceView
    }

    fun getSkinCare(): SkinCare? {
        return skinCare
    }

    fun getMessageView(): TextView {
        return messageView
    }

    fun getStatusView(): TextView {
        return statusView
    }

    fun logInfo(msg: String?) {
        msg!!
    }

    fun logError(msg: String?) {
        Log.e("SkinCareActivity",msg!!)
    }

    /**
     * Each notify method asserts that SkinCare is non-null, so each one throws if the activity
     * supplied none.
     */
    fun notifyCreated() {
        skinCare!!.onCreated()
    }

    fun notifyPaused() {
        skinCare!!.onPaused()
    }

    fun notifyResumed() {
        skinCare!!.onResumed()
    }

    fun notifyStarted() {
        skinCare!!.onStarted()
    }

    fun notifyStopped() {
        skinCare!!.onStopped()
    }

    /**
     * Shows the loading group and spins the two images in opposite directions around their
     * centres, one full turn every 1.2 seconds, repeating indefinitely.
     */
    fun showLoading() {
        animGroup.visibility = View.VISIBLE

        val rotateRight = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1200
            repeatCount = Animation.INFINITE
        }

        rightRotateView.startAnimation(rotateRight)

        val rotateLeft = RotateAnimation(
            360f,
            0f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 1200
            repeatCount = Animation.INFINITE
        }

        leftRotateView.startAnimation(rotateLeft)
    }

    fun hideLoading() {
        animGroup.visibility = View.GONE
    }

    /**
     * A blank argument keeps the view's current text, so a blank status with a new message updates
     * only the message.
     */
    fun setStatus(
        status: String,
        message: String
    ) {
        statusView.text =
            if (status.isBlank()) getStatusView().text else status
        messageView.text =
            if (message.isBlank()) getMessageView().text else message
    }

    companion object {

        /**
         * Starts a named HandlerThread and returns its looper, so camera calls run off the main
         * thread.
         */
        private fun createCameraLooper(): Looper {
            val thread = HandlerThread("CameraHandlerThread").apply {
                start()
            }

            return thread.looper
        }
    }

    /**
     * The looper must exist before the camera handler is built, since the handler binds to it. The
     * surface view is looked up inside the camera container, not across the whole activity.
     */
    init {
        container =
            activity.findViewById<View>(R.id.cameraContainer)
        surfaceView =
            container.findViewById<SurfaceView>(R.id.cameraSurfaceView)
        skinCare = activity.skinCare
        looper =
            createCameraLooper()

        // camera handler
        cameraHandler = CameraHandlerSkinCare(
            this,
            looper
        )

        // status layer
        messageView =
            activity.findViewById<TextView>(R.id.tvMessage)
        statusView =
            activity.findViewById<TextView>(R.id.tvStatus)

        // animation layer
        leftRotateView =
            activity.findViewById<ImageView>(R.id.ivLeftRotate)
        rightRotateView =
            activity.findViewById<ImageView>(R.id.ivRightRotate)
        animGroup =
            activity.findViewById<Group>(R.id.animViewGroup)
    }
}
