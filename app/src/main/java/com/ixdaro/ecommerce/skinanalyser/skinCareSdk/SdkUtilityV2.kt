package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.view.Surface
import com.orhanobut.logger.Logger
import com.renvivel.perfectlib.Configuration
import com.renvivel.perfectlib.Functionality
import com.renvivel.perfectlib.PerfectLib

/** The skin care flow's view of the makeup SDK start-up. */
interface InitialCallback {
    fun onInitialized()
    fun onFailure(throwable: Throwable)
}

/** Skin care SDK start and release, camera orientation and picked-photo decoding. */
object SdkUtilityV2 {

    fun initSdk(activity: Activity, callback: InitialCallback) {
        PerfectLib.init(activity.applicationContext, Configuration.builder().setModelPath(PerfectLib.ModelPath.assets("")).build(), object : PerfectLib.InitialCallback {
            override fun onInitialized(
                availableFeatures: Set<Functionality?>?,
                preloadErrors: MutableMap<String, out Throwable>?
            ) {
                callback.onInitialized()
            }

            override fun onFailure(initException: Throwable, preloadErrors: MutableMap<String, out Throwable>) {
                callback.onFailure(initException)
            }
        })
    }

    /** Releases the SDK when the skin analyser closes. */
    fun release() {
        PerfectLib.release { Logger.d("PerfectLib released") }
    }

    /** Turns the preview so it stands upright for the activity's current rotation. */
    @Suppress("DEPRECATION")
    fun setCameraDisplayOrientation(camera: Camera, info: Camera.CameraInfo, activity: Activity) {
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val result = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)
    }

    /** The picked photo, or null when it cannot be read. */
    fun decodeBitmap(activity: Activity?, uri: Uri): Bitmap? {
        val resolver = activity?.contentResolver ?: return null
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
}
