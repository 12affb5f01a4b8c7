/*
 * Turns a NavigationDestination into the Fragment that shows it by passing the destination's
 * fields to each screen's newInstance factory. The navigateTo extension calls createFragment for
 * AddFragment and ReplaceFragment transactions, but only after isNotNoDestination() returns true,
 * and then hands the result to the host activity. Several destinations share a screen: PostDetail,
 * QuestionDetail and LiveVideoDetail all build G3PostDetailFragment and differ only in postType.
 * QuestionDestination and AllFeedDestination both build AllFeedFragment; the question branch sets
 * showFabAddPost to false and postType to QUESTION, while the other reads both from the
 * destination. NoDestination yields a bare Fragment().
 */
package com.g3.community_ui.util.navigation

import androidx.fragment.app.Fragment
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.navigation.AllFeedDestination
import com.g3.community_core.navigation.CommentDestination
import com.g3.community_core.navigation.CommunitySplashDestination
import com.g3.community_core.navigation.CreatePollDestination
import com.g3.community_core.navigation.CreatePostDestination
import com.g3.community_core.navigation.FeedDestination
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.LiveVideoDetailDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.NavigationDestination
import com.g3.community_core.navigation.NoDestination
import com.g3.community_core.navigation.PollDestination
import com.g3.community_core.navigation.PollDetailsDestination
import com.g3.community_core.navigation.PostDetailDestination
import com.g3.community_core.navigation.QuestionDestination
import com.g3.community_core.navigation.QuestionDetailDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_ui.screen.comment.CommentFragment
import com.g3.community_ui.screen.createpoll.G3CreatePollFragment
import com.g3.community_ui.screen.createpost.G3CreatePostFragment
import com.g3.community_ui.screen.feed.G3FeedFragment
import com.g3.community_ui.screen.feed.G3PollDetailsFragment
import com.g3.community_ui.screen.feed.G3PollsFragment
import com.g3.community_ui.screen.feed.G3StaticFeedFragment
import com.g3.community_ui.screen.feed.MediaDetailsFragment
import com.g3.community_ui.screen.feed.allfeed.AllFeedFragment
import com.g3.community_ui.screen.postdetail.G3PostDetailFragment
import com.g3.community_ui.screen.profile.ProfileFragment
import com.g3.community_ui.screen.splash.CommunitySplashFragment

/**
 * As an object with no fields it keeps no state, so each call depends only on the destination
 * passed in and calls can come in any order.
 */
