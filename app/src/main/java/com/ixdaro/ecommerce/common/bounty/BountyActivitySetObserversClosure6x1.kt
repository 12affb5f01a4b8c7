/*
 * Suspending callback that passes its Boolean straight to the activity's showLoading.
 */
package com.ixdaro.ecommerce.common.bounty

internal class BountyActivitySetObserversClosure6x1(
    private val activity: BountyActivity
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(it: Boolean) {
        activity.showLoading(it)
    }
}
