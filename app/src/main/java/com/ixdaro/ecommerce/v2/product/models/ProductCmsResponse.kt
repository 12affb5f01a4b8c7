/*
 * Carries one CMS entry: its id, parent id and nested attributes, content and metadata objects.
 * Each is null when its JSON key is absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductCmsResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("parentId")
    val parentId: String? = null,
    @SerializedName("attributes")
    val attributes: AttributesResponse? = null,
    @SerializedName("content")
    val content: ContentDataResponse? = null,
    @SerializedName("metadata")
    val metadata: MetadataResponse? = null
) : Parcelable
