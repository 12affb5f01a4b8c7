/*
 * Parcelable Gson model for one page entry, whose resolveMedia fills in a display URL and media
 * type. When imageUrl is absent it reads the first pageMedia entry: images give the mobile banner
 * URL, while videos give a thumbnail URL. The result is a copy, so the original stays unchanged.
 */
package com.ixdaro.ecommerce.product.response.glammstudio

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ixdaro.android.shared.utility.ExceptionLogger
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PageDataItem(
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("pageMedia")
    val pageMedia: List<String>?,
    @SerializedName("navigationLink")
    val navigationLink: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("category_name")
    val categoryName: String?,
    @SerializedName("murl")
    val murl: String?,
    @SerializedName("page_category_id")
    val pageCategoryId: Long,
    @SerializedName("publish_date")
    val publishDate: String?,
    @SerializedName("shareUrlV1")
    val shareUrlV1: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("mediaType")
    val mediaType: String?,
    @SerializedName("banner")
    val banner: String?
): Parcelable {
    /**
     * Never returns null. It returns this when imageUrl is set; otherwise it returns a copy whose
     * imageUrl and mediaType both come from pageMedia, or are both null.
     */
    fun resolveMedia(gson: Gson): PageDataItem? {
        if (imageUrl==null) {
            // Both stay null unless one branch below fully succeeds, so a failed lookup also
            // clears mediaType in the copy.
            var imageVideoUrl: String? = null
            var mediaType: String? = null
            if (pageMedia?.isNotEmpty() == true) {
                // Round-trips the first element through JSON so its nested fields can be walked as
                // a JsonObject; only index 0 is inspected.
                val json = gson.toJson(pageMedia[0])
                val jsonPageMedia = gson.fromJson(json, JsonObject::class.java)
                if (jsonPageMedia != null && jsonPageMedia.has("media_type")) {
                    // The media_type match ignores case, so "IMAGE" counts as image; any other
                    // value leaves both results null.
                    if ("image".equals(jsonPageMedia.get("media_type").asString, true)) {
                        try {
                            // Expects media_url.mobile.banner; a missing or non-object step throws
                            // and is caught below.
                            imageVideoUrl = jsonPageMedia.get("media_url").asJsonObject.get("mobile").asJsonObject.get("banner").asString
                            mediaType = "image"
                        } catch (e: Exception) {
                            // Logged, not rethrown, so the copy still gets null imageUrl and
                            // mediaType.
                            ExceptionLogger.logException(e)
                        }
                    } else if ("video".equals(jsonPageMedia.get("media_type").asString, true)) {
                        try {
                            // Prefers the maxres thumbnail and falls back to high; if high is
                            // missing, the lookup throws and is logged.
                            imageVideoUrl = if (jsonPageMedia.get("image").asJsonObject.has("maxres")) {
                                jsonPageMedia.get("image").asJsonObject.get("maxres").asJsonObject.get("url").asString
                            } else {
                                jsonPageMedia.get("image").asJsonObject.get("high").asJsonObject.get("url").asString
                            }
                            mediaType = "video"
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                }
            }
            // The local mediaType shadows the property, so the copy replaces the old value even
            // with null.
            return copy(imageUrl = imageVideoUrl, mediaType = mediaType)
        }else{
            // An existing imageUrl wins, and the stored mediaType is kept.
            return this
        }
    }
}
