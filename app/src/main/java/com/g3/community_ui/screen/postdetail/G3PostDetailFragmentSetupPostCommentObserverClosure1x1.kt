/*
 * Calls the view model's postComment with the id of the post held in postDetailState; a missing
 * post or id gives an empty string.
 */
package com.g3.community_ui.screen.postdetail

import com.g3.community_core.data.model.post.PostResponse

internal class G3PostDetailFragmentSetupPostCommentObserverClosure1x1(
    private val fragment: G3PostDetailFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val post = (fragment.viewModel.postDetailState.value.data as PostResponse?)
        viewModel.postComment(post?.id.orEmpty())
    }
}
