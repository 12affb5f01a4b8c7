/*
 * Passes each received URI straight to the activity's shareTryOn method.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.net.Uri

internal class MakeupCamActivitySetObserversClosure7x1(
    private val activity: MakeupCamActivity
) : suspend (Uri) -> Unit {

    override suspend fun invoke(uri: Uri) {
        activity.shareTryOn(uri)
    }
}
