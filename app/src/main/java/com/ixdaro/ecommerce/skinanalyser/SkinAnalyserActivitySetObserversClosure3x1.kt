/*
 * Routes a selected analyser flow to one of three outcomes: the tutorial fragment, the skin care
 * step, or a camera permission request. A null flow is ignored.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class SkinAnalyserActivitySetObserversClosure3x1(
    private val activity: SkinAnalyserActivity
) : suspend (AnalyserFlow?) -> Unit {

    // Shows the tutorial, or opens the camera once the permission is granted
    override suspend fun invoke(flow: AnalyserFlow?) {
        flow?.let {
            // TUTORIAL skips the permission check, and any other flow needs camera access before
            // launchSkinCare runs.
            if (it == AnalyserFlow.TUTORIAL) {
                activity.replaceFragment(
                    CamSkinAnalyserFragment.newInstance()
                )
            } else if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                activity.launchSkinCare()
            } else {
                // Without permission, only the request is started, and this method does not call
                // launchSkinCare afterward.
                activity.permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
