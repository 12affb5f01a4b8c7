/*
 * Turns a destination id and an action id into a router payload built from fields of
 * AllRouterData, then hands it to Router2 to build the Intent. The one function is a large when
 * over destId, with nested whens over actionId for product-like and checkout destinations. Each
 * branch picks only the fields its destination needs and wraps them in the matching router type.
 * Branches give null when a required field is missing, and NoData when no data applies or the
 * destination is unknown.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.content.Intent
import com.ixdaro.ecommerce.common.router.NoData
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterAppInApp
import com.ixdaro.ecommerce.common.router.RouterBigBoss
import com.ixdaro.ecommerce.common.router.RouterCampaign
import com.ixdaro.ecommerce.common.router.RouterCode
import com.ixdaro.ecommerce.common.router.RouterCountry
import com.ixdaro.ecommerce.common.router.RouterData
import com.ixdaro.ecommerce.common.router.RouterFeedName
import com.ixdaro.ecommerce.common.router.RouterGamification
import com.ixdaro.ecommerce.common.router.RouterId
import com.ixdaro.ecommerce.common.router.RouterIds
import com.ixdaro.ecommerce.common.router.RouterInfluencerListing
import com.ixdaro.ecommerce.common.router.RouterLanguage
import com.ixdaro.ecommerce.common.router.RouterIxdaRoXoWall
import com.ixdaro.ecommerce.common.router.RouterPhotoslurpListing
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.router.RouterStoryly
import com.ixdaro.ecommerce.common.router.RouterTag
import com.ixdaro.ecommerce.common.router.RouterUrl
import com.ixdaro.ecommerce.common.router.RouterXo
import com.orhanobut.logger.Logger

/**
 * The result comes from Router2.getIntent. This function only chooses the payload, so a new
 * destination needs a branch here as well as handling in Router2.
 */
