package com.g3.community_ui.screen.comment

import com.g3.community_core.data.model.comment.CommentResponse

/** Taps on a comment row: reply, its author's profile, like. */
interface CommentInteractor {
    fun onReplyClick(comment: CommentResponse)
    fun onUserClick(identifier: String)
    fun onCommentLike(comment: CommentResponse)
}
