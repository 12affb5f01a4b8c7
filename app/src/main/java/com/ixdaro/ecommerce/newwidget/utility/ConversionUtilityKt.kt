/*
 * Turns server widget payloads and other responses into PersonalizedWidget objects, each holding
 * PersonalizedWidgetChild items for display and click routing. toPersonalizedWidget dispatches by
 * type. For a "text" widget, the first description entry is decoded into PersonalizedWidgetData,
 * and widgetFromData picks a child builder by key type. For a "multimedia" widget, the banners are
 * ranked, limited and filtered by view count. Banner ranking blends the incoming order with
 * affinity scores and reads user, guest and shown-count data from SharedPreferencesManager. Most
 * WidgetV2 builders match customParam against WidgetDesign names ignoring case, read the CTA name
 * from widgetMeta JSON, and return null instead of an empty widget.
 */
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
import com.ixdaro.ecommerce.common.utility.orZero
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

/**
 * Maps decoded Product entries one to one into product children. fromCMS decides which price
 * fields and which description rule apply. Each child keeps the Product as actualItem, plus tag
 * data read through the preferences manager.
 */
private fun toProductChildren(
    list: List<Product>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    // Falls back to a new preferences manager when the app-wide one is absent; this needs an
    // application context and throws if there is none.
    val sharedPreferencesManager = App.sharedPreferencesManager ?: SharedPreferencesManager(
        App.appContext!!,
        GsonBuilder().create()
    )
    // Order and count follow the input, so an empty list gives an empty result, which
    // widgetFromData treats as no widget.
    return list.map {
        // Price is price converted to Double for CMS data and priceFraction otherwise. Outside
        // CMS, a non-blank subtitleFromCms replaces description. isMultiQuantity is true only when
        // the cart limit exceeds 1: a limit of 3 gives true, and a missing limit counts as 1 and
        // gives false. urlManager and the routing value both fall back from the URL manager's url
        // to slug, then to an empty string.
        PersonalizedWidgetChild(
            name = it.name ?: "",
            price = if (fromCMS) it.price?.toDouble() else it.priceFraction,
            offerPrice = if (fromCMS) it.offerPrice?.toDouble() else it.offerPriceFraction,
            shadeName = it.shadeLabel ?: "",
            rating = it.ratingString,
            ratingCount = it.ratingText,
            urlManager = it.urlManager?.url ?: it.slug ?: "",
            image = if (it.assets
                    ?.firstOrNull()?.type.equals("widgetImage", false)
            ) {
                // A first asset whose type is exactly "widgetImage" supplies the image; the test
                // is case-sensitive because ignoreCase is false. A null type compares unequal, so
                // the product's imageUrl is used instead.
                it.assets?.firstOrNull()?.url
            } else {
                // Without a matching widget image, imageUrl is used, defaulting to an empty
                // string.
                it.imageUrl ?: ""
            },
            description = if (!fromCMS && !it.subtitleFromCms
                    .isNullOrBlank()
            ) it.subtitleFromCms ?: "" else it.description,
            pdLabel = widgetMeta ?: "",
            widgetType = WidgetDataType.PRODUCT,
            shareUrl = it.genericUrlShortner?.url ?: "",
            url = null,
            targetLink = null,
            destinationData = ClickListenerDestination.PRODUCT_DETAILS,
            routingData = ClickListenerData(
                ClickListenerDestination.PRODUCT_DETAILS.destinationName,
                it.urlManager?.url ?: it.slug ?: "",
                it.vendorCode
            ),
            asset = it.assets?.filterNotNull(),
            pdItemId = null,
            lookbookName = null,
            title = null,
            isTryOn = it.productMeta?.tryItOn,
            actualItem = it,
            pdProductId = it.id,
            categoryId = it.subCategory,
            isMultiQuantity = (it.productMeta?.maxAllowedQuantityInCart ?: 1) > 1,
            itemId = it.productId,
            dsProductTagId = it.productMeta?.getInstantDiscountAmount() ?: 0,
            productTagData = it.getProductTag(sharedPreferencesManager)
        )
    }
}
/**
 * Builds product children from ProductResponse entries, reading everything from firstProduct with
 * the same price, image, description and URL rules as for plain products. The whole
 * ProductResponse goes into both productResponse and actualItem, and no try-on, quantity or tag
 * fields are set. A response without firstProduct still yields a child, with an empty name and URL
 * and null prices.
 */
fun List<ProductResponse>.productResponseChildren(
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    return this.map {
        PersonalizedWidgetChild(
            name = it.firstProduct?.name ?: "",
            price = if (fromCMS) it.firstProduct?.price?.toDouble() else it.firstProduct?.priceFraction,
            offerPrice = if (fromCMS) it.firstProduct?.offerPrice?.toDouble() else it.firstProduct?.offerPriceFraction,
            shadeName = it.firstProduct?.shadeLabel ?: "",
            rating = it.firstProduct?.ratingString,
            ratingCount = it.firstProduct?.ratingText,
            urlManager = it.firstProduct?.urlManager?.url
                ?: it.firstProduct?.slug ?: "",
            image = if (it.firstProduct?.assets
                    ?.firstOrNull()?.type.equals("widgetImage", false)
            ) {
                // Same exact, case-sensitive "widgetImage" test on the first asset as for plain
                // products.
                it.firstProduct?.assets?.firstOrNull()?.url
            } else {
                it.firstProduct?.imageUrl ?: ""
            },
            description = if (!fromCMS && !it.firstProduct?.subtitleFromCms
                    .isNullOrBlank()
            ) it.firstProduct?.subtitleFromCms
                ?: "" else it.firstProduct?.description,
            pdLabel = widgetMeta ?: "",
            widgetType = WidgetDataType.PRODUCT,
            shareUrl = it.firstProduct?.genericUrlShortner?.url ?: "",
            url = null,
            targetLink = null,
            destinationData = ClickListenerDestination.PRODUCT_DETAILS,
            routingData = ClickListenerData(
                ClickListenerDestination.PRODUCT_DETAILS.destinationName,
                it.firstProduct?.urlManager?.url ?: it.firstProduct?.slug ?: "",
                it.firstProduct?.vendorCode
            ),
            asset = it.firstProduct?.assets?.filterNotNull(),
            productResponse = it,
            pdItemId = null,
            actualItem = it,
            lookbookName = null,
            title = null,
            isTryOn = null
        )
    }
}