object NavigationFragment {
    /**
     * Maps each destination to its fragment; since the when has no else branch, a new
     * NavigationDestination subtype will not compile until it is handled here.
     */
    fun createFragment(navigationDestination: NavigationDestination): Fragment {
        // The when is the function's return value, so each branch must end in a Fragment
        // expression, including the with blocks, whose last expression becomes the result.
        return when (navigationDestination) {
            is UserProfileDestination -> {
                // Inside with, identifier and shouldAddBottomPadding are read from the
                // destination; the destination's identifier goes into the factory's userIdentifier
                // parameter.
                with(navigationDestination) {
                    ProfileFragment.newInstance(
                        userIdentifier = identifier,
                        shouldAddBottomPadding = shouldAddBottomPadding
                    )
                }
            }

            is CreatePostDestination -> G3CreatePostFragment.newInstance(navigationDestination.shouldTriggerEvent)
            is PostDetailDestination -> {
                // This branch passes no postType, unlike the QuestionDetail and LiveVideoDetail
                // branches below, which reuse the same fragment with PostType.QUESTION and
                // PostType.LIVE_VIDEO.
                with(navigationDestination) {
                    G3PostDetailFragment.newInstance(
                        postSlug = postSlug,
                        shouldAddBottomPadding = shouldAddBottomPadding

                    )
                }
            }

            is QuestionDetailDestination -> G3PostDetailFragment.newInstance(
                postSlug = navigationDestination.postSlug,
                shouldAddBottomPadding = navigationDestination.shouldAddBottomPadding,
                postType = PostType.QUESTION
            )

            is LiveVideoDetailDestination -> G3PostDetailFragment.newInstance(
                postSlug = navigationDestination.postSlug,
                shouldAddBottomPadding = navigationDestination.shouldAddBottomPadding,
                postType = PostType.LIVE_VIDEO

            )
            is CommentDestination -> {
                // The id is copied into a local val because the null check can smart-cast a local,
                // so after the check it can be passed on as a non-null String.
                val parentEntityId = navigationDestination.parentEntityID
                // A comment screen needs a parent entity, so a null, empty or whitespace-only id
                // fails at once instead of opening an empty screen.
                if (parentEntityId.isNullOrBlank()) {
                    // The exception leaves createFragment, so in navigateTo the AddFragment or
                    // ReplaceFragment branch throws before addFragment or replaceFragment is
                    // reached. Only the id is checked here; the other fields are passed on as they
                    // are.
                    throw IllegalArgumentException("Post ID or Post Response Not Present")
                }
                // The local parentEntityId is passed rather than the property, since only the
                // local is known to be non-null once the check above has passed.
                CommentFragment.newInstance(
                    parentEntityID = parentEntityId,
                    parentEntityType = navigationDestination.parentEntityType,
                    commentData = navigationDestination.commentData,
                    postDetailInteractor = navigationDestination.postDetailInteractor,
                    topicName = navigationDestination.topicName,
                    postResponse = navigationDestination.postResponse
                )
            }
            is FeedDestination -> {
                // Of this destination's data, only showFabAddPost reaches the feed screen; it has
                // no bottom-padding flag, unlike most other branches.
                G3FeedFragment.newInstance(
                    showFabAddPost = navigationDestination.showFabAddPost
                )
            }
            is CreatePollDestination -> G3CreatePollFragment.newInstance(navigationDestination.shouldTriggerEvent)
            is FeedTabsDestination -> G3StaticFeedFragment.newInstance(
                topicName = navigationDestination.topicName,
                topicSlug = navigationDestination.topicSlug,
                hashTagId = navigationDestination.hashTagName,
                userIdentifier = navigationDestination.userIdentifier,
                tab = navigationDestination.tab,
                shouldAddBottomPadding = navigationDestination.shouldAddBottomPadding

            )
            is PollDetailsDestination -> G3PollDetailsFragment.newInstance(navigationDestination.pollId)
            is MediaDetailsDestination -> MediaDetailsFragment.newInstance(
                media = navigationDestination.media,
                position = navigationDestination.clickedMediaPosition,
                userResponse = navigationDestination.userResponse
            )
            is PollDestination -> {
                // Here hashTagName goes to a parameter of the same name, while the
                // FeedTabsDestination branch above passes its hashTagName as hashTagId.
                G3PollsFragment.newInstance(
                    topicSlug = navigationDestination.topicSlug,
                    hashTagName = navigationDestination.hashTagName,
                    userIdentifier = navigationDestination.userIdentifier,
                    shouldAddBottomPadding = navigationDestination.shouldAddBottomPadding

                )
            }
            is QuestionDestination -> AllFeedFragment.newInstance(
                topicSlug = navigationDestination.topicSlug,
                hashTagName = navigationDestination.hashTagName,
                userIdentifier = navigationDestination.userIdentifier,
                showFabAddPost = false,
                postType = PostType.QUESTION,
                shouldAddBottomPadding = navigationDestination.shouldAddBottomPadding
            )
            is AllFeedDestination -> AllFeedFragment.newInstance(
                topicSlug = navigationDestination.topicSlug,
                hashTagName = navigationDestination.hashTagName,
                userIdentifier = navigationDestination.userIdentifier,
                postType = navigationDestination.postType,
                showFabAddPost = navigationDestination.showFabAddPost,
                shouldAddBottomPadding = navigationDestination.shouldAddBottomPadding
            )
            is CommunitySplashDestination -> CommunitySplashFragment.newInstance()
            is NoDestination -> Fragment()
        }
    }
}
