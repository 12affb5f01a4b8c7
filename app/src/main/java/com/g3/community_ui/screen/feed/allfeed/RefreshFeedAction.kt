/*
 * Works as a plain () -> Unit callback; each call refetches the feed with the fragment's current
 * topic, hashtag, user and post type.
 */
package com.g3.community_ui.screen.feed.allfeed

internal class RefreshFeedAction(
    private val fragment: AllFeedFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchFeed(
            fragment.topicSlug,
            fragment.hashTagName,
            fragment.userIdentifier,
            fragment.postType
        )
    }

}