/**
 * Builds collection children from relational data objects. Name and description come from the
 * first CMS entry, and prices and rating come from the object's own getters. With fromCMS,
 * getFirstCmsDescription supplies the description; otherwise a non-blank first-entry description
 * wins and getFirstCmsDescription is the fallback. Clicks route to product details even though the
 * widget type is COLLECTION.
 */
private fun toCollectionChildren(
    list: List<RelationalDataObjectResponse>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    return list.filterNotNull().map {
        // The image is always the first asset's URL with no "widgetImage" type test, and the asset
        // list is passed on as received.
        PersonalizedWidgetChild(
            name = it.cms?.firstOrNull()?.content?.title ?: "",
            price = it.getPriceValue(),
            offerPrice = it.getOfferPriceValue(),
            shadeName = null,
            rating = it.getFormattedRating(),
            ratingCount = null,
            urlManager = it.urlManager?.url,
            image = it.assets?.firstOrNull()?.url,
            description = if (fromCMS) it.getFirstCmsDescription() else if (!it.cms?.firstOrNull()?.content?.description.isNullOrBlank())
                it.cms?.firstOrNull()?.content?.description else it.getFirstCmsDescription(),
            pdLabel = widgetMeta ?: "",
            widgetType = WidgetDataType.COLLECTION,
            shareUrl = it.urlShortnerResponse?.url ?: "",
            url = null,
            targetLink = null,
            destinationData = ClickListenerDestination.PRODUCT_DETAILS,
            routingData = ClickListenerData(
                ClickListenerDestination.PRODUCT_DETAILS.destinationName,
                it.urlManager?.url,
                it.vendorCode
            ),
            asset = it.assets,
            pdItemId = it.id,
            actualItem = it,
            lookbookName = null,
            title = null,
            isTryOn = null
        )
    }
}

/**
 * Builds blog-page children. Name, description and title come from the first CMS entry's title,
 * description and subtitle. A first asset typed "widgetImage" gives the image; otherwise
 * findImageUrl picks one at 768x432. Clicks route to blog details with the URL manager's url.
 */
private fun toBlogChildren(
    list: List<GlammStudioItemResponse>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    Logger.d(fromCMS.toString())
    return list.filterNotNull().map {
        PersonalizedWidgetChild(
            name = it.cms?.firstOrNull()?.content?.title ?: "",
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = it.urlManager?.url,
            image = if (it.assets?.firstOrNull()?.type.equals("widgetImage", false)) it.assets?.firstOrNull()?.url else it.assets?.findImageUrl(
                ImageSize.Img768x432
            ),
            description = it.cms?.firstOrNull()?.content?.description ?: "",
            pdLabel = widgetMeta ?: "",
            widgetType = WidgetDataType.PAGES,
            shareUrl = it.urlShortner?.url ?: "",
            url = null,
            targetLink = null,
            destinationData = ClickListenerDestination.BLOG_DETAILS,
            routingData = ClickListenerData(
                ClickListenerDestination.BLOG_DETAILS.destinationName,
                it.urlManager?.url
            ),
            asset = it.assets?.filterNotNull(),
            pdItemId = it.id,
            actualItem = it,
            lookbookName = null,
            title = it.cms?.firstOrNull()?.content?.subtitle,
            isTryOn = null
        )
    }
}

/**
 * Wraps bounty reward entries in a widget whose children carry only the BOUNTY_REWARDS type and
 * the reward entry as actualItem.
 */
fun WidgetV2.bountyRewardsWidget(
    gson: Gson,
    additionalData: HashMap<String, *>,
    childItem: List<BountyRewardResponse.BountyRewardData>?
): PersonalizedWidget? {
    // No rewards means no widget; a null list is treated like an empty one.
    if (childItem.isNullOrEmpty()) return null
    val child = childItem.toBountyRewardChildren()

    // Design lookup takes the first WidgetDesign whose widgetName equals customParam ignoring
    // case. A null customParam is compared as an empty string, and no match leaves designId null.
    // The other WidgetV2 builders here repeat this lookup.
    return PersonalizedWidget(
        id = id,
        title = label,
        description = commonDetails?.description ?: "",
        shortDescription = commonDetails?.shortDescription ?: "",
        widgetItems = child,
        ctaName = extractCtaName(meta?.widgetMeta, gson),
        designId = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        widgetType = widgetType,
        commonDetails = commonDetails,
        slug = "",
        additionalDataMap = additionalData,
        relationalDataResponse = getRelationalData()

    )
}

/**
 * Every display field stays null; only widgetType and actualItem carry data, so count and order
 * follow the input.
 */
