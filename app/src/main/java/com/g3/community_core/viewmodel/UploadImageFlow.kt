package com.g3.community_core.viewmodel

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.ImageUploadResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Starts the upload of a single selected image and returns the resulting upload flow.
 */
internal class UploadImageFlow(
    private val vm: CreatePostVM,
    private val image: SelectedImage
) {
    /**
     * Only image.file is passed to the repository. Nothing here collects the returned flow; that
     * is left to the caller.
     */
    operator fun invoke(scope: CoroutineScope): Flow<NetworkResult<List<ImageUploadResponse>>> =
        vm.imageUploadRepository.uploadImage(image.file)
}
