/*
 * Reflects the comment image upload state. During an upload, the remove-image button stops
 * responding and a blocking loader shows. Success or failure restores both, and failure offers a
 * retry.
 */
package com.g3.community_ui.screen.comment

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R

internal fun handleImageUpload(
    fragment: CommentFragment,
    result: NetworkResult<List<ImageUploadResponse>>,
) = fragment.run{
    when(result) {
        is NetworkResult.Loading -> {
            // This keeps the image from being removed while its upload is in flight.
            binding?.postWriteComment?.ivRemoveCommentImage?.isClickable = false
            showBlockingLoader()
        }
        is NetworkResult.Success -> {
            binding?.postWriteComment?.ivRemoveCommentImage?.isClickable = true
            hideLoader()
        }
        is NetworkResult.Error -> {
            hideLoader()
            binding?.postWriteComment?.ivRemoveCommentImage?.isClickable = true
            // Retry calls submitComment again, the same call PostCommentRetryAction makes.
            showErrorWithRetry(
                errorMessage = result.message,
                retryText = RemoteConfig.resolveString(RemoteConfig.config.retry, R.string.retry),
                block = ImageUploadRetryAction(fragment)
            )
        }
        is NetworkResult.InitialState -> Unit
    }
}