fun List<BountyRewardResponse.BountyRewardData>.toBountyRewardChildren(): List<PersonalizedWidgetChild> {
    return this.map {
        PersonalizedWidgetChild(
            name = null,
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = null,
            image = null,
            description = null,
            pdLabel = null,
            widgetType = WidgetDataType.BOUNTY_REWARDS,
            shareUrl = null,
            url = null,
            targetLink = null,
            asset = null,
            pdItemId = null,
            actualItem = it,
            lookbookName = null,
            title = null,
            isTryOn = null,
            destinationData = null,
            routingData = null
        )
    }
}

/**
 * Most-loved children use the entry's id as name, PRODUCT as widget type and the entry itself as
 * actualItem; every other field stays null.
 */
fun List<GoodPointsChildResponse>.mostLovedChildren() = this.map {
    PersonalizedWidgetChild(
        name = it.id,
        price = null,
        offerPrice = null,
        shadeName = null,
        rating = null,
        ratingCount = null,
        urlManager = null,
        image = null,
        description = null,
        pdLabel = null,
        widgetType = WidgetDataType.PRODUCT,
        shareUrl = null,
        url = null,
        targetLink = null,
        asset = null,
        pdItemId = null,
        actualItem = it,
        lookbookName = null,
        title = null,
        isTryOn = null,
        destinationData = null,
        routingData = null
    )
}

/**
 * Builds the most-loved widget. Unlike the coupon and bounty builders, it does not reject an empty
 * item list, so a labelled widget with no items is still returned with an empty child list. It
 * also keeps the WidgetV2 itself as actualItem.
 */
fun WidgetV2.mostLovedWidget(
    gson: Gson,
    additionalData: HashMap<String, *>?,
    mostLovedRewardsItems: List<GoodPointsChildResponse>
): PersonalizedWidget? {
    val name = label ?: ""
    // A widget with no label is never shown, even when it has items.
    if (name.isEmpty()) {
        return null
    }
    val child = mostLovedRewardsItems.mostLovedChildren()

    return PersonalizedWidget(
        id = id,
        title = label,
        description = commonDetails?.description ?: "",
        shortDescription = commonDetails?.shortDescription ?: "",
        widgetItems = child,
        ctaName = extractCtaName(meta?.widgetMeta, gson),
        designId = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        widgetType = widgetType,
        commonDetails = commonDetails,
        slug = "",
        additionalDataMap = additionalData,
        relationalDataResponse = getRelationalData(),
        actualItem = this
    )
}

/**
 * Combo children keep only the combo entry as actualItem, with PRODUCT as widget type. The list is
 * pre-sized to the input and filled in order.
 */
fun List<ComboProductDataResponse>.comboChildren(): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(this.size)
    for (item in this) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            name = null,
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = null,
            image = null,
            description = null,
            pdLabel = null,
            widgetType = WidgetDataType.PRODUCT,
            shareUrl = null,
            url = null,
            targetLink = null,
            asset = null,
            pdItemId = null,
            actualItem = item,
            lookbookName = null,
            title = null,
            isTryOn = null,
            destinationData = null,
            routingData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}
/**
 * Coupon children mirror most-loved children but carry the COUPON type: the id as name and the
 * entry as actualItem.
 */
fun List<GoodPointsChildResponse>.couponChildren() = this.map {
    PersonalizedWidgetChild(
        name = it.id,
        price = null,
        offerPrice = null,
        shadeName = null,
        rating = null,
        ratingCount = null,
        urlManager = null,
        image = null,
        description = null,
        pdLabel = null,
        widgetType = WidgetDataType.COUPON,
        shareUrl = null,
        url = null,
        targetLink = null,
        asset = null,
        pdItemId = null,
        actualItem = it,
        lookbookName = null,
        title = null,
        isTryOn = null,
        destinationData = null,
        routingData = null
    )
}

/**
 * Builds a coupon widget from good-points entries.
 */
fun WidgetV2.couponWidget(
    gson: Gson,
    additionalData: HashMap<String, *>,
    childItem: List<GoodPointsChildResponse>?
): PersonalizedWidget? {
    // Coupons need at least one item; null and empty are both rejected.
    if (childItem.isNullOrEmpty()) return null
    val child = childItem.couponChildren()
    // Unlike the other list builders, this one attaches no relational data to coupon widgets.
    return PersonalizedWidget(
        id = id,
        title = label,
        description = commonDetails?.description ?: "",
        shortDescription = commonDetails?.shortDescription ?: "",
        widgetItems = child,
        ctaName = extractCtaName(meta?.widgetMeta, gson),
        designId = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        widgetType = widgetType,
        commonDetails = commonDetails,
        slug = "",
        additionalDataMap = additionalData,
        relationalDataResponse = null
    )
}


/**
 * Builds a combo widget. photoslurpItem is passed as null explicitly, and relational data comes
 * from getRelationalData.
 */
fun WidgetV2.comboWidget(
    comboProduct: List<ComboProductDataResponse>,
    additionalData: HashMap<String, *>,
    gson: Gson
): PersonalizedWidget? {
    // An empty combo list yields no widget.
    if (comboProduct.isEmpty()) return null
    val child = comboProduct.comboChildren()
    return PersonalizedWidget(
        id = id,
        title = label,
        description = commonDetails?.description ?: "",
        shortDescription = commonDetails?.shortDescription ?: "",
        widgetItems = child,
        ctaName = extractCtaName(meta?.widgetMeta, gson),
        designId = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        widgetType = widgetType,
        commonDetails = commonDetails,
        slug = "",
        photoslurpItem = null,
        additionalDataMap = additionalData,
        relationalDataResponse = getRelationalData()
    )

}

