/*
 * Holds one lookbook entry as Gson parses it from JSON, using the keys named in @SerializedName,
 * which mix snake_case and camelCase. It is Parcelable so it can be passed between Android
 * components. It links to a LookbookCategory, whose own lookbooks list points back to this type,
 * and also carries media, contents and products.
 */
package com.ixdaro.ecommerce.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is a nullable var that defaults to null, so any key missing from the JSON leaves
 * that field null, and callers must check each one.
 */
@Parcelize
data class Lookbook(
    @SerializedName("lookbook_category_id")
    var lookbookCategoryId: Int? = null,
    @SerializedName("lookbook_category")
    var lookbookCategory: LookbookCategory? = null,
    @SerializedName("lookbookMediaImages")
    var lookbookMediaImages: List<MediaItem>? = null,
    @SerializedName("lookbook_contents")
    var lookbookContents: List<ProductContent>? = null,
    @SerializedName("shareUrlV1")
    var shareUrlV1: String? = null,

    @SerializedName("label")
    var label: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("products")
    var products: List<Product>? = null,
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("lookbookMediaVideos")
    var lookbookMediaVideos: List<MediaItemVideo>? = null,
    @SerializedName("social_profile_link")
    var socialProfileLink: String? = null,
    @SerializedName("username")
    var userName: String? = null,
    @SerializedName("social_id")
    var socialId: Int? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("medium_image")
    var mediumImage: String? = null
) : Parcelable
