/*
 * Reacts to an image upload result for PostDetailVM. Every result, successful or not, is
 * re-emitted on _imageUpload. On success, the first image's url and size are sent with the
 * captured text to postComment. Being a suspend function type, it can only be invoked inside a
 * coroutine.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.ImageUploadRequest
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.data.model.image.MediaType

internal class PostDetailVMUploadImageClosure1x1(
    private val viewModel: PostDetailVM,
    private val commentText: String
) : suspend (NetworkResult<List<ImageUploadResponse>>) -> Unit {
    override suspend fun invoke(result: NetworkResult<List<ImageUploadResponse>>) {
        viewModel._imageUpload.emit(result)
        if (result is NetworkResult.Success) {
            // If the list is null or empty, url, width and height all become null, yet a comment
            // is still posted with that request.
            val url = result.data?.firstOrNull()?.url
            val width = result.data?.firstOrNull()?.size?.width
            val height = result.data?.firstOrNull()?.size?.height
            viewModel.postComment(
                commentText, listOf(
                    ImageUploadRequest(
                        url = url,
                        type = MediaType.IMAGE.type,
                        width = width,
                        height = height
                    )
                )
            )
        }
    }

}
