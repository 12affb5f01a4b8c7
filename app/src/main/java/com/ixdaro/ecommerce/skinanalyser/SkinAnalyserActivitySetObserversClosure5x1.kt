/*
 * Turns a non-null map of skin problems into a product recommendation screen. It shows progress,
 * sets the title, builds a NewWidgetFragment from a remotely configured widget id, swaps that
 * fragment in and records an analytics page view. A null map does nothing.
 */
package com.ixdaro.ecommerce.skinanalyser

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment

internal class SkinAnalyserActivitySetObserversClosure5x1(
    private val activity: SkinAnalyserActivity
) : suspend (HashMap<String, Int>?) -> Unit {

    /**
     * Shows products result
     *
     */
    override suspend fun invoke(map: HashMap<String, Int>?) {
        map?.let {
            activity._viewModel.setProgressVisible(true)
            activity._viewModel.setTitle(
                activity.getTranslatedString(
                    "showProducts",
                    R.string.skin_analyser_show_products
                )
            )
            // The widget id is read from the remote config key wgSkinAnalyser each time a map
            // arrives.
            val id = activity.firebaseRemoteConfig.getRemoteString("wgSkinAnalyser")
            // getDimension returns pixels as a Float, and toInt truncates, so 57.75 becomes 57.
            val radius = activity.resources.getDimension(R.dimen._22sdp).toInt()
            val adobeEventData =
                AdobeEventData("SKIN_ANALYSER")

            // The map is handed on unchanged as skinProblems.
            activity.replaceFragment(
                NewWidgetFragment.newInstance(
                    id,
                    radius,
                    R.color.pale_grey,
                    false,
                    false,
                    adobeEventData = adobeEventData,
                    skinProblems = it
                )
            )
            // Tracking runs only after the replacement has been requested, and only for non-null
            // maps.
            AdobeAnalytics.trackSkinAnalyserRecommendedPage()
        }
    }
}
