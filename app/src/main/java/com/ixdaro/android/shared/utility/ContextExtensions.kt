/*
 * Small Context and Activity helpers for showing toasts, opening this app's system settings page
 * and looking up another package's launch intent.
 */
package com.ixdaro.android.shared.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Same as showToast but with the long duration.
 */
fun Context.showMessage(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun openAppSettings(activity: Activity) {
    // A package-scheme URI built from this app's own package name selects its system details page.
    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
}

/**
 * Null when the package has no launchable activity.
 */
fun Context.getLaunchIntentForPackage(packageName: String): Intent? = packageManager.getLaunchIntentForPackage(packageName)
