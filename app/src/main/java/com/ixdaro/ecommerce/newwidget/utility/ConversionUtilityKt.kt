package com.ixdaro.ecommerce.newwidget.utility

import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.bounty.BountyRewardResponse
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.WidgetMeta
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.intOrZero
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.widgetProductTagStatus
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.v2.product.models.GoodPointsChildResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.product.models.Result
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemResponse
import com.ixdaro.ecommerce.v2.socials.models.UserAffinityResponse
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

private fun toProductChildren(
    list: List<Product>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    // Falls back to a new preferences manager when the app-wide one is absent; this needs an
    // application context and throws if there is none.
    val sharedPreferencesManager = App.sharedPreferencesManager() ?: SharedPreferencesManager(
        App.applicationContext()!!,
        GsonBuilder().create()
    )
    return list.map {
        PersonalizedWidgetChild(
            pdTitle = it.getName() ?: "",
            pdPrice = if (fromCMS) it.getPriceInt()?.toDouble() else it.getPriceDouble(),
            pdOfferPrice = if (fromCMS) it.getOfferPriceInt()?.toDouble() else it.getOfferPrice(),
            pdShade = it.getShadeName() ?: "",
            pdRating = it.getRating(),
            pdRatingCount = it.getRatingCount(),
            urlManager = it.getUrlManager()?.getUrl() ?: it.getSlug() ?: "",
            pdImage = if (it.getAssets()
                    ?.firstOrNull()?.assetType.equals("widgetImage", false)
            ) {
                it.getAssets()?.firstOrNull()?.url
            } else {
                it.getImage() ?: ""
            },
            pdDescription = if (!fromCMS && !it.getShortDescription()
                    .isNullOrBlank()
            ) it.getShortDescription() ?: "" else it.getDescription(),
            pdLabel = widgetMeta ?: "",
            pdType = WidgetDataType.PRODUCT,
            deepLink = it.getUrlShortner()?.getUrl() ?: "",
            redirectUrl = null,
            targetLink = null,
            clickDestination = ClickListenerDestination.PRODUCT_DETAILS,
            clickData = ClickListenerData(
                ClickListenerDestination.PRODUCT_DETAILS.destinationName,
                it.getUrlManager()?.getUrl() ?: it.getSlug() ?: "",
                it.getVendorCode()
            ),
            productAssets = it.getAssets()?.filterNotNull(),
            pdItemId = null,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = it.isTryOn(),
            productMeta = it,
            pdProductId = it.getId(),
            pdCategoryId = it.getSubCategory(),
            isMultiQuantity = (it.getMaxAllowedQuantity() ?: 1) > 1,
            itemId = it.getItemId(),
            dsProductTagId = it.getProductMeta()?.getInstantDiscountAmount() ?: 0,
            productTagStatus = it.tagStatus(sharedPreferencesManager)
        )
    }
}
fun List<ProductResponse>.productResponseChildren(
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    return this.map {
        PersonalizedWidgetChild(
            pdTitle = it.firstProduct?.getName() ?: "",
            pdPrice = if (fromCMS) it.firstProduct?.getPriceInt()?.toDouble() else it.firstProduct?.getPriceDouble(),
            pdOfferPrice = if (fromCMS) it.firstProduct?.getOfferPriceInt()?.toDouble() else it.firstProduct?.getOfferPrice(),
            pdShade = it.firstProduct?.getShadeName() ?: "",
            pdRating = it.firstProduct?.getRating(),
            pdRatingCount = it.firstProduct?.getRatingCount(),
            urlManager = it.firstProduct?.getUrlManager()?.getUrl()
                ?: it.firstProduct?.getSlug() ?: "",
            pdImage = if (it.firstProduct?.getAssets()
                    ?.firstOrNull()?.assetType.equals("widgetImage", false)
            ) {
                it.firstProduct?.getAssets()?.firstOrNull()?.url
            } else {
                it.firstProduct?.getImage() ?: ""
            },
            pdDescription = if (!fromCMS && !it.firstProduct?.getShortDescription()
                    .isNullOrBlank()
            ) it.firstProduct?.getShortDescription()
                ?: "" else it.firstProduct?.getDescription(),
            pdLabel = widgetMeta ?: "",
            pdType = WidgetDataType.PRODUCT,
            deepLink = it.firstProduct?.getUrlShortner()?.getUrl() ?: "",
            redirectUrl = null,
            targetLink = null,
            clickDestination = ClickListenerDestination.PRODUCT_DETAILS,
            clickData = ClickListenerData(
                ClickListenerDestination.PRODUCT_DETAILS.destinationName,
                it.firstProduct?.getUrlManager()?.getUrl() ?: it.firstProduct?.getSlug() ?: "",
                it.firstProduct?.getVendorCode()
            ),
            productAssets = it.firstProduct?.getAssets()?.filterNotNull(),
            productResponse = it,
            pdItemId = null,
            productMeta = it,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null
        )
    }
}


