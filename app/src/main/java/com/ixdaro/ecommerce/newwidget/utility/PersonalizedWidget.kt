/*
 * Holds one personalized widget as read from JSON: Gson maps each key named in a @SerializedName
 * to its property, and parses nested types such as the PersonalizedWidgetChild items,
 * WidgetDesign, WidgetType and EventsData in the same pass.
 */
package com.ixdaro.ecommerce.newwidget.utility

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.data.local.model.WidgetMeta
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.product.models.Result

import java.util.HashMap

/**
 * Every property is nullable, so absent keys leave null; slug accepts either "slug" or
 * "customParam". Defaults such as photoslurpItem = null apply only when Kotlin code calls the
 * constructor. The var properties (actualItem, eventData, profileName, profileImage,
 * contestLeaderboardList) can be set after parsing, and because data-class equals and hashCode
 * include them, changing one changes how the instance compares.
 */
data class PersonalizedWidget(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("shortDescription")
    val shortDescription: String?,
    @SerializedName("items")
    val widgetItems: List<PersonalizedWidgetChild>?,
    @SerializedName("ctaName")
    val ctaName: String?,
    @SerializedName("designID")
    val designId: WidgetDesign?,
    @SerializedName("commonDetails")
    val commonDetails: WidgetV2.CommonDetails?,
    @SerializedName(value = "slug",alternate = ["customParam"])
    val slug: String?,
    @SerializedName("widgetMeta")
    val widgetMetaInfo: String?,
    @SerializedName("meta")
    val meta: WidgetMeta?,
    @SerializedName("widgetType")
    val widgetType : WidgetType?,
    @SerializedName("photoslurpItem")
    val photoslurpItem : List<Result>?=null,
    @SerializedName("additionalDataMap")
    val additionalDataMap: HashMap<String, *>?=null,
    @SerializedName("relationalDataResponse")
    val relationalDataResponse : HashMap<String,RelationalDataObjectResponse>?,
    @SerializedName("actualItem")
    var actualItem : Any? = null,
    @SerializedName("offers")
    val offers: List<ActiveOffersResponse>? = null,
    @SerializedName("eventData")
    var eventData: EventsData? = null,
    @SerializedName("profileName")
    var profileName: String? = null,
    @SerializedName("profileImage")
    var profileImage: String? = null,
    @SerializedName("contestLeaderboard")
    var contestLeaderboardList: List<ContestantListModel>? = null
)
