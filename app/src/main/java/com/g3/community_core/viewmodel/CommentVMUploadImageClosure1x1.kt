package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.ImageUploadRequest
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.data.model.image.MediaType

/** Forwards the upload result and, on success, posts a comment with the uploaded image. */
internal class CommentVMUploadImageClosure1x1(
    private val vm: CommentVM,
    private val commentText: String
) : suspend (NetworkResult<List<ImageUploadResponse>>) -> Unit {

    override suspend fun invoke(result: NetworkResult<List<ImageUploadResponse>>) {
        vm.mutableImageUploads.emit(result)
        if (result is NetworkResult.Success) {
            // Only the first uploaded image is used; with none, the request carries all null
            // fields.
            val img = result.data?.firstOrNull()
            val media = listOf(
                ImageUploadRequest(
                    img?.size?.height,
                    MediaType.IMAGE.type,
                    img?.url,
                    img?.size?.width
                )
            )
            // The comment is posted only after a successful upload, with the text given when the
            // closure was built.
            vm.postComment(commentText, media)
        }
    }
}