private fun toCollectionChildren(
    list: List<RelationalDataObjectResponse>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    return list.filterNotNull().map {
        PersonalizedWidgetChild(
            pdTitle = it.cmsItems?.firstOrNull()?.content?.title ?: "",
            pdPrice = it.priceValue,
            pdOfferPrice = it.offerPriceValue,
            pdShade = null,
            pdRating = it.formattedRating,
            pdRatingCount = null,
            urlManager = it.urlManager?.getUrl(),
            pdImage = it.assets?.firstOrNull()?.url,
            pdDescription = if (fromCMS) it.firstCmsDescription else if (!it.cmsItems?.firstOrNull()?.content?.description.isNullOrBlank())
                it.cmsItems?.firstOrNull()?.content?.description else it.firstCmsDescription,
            pdLabel = widgetMeta ?: "",
            pdType = WidgetDataType.COLLECTION,
            deepLink = it.urlShortner?.getUrl() ?: "",
            redirectUrl = null,
            targetLink = null,
            clickDestination = ClickListenerDestination.PRODUCT_DETAILS,
            clickData = ClickListenerData(
                ClickListenerDestination.PRODUCT_DETAILS.destinationName,
                it.urlManager?.getUrl(),
                it.vendorCode
            ),
            productAssets = it.assets,
            pdItemId = it.productId,
            productMeta = it,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null
        )
    }
}

private fun toBlogChildren(
    list: List<GlammStudioItemResponse>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    Logger.d(fromCMS.toString())
    return list.filterNotNull().map {
        PersonalizedWidgetChild(
            pdTitle = it.cms?.firstOrNull()?.content?.title ?: "",
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = it.urlManager?.getUrl(),
            pdImage = if (it.assets?.firstOrNull()?.assetType.equals("widgetImage", false)) it.assets?.firstOrNull()?.url else it.assets?.findImageUrl(
                ImageSize.Img768x432
            ),
            pdDescription = it.cms?.firstOrNull()?.content?.description ?: "",
            pdLabel = widgetMeta ?: "",
            pdType = WidgetDataType.PAGES,
            deepLink = it.urlShortner?.getUrl() ?: "",
            redirectUrl = null,
            targetLink = null,
            clickDestination = ClickListenerDestination.BLOG_DETAILS,
            clickData = ClickListenerData(
                ClickListenerDestination.BLOG_DETAILS.destinationName,
                it.urlManager?.getUrl()
            ),
            productAssets = it.assets?.filterNotNull(),
            pdItemId = it.id,
            productMeta = it,
            lookbookName = null,
            pdSubTitle = it.subTitle,
            isTryOnProduct = null
        )
    }
}

fun WidgetV2.bountyRewardsWidget(
    gson: Gson,
    additionalData: HashMap<String, Any>,
    childItem: List<BountyRewardResponse.BountyRewardData>?
): PersonalizedWidget? {
    // No rewards means no widget; a null list is treated like an empty one.
    if (childItem.isNullOrEmpty()) return null
    val child = childItem.toBountyRewardChildren()

    return PersonalizedWidget(
        widgetId = getId(),
        title = getLabel(),
        description = commonDetails?.description ?: "",
        subTitle = commonDetails?.shortDescription ?: "",
        childItems = child,
        seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
        widgetDesign = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        widgetType = getWidgetType(),
        descriptionData = commonDetails,
        widgetName = "",
        additionalData = additionalData,
        relationalData = getRelationalDataResponse()

    )
}

fun List<BountyRewardResponse.BountyRewardData>.toBountyRewardChildren(): List<PersonalizedWidgetChild> {
    return this.map {
        PersonalizedWidgetChild(
            pdTitle = null,
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = null,
            pdImage = null,
            pdDescription = null,
            pdLabel = null,
            pdType = WidgetDataType.BOUNTY_REWARDS,
            deepLink = null,
            redirectUrl = null,
            targetLink = null,
            productAssets = null,
            pdItemId = null,
            productMeta = it,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null,
            clickDestination = null,
            clickData = null
        )
    }
}

fun List<GoodPointsChildResponse>.mostLovedChildren() = this.map {
    PersonalizedWidgetChild(
        pdTitle = it.id,
        pdPrice = null,
        pdOfferPrice = null,
        pdShade = null,
        pdRating = null,
        pdRatingCount = null,
        urlManager = null,
        pdImage = null,
        pdDescription = null,
        pdLabel = null,
        pdType = WidgetDataType.PRODUCT,
        deepLink = null,
        redirectUrl = null,
        targetLink = null,
        productAssets = null,
        pdItemId = null,
        productMeta = it,
        lookbookName = null,
        pdSubTitle = null,
        isTryOnProduct = null,
        clickDestination = null,
        clickData = null
    )
}

