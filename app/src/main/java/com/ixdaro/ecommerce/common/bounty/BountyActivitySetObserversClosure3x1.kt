/*
 * Suspending callback that ignores its Boolean. It sets a non-white toolbar titled with the
 * translated good-point string, then shows BountyGPFragment in the activity's layout, tagged by
 * class name and passing true.
 */
package com.ixdaro.ecommerce.common.bounty

import com.ixdaro.ecommerce.R

internal class BountyActivitySetObserversClosure3x1(
    private val activity: BountyActivity,
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(it: Boolean) {
        activity.configureToolbar(
            white = false,
            title = activity.getTranslatedString("bountyGoodPointTitle", R.string.bounty_good_point_title)
        )
        activity.replaceFragmentInLayout(
            BountyGPFragment.newInstance(),
            BountyGPFragment::class.java.name,
            true
        )
    }
}
