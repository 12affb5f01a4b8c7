/*
 * Suspending Boolean callback that passes each value straight to the activity's free gift sheet
 * toggle.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

internal class MakeupCamActivitySetObserversClosure9x1(val activity: MakeupCamActivity) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(show: Boolean) {
        activity.showFreeGiftSheet(show)
    }
}
