// Stand-in for PowerPermission (com.qifan.powerpermission), which can't be had here.
// No dialog is shown: each permission is answered with the state the system holds for it; one not held
// counts as rational when the fragment should show a rationale for it, else as permanently denied.
package com.qifan.powerpermission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.qifan.powerpermission.data.GrantResult
import com.qifan.powerpermission.data.PermissionResult

fun Fragment.askPermissions(vararg permissions: String, callback: (PermissionResult) -> Unit) {
    val results = permissions.associateWith {
        when {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED -> GrantResult.GRANTED
            shouldShowRequestPermissionRationale(it) -> GrantResult.RATIONAL
            else -> GrantResult.PERMANENT_DENIED
        }
    }
    callback(PermissionResult(results))
}