fun WidgetV2.mostLovedWidget(
    gson: Gson,
    additionalData: HashMap<String, Any>?,
    mostLovedRewardsItems: List<GoodPointsChildResponse>
): PersonalizedWidget? {
    val name = label ?: ""
    // A widget with no label is never shown, even when it has items.
    if (name.isEmpty()) {
        return null
    }
    val child = mostLovedRewardsItems.mostLovedChildren()

    return PersonalizedWidget(
        widgetId = getId(),
        title = getLabel(),
        description = commonDetails?.description ?: "",
        subTitle = commonDetails?.shortDescription ?: "",
        childItems = child,
        seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
        widgetDesign = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        widgetType = getWidgetType(),
        descriptionData = commonDetails,
        widgetName = "",
        additionalData = additionalData,
        relationalData = getRelationalDataResponse(),
        widgetData = this
    )
}

fun List<ComboProductDataResponse>.comboChildren(): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(this.size)
    for (item in this) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            pdTitle = null,
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = null,
            pdImage = null,
            pdDescription = null,
            pdLabel = null,
            pdType = WidgetDataType.PRODUCT,
            deepLink = null,
            redirectUrl = null,
            targetLink = null,
            productAssets = null,
            pdItemId = null,
            productMeta = item,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null,
            clickDestination = null,
            clickData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}
fun List<GoodPointsChildResponse>.couponChildren() = this.map {
    PersonalizedWidgetChild(
        pdTitle = it.id,
        pdPrice = null,
        pdOfferPrice = null,
        pdShade = null,
        pdRating = null,
        pdRatingCount = null,
        urlManager = null,
        pdImage = null,
        pdDescription = null,
        pdLabel = null,
        pdType = WidgetDataType.COUPON,
        deepLink = null,
        redirectUrl = null,
        targetLink = null,
        productAssets = null,
        pdItemId = null,
        productMeta = it,
        lookbookName = null,
        pdSubTitle = null,
        isTryOnProduct = null,
        clickDestination = null,
        clickData = null
    )
}

fun WidgetV2.couponWidget(
    gson: Gson,
    additionalData: HashMap<String, Any>,
    childItem: List<GoodPointsChildResponse>?
): PersonalizedWidget? {
    // Coupons need at least one item; null and empty are both rejected.
    if (childItem.isNullOrEmpty()) return null
    val child = childItem.couponChildren()
    return PersonalizedWidget(
        widgetId = getId(),
        title = getLabel(),
        description = commonDetails?.description ?: "",
        subTitle = commonDetails?.shortDescription ?: "",
        childItems = child,
        seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
        widgetDesign = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        widgetType = getWidgetType(),
        descriptionData = commonDetails,
        widgetName = "",
        additionalData = additionalData,
        relationalData = null
    )
}


fun WidgetV2.comboWidget(
    comboProduct: List<ComboProductDataResponse>,
    additionalData: HashMap<String, Any>,
    gson: Gson
): PersonalizedWidget? {
    // An empty combo list yields no widget.
    if (comboProduct.isEmpty()) return null
    val child = comboProduct.comboChildren()
    return PersonalizedWidget(
        widgetId = getId(),
        title = getLabel(),
        description = commonDetails?.description ?: "",
        subTitle = commonDetails?.shortDescription ?: "",
        childItems = child,
        seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
        widgetDesign = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        widgetType = getWidgetType(),
        descriptionData = commonDetails,
        widgetName = "",
        result = null,
        additionalData = additionalData,
        relationalData = getRelationalDataResponse()
    )

}