fun getRouterDataIntent(context: Context, destId: String, actionId: String, allRouterData: AllRouterData): Intent? {
    val routerData: RouterData? = null
    Logger.d("Get intent dest id $destId action id $actionId router data $routerData")
    val otherData = when (destId) {
        "product-detail", "collection", "lookbook-detail" -> {
            // The three destinations share their action handling, so a new action added here
            // applies to all of them.
            when (actionId) {
                "add", "share" -> {
                    // Add and share need a slug; an id alone is not enough, so a missing slug
                    // gives null rather than NoData.
                    if (allRouterData.slug != null) {
                        RouterSlug(slug = allRouterData.slug, vendorCode = allRouterData.vendorCode)
                    } else {
                        null
                    }
                }
                "show",
                "scroll-to-video",
                "rating" -> {
                    // A slug is preferred. Without one the id is used, carrying the same
                    // free-product, vendor and url fields. With neither, the branch gives null.
                    if (allRouterData.slug != null) {
                        RouterSlug(slug = allRouterData.slug, displaySiteWide = allRouterData.displaySiteWide, isSurveyFreeProduct = allRouterData.isFreeProduct, vendorCode = allRouterData.vendorCode,url = allRouterData.url)
                    } else {
                        allRouterData.id?.let {
                            RouterId(it, isSurveyFreeProduct = allRouterData.isFreeProduct, vendorCode = allRouterData.vendorCode,url =  allRouterData.url)
                        }
                    }
                }
                else -> NoData
            }
        }
        "landing-page", "celebrity-landing", "focus-group" -> RouterSlug(slug = allRouterData.slug, title = allRouterData.title, widgetSpacing = allRouterData.widgetSpacing)

        "checkout" -> {
            when (actionId) {
                "voucher", "discount" -> {
                    allRouterData.code?.let {
                        RouterCode(it)
                    }
                }
                else -> {
                    null
                }
            }
        }

        "product-category" -> {
            val routerSlug = RouterSlug(slug = allRouterData.slug, title = allRouterData.title, filterTag = allRouterData.category,vendorCode = allRouterData.vendorCode, sortModel = allRouterData.sortModel,priceFilterList = allRouterData.priceRange,hideShopBottomBar = allRouterData.hideShopBottomBar)
            // When vendorCodeValue is true, the category payload is wrapped with the vendor code
            // in RouterAppInApp; otherwise the plain slug payload is passed on.
            if (allRouterData.vendorCodeValue) RouterAppInApp(allRouterData.vendorCode, routerSlug) else routerSlug
        }
        "lookbook-category" -> allRouterData.id?.let { RouterId(it) }
        "photoslurp-listing" -> {
            if (allRouterData.queryParams != null) {
                // Missing title and description become empty strings, and a missing gridCount
                // defaults to 2 columns.
                RouterPhotoslurpListing(allRouterData.title ?: "",
                        allRouterData.description ?: "",
                        allRouterData.queryParams,
                        allRouterData.gridCount ?: 2)
            } else {
                NoData
            }
        }
        "glamm-studio-category", "order-detail" -> allRouterData.id?.let { RouterId(it, null, allRouterData.title) }
        "bite-size" -> RouterTag(id = allRouterData.id, tag = allRouterData.tag)

        "add-products-coupon" -> {
            // Splitting "12,34," gives ["12","34",""]; dropLastWhile removes only the trailing
            // empties, giving ["12","34"]. An empty ids string gives an empty array, not null, so
            // RouterIds is still built.
            allRouterData.ids?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let {
                RouterIds(it, couponCode = allRouterData.code)
            }
        }
        "add-products" -> {
            allRouterData.ids?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let {
                RouterIds(it)
            }
        }
        "gamification" -> RouterGamification(forDashboard = allRouterData.showDashboard)
        "personalized-landing-page" ->  RouterSlug(slug = allRouterData.slug, title = allRouterData.title)
        "myglammxo-wall" -> RouterIxdaRoXoWall(allRouterData.slug)
        "influencer-listing" -> RouterInfluencerListing()
        "bigg-boss" -> RouterBigBoss(allRouterData.section, allRouterData.slug)
        "learn" -> RouterSlug(url = allRouterData.url)
        "webview" -> {
            if (allRouterData.url != null) {
                RouterUrl(allRouterData.url, shareUrl = allRouterData.shareUrl, canGoBack = allRouterData.canGoBack, title = allRouterData.title)
            } else {
                null
            }
        }
        "storyly" -> {
            RouterStoryly(allRouterData.token, allRouterData.url)
        }
        "change-language" -> RouterLanguage()
        "change-country" -> RouterCountry()
        "baby-onboarding" -> NoData

        "login" -> RouterCampaign(allRouterData.type)

        "xo-studio", "xo-community", "dynamic-navigation" -> {
            // A null or blank tag, such as " ", falls back to destinationTab.
            val navigationTag = if (allRouterData.tag.isNullOrBlank()) {
                allRouterData.destinationTab
            } else {
                allRouterData.tag
            }
            // navigationSlug wins when present; the raw slug is still passed separately below.
            val navigationSlug = allRouterData.navigationSlug ?: allRouterData.slug
            RouterXo(navigationSlug, navigationTag, allRouterData.identifier, allRouterData.feedName, allRouterData.socialUserId, allRouterData.showProfileIcon,null,allRouterData.slug,allRouterData.postType,allRouterData.design,tab =allRouterData.tabSelected  )
        }
        "community" -> {
            RouterFeedName(allRouterData.feedName, allRouterData.postId, allRouterData.socialUserId,allRouterData.navigationSlug,allRouterData.destinationTab,tab = allRouterData.tabSelected)
        }
        "blog" -> {
            allRouterData.url?.let {
                RouterUrl(it, shareUrl = allRouterData.shareUrl)
            }
        }
        else -> {
            // Unknown destinations still reach Router2 with NoData, not null.
            NoData

        }


    }
    // The payload is passed even when it is null, together with the isFromDrawer flag.
    return Router2.getIntent(context, destId, actionId, otherData, allRouterData.isFromDrawer)
}
