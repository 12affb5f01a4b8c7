/*
 * Holds one navigation destination as Gson reads it from JSON, with mostly optional text fields
 * plus flags, a grid count and raw query parameters. Each Kotlin property is filled from the JSON
 * key named in its annotation, and several of those keys differ from the property names.
 */
package com.ixdaro.ecommerce.v2.product.models.bottomnavmenus

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can call;
 * missing keys then stay null, and the two flags stay false. The key "visibility" fills
 * serverVisibility and "headerAlignment" fills headerTextGravity. postType accepts either
 * "postType" or "type". queryparams keeps its JSON object unparsed.
 */
data class DestinationObject (
        @SerializedName("destination")      val destination:String?  = null,
        @SerializedName("visibility")      val serverVisibility:String?  = null,
        @SerializedName("action")      val action:String?  = null,
        @SerializedName("slug")      val slug:String?  = null,
        @SerializedName("feedName")      val feedName:String?  = null,
        @SerializedName("postId")      val postId:String?  = null,
        @SerializedName("socialUserId")      val socialUserId:String?  = null,
        @SerializedName("title")      val title:String?  = null,
        @SerializedName("gridcount")      val gridcount:Int?  = null,
        @SerializedName("description")      val description:String?  = null,
        @SerializedName("queryparams")       val queryparams: JsonObject?  = null,
        @SerializedName("url")      val url:String?  = null,
        @SerializedName("shareUrl")      val shareUrl:String?  = null,
        @SerializedName("destinationtab")      val destinationTab:String?  = null,
        @SerializedName("navigationslug")      val navigationSlug:String?  = null,
        @SerializedName("headerAlignment")      val headerTextGravity:String?  = null,
        @SerializedName("showdashboard")      val showDashboard: Boolean = false,
        @SerializedName("redirectInfluencers")  val redirectInfluencers: Boolean = false,
        @SerializedName("vendorCode")      val vendorCode:String?  = null,
        @SerializedName("recipeId")      val recipeId:String?  = null,
        @SerializedName("flow")      val flow:String?  = null,
        @SerializedName(value = "postType",alternate = ["type"])     val postType: String?  = null,
        @SerializedName("identifier")      val identifier:String?  = null,
        @SerializedName("design")      val design:String?  = null,
        @SerializedName("tab")      val tab:String?  = null
)
