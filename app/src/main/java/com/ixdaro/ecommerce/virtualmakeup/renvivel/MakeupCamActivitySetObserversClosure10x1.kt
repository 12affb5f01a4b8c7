/*
 * Refreshes the activity's options menu on every call, whatever Boolean it receives.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

internal class MakeupCamActivitySetObserversClosure10x1(
    private val activity: MakeupCamActivity
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(shouldInvalidate: Boolean) {
        activity.invalidateOptionsMenu()
    }
}
