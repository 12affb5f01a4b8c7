/*
 * Suspending callback that ignores its Boolean. It switches to the white toolbar with an empty
 * title, then shows BountyRewardFragment under its class-name tag.
 */
package com.ixdaro.ecommerce.common.bounty

internal class BountyActivitySetObserversClosure4x1(
    private val activity: BountyActivity
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(it: Boolean) {
        activity.configureToolbar(
            white = true,
            title = ""
        )
        activity.replaceFragmentInLayout(
            BountyRewardFragment.newInstance(),
            BountyRewardFragment::class.java.name,
            true
        )
    }
}
