package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.data.local.model.WidgetMeta
import com.ixdaro.ecommerce.common.data.local.model.WidgetMultimediaChildMeta
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.TagsResponse

/**
 * One item of a personalised widget (a product, page, look, banner...). Gson model: a missing key
 * leaves null. destinationData and routingData say where a tap on it leads; actualItem keeps the
 * object it was made from; viewCountIncreased is set once its view has been counted.
 */
data class PersonalizedWidgetChild(
    @SerializedName("itemId")
    var itemId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("asset")
    var asset: List<GenericAssetResponse>? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("shareUrl")
    var shareUrl: String? = null,
    @SerializedName("targetLink")
    var targetLink: String? = null,
    @SerializedName("childSlug")
    var childSlug: String? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("offerPrice")
    var offerPrice: Double? = null,
    @SerializedName("instantDiscount")
    var instantDiscount: Int? = null,
    @SerializedName("shadeName")
    var shadeName: String? = null,
    @SerializedName("rating")
    var rating: String? = null,
    @SerializedName("ratingCount")
    var ratingCount: String? = null,
    @SerializedName("isTryOn")
    var isTryOn: Boolean? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("publishDate")
    var publishDate: String? = null,
    @SerializedName("lookbookName")
    var lookbookName: String? = null,
    @SerializedName("widgetType")
    var widgetType: WidgetDataType? = null,
    @SerializedName("meta")
    var meta: WidgetMeta? = null,
    @SerializedName("multimediaChildMeta")
    var multimediaChildMeta: WidgetMultimediaChildMeta? = null,
    @SerializedName("dsBannerScore")
    var dsBannerScore: Float? = null,
    @SerializedName("viewCount")
    var viewCount: Int? = null,
    @SerializedName("destinationData")
    var destinationData: ClickListenerDestination? = null,
    @SerializedName("routingData")
    var routingData: ClickListenerData? = null,
    @SerializedName("actualItem")
    var actualItem: Any? = null,
    var productTagData: Pair<Boolean, TagsResponse>? = null,
    var viewCountIncreased: Boolean = false,
    // What the widget builders keep besides the shown fields: the product's url path, the
    // widget meta, ids, the response it came from, and the banner ranking scores.
    var urlManager: String? = null,
    var pdLabel: String? = null,
    var pdItemId: String? = null,
    var pdProductId: String? = null,
    var isMultiQuantity: Boolean? = null,
    var dsProductTagId: Int? = null,
    var productResponse: ProductResponse? = null,
    var dsProductId: String? = null,
    var dsFixedPosition: Boolean? = null,
    var dsManualRank: Int? = null,
    var dsPersonalizedScore: Float? = null,
    var dsFinalScore: Float? = null
) {
    fun getProductTag() = productTagData
}
