/*
 * Holds a product from the server whose name, slug and image URL each prefer a direct field and
 * fall back to other data. Gson fills the private serverName from either "productName" or "name",
 * and productImage from "productImage" or "image_url".
 */
package com.g3.community_core.data.model.product

import android.os.Parcelable
import com.g3.community_core.data.model.media.GenericAssetResponse
import com.g3.community_core.data.model.media.ImageSize
import com.g3.community_core.data.model.media.getImageUrlForSize
import com.g3.community_core.data.model.post.UrlManager
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductResponse(

    @SerializedName("assets")
    val assets: List<GenericAssetResponse?>? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("slug")
    val prodSlug: String? = null,

    @SerializedName(value = "productName", alternate = ["name"])
    private val serverName: String? = null,

    @SerializedName(value = "cms")
    val cms: List<ProductCmsResponse?>? = null,

    @SerializedName(value = "productImage", alternate = ["image_url"])
    val productImage: String? = null,

    @SerializedName("urlManager")
    val urlManager: UrlManager? = null
) : Parcelable {

    /**
     * Falls back to the first cms entry's content name, and a null result becomes "".
     */
    val name: String
        get() = serverName.ifBlankOrDefault {
            cms?.firstOrNull()?.content?.name
        } ?: ""

    /**
     * Unlike name and imageUrl, slug has no empty-string default and can be null.
     */
    val slug: String?
        get() = prodSlug.ifBlankOrDefault {
            urlManager?.getUrl()
        }

    /**
     * Falls back to the 200x200 asset URL, then to "".
     */
    val imageUrl: String
        get() = productImage.ifBlankOrDefault {
            assets.getImageUrlForSize(ImageSize.Img200x200)
        } ?: ""
}
