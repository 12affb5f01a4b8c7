/*
 * Asks for the next feed page whenever the base endless-scroll listener calls onLoadMore, by
 * having the fragment's view model fetch with the fragment's current topic, hashtag, user and
 * post-type fields.
 */
package com.g3.community_ui.screen.feed.allfeed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_ui.util.pagination.EndlessRecyclerViewScrollListener

class FeedEndlessScrollListener (
    manager: LinearLayoutManager,
    private val fragment: AllFeedFragment
) : EndlessRecyclerViewScrollListener(manager) {

    /**
     * Page, item count and view are unused, so every call sends the same four fragment fields at
     * the moment of scrolling.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        fragment.viewModel.fetchFeed(
            feedKey = fragment.topicSlug,
            feedFilter = fragment.hashTagName,
            feedSort = fragment.userIdentifier,
            postType = fragment.postType
        )
    }
}