/**
 * Builds lookbook children, one per look, in order. Title and description come from the first CMS
 * entry. A first asset typed "widgetImage" gives the image; otherwise findImageUrl picks one at
 * 1200x1200. The caller's lookbookName is stored on every child, and clicks route to look details.
 */
private fun lookChildren(
    childItem: List<LookDataResponse>,
    widgetMeta: String?,
    lookbookName: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(childItem.size)
    for (item in childItem) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            name = item.cms?.firstOrNull()?.content?.title ?: "",
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = item.urlManager?.url,
            image = if (item.assets?.firstOrNull()?.type.equals("widgetImage", false)) item.assets?.firstOrNull()?.url else item.assets?.findImageUrl(
                ImageSize.Img1200x1200
            ),
            description = item.cms?.firstOrNull()?.content?.description ?: "",
            pdLabel = widgetMeta ?: "",
            widgetType = WidgetDataType.LOOKBOOK,
            shareUrl = item.genericUrlShortner?.url ?: "",
            url = null,
            targetLink = null,
            destinationData = ClickListenerDestination.LOOK_DETAILS,
            routingData = ClickListenerData(
                ClickListenerDestination.LOOK_DETAILS.destinationName,
                item.urlManager?.url
            ),
            pdItemId = item.id,
            asset = item.assets,
            lookbookName = lookbookName,
            actualItem = item,
            title = null,
            isTryOn = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

/**
 * Builds a lookbook widget from already decoded looks. Any exception thrown while building the
 * children or the widget is swallowed, giving null, the same result as an empty list.
 */
fun WidgetV2.lookbookWidget(
    childItem: List<LookDataResponse>,
    gson: Gson,
    lookbookName: String
): PersonalizedWidget? {
    try {
        if (childItem.isNotEmpty()) {
            // The given lookbookName reaches every child here, whereas widgetFromData passes null
            // for lookbook data.
            val child = lookChildren(childItem, meta?.widgetMeta, lookbookName, false)
            // Children map one to one with the input, so this check only repeats the isNotEmpty
            // test above.
            if (child.isNullOrEmpty()) return null
            return PersonalizedWidget(
                id = id,
                title = label,
                description = commonDetails?.description ?: "",
                shortDescription = commonDetails?.shortDescription ?: "",
                widgetItems = child,
                ctaName = extractCtaName(meta?.widgetMeta, gson),
                designId = WidgetDesign.values()
                    .firstOrNull {
                        it.widgetName.equals(
                            other = customParam ?: "",
                            ignoreCase = true
                        )
                    },
                widgetMetaInfo = meta?.widgetMeta,
                meta = meta,
                widgetType = widgetType,
                commonDetails = commonDetails,
                slug = "",
                relationalDataResponse = getRelationalData()
            )
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * Builds a product widget from ProductResponse entries, using the price and description rules for
 * fromCMS false. Exceptions during building are swallowed and give null.
 */
fun WidgetV2.productResponseWidget(
    childItem: List<ProductResponse>,
    gson: Gson
): PersonalizedWidget? {
    try {
        if (childItem.isNotEmpty()) {
            val child = childItem.productResponseChildren(meta?.widgetMeta, false)
            // productResponseChildren maps one to one, so this repeats the isNotEmpty test above.
            if (child.isNullOrEmpty()) return null
            return PersonalizedWidget(
                id = id,
                title = label,
                description = commonDetails?.description ?: "",
                shortDescription = commonDetails?.shortDescription ?: "",
                widgetItems = child,
                ctaName = extractCtaName(meta?.widgetMeta, gson),
                designId = WidgetDesign.values()
                    .firstOrNull {
                        it.widgetName.equals(
                            other = customParam ?: "",
                            ignoreCase = true
                        )
                    },
                widgetMetaInfo = meta?.widgetMeta,
                meta = meta,
                widgetType = widgetType,
                commonDetails = commonDetails,
                slug = "",
                relationalDataResponse = getRelationalData()
            )
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * Wraps one order-listing entry as an ORDER widget with no children, title or meta; the entry as
 * actualItem is the only data it carries. It always returns a widget despite the nullable return
 * type.
 */
fun OrderListingDataResponse.toPersonalizedWidget(): PersonalizedWidget? {
    return PersonalizedWidget(
        id = id,
        title = null,
        description = null,
        shortDescription = null,
        widgetItems = null,
        ctaName = null,
        designId = WidgetDesign.ORDER,
        commonDetails = null,
        slug = "",
        widgetMetaInfo = null,
        meta = null,
        widgetType = WidgetType.ORDER,
        photoslurpItem = null,
        additionalDataMap = null,
        relationalDataResponse = null,
        actualItem = this
    )
}

/**
 * Banner children take title as name and imageUrl as image, store videoUrl in shareUrl, and leave
 * the widget type null.
 */
private fun bannerChildren(
    childItem: List<ProductBannerItem>
): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(childItem.size)
    for (item in childItem) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            name = item.title,
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = null,
            image = item.imageUrl,
            description = null,
            pdLabel = null,
            widgetType = null,
            shareUrl = item.videoUrl,
            url = null,
            targetLink = null,
            asset = null,
            pdItemId = null,
            actualItem = item,
            lookbookName = null,
            title = null,
            isTryOn = null,
            destinationData = null,
            routingData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

/**
 * Builds a banner widget from product banner items. A null or empty list, and any exception during
 * building, give null.
 */
fun WidgetV2.bannerWidget(
    gson: Gson,
    childItem: List<ProductBannerItem>?
): PersonalizedWidget? {
    try {
        if (!childItem.isNullOrEmpty()) {
            val child = bannerChildren(childItem)
            if (child.isNullOrEmpty()) return null
            return PersonalizedWidget(
                id = id,
                title = label,
                description = commonDetails?.description ?: "",
                shortDescription = commonDetails?.shortDescription ?: "",
                widgetItems = child,
                ctaName = extractCtaName(meta?.widgetMeta, gson),
                designId = WidgetDesign.values()
                    .firstOrNull {
                        it.widgetName.equals(
                            other = customParam ?: "",
                            ignoreCase = true
                        )
                    },
                widgetMetaInfo = meta?.widgetMeta,
                meta = meta,
                widgetType = widgetType,
                commonDetails = commonDetails,
                slug = "",
                relationalDataResponse = getRelationalData()
            )
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * Wraps one Product as a PRODUCT-type widget with the given design. The id is prodTitle for the
 * PRODUCT design and prodName for every other design; for example, any design other than PRODUCT
 * gets prodName as its id.
 */
fun Product.productWidget(
    designId: WidgetDesign
): PersonalizedWidget? {
    return PersonalizedWidget(
        id = if (designId == WidgetDesign.PRODUCT) prodTitle else prodName,
        title = null,
        description = null,
        shortDescription = null,
        widgetItems = null,
        ctaName = null,
        designId = designId,
        commonDetails = null,
        slug = "",
        widgetMetaInfo = null,
        meta = null,
        widgetType = WidgetType.PRODUCT,
        photoslurpItem = null,
        additionalDataMap = null,
        relationalDataResponse = null,
        actualItem = this
    )
}

/**
 * Builds a contest leaderboard widget with the fixed design CONTEST_LEADERBOARD. Entries go into
 * contestLeaderboardList rather than widgetItems, the title comes from commonDetails.title rather
 * than label, and the CTA name is empty without reading widgetMeta.
 */
fun WidgetV2.leaderboardWidget(contestLeaderboardList: List<ContestantListModel>): PersonalizedWidget {
    return PersonalizedWidget(
        id = id,
        widgetType = widgetType,
        title = commonDetails?.title,
        description = null,
        widgetItems = null,
        ctaName = "",
        designId = WidgetDesign.CONTEST_LEADERBOARD,
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        shortDescription = commonDetails?.shortDescription?:"",
        commonDetails = commonDetails,
        relationalDataResponse = getRelationalData(),
        contestLeaderboardList = contestLeaderboardList,
        slug = ""
    )
}

/**
 * Same shape as the leaderboard builder, but with the design OFFERS_WIDGET and the list stored in
 * offers.
 */
fun WidgetV2.offersWidget(offers: List<ActiveOffersResponse>): PersonalizedWidget {
    return PersonalizedWidget(
        id = id,
        widgetType = widgetType,
        title = commonDetails?.title,
        description = null,
        widgetItems = null,
        ctaName = "",
        designId = WidgetDesign.OFFERS_WIDGET,
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        shortDescription = commonDetails?.shortDescription?:"",
        commonDetails = commonDetails,
        relationalDataResponse = getRelationalData(),
        offers = offers,
        slug = ""
    )
}

/**
 * Wraps a community post as a widget whose type and design both follow postType. The post is the
 * actualItem, and the slug is null.
 */
fun PostResponse.postWidget(): PersonalizedWidget {
    return PersonalizedWidget(
        id = id,
        title = null,
        description = null,
        shortDescription = null,
        widgetItems = null,
        ctaName = null,
        widgetType = when (postType) {
            PostType.ARTICLE -> WidgetType.SOCIAL_ARTICLE
            // Posts, live videos and questions share the SOCIAL_POST widget type, but questions
            // get their own design below.
            PostType.POST,
            PostType.LIVE_VIDEO,
            PostType.QUESTION -> WidgetType.SOCIAL_POST
            PostType.POLL -> WidgetType.SOCIAL_POLL
            // A post without a type gets neither a widget type nor a design.
            null -> null
        },
        designId = when (postType) {
            PostType.ARTICLE -> WidgetDesign.SOCIAL_ARTICLE
            // Live videos reuse the post design.
            PostType.POST,
            PostType.LIVE_VIDEO -> WidgetDesign.SOCIAL_POST
            PostType.QUESTION -> WidgetDesign.SOCIAL_QUESTION
            PostType.POLL -> WidgetDesign.SOCIAL_POLL_TEXT
            null -> null
        },
        commonDetails = null,
        widgetMetaInfo = null,
        meta = null,
        relationalDataResponse = null,
        actualItem = this,
        slug = null
    )
}

/**
 * Builds a daily-tips widget with no empty test, so it never returns null; an empty tip list
 * yields a widget with no children. additionalDataMap is null.
 */
fun WidgetV2.dailyTipsWidget(gson: Gson, listOfDailyTipResponse: List<DailyTipResponse>): PersonalizedWidget {
    val child = listOfDailyTipResponse.dailyTipChildren()
    return PersonalizedWidget(
        id = id,
        title = label,
        description = commonDetails?.description ?: "",
        shortDescription = commonDetails?.shortDescription ?: "",
        widgetItems = child,
        ctaName = extractCtaName(meta?.widgetMeta, gson),
        designId = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        widgetType = widgetType,
        commonDetails = commonDetails,
        slug = "",
        additionalDataMap = null,
        relationalDataResponse = getRelationalData()

    )
}
/**
 * One child per tip, in order, carrying the DAILY_TIPS type and the tip as actualItem.
 */
fun List<DailyTipResponse>.dailyTipChildren(): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(this.size)
    for (item in this) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            name = null,
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = null,
            image = null,
            description = null,
            pdLabel = null,
            widgetType = WidgetDataType.DAILY_TIPS,
            shareUrl = null,
            url = null,
            targetLink = null,
            asset = null,
            pdItemId = null,
            actualItem = item,
            lookbookName = null,
            title = null,
            isTryOn = null,
            destinationData = null,
            routingData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

/**
 * Decodes Product objects stored under "value" in the first description entry of these common
 * details. Each array element is decoded with Gson as a Product and appended in order. For
 * example, a first entry holding a "value" array of two objects gives two Products, while an entry
 * without "value" gives null.
 */
fun WidgetV2.CommonDetails.parseDetailProducts(gson: Gson): List<Product>? {
    val products = arrayListOf<Product>()
    // Only the first description entry is read, and first() throws when the list is empty; a
    // missing "value" key leaves the list empty.
    this.descriptionData?.first()?.asJsonObject?.apply {
        // asJsonObject throws IllegalStateException when the first entry is not a JSON object, and
        // that exception reaches the caller.
        if (this.has("value")) {
            // map is used only for the side effect of adding each decoded Product to products.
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

/**
 * Reads the "ctaName" value from the widgetMeta JSON. Gson decodes into a map of Any, so a JSON
 * number arrives as a Double: a ctaName of "Shop All" gives "Shop All", a ctaName of 5 gives
 * "5.0", and a missing or JSON-null key gives "". Only JsonParseException is caught, which covers
 * malformed JSON.
 */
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

/**
 * Picks the score that ranks one banner. For a logged-in user, the live affinity goes through the
 * child's calculateAffinity. For a guest with saved personalisation, the saved affinity does.
 * Otherwise the banner's own dsBannerScore is returned unchanged. A child without
 * multimediaChildMeta scores null in the first two cases.
 */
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

/**
 * Ranks multimedia banners. It converts them to children and keeps fixed-position ones at the head
 * in incoming order. The rest are ordered by a blend of their incoming position and their
 * personalised-score position, weighted by manualWeightage. The children are created here, so
 * setting their rank and score fields changes no object the caller holds.
 */
@Throws(JSONException::class)
private fun List<WidgetV2.MultimediaDetail>.sortByAffinity(
    widgetMeta: WidgetMeta?,
    sharedPreferencesManager: SharedPreferencesManager
): List<PersonalizedWidgetChild> {
    // Conversion keeps the incoming order, which serves as the manual order below.
    var result = multimediaDetailChildren()
    Logger.d("check_widget => Got ${result.size} Banners")
    // Null when getUser returns null or getAffinityForVendor does for the current vendorCode.
    val currentAffinity =
        sharedPreferencesManager.getUser()
            ?.getAffinityForVendor(sharedPreferencesManager.vendorCode)
    // Read whatever the login state; affinityScore only uses it for guests.
    val savedAffinity = sharedPreferencesManager.guestPersonalisationData
    // Keep the given order when a logged-in user has no affinity data or the manual weightage is 100
    if (sharedPreferencesManager.isLoggedIn() && (sharedPreferencesManager.getUser() == null || currentAffinity == null)
        || widgetMeta?.manualWeightage.orZero() == 100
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
        // Every banner is scored with the same login state and affinity objects, so all of them
        // are ranked against one affinity snapshot.
        personalizedWidgetChild.dsPersonalizedScore = affinityScore(
            personalizedWidgetChild, sharedPreferencesManager.isLoggedIn(), currentAffinity, savedAffinity
        )
    }
    // Higher personalised score first, so index 0 gets personalised rank 1; entries with a null
    // score are compared as null by sortedByDescending rather than dropped.
    val tempResult = dynamicBanners.sortedByDescending { it.dsPersonalizedScore }
    // In the descending order, null scores come after every non-null score, because compareValues
    // treats null as smallest; those banners get the worst personalised ranks.
    tempResult.forEachIndexed { index, personalizedWidgetChild ->
        val tempScore = personalizedWidgetChild.dsPersonalizedScore
        val manualRank = personalizedWidgetChild.dsManualRank.orZero()
        // Personalised rank is the 1-based position after the score sort.
        val calculatedRank = index.plus(1).orZero()
        Logger.d("check_widget => Pers Score: $tempScore || Manual Rank: $manualRank || Pers Rank : $calculatedRank")
        // dsManualRank is overwritten with the weighted value, so after this step it no longer
        // holds the plain rank.
        personalizedWidgetChild.dsManualRank = personalizedWidgetChild.dsManualRank.orZero()
            .times(widgetMeta?.manualWeightage.orZero())
        // With weightage 0 this term is the whole score, so the final order is pure personalised
        // order. Weightage 100 never gets here because of the early return.
        val calculatedRankFirst = calculatedRank.times(
            100.minus(widgetMeta?.manualWeightage.orZero())
        )
        // Final score blends the two ranks by manualWeightage percent: with weightage 30, manual
        // rank 2 and personalised rank 1 give (2*30 + 1*70) / 100 = 1.3.
        personalizedWidgetChild.dsFinalScore = (personalizedWidgetChild.dsManualRank.orZero()
            .plus(calculatedRankFirst.orZero())).div(100f)
        Logger.d("check_widget => Final Score : ${personalizedWidgetChild.dsFinalScore}")
    }
    // Lower final score means a better rank, so the ascending sort puts the best banner first; the
    // sorted dynamic banners go after every fixed-position banner.
    fixedPositionBanners.addAll(tempResult.sortedBy {
        // sortedBy is stable, so ties keep their personalised order. With weightage 50, a banner
        // with manual rank 1 and personalised rank 2 scores 1.5, as does one with manual rank 2
        // and personalised rank 1; the latter stays first.
        it.dsFinalScore
    })
    Logger.d("check_widget => After Adding Sorted Banners we have ${fixedPositionBanners.size}")
    return fixedPositionBanners
}

/**
 * Produces the banners a multimedia widget shows. They are ranked by sortByAffinity, cut to
 * maxBannerLimit when it is positive, and then stripped of banners already shown as often as their
 * viewCount allows for this widget slug. For example, five ranked banners with a limit of 3 keep
 * the top three; if one of those has viewCount 2 and a stored count of 2, two remain. A limit of
 * zero or less keeps all banners.
 */
@Throws(JSONException::class)
fun List<WidgetV2.MultimediaDetail>.filteredMultimediaChildren(
    widgetMeta: WidgetMeta?, widgetSlug: String
): List<PersonalizedWidgetChild> {
    // Same fallback preferences manager as for product children; it needs the application context.
    val sharedPreferencesManager =
        App.sharedPreferencesManager ?: SharedPreferencesManager(
            App.appContext!!,
            GsonBuilder().create()
        )
    // Sorting happens before the limit, so maxBannerLimit keeps the top-ranked banners, not the
    // first ones received.
    val comingResult = this.sortByAffinity(widgetMeta,sharedPreferencesManager)
    val result: List<PersonalizedWidgetChild> =
        if (widgetMeta?.maxBannerLimit.orZero() > 0) {
            // take stops at the limit, so a limit larger than the list keeps every banner.
            comingResult.asSequence().take(widgetMeta?.maxBannerLimit.orZero()).toList()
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
            // Counts are stored per widget slug and banner id, so a banner capped under one slug
            // can still appear under another.
            val shownBannerCount =
                sharedPreferencesManager.getBannerCount(
                    pageKey = widgetSlug,
                    itemId = bannerID
                )
            // A banner stays until its recorded show count for this widget slug reaches viewCount.
            shownBannerCount < item.viewCount.orZero()
        } else {
            // Banners with a null or zero viewCount are never capped.
            true
        }
    }
}

/**
 * Converts banners one to one into children. Each child copies the banner id (empty when missing),
 * header and footer text, asset, links, view cap, fixed-position flag, banner score and child meta
 * used by the ranking. The asset list holds the single assetDetails, or is empty when that is
 * missing.
 */
fun List<WidgetV2.MultimediaDetail>.multimediaDetailChildren(): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(this.size)
    for (item in this) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            itemId = item.bannerId ?: "",
            name = item.headerText ?: "",
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = null,
            image = item.assetDetails?.url,
            description = item.footerText ?: "",
            pdLabel = null,
            widgetType = null,
            shareUrl = null,
            url = item.url,
            targetLink = item.targetLink,
            asset = listOfNotNull(item.assetDetails),
            pdItemId = null,
            actualItem = item,
            lookbookName = null,
            title = null,
            isTryOn = null,
            viewCount = item.viewCount,
            dsProductId = null,
            dsFixedPosition = item.childMeta?.fixed,
            dsBannerScore = item.bannerScore,
            multimediaChildMeta = item.childMeta,
            destinationData = null,
            routingData = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

/**
 * Builds a multimedia widget from the ranked and filtered banners; widgetSlug keys the stored
 * shown counts. The WidgetV2 is kept as actualItem, and its eventData is passed on.
 */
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
    Logger.d("check_widget => Calculating for ${label}")
    return PersonalizedWidget(
        id = id,
        title = label,
        description = commonDetails?.description ?: "",
        shortDescription = commonDetails?.shortDescription ?: "",
        //sorted and filtered multimedia child
        widgetItems = multimediaData,
        ctaName = extractCtaName(meta?.widgetMeta, gson),
        designId = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        widgetType = widgetType,
        commonDetails = commonDetails,
        slug = "",
        relationalDataResponse = getRelationalData(),
        actualItem = this,
        eventData = eventData
    )
}

/**
 * Builds a results widget whose items go into photoslurpItem rather than widgetItems. An empty
 * items list is not rejected; only missing multimedia entries give null.
 */
fun WidgetV2.resultsWidget(gson: Gson, items: List<Result>): PersonalizedWidget? {

    val multimediaList = multimediaDetails?.filterNotNull() ?: emptyList()
    // Results need at least one multimedia entry even though the children come from items.
    if(multimediaList.isNullOrEmpty()) return null

    return PersonalizedWidget(
        id = id,
        title = label,
        description = commonDetails?.description ?: "",
        shortDescription = commonDetails?.shortDescription ?: "",
        widgetItems = null,
        ctaName = extractCtaName(meta?.widgetMeta, gson),
        designId = WidgetDesign.values()
            .firstOrNull {
                it.widgetName.equals(
                    other = customParam ?: "",
                    ignoreCase = true
                )
            },
        widgetMetaInfo = meta?.widgetMeta,
        meta = meta,
        widgetType = widgetType,
        commonDetails = commonDetails,
        slug = "",
        relationalDataResponse = getRelationalData(),
        photoslurpItem = items
    )
}


/**
 * Builds a Storyly widget when widgetMeta holds a "storyly" object with a non-blank token string.
 * No children are attached, and only JSONException is caught.
 */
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
            id = id,
            title = label,
            description = commonDetails?.description ?: "",
            shortDescription = commonDetails?.shortDescription ?: "",
            widgetItems = null,
            ctaName = extractCtaName(meta?.widgetMeta, gson),
            designId = WidgetDesign.values()
                .firstOrNull {
                    it.widgetName.equals(
                        other = customParam ?: "",
                        ignoreCase = true
                    )
                },
            widgetMetaInfo = meta?.widgetMeta,
            meta = meta,
            widgetType = widgetType,
            commonDetails = commonDetails,
            slug = "",
            relationalDataResponse = getRelationalData(),
            eventData = eventData,
            actualItem = this
        )
    } catch (e: JSONException) {
    }
    return null
}

/**
 * Influencer children take the full name and profile image from the item's getters and route to
 * influencer listing with the item's id.
 */
private fun influencerChildren(
    childItem: List<InfluencersListItem>,
    widgetMeta: String?,
    fromCMS: Boolean
): List<PersonalizedWidgetChild> {
    val child = ArrayList<PersonalizedWidgetChild>(childItem.size)
    for (item in childItem) {
        val personalizedWidgetChild = PersonalizedWidgetChild(
            name = item.getFullName(),
            price = null,
            offerPrice = null,
            shadeName = null,
            rating = null,
            ratingCount = null,
            urlManager = null,
            image = item.getProfileImage(),
            description = null,
            pdLabel = widgetMeta ?: "",
            widgetType = WidgetDataType.INFLUENCER,
            shareUrl = null,
            url = null,
            targetLink = null,
            asset = null,
            pdItemId = null,
            destinationData = ClickListenerDestination.INFLUENCER_LISTING,
            routingData = ClickListenerData(
                ClickListenerDestination.INFLUENCER_LISTING.destinationName,
                item.getId()
            ),
            actualItem = item,
            lookbookName = null,
            title = null,
            isTryOn = null
        )
        child.add(personalizedWidgetChild)
    }
    return child
}

/**
 * Builds children from decoded widget data according to keyType, then builds the widget. Gson
 * decodes valueArray as an array of the type the key names, keeping order. Any exception is logged
 * and gives null, including a Gson syntax error or a null decode result failing at toList.
 */
fun WidgetV2.widgetFromData(
    personalizedWidgetData: PersonalizedWidgetData,
    gson: Gson,
    fromCMS: Boolean
): PersonalizedWidget? {

    try {
        // Stays null for key types without a builder in this method.
        var child: List<PersonalizedWidgetChild>? = null
        // COLLECTION reads relational data from the widget itself rather than valueArray; the
        // types listed last build no children and so yield null below.
        when (personalizedWidgetData.keyType) {
            WidgetDataType.PRODUCT -> {
                // The whole array is decoded at once, so one malformed element fails the entire
                // widget.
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
                // Only the values of the relational data map are used; its keys are dropped.
                val list = getRelationalData().entries.map { it.value }
                // Collections always use the non-CMS description rule, whatever fromCMS the caller
                // passed.
                child = toCollectionChildren(list, meta?.widgetMeta, false)
            }
            // These types have separate builders elsewhere in this file and build nothing here.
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
        eventData?.dsProductFlag = widgetProductTagStatus(child)
        return PersonalizedWidget(
            id = id,
            title = label,
            description = commonDetails?.description ?: "",
            shortDescription = commonDetails?.shortDescription ?: "",
            widgetItems = child,
            ctaName = extractCtaName(meta?.widgetMeta, gson),
            designId = WidgetDesign.values()
                .firstOrNull {
                    it.widgetName.equals(
                        other = customParam ?: "",
                        ignoreCase = true
                    )
                },
            widgetMetaInfo = meta?.widgetMeta,
            meta = meta,
            widgetType = widgetType,
            commonDetails = commonDetails,
            slug = "",
            relationalDataResponse = getRelationalData(),
            eventData = eventData
        )
    } catch (e: Exception) {
        // Any parse or mapping failure is logged and the widget is dropped rather than crashing
        // the whole page.
        ExceptionLogger.logException(e)
    }
    return null

}

/**
 * Entry point for a raw WidgetV2. "text" widgets go through PersonalizedWidgetData and
 * widgetFromData, "multimedia" ones go through multimediaWidget, and any other or blank type gives
 * null. fromCMS matters only for text widgets and widgetSlug only for multimedia ones. Exceptions
 * at every level end in null.
 */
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
                // A decode failure becomes null data instead of leaving the method, so it reaches
                // the same null result as incomplete data.
                val data = try {
                    gson.fromJson(obj, PersonalizedWidgetData::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Data is only used when it names a key type and an asType and carries at least
                // one value; anything else falls through to null.
                if (data?.keyType != null && data.asType != null && (data.valueArray?.size() ?: 0) > 0) {
                    // widgetFromData can still return null, for example for COUPON, BOUNTY_REWARDS
                    // or DAILY_TIPS key types, which build no children.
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
            // Multimedia widgets ignore fromCMS, and widgetSlug is passed through to key the shown
            // counts.
            return multimediaWidget(gson, widgetSlug)
        }
    } catch (e: Exception) {
    }
    return null
}
