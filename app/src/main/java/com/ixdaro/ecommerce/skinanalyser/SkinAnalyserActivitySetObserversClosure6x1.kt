/*
 * Shows or hides the activity's app bar to match each Boolean it receives.
 */
package com.ixdaro.ecommerce.skinanalyser

import com.ixdaro.ecommerce.common.utility.setVisible

internal class SkinAnalyserActivitySetObserversClosure6x1(
    private val activity: SkinAnalyserActivity
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(visible: Boolean) {
        activity.skinAnalyserBinding.appBarLayout.root.setVisible(visible)
    }
}
