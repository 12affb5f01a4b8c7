/*
 * Hides the activity's toolbar when called with true and shows it when called with false.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

internal class MakeupCamActivitySetObserversClosure6x1(
    private val activity: MakeupCamActivity
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(flag: Boolean) {
        if (flag) {
            activity.setToolbarVisible(false)
        } else {
            activity.setToolbarVisible(true)
        }
    }
}