private fun lookChildren(
    childItem: List<LookDataResponse>,
    widgetMeta: String?,
    lookbookName: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(childItem.size)
    for (item in childItem) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            pdTitle = item.cms?.firstOrNull()?.content?.title ?: "",
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = item.urlManager?.getUrl(),
            pdImage = if (item.assets?.firstOrNull()?.assetType.equals("widgetImage", false)) item.assets?.firstOrNull()?.url else item.assets?.findImageUrl(
                ImageSize.Img1200x1200
            ),
            pdDescription = item.cms?.firstOrNull()?.content?.description ?: "",
            pdLabel = widgetMeta ?: "",
            pdType = WidgetDataType.LOOKBOOK,
            deepLink = item.urlShortner?.getUrl() ?: "",
            redirectUrl = null,
            targetLink = null,
            clickDestination = ClickListenerDestination.LOOK_DETAILS,
            clickData = ClickListenerData(
                ClickListenerDestination.LOOK_DETAILS.destinationName,
                item.urlManager?.getUrl()
            ),
            pdItemId = item.id,
            productAssets = item.assets,
            lookbookName = lookbookName,
            productMeta = item,
            pdSubTitle = null,
            isTryOnProduct = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

fun WidgetV2.lookbookWidget(
    childItem: List<LookDataResponse>,
    gson: Gson,
    lookbookName: String
): PersonalizedWidget? {
    try {
        if (childItem.isNotEmpty()) {
            val child = lookChildren(childItem, meta?.widgetMeta, lookbookName, false)
            // Children map one to one with the input, so this check only repeats the isNotEmpty
            // test above.
            if (child.isNullOrEmpty()) return null
            return PersonalizedWidget(
                widgetId = getId(),
                title = getLabel(),
                description = commonDetails?.description ?: "",
                subTitle = commonDetails?.shortDescription ?: "",
                childItems = child,
                seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
                widgetDesign = WidgetDesign.values()
                    .firstOrNull {
                        it.widgetName.equals(
                            other = customParam ?: "",
                            ignoreCase = true
                        )
                    },
                label = meta?.widgetMeta,
                widgetGroupMeta = meta,
                widgetType = getWidgetType(),
                descriptionData = commonDetails,
                widgetName = "",
                relationalData = getRelationalDataResponse()
            )
        }
    } catch (e: Exception) {
    }
    return null
}

fun WidgetV2.productResponseWidget(
    childItem: List<ProductResponse>,
    gson: Gson
): PersonalizedWidget? {
    try {
        if (childItem.isNotEmpty()) {
            val child = childItem.productResponseChildren(meta?.widgetMeta, false)
            if (child.isNullOrEmpty()) return null
            return PersonalizedWidget(
                widgetId = getId(),
                title = getLabel(),
                description = commonDetails?.description ?: "",
                subTitle = commonDetails?.shortDescription ?: "",
                childItems = child,
                seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
                widgetDesign = WidgetDesign.values()
                    .firstOrNull {
                        it.widgetName.equals(
                            other = customParam ?: "",
                            ignoreCase = true
                        )
                    },
                label = meta?.widgetMeta,
                widgetGroupMeta = meta,
                widgetType = getWidgetType(),
                descriptionData = commonDetails,
                widgetName = "",
                relationalData = getRelationalDataResponse()
            )
        }
    } catch (e: Exception) {
    }
    return null
}

fun OrderListingDataResponse.orderWidget(): PersonalizedWidget? {
    return PersonalizedWidget(
        widgetId = id,
        title = null,
        description = null,
        subTitle = null,
        childItems = null,
        seeAllRoute = null,
        widgetDesign = WidgetDesign.ORDER,
        descriptionData = null,
        widgetName = "",
        label = null,
        widgetGroupMeta = null,
        widgetType = WidgetType.ORDER,
        result = null,
        additionalData = null,
        relationalData = null,
        widgetData = this
    )
}

private fun bannerChildren(
    childItem: List<ProductBannerItem>
): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(childItem.size)
    for (item in childItem) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            pdTitle = item.title,
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = null,
            pdImage = item.imageUrl,
            pdDescription = null,
            pdLabel = null,
            pdType = null,
            deepLink = item.videoUrl,
            redirectUrl = null,
            targetLink = null,
            productAssets = null,
            pdItemId = null,
            productMeta = item,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null,
            clickDestination = null,
            clickData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

fun WidgetV2.bannerWidget(
    gson: Gson,
    childItem: List<ProductBannerItem>?
): PersonalizedWidget? {
    try {
        if (!childItem.isNullOrEmpty()) {
            val child = bannerChildren(childItem)
            if (child.isNullOrEmpty()) return null
            return PersonalizedWidget(
                widgetId = getId(),
                title = getLabel(),
                description = commonDetails?.description ?: "",
                subTitle = commonDetails?.shortDescription ?: "",
                childItems = child,
                seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
                widgetDesign = WidgetDesign.values()
                    .firstOrNull {
                        it.widgetName.equals(
                            other = customParam ?: "",
                            ignoreCase = true
                        )
                    },
                label = meta?.widgetMeta,
                widgetGroupMeta = meta,
                widgetType = getWidgetType(),
                descriptionData = commonDetails,
                widgetName = "",
                relationalData = getRelationalDataResponse()
            )
        }
    } catch (e: Exception) {
    }
    return null
}

fun Product.productWidget(
    designId: WidgetDesign
): PersonalizedWidget? {
    return PersonalizedWidget(
        widgetId = if (designId == WidgetDesign.PRODUCT) getTitle() else getProductName(),
        title = null,
        description = null,
        subTitle = null,
        childItems = null,
        seeAllRoute = null,
        widgetDesign = designId,
        descriptionData = null,
        widgetName = "",
        label = null,
        widgetGroupMeta = null,
        widgetType = WidgetType.PRODUCT,
        result = null,
        additionalData = null,
        relationalData = null,
        widgetData = this
    )
}

fun WidgetV2.leaderboardWidget(contestLeaderboardList: List<ContestantListModel>): PersonalizedWidget {
    return PersonalizedWidget(
        widgetId = getId(),
        widgetType = getWidgetType(),
        title = commonDetails?.title,
        description = null,
        childItems = null,
        seeAllRoute = "",
        widgetDesign = WidgetDesign.CONTEST_LEADERBOARD,
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        subTitle = commonDetails?.shortDescription?:"",
        descriptionData = commonDetails,
        relationalData = getRelationalDataResponse(),
        contestLeaderboardList = contestLeaderboardList,
        widgetName = ""
    )
}

fun WidgetV2.offersWidget(offers: List<ActiveOffersResponse>): PersonalizedWidget {
    return PersonalizedWidget(
        widgetId = getId(),
        widgetType = getWidgetType(),
        title = commonDetails?.title,
        description = null,
        childItems = null,
        seeAllRoute = "",
        widgetDesign = WidgetDesign.OFFERS_WIDGET,
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        subTitle = commonDetails?.shortDescription?:"",
        descriptionData = commonDetails,
        relationalData = getRelationalDataResponse(),
        offers = offers,
        widgetName = ""
    )
}

fun PostResponse.postWidget(): PersonalizedWidget {
    return PersonalizedWidget(
        widgetId = id,
        title = null,
        description = null,
        subTitle = null,
        childItems = null,
        seeAllRoute = null,
        widgetType = when (postType) {
            PostType.ARTICLE -> WidgetType.SOCIAL_ARTICLE
            PostType.POST,
            PostType.LIVE_VIDEO,
            PostType.QUESTION -> WidgetType.SOCIAL_POST
            PostType.POLL -> WidgetType.SOCIAL_POLL
            null -> null
        },
        widgetDesign = when (postType) {
            PostType.ARTICLE -> WidgetDesign.SOCIAL_ARTICLE
            PostType.POST,
            PostType.LIVE_VIDEO -> WidgetDesign.SOCIAL_POST
            PostType.QUESTION -> WidgetDesign.SOCIAL_QUESTION
            PostType.POLL -> WidgetDesign.SOCIAL_POLL_TEXT
            null -> null
        },
        descriptionData = null,
        label = null,
        widgetGroupMeta = null,
        relationalData = null,
        widgetData = this,
        widgetName = null
    )
}

fun WidgetV2.dailyTipsWidget(gson: Gson, listOfDailyTipResponse: List<DailyTipResponse>): PersonalizedWidget {
    val child = listOfDailyTipResponse.dailyTipChildren()
    return PersonalizedWidget(
        widgetId = getId(),
        title = getLabel(),
        description = commonDetails?.description ?: "",
        subTitle = commonDetails?.shortDescription ?: "",
        childItems = child,
        seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
        widgetDesign = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        widgetType = getWidgetType(),
        descriptionData = commonDetails,
        widgetName = "",
        additionalData = null,
        relationalData = getRelationalDataResponse()

    )
}
fun List<DailyTipResponse>.dailyTipChildren(): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(this.size)
    for (item in this) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            pdTitle = null,
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = null,
            pdImage = null,
            pdDescription = null,
            pdLabel = null,
            pdType = WidgetDataType.DAILY_TIPS,
            deepLink = null,
            redirectUrl = null,
            targetLink = null,
            productAssets = null,
            pdItemId = null,
            productMeta = item,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null,
            clickDestination = null,
            clickData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

fun WidgetV2.CommonDetails.parseDetailProducts(gson: Gson): List<Product>? {
    val products = arrayListOf<Product>()
    // Only the first description entry is read, and first() throws when the list is empty; a
    // missing "value" key leaves the list empty.
    this.descriptionData?.first()?.asJsonObject?.apply {
        if (this.has("value")) {
            this.getAsJsonArray("value")?.map { each ->
                products.add(gson.fromJson(each, Product::class.java))
            }
        }
    }
    // An empty result is returned as null so callers can test with a single null check.
    return products.ifEmpty {
        null
    }
}

private fun extractCtaName(widgetMeta: String?, gson: Gson): String {
    // Null or blank meta means no see-all route.
    return if (widgetMeta.isNullOrBlank()) {
        ""
    } else {
        try {
            val type = object : TypeToken<HashMap<String, Any?>>() {}
            // Any JSON object with a "ctaName" key gives its value as a string; a non-string value
            // is turned into text through toString.
            val map: HashMap<*, *> = gson.fromJson(widgetMeta, type.type)

            (map["ctaName"] ?: "").toString()
        } catch (e: JsonParseException) {
            ""
        }
    }
}

@Throws(JSONException::class)
private fun affinityScore(
    child: PersonalizedWidgetChild,
    isUserLoggedIn: Boolean,
    realTimeAffinity: UserAffinityResponse?,
    savedAffinity: UserAffinityResponse?
): Float? {
    return when {
        // Logged-in users score with live affinity even when it is null; the caller has already
        // returned early for a logged-in user without affinity.
        isUserLoggedIn -> {
            child.multimediaChildMeta?.calculateAffinity(
                realTimeAffinity,
                child.dsBannerScore
            )
        }
        // Guests fall back to saved personalisation data; with none saved, the raw banner score
        // from the payload is used.
        !isUserLoggedIn && savedAffinity != null -> {
            child.multimediaChildMeta?.calculateAffinity(savedAffinity, child.dsBannerScore)
        }
        else -> {
            child.dsBannerScore
        }
    }
}

@Throws(JSONException::class)
private fun List<WidgetV2.MultimediaDetail>.sortByAffinity(
    widgetMeta: WidgetMeta?,
    sharedPreferencesManager: SharedPreferencesManager
): List<PersonalizedWidgetChild> {
    var result = multimediaDetailChildren()
    Logger.d("check_widget => Got ${result.size} Banners")
    val currentAffinity =
        sharedPreferencesManager.getUser()
            ?.getAffinityForVendor(sharedPreferencesManager.getVendorCode())
    val savedAffinity = sharedPreferencesManager.getPersonalisationData()
    // Keep the given order when a logged-in user has no affinity data or the manual weightage is 100
    if (sharedPreferencesManager.isLoggedIn() && (sharedPreferencesManager.getUser() == null || currentAffinity == null)
        || widgetMeta?.manualWeightage.intOrZero() == 100
    ) {
        Logger.d("check_widget => Ignoring Affinity Logic")
        return result
    }
    // Banners with dsFixedPosition == true are kept aside and not sorted
    val fixedPositionBanners = mutableListOf<PersonalizedWidgetChild>()
    val dynamicBanners = mutableListOf<PersonalizedWidgetChild>()

   result.forEach {
        if (it.dsFixedPosition == true) {
            // Fixed-position banners form the head of the returned list in their incoming order.
            fixedPositionBanners.add(it)
        } else {
            dynamicBanners.add(it)
        }
    }
        Logger.d("check_widget => Ignored ${fixedPositionBanners.size} Banners for later")
        Logger.d("check_widget => Perform Sorting on ${dynamicBanners.size} Banners")

    // With only fixed-position banners there is nothing to rank; they come back in their incoming
    // order.
    if (dynamicBanners.isEmpty()) {
        return fixedPositionBanners
    }

    // Manual rank is the 1-based position in the incoming order, taken before any sorting, so the
    // later blend can still reward the order the widget came with.
    dynamicBanners.forEachIndexed { index, personalizedWidgetChild ->
        personalizedWidgetChild.dsManualRank = index.plus(1)
        personalizedWidgetChild.dsPersonalizedScore = affinityScore(
            personalizedWidgetChild, sharedPreferencesManager.isLoggedIn(), currentAffinity, savedAffinity
        )
    }
    // Higher personalised score first, so index 0 gets personalised rank 1; entries with a null
    // score are compared as null by sortedByDescending rather than dropped.
    val tempResult = dynamicBanners.sortedByDescending { it.dsPersonalizedScore }
    tempResult.forEachIndexed { index, personalizedWidgetChild ->
        val tempScore = personalizedWidgetChild.dsPersonalizedScore
        val manualRank = personalizedWidgetChild.dsManualRank.intOrZero()
        val calculatedRank = index.plus(1).intOrZero()
        Logger.d("check_widget => Pers Score: $tempScore || Manual Rank: $manualRank || Pers Rank : $calculatedRank")
        // dsManualRank is overwritten with the weighted value, so after this step it no longer
        // holds the plain rank.
        personalizedWidgetChild.dsManualRank = personalizedWidgetChild.dsManualRank.intOrZero()
            .times(widgetMeta?.manualWeightage.intOrZero())
        val calculatedRankFirst = calculatedRank.times(
            100.minus(widgetMeta?.manualWeightage.intOrZero())
        )
        // Final score blends the two ranks by manualWeightage percent: with weightage 30, manual
        // rank 2 and personalised rank 1 give (2*30 + 1*70) / 100 = 1.3.
        personalizedWidgetChild.dsFinalScore = (personalizedWidgetChild.dsManualRank.intOrZero()
            .plus(calculatedRankFirst.intOrZero())).div(100f)
        Logger.d("check_widget => Final Score : ${personalizedWidgetChild.dsFinalScore}")
    }
    // Lower final score means a better rank, so the ascending sort puts the best banner first; the
    // sorted dynamic banners go after every fixed-position banner.
    fixedPositionBanners.addAll(tempResult.sortedBy {
        it.dsFinalScore
    })
    Logger.d("check_widget => After Adding Sorted Banners we have ${fixedPositionBanners.size}")
    return fixedPositionBanners
}

@Throws(JSONException::class)
fun List<WidgetV2.MultimediaDetail>.filteredMultimediaChildren(
    widgetMeta: WidgetMeta?, widgetSlug: String
): List<PersonalizedWidgetChild> {
    val sharedPreferencesManager =
        App.sharedPreferencesManager() ?: SharedPreferencesManager(
            App.applicationContext()!!,
            GsonBuilder().create()
        )
    // Sorting happens before the limit, so maxBannerLimit keeps the top-ranked banners, not the
    // first ones received.
    val comingResult = this.sortByAffinity(widgetMeta,sharedPreferencesManager)
    val result: List<PersonalizedWidgetChild> =
        if (widgetMeta?.maxBannerLimit.intOrZero() > 0) {
            comingResult.asSequence().take(widgetMeta?.maxBannerLimit.intOrZero()).toList()
        } else {
            comingResult
        }
    // Filtering by view count runs after the limit, so the result can be shorter than
    // maxBannerLimit.
    return result.filter { item ->
        // Filtering Already Shown Banners
        if (!item.viewCount.isNullOrZero()) {
            // A missing item id is looked up as the empty id, so all such banners share one shown
            // count.
            val bannerID = item.itemId ?: ""
            val shownBannerCount =
                sharedPreferencesManager.getBannerCount(
                    widgetSlug = widgetSlug,
                    bannerId = bannerID
                )
            // A banner stays until its recorded show count for this widget slug reaches viewCount.
            shownBannerCount < item.viewCount.intOrZero()
        } else {
            true
        }
    }
}

fun List<WidgetV2.MultimediaDetail>.multimediaDetailChildren(): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(this.size)
    for (item in this) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            itemId = item.id ?: "",
            pdTitle = item.headerText ?: "",
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = null,
            pdImage = item.assetDetails?.url,
            pdDescription = item.footerText ?: "",
            pdLabel = null,
            pdType = null,
            deepLink = null,
            redirectUrl = item.url,
            targetLink = item.targetLink,
            productAssets = listOfNotNull(item.assetDetails),
            pdItemId = null,
            productMeta = item,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null,
            viewCount = item.viewCount,
            dsProductId = null,
            dsFixedPosition = item.childMeta?.fixed,
            dsBannerScore = item.bannerScore,
            multimediaChildMeta = item.meta,
            clickDestination = null,
            clickData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

@Throws(JSONException::class)
fun WidgetV2.multimediaWidget(
    gson: Gson,
    widgetSlug: String
): PersonalizedWidget? {
    // Null entries are dropped before conversion, so every child below maps a real
    // MultimediaDetail.
    val multimediaDetails = this.multimediaDetails?.filterNotNull()
    val multimediaData =
        (multimediaDetails ?: emptyList()).filteredMultimediaChildren(meta, widgetSlug)

    // A widget whose banners have all been capped or cut is not shown at all.
    if (multimediaData.isEmpty()) return null
    Logger.d("check_widget => Calculating for ${getLabel()}")
    return PersonalizedWidget(
        widgetId = getId(),
        title = getLabel(),
        description = commonDetails?.description ?: "",
        subTitle = commonDetails?.shortDescription ?: "",
        //sorted and filtered multimedia child
        childItems = multimediaData,
        seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
        widgetDesign = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        widgetType = getWidgetType(),
        descriptionData = commonDetails,
        widgetName = "",
        relationalData = getRelationalDataResponse(),
        widgetData = this,
        eventData = eventData
    )
}

fun WidgetV2.resultsWidget(gson: Gson, items: List<Result>): PersonalizedWidget? {

    val multimediaList = multimediaDetails?.filterNotNull() ?: emptyList()
    // Results need at least one multimedia entry even though the children come from items.
    if(multimediaList.isNullOrEmpty()) return null

    return PersonalizedWidget(
        widgetId = getId(),
        title = getLabel(),
        description = commonDetails?.description ?: "",
        subTitle = commonDetails?.shortDescription ?: "",
        childItems = null,
        seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
        widgetDesign = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        label = meta?.widgetMeta,
        widgetGroupMeta = meta,
        widgetType = getWidgetType(),
        descriptionData = commonDetails,
        widgetName = "",
        relationalData = getRelationalDataResponse(),
        result = items
    )
}


fun WidgetV2.storylyWidget(
    gson: Gson
): PersonalizedWidget? {
    try {
        // A missing or blank widgetMeta makes JSONObject throw, as do a missing "storyly" object
        // or token; all of these end in null.
        val storylyToken = JSONObject(meta?.widgetMeta ?: "")
            .getJSONObject("storyly").getString("token")
        // A blank token also means no widget.
        if (storylyToken.isNullOrBlank()) return null
        return PersonalizedWidget(
            widgetId = getId(),
            title = getLabel(),
            description = commonDetails?.description ?: "",
            subTitle = commonDetails?.shortDescription ?: "",
            childItems = null,
            seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
            widgetDesign = WidgetDesign.values()
                .firstOrNull {
                    it.widgetName.equals(
                        other = customParam ?: "",
                        ignoreCase = true
                    )
                },
            label = meta?.widgetMeta,
            widgetGroupMeta = meta,
            widgetType = getWidgetType(),
            descriptionData = commonDetails,
            widgetName = "",
            relationalData = getRelationalDataResponse(),
            eventData = eventData,
            widgetData = this
        )
    } catch (e: JSONException) {
    }
    return null
}

private fun influencerChildren(
    childItem: List<InfluencersListItem>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(childItem.size)
    for (item in childItem) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            pdTitle = item.fullName,
            pdPrice = null,
            pdOfferPrice = null,
            pdShade = null,
            pdRating = null,
            pdRatingCount = null,
            urlManager = null,
            pdImage = item.profileImage,
            pdDescription = null,
            pdLabel = widgetMeta ?: "",
            pdType = WidgetDataType.INFLUENCER,
            deepLink = null,
            redirectUrl = null,
            targetLink = null,
            productAssets = null,
            pdItemId = null,
            clickDestination = ClickListenerDestination.INFLUENCER_LISTING,
            clickData = ClickListenerData(
                ClickListenerDestination.INFLUENCER_LISTING.destinationName,
                item.id
            ),
            productMeta = item,
            lookbookName = null,
            pdSubTitle = null,
            isTryOnProduct = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

fun WidgetV2.widgetFromData(
    personalizedWidgetData: PersonalizedWidgetData,
    gson: Gson,
    fromCMS: Boolean
): PersonalizedWidget? {

    try {
        var child: List<PersonalizedWidgetChild>? = null
        // COLLECTION reads relational data from the widget itself rather than valueArray; the
        // types listed last build no children and so yield null below.
        when (personalizedWidgetData.keyType) {
            WidgetDataType.PRODUCT -> {
                val list =
                    gson.fromJson(personalizedWidgetData.valueArray, Array<Product>::class.java).toList()
                child = toProductChildren(list, meta?.widgetMeta, fromCMS)
            }
            WidgetDataType.LOOKBOOK -> {
                val list =
                    gson.fromJson(personalizedWidgetData.valueArray, Array<LookDataResponse>::class.java)
                        .toList()
                child = lookChildren(list, meta?.widgetMeta, null, fromCMS)
            }
            WidgetDataType.PAGES -> {
                val list =
                    gson.fromJson(
                        personalizedWidgetData.valueArray,
                        Array<GlammStudioItemResponse>::class.java
                    )
                        .toList()
                child = toBlogChildren(list, meta?.widgetMeta, fromCMS)
            }
            WidgetDataType.INFLUENCER -> {
                val list =
                    gson.fromJson(personalizedWidgetData.valueArray, Array<InfluencersListItem>::class.java)
                        .toList()
                child = influencerChildren(list, meta?.widgetMeta, fromCMS)
            }
            WidgetDataType.COLLECTION -> {
                val list = getRelationalDataResponse().entries.map { it.value }
                // Collections always use the non-CMS description rule, whatever fromCMS the caller
                // passed.
                child = toCollectionChildren(list, meta?.widgetMeta, false)
            }
            WidgetDataType.COUPON,
            WidgetDataType.BOUNTY_REWARDS,
            WidgetDataType.DAILY_TIPS,
            null -> {
            }
        }

        // An empty result, from either an empty array or an unhandled type, gives no widget.
        if (child.isNullOrEmpty()) return null
        // The product tag flag is set on the shared eventData object before the widget is built,
        // so it changes the WidgetV2's own event data too.
        eventData?.dsProductFlag = child.widgetProductTagStatus()
        return PersonalizedWidget(
            widgetId = getId(),
            title = getLabel(),
            description = commonDetails?.description ?: "",
            subTitle = commonDetails?.shortDescription ?: "",
            childItems = child,
            seeAllRoute = extractCtaName(meta?.widgetMeta, gson),
            widgetDesign = WidgetDesign.values()
                .firstOrNull {
                    it.widgetName.equals(
                        other = customParam ?: "",
                        ignoreCase = true
                    )
                },
            label = meta?.widgetMeta,
            widgetGroupMeta = meta,
            widgetType = getWidgetType(),
            descriptionData = commonDetails,
            widgetName = "",
            relationalData = getRelationalDataResponse(),
            eventData = eventData
        )
    } catch (e: Exception) {
        // Any parse or mapping failure is logged and the widget is dropped rather than crashing
        // the whole page.
        ExceptionLogger.logException(e)
    }
    return null

}

fun WidgetV2.toPersonalizedWidget(
    gson: Gson,
    fromCMS: Boolean = false,
    widgetSlug: String = ""
): PersonalizedWidget? {
    try {
        // Type matching ignores case, so "TEXT" and "Multimedia" go down the same paths.
        if (!type.isNullOrBlank() && type.equals(
                "text", true
            )
        ) {
            // Only a JsonObject first entry can hold widget data; an empty list or another JSON
            // kind ends with null.
            val obj = (commonDetails?.descriptionData?.firstOrNull() as? JsonObject)
                ?: return null
            try {
                val data = try {
                    gson.fromJson(obj, PersonalizedWidgetData::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Data is only used when it names a key type and an asType and carries at least
                // one value; anything else falls through to null.
                if (data?.keyType != null && data.asType != null && (data.valueArray?.size() ?: 0) > 0) {
                    return widgetFromData(data, gson, fromCMS)
                }
            } catch (e: Exception) {
                return null
            }
        } else if (!type.isNullOrBlank() && type.equals(
                "multimedia",
                true
            )
        ) {
            return multimediaWidget(gson, widgetSlug)
        }
    } catch (e: Exception) {
    }
    return null
}
