/*
 * Holds one story group's ad state: two callbacks, current ad, ad items, index bounds, ad ids and
 * ad views.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.ad.StorylyAdView
import com.fentavio.storyly.ad.StorylyAdViewListener

internal class GroupState(
    val onAdRequest: (StorylyAdViewListener) -> Unit,
    val onAdLoad: (StoryGroupItem, StoryGroupItem) -> Unit
) {

    var currentAd: AdState? = null
    var ads: List<StoryGroupItem> = listOf()
    var firstIndex: Int = -1
    var lastIndex: Int = -1
    var adIds: MutableList<String> = mutableListOf()
    var adViews: MutableList<StorylyAdView> = mutableListOf()

    fun removeRange(fromIndex: Int, toIndex: Int) {
        // The range is half-open: for 2 and 4, ads[2] and ads[3] are processed; indices outside
        // ads throw. Each remove drops only the first matching id and ignores absent ones.
        for (i in fromIndex until toIndex) {
            adIds.remove(ads[i].id)
        }
    }
}
