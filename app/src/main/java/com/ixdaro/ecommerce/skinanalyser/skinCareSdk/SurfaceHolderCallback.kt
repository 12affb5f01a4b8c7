/*
 * Relays surface lifecycle events to the camera handler of the given InstancesSkinCare as numbered
 * messages. Creation sends 1 with the front camera id as arg1 and logs the scanning page view.
 * Each size or format change sends 3, and destruction sends 2.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.hardware.Camera
import android.view.SurfaceHolder

import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics

class SurfaceHolderCallback constructor(
    private val instancesSkinCare: InstancesSkinCare
) : SurfaceHolder.Callback {

    override fun  surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        instancesSkinCare.getCameraHandler().sendEmptyMessage(3)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        instancesSkinCare.getCameraHandler().obtainMessage(1, frontCameraId, 0).sendToTarget()
        AdobeAnalytics.trackSkinAnalyserScanningPage()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        instancesSkinCare.getCameraHandler().sendEmptyMessage(2)

    }

    companion object {
        /**
         * Computed once when the companion loads; with cameras 0 back and 1 front it is 1.
         */
        private val frontCameraId: Int = searchCameras(Camera.CameraInfo.CAMERA_FACING_FRONT)

        private fun searchCameras( facing : Int ): Int {
            val cameraInfo: Camera.CameraInfo = Camera.CameraInfo()
            val numberOfCameras = android.hardware.Camera.getNumberOfCameras()

            for (i in 0 until numberOfCameras) {
                Camera.getCameraInfo ( i, cameraInfo )

                if (cameraInfo.facing == facing) {
                    return i
                }
            }
            // Falls back to 0 when no camera faces the front or none exist.
            return 0
        }
    }
}
