/*
 * Suspending callback that ignores its Boolean. It sets a non-white toolbar titled with the
 * translated gifts string, then places BountyGiftFragment in the layout, tagged by class name and
 * passing true.
 */
package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.R

internal class BountyActivitySetObserversClosure5x1(
    private val activity: BountyActivity
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(it: Boolean) {
        activity.configureToolbar(
            white = false,
            title = activity.getTranslatedString("bountyGiftTitle", R.string.bounty_gifts_title)
        )
        activity.replaceFragmentInLayout(
            BountyGiftFragment.newInstance(),
            BountyGiftFragment::class.java.name,
            true
        )
    }
}
