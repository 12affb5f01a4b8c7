/*
 * Opens the activity's drawer on every call, whatever Boolean it receives.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

internal class MakeupCamActivitySetObserversClosure8x1(
    private val activity: MakeupCamActivity
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isOpen: Boolean) {
        activity.openDrawer()
    }
}
