package com.g3.community_ui.screen.postdetail

import com.g3.community_ui.databinding.LayoutPostBinding
import com.g3.community_ui.databinding.LayoutQuestionBinding

/**
 * The views the post detail screen uses from whichever layout its stub inflated: the post layout
 * (posts, live videos) or the question layout. Views only the post layout has are null for a
 * question.
 */
class PostGenericBinding(
    val layoutPostBinding: LayoutPostBinding?,
    val layoutQuestionBinding: LayoutQuestionBinding?,
) {
    val pinnedView get() = layoutPostBinding?.llFeaturedBadgeLayout ?: layoutQuestionBinding?.llFeaturedBadgeLayout
    val descriptionText get() = layoutPostBinding?.tvPostText ?: layoutQuestionBinding?.tvPostText
    val postReactionView get() = layoutPostBinding?.layoutPostReaction ?: layoutQuestionBinding?.layoutPostReaction
    val postDetailsView get() = layoutPostBinding?.layoutPostDetails ?: layoutQuestionBinding?.layoutPostDetails
    val postProfileView get() = layoutPostBinding?.layoutProfileView ?: layoutQuestionBinding?.layoutProfileView
    val topicText get() = layoutPostBinding?.tvTopic ?: layoutQuestionBinding?.tvTopic
    val mediaSlider get() = layoutPostBinding?.mediaSlider ?: layoutQuestionBinding?.mediaSlider
    val linkPreview get() = layoutPostBinding?.layoutPreview ?: layoutQuestionBinding?.layoutPreview
    val productsTitle get() = layoutPostBinding?.tvProductTitle
    val productsRecyclerView get() = layoutPostBinding?.rvProducts
}
