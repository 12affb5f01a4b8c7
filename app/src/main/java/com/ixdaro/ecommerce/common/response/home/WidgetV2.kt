/*
 * Models a home-screen widget as Gson maps it from JSON, with nested common text details and a
 * list of multimedia items. The type string is resolved to a WidgetType on every read.
 * getRelationalData parses the first entry of the raw descriptionData array into a map from key to
 * RelationalDataObjectResponse. Nothing is cached, so each call rebuilds its result from the
 * stored JSON.
 */
package com.ixdaro.ecommerce.common.response.home

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.data.local.model.WidgetMeta
import com.ixdaro.ecommerce.common.data.local.model.WidgetMultimediaChildMeta
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.utility.WidgetType
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.orhanobut.logger.Logger

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and absent
 * keys keep these defaults. multimediaDetails is the only var, so its list reference can be
 * replaced after parsing.
 */
data class WidgetV2 (

    @SerializedName("commonDetails")
    val commonDetails: CommonDetails? = null,
    @SerializedName("customParam")
    val customParam: String? = null,
    @SerializedName("displayShareButton")
    val displayShareButton: Boolean = false,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isJsonOutput")
    val isJsonOutput: Boolean = false,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("multimediaDetails")
    var multimediaDetails: List<MultimediaDetail>? = null,
    @SerializedName("meta")
    val meta: WidgetMeta? = null,
    @SerializedName("statusId")
    val statusId: Int = 0,
    @SerializedName("trackingParam")
    val trackingParam: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("visibility")
    val visibility: String? = null,

    @SerializedName("eventData")
    val eventData: EventsData? = null

) {
    /**
     * The match ignores case but does not trim, so "Multimedia" gives MULTIMEDIA, while " text" or
     * an unknown type such as "video" gives null.
     */
    val widgetType: WidgetType?
        get() = if (type.isNullOrBlank().not() && type.equals("text",true))
        WidgetType.TEXT
    else if (type.isNullOrBlank().not() && type.equals("multimedia",true))
        WidgetType.MULTIMEDIA
    else null

    /**
     * Only the first element of descriptionData is read. A categoryId object under relationalData
     * takes precedence over products. With neither key, or with a null or empty array, the map
     * comes back empty. For example, {"relationalData":{"categoryId":{"12":{…},"15":{…}}}} yields
     * keys "12" and "15", each value parsed from its own object.
     */
    fun getRelationalData(): HashMap<String, RelationalDataObjectResponse> {
        val mapRelationalData = HashMap<String, RelationalDataObjectResponse>()
        try {
            val sizeOfCategoryArray = commonDetails?.descriptionData?.size()?:0
            if (sizeOfCategoryArray > 0) {
                if (commonDetails?.descriptionData?.get(0)?.asJsonObject?.has("relationalData") == true && commonDetails?.descriptionData?.get(0)?.asJsonObject?.get("relationalData")?.asJsonObject?.has("categoryId") == true){
                    val array = commonDetails.descriptionData!![0].asJsonObject.get("relationalData").asJsonObject.get("categoryId").asJsonObject
                    Gson().fromJson(array, RelationalDataObjectResponse::class.java)
                    array.keySet().forEach {
                        val relationalCategoryId = Gson().fromJson(array[it], RelationalDataObjectResponse::class.java) as RelationalDataObjectResponse
                        mapRelationalData[it] = relationalCategoryId
                    }
                }
                else if (commonDetails?.descriptionData?.get(0)?.asJsonObject?.has("relationalData") == true && commonDetails?.descriptionData?.get(0)?.asJsonObject?.get("relationalData")?.asJsonObject?.has("products") == true){
                    val product = commonDetails.descriptionData!![0].asJsonObject.get("relationalData").asJsonObject.get("products").asJsonObject
                    product.keySet().forEach {
                        val relationalCategoryId = Gson().fromJson(product[it], RelationalDataObjectResponse::class.java) as RelationalDataObjectResponse
                        mapRelationalData[it] = relationalCategoryId
                    }
                }
            }
        }catch (e:Exception){
            // Any failure ends parsing here, such as a first element that is not an object or a
            // value Gson cannot map. Entries added before the failure stay in the returned map.
            Logger.d(e.toString())
        }

        return mapRelationalData
    }
    /**
     * descriptionData stays a raw JsonArray so that getRelationalData can probe keys whose shape
     * this class does not fix.
     */
    data class CommonDetails (

        @SerializedName("description")
        val description: String? = null,
        @SerializedName("shortDescription")
        val shortDescription: String? = null,
        @SerializedName("subTitle")
        val subTitle: String? = null,
        @SerializedName("descriptionData")
        val descriptionData: JsonArray? = null,
        @SerializedName("title")
        val title: String? = null
    )

    /**
     * The JSON keys id and meta land in bannerId and childMeta. All fields are nullable, so absent
     * keys read as null.
     */
    data class MultimediaDetail(
        @SerializedName("id")
        val bannerId: String? = null,
        @SerializedName("assetDetails")
        val assetDetails: GenericAssetResponse? = null,
        @SerializedName("deepLinkPath")
        val deepLinkPath: String? = null,
        @SerializedName("footerText")
        val footerText: String? = null,
        @SerializedName("headerText")
        val headerText: String? = null,
        @SerializedName("sliderText")
        val sliderText: String? = null,
        @SerializedName("targetLink")
        val targetLink: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("endDate")
        val endDate: String? = null,
        @SerializedName("statusId")
        val statusId: Int? = null,
        @SerializedName("bannerScore")
        val bannerScore: Float? = null,
        @SerializedName("viewCount")
        val viewCount: Int? = null,
        @SerializedName("meta")
        val childMeta: WidgetMultimediaChildMeta? = null
    ) {
        // Second accessor for the same child meta
        val childMetaData: WidgetMultimediaChildMeta?
            get() = childMeta
    }
}
