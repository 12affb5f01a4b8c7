/*
 * Shows a cancelable progress dialog with the given message, or dismisses the stored dialog when
 * the message is empty.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.app.ProgressDialog

internal class MakeupCamActivitySetObserversClosure2x1(
    private val activity: MakeupCamActivity
) : suspend (String) -> Unit {

    override suspend fun invoke(message: String) {
        if (message.isNotEmpty()) {
            activity.progressDialog = ProgressDialog(activity)
            activity.progressDialog?.setCancelable(true)
            activity.progressDialog?.setMessage(message)
            activity.progressDialog?.show()
        } else {
            // Because of the null check, an empty message does nothing when no dialog has been
            // created.
            activity.progressDialog?.dismiss()
        }
    }
}
