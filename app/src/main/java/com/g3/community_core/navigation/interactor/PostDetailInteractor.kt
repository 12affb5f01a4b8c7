package com.g3.community_core.navigation.interactor

import android.os.Parcelable
import com.g3.community_core.data.model.comment.CommentResponse

/** Callback from the comment screen back to the post detail screen that opened it. */
interface PostDetailInteractor : Parcelable {
    fun onCommentAdded(commentResponse: CommentResponse)
}
