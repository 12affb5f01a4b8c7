/*
 * Maps one content item from JSON: id, country, a language list, a tag list, timestamps, a label,
 * share text and three image variants (large, share, thumbnail) that each reuse the image model.
 * Every field is nullable, so code reading it must handle any key the reply omits.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt stay as the unparsed strings from JSON, and statusId as a plain nullable
 * Int; nothing here converts or checks them.
 */
data class BiteSizedContentTagListDataResponse(@SerializedName("country") val country: String?,
                                               @SerializedName("createdAt") val createdAt: String?,
                                               @SerializedName("id") val id: String?,
                                               @SerializedName("languages") val languages: List<String>?,
                                               @SerializedName("largeImage") val largeImage: BiteSizeImageResponse?,
                                               @SerializedName("shareImage") val shareImage: BiteSizeImageResponse?,
                                               @SerializedName("statusId") val statusId: Int?,
                                               @SerializedName("tag") val tag: List<String>?,
                                               @SerializedName("thumbnailImage") val thumbnailImage: BiteSizeImageResponse?,
                                               @SerializedName("updatedAt") val updatedAt: String?,
                                               @SerializedName("label") val label: String?,
                                               @SerializedName("shareText") val shareText: String?)
