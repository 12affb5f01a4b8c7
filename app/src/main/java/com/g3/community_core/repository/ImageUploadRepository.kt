/*
 * Uploads one image file as a multipart part to an endpoint taken from remote config. The API
 * result comes back in a cold flow that carries the project's shared side effects.
 */
package com.g3.community_core.repository

import com.g3.community_core.R
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.image.ImageUploadResponse
import com.g3.community_core.data.remote.G3VendorApi
import com.g3.community_core.util.network.applyCommonSideEffects
import com.g3.community_core.util.remoteconfig.RemoteConfig
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadRepository @Inject constructor(private val g3VendorApi: G3VendorApi) {
    fun uploadImage(file: File): Flow<NetworkResult<List<ImageUploadResponse>>> {
        // The body and part are built as soon as uploadImage is called, but the upload runs only
        // when the flow is collected, and again on each collection.
        val requestFile =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named my_file and carries the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("my_file", file.name, requestFile)
        return flow {
            // The endpoint is read through resolveString at collection time, with a string
            // resource given as the default.
            val result = g3VendorApi.uploadImage(
                RemoteConfig.resolveString(
                    RemoteConfig.config.uploadImageEndpoint,
                    R.string.default_upload_image_endpoint
                ),
                body
            )
            // Only Success is emitted here; any other result handling is left to
            // applyCommonSideEffects.
            emit(NetworkResult.Success(result))
        }.applyCommonSideEffects()
    }
}
