package com.ixdaro.ecommerce.common.analytics.adobe

import com.adobe.marketing.mobile.MobileCore
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import kotlin.jvm.JvmStatic

class AdobeAnalytics {

    companion object {
        @JvmStatic
        fun trackShadeClick(colorName: String, type: String) {
            // The same type goes to every location key and to getCommonParams; e.g. type
            // "lipstick" with colour "red" gives ctaname "<prefix>|lipstick|red".
            val pageName = "$pageNamePrefix|$type|$colorName"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", pageName)
                put("myapp.linkpagename", pageNamePrefix + "|" + type)
                // Both "myapp.ctaname" and "myapp.ctaName" are set; keys differ only by case and
                // are stored as separate entries.
                put("myapp.ctaName", "shade: $colorName")
                put("myapp.subSection", type)
                put("myapp.newAssetType", type)
                put("myapp.newLinkPageName", type)
                put("myapp.pageLocation", type)
                put("&&events", "event69")
                // putAll runs last, so any key that getCommonParams also returns replaces the
                // value set above.
                putAll(getCommonParams(type, ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackPhotoslurpAddToBag(
            categoryName: String,
            subCategoryName: String,
            id: Int,
            productString: String
        ) {
            // The category and subcategory are joined with a hyphen, while the link page name
            // below uses the numeric id instead.
            val pageName = "$pageNamePrefix|$categoryName-$subCategoryName|photoslurp detail page|add to bag"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", pageName)
                put("myapp.linkpagename", pageNamePrefix + "|" + id + "|photoslurp detail page")
                put("myapp.ctaName", "shop now")
                put("myapp.newLinkPageName", "photoslurp detail page")
                put("myapp.subSection", "photoslurp detail page")
                put("myapp.newAssetType", "photoslurp")
                put("myapp.pageLocation", "photoslurp detail page")
                put("&&products", productString)
                put("&&events", "scAdd")
                putAll(getCommonParams("photoslurp", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackStudioTab(
            tabName: String
        ) {
            val pageName = "$pageNamePrefix|studio|$tabName"
            val properties = hashMapOf<String, String>().apply {
                // Screen views are sent with trackState under pageName itself, unlike click
                // events, which are all sent under "myapp.ctaclick".
                put("myapp.pageName", pageName)
                put("myapp.newPageName", "studio $tabName")
                put("myapp.subSection", "studio")
                put("myapp.assetType", tabName)
                put("myapp.newAssetType", "studio")
                put("myapp.pageLocation", "")
                put("&&events", "event44")
                // getCommonParams receives the value just stored under "myapp.assetType", so it
                // gets the tab name; the empty fallback only applies if that key was never
                // written.
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent(pageName, properties, viewCode)
        }

        fun trackBountyContactsPermission(
            allow: Boolean
        ) {
            val pageName = "$pageNamePrefix|bounty|landing"
            val properties = hashMapOf<String, String>().apply {
                // Bounty events store the name under "myapp.linkName" and send pageName itself as
                // the action name, not "myapp.ctaclick".
                put("myapp.linkName", pageName)
                put("myapp.linkpagename", "bounty landing")
                // The allow flag only changes the CTA text; the event code stays event35 in both
                // cases.
                put("myapp.ctaName", if (allow) "bounty contacts permission allowed" else "bounty contacts permission denied")
                put("myapp.newLinkPageName", "bounty landing")
                put("myapp.subSection", "bounty landing")
                put("myapp.assetType", "bounty")
                put("myapp.newAssetType", "bounty")
                put("myapp.pageLocation", "bounty landing")
                put("&&events", "event35")
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            // Shuffle, sync and permission events share this same pageName, so the CTA name is the
            // only thing that tells them apart.
            sendTrackEvent(pageName, properties, clickCode)
        }

        fun sendTrackEvent(
            eventName: String,
            mapData: Map<String, String>,
            trackingType: Int
        ) {
            Logger.c("AdobeAnalytic EventName -------------------------------------Logging...")
            // The whole map is serialised with a new Gson on every event, so the log shows exactly
            // what is sent, including keys that getCommonParams may have replaced.
            Logger.c("AdobeAnalytic EventName" + " : " + eventName + "  --> " + Gson().toJson(mapData))
            // Views are sent as states, clicks as actions; other types are not sent
            when (trackingType) {
                viewCode -> MobileCore.trackState(eventName, mapData)
                clickCode -> MobileCore.trackAction(eventName, mapData)
                else -> {
                }
            }
        }

        fun trackWishlistAdd(
            categoryName: String,
            productString: String
        ) {
            val pageName = "$pageNamePrefix|$categoryName|product listing page|add to wishlist"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", pageName)
                put("myapp.linkpagename", pageNamePrefix + "|" + categoryName + "|product listing page")
                put("myapp.ctaName", "add to wishlist")
                put("myapp.newLinkPageName", "product listing")
                put("myapp.subSection", categoryName)
                put("myapp.assetType", "category")
                put("myapp.newAssetType", "category")
                put("myapp.pageLocation", "category")
                // Add uses event140 and remove uses event141; every other key matches
                // trackWishlistRemove.
                put("&&events", "event140")
                put("&&products", productString)
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackBountyAboutUs() {
            val pageName = "$pageNamePrefix|bounty|onboarding|about bounty"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.linkName", pageName)
                put("myapp.linkpagename", "bounty onboarding about us")
                put("myapp.ctaName", "play bounty")
                put("myapp.newLinkPageName", "bounty onboarding")
                put("myapp.subSection", "bounty onboarding")
                put("myapp.assetType", "bounty")
                put("myapp.newAssetType", "bounty")
                put("myapp.pageLocation", "")
                put("&&events", "event35")
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent(pageName, properties, clickCode)
        }

        fun trackGiftAddToBag(
            product: ProductResponse,
            name: String?
        ) {
            // getRelationalValue is read once for each category level; the CHILD value goes into
            // the "category-product" pairs and the SUBCHILD value is used as the product name.
            val category = product.getRelationalValue(CategoryType.CHILD)
            val productName = product.getRelationalValue(CategoryType.SUBCHILD)
            val properties = hashMapOf<String, String>().apply {
                // Only the last segment is uppercased; category and productName are interpolated
                // as returned, so the result is like "<prefix>|lips-matte|choose your gift|ADD TO
                // BAG".
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|choose your gift|${"add to bag".uppercase()}")
                // There is no null fallback here, unlike trackProductAddToBag, so when
                // product.product is null this segment holds the text "null".
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${product.product?.getFreeProductPageType()}")
                put("myapp.ctaName", "add to bag")
                put("myapp.newLinkPageName", "free product selection")
                put("myapp.subSection", "$category-$productName")
                put("myapp.newAssetType", "choose your gift")
                put("&&events", "event112,scAdd")
                put("&&products", CheckoutCartProductsModel.getProductString(product))
                putAll(getCommonParams("product", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackTryOn(
            src: String,
            category: String,
            subCategory: String
        ) {
            val pageName = "$pageNamePrefix|$category-$subCategory|$src|TRY ON"

            val properties = hashMapOf<String, String>().apply {
                put("myapp.linkpagename", "$pageNamePrefix|" + src)
                put("myapp.ctaname", pageName)
                put("myapp.ctaName", "tryon")
                // The same src string drives assetType, newAssetType and subSection, and only
                // subSection maps "product listing page" to "category"; an unknown src makes all
                // three empty.
                put("myapp.assetType", when (src) {
                    "collection" -> "collection"
                    "search page" -> "search"
                    "product listing page" -> "product"
                    else -> ""
                })
                put("myapp.newLinkPageName", src)
                put("myapp.newAssetType", when (src) {
                    "collection" -> "collection"
                    "search page" -> "search"
                    "product listing page" -> "product"
                    else -> ""
                })
                put("myapp.subSection", when (src) {
                    "collection" -> "collection"
                    "search page" -> "search"
                    "product listing page" -> "category"
                    else -> ""
                })
                // This uses the assetType resolved by the when above, so an unrecognised src also
                // hands an empty type to getCommonParams.
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackWishlistRemove(
            categoryName: String,
            productString: String
        ) {
            val pageName = "$pageNamePrefix|$categoryName|product listing page|remove from wishlist"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", pageName)
                put("myapp.linkpagename", pageNamePrefix + "|" + categoryName + "|product listing page")
                put("myapp.ctaName", "remove from wishlist")
                put("myapp.newLinkPageName", "product listing")
                put("myapp.subSection", categoryName)
                put("myapp.assetType", "category")
                put("myapp.newAssetType", "category")
                put("myapp.pageLocation", "category")
                put("&&events", "event141")
                put("&&products", productString)
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackBountyShuffleContacts() {
            val pageName = "$pageNamePrefix|bounty|landing"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.linkName", pageName)
                put("myapp.linkpagename", "bounty landing")
                put("myapp.ctaName", "bounty shuffle contacts")
                put("myapp.newLinkPageName", "bounty landing")
                put("myapp.subSection", "bounty landing")
                put("myapp.assetType", "bounty")
                put("myapp.newAssetType", "bounty")
                put("myapp.pageLocation", "bounty landing")
                put("&&events", "event147")
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent(pageName, properties, clickCode)
        }

        fun trackProductAddToBag(productResponse: ProductResponse) {
            val category = productResponse.getRelationalValue(CategoryType.CHILD)
            val productName = productResponse.getRelationalValue(CategoryType.SUBCHILD)
            val properties = hashMapOf<String, String>().apply {
                // The call to trackCtaClick below still sends this event as a click, but the
                // action name is decided there and is not "myapp.ctaclick" as written here.
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|product description page|add to bag")
                // The page type falls back to empty, so a missing product gives a double
                // separator, e.g. "<prefix>|name||product description page".
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${productResponse.product?.getFreeProductPageType() ?: ""}" + "|product description page")
                put("myapp.ctaName", "add 2 products to bag")
                // get() returns null when the key is absent, and toString() would then send the
                // text "null", so this line must stay after the "myapp.linkpagename" put above.
                put("myapp.newLinkPageName", get("myapp.linkpagename").toString())
                // subSection here joins with "|" while ctaname joins with "-", so the two keys
                // differ for the same product.
                put("myapp.subSection", "$category|$productName")
                put("myapp.assetType", "product")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "product")
                put("&&events", "scAdd")
                put("&&products", CheckoutCartProductsModel.getProductString(productResponse))
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            trackCtaClick(properties)
        }

        fun trackCommunityPostShare(
            pageType: String,
            postType: String,
            postId: String,
            socialSharePlatform: String
        ) {
            // The share platform is added to the CTA name and also sent on its own under
            // "myapp.sharingPlatform".
            val pageName = "$pageNamePrefix|community|$pageType|post share|$socialSharePlatform"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", pageName)
                put("myapp.linkpagename", "$pageNamePrefix|community|$pageType")
                put("myapp.ctaName", "post share")
                put("myapp.subSection", "community")
                put("myapp.newAssetType", "community")
                // Two events are reported at once, separated by a comma.
                put("&&events", "event132,event52")
                put("myapp.newLinkPageName", pageType)
                put("myapp.pageLocation", "community")
                put("myapp.postType", postType)
                put("myapp.postID", postId)
                put("myapp.sharingPlatform", socialSharePlatform)
                put("myapp.sharingProperty", "community")
                putAll(getCommonParams("community", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackProductView(
            category: String?,
            sub: String?,
            productString: String,
            hasTryOn: Boolean,
            searchTagVisibility: Boolean,
            hasSkinConcernTags: String,
            pdpVersion: String,
            subscriptionVariant: String,
            goodPointVariant: String,
            productTagVariant: String,
            dynamicOfferType: String,
            slug: String,
            pdpSwipe: Boolean
        ) {
            // A null category or sub is interpolated as the text "null", e.g.
            // "<prefix>|null-null|product description page".
            val pageName = "$pageNamePrefix|$category-$sub|product description page"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.pageName", pageName)
                put("&&products", productString)
                put("&&events", "event39,prodView")
                put("myapp.newPageName", "product description")
                put("myapp.subSection", "$category-$sub")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "")
                // This key is spelled "myApp" with a capital A, unlike the other keys, and map
                // keys are case-sensitive.
                put("myApp.hasTryOn", if (hasTryOn) "yes" else "no")
                put("myapp.searchtagvisibility", searchTagVisibility.toString())
                put("myapp.pdpexperimentvariant", pdpVersion)
                put("myapp.subscriptionexperimentvariant", subscriptionVariant)
                put("myapp.earngponpdpexperiment", goodPointVariant)
                put("myapp.producttagpdp", productTagVariant)
                put("myapp.dynamicoffer", dynamicOfferType)
                // The flags use different formats: hasTryOn sends "yes"/"no", searchTagVisibility
                // sends "true"/"false", and pdpSwipe sends "True"/"False".
                put("myapp.pdpswipe", if (pdpSwipe) "True" else "False")
                // A blank slug leaves the key out entirely rather than sending an empty value.
                if (slug.isNotBlank()) {
                    put("myapp.experimentvariant", slug)
                }
                // Only an empty string is skipped here; whitespace passes, unlike the isNotBlank
                // check on slug.
                if (hasSkinConcernTags.isNotEmpty()) put(
                    "myapp.affinitytag", hasSkinConcernTags
                )
                putAll(getCommonParams("product", ""))
            }
            sendTrackEvent(pageName, properties, viewCode)
        }

        fun trackBountySyncContacts() {
            val pageName = "$pageNamePrefix|bounty|landing"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.linkName", pageName)
                put("myapp.linkpagename", "bounty landing")
                put("myapp.ctaName", "bounty sync contacts")
                put("myapp.newLinkPageName", "bounty landing")
                put("myapp.subSection", "bounty landing")
                put("myapp.assetType", "bounty")
                put("myapp.newAssetType", "bounty")
                put("myapp.pageLocation", "bounty landing")
                put("&&events", "event35")
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent(pageName, properties, clickCode)
        }

        fun trackShadeSelected(
            productResponse: ProductResponse,
            shadeName: String
        ) {
            val category = productResponse.getRelationalValue(CategoryType.CHILD)
            val productName = productResponse.getRelationalValue(CategoryType.SUBCHILD)

            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|product description page")
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${productResponse.product?.getFreeProductPageType() ?: ""}" + "|product description page")
                put("myapp.ctaName", "Shade: $shadeName")
                // newLinkPageName leaves out the prefix and product name, keeping only
                // "<pageType>|product description page".
                put("myapp.newLinkPageName", (productResponse.product?.getFreeProductPageType() ?: "") + "|product description page")
                put("myapp.subSection", "$category|$productName")
                put("myapp.assetType", "product")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "product")
                put("&&products", CheckoutCartProductsModel.getProductString(productResponse))
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            // trackShadeSelected and trackSelectShade differ only in ctaName; neither sets
            // "&&events".
            trackCtaClick(properties)
        }

        fun trackFiltersView(
            category: String,
            isSearchTermVisible: Boolean
        ) {
            val pageName = pageNamePrefix + "|" + category + "|filters"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.pageName", pageName)
                put("myapp.newPageName", "filters")
                put("myapp.subSection", "filters")
                put("myapp.newAssetType", "filters")
                put("myapp.pageLocation", "")
                // The category is reported as the search term only when the caller says it is
                // visible; otherwise the key is left out.
                if (isSearchTermVisible) put("myapp.searchterm", category)
                put("&&events", "event79")
                putAll(getCommonParams("filters", ""))
            }
            sendTrackEvent(pageName, properties, viewCode)
        }

        /**
         * No page name is built; the event is tied to the shopping bag only through
         * newLinkPageName and subSection.
         */
        fun trackPromoCodeApplied(model: CheckoutCartProductsModel) {
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaName", "promocode apply success")
                put("myapp.newLinkPageName", "shopping bag")
                put("myapp.subSection", "order checkout step3")
                put("myapp.newAssetType", "shopping bag")
                put("&&events", "event86")
                put("&&products", model.product)
                put("myapp.couponCode", model.coupon)
                put("myapp.eligibleForOffer", model.offerAvailable)
                put("myapp.numberOfProducts", model.numberOfItems)
                put("myapp.gmv", model.gmv)
                put("myapp.mrp", model.mrp)
                put("myapp.cartDiscount", model.discountAmount)
                put("myapp.glammPointsApplied", model.glammPoints)
                put("myapp.netPayable", model.netPayable)
                // cartStockStatus is turned into text with toString(), while the other model
                // fields are put in as they are.
                put("myapp.stockStatus", model.cartStockStatus.toString())

                // Both arguments are empty, so common params get no asset type for promo events.
                putAll(getCommonParams("", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        fun trackBountyUserGuide(nextStep: Boolean) {
            val pageName = "$pageNamePrefix|bounty|user guide"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.linkName", pageName)
                put("myapp.linkpagename", "bounty user guide")
                put("myapp.ctaName", if (nextStep) "bounty user guide next step" else "bounty user guide skip steps")
                put("myapp.newLinkPageName", "bounty onboarding")
                put("myapp.subSection", "bounty onboarding")
                put("myapp.assetType", "bounty")
                put("myapp.newAssetType", "bounty")
                put("myapp.pageLocation", "bounty landing")
                put("&&events", "event35")
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent(pageName, properties, clickCode)
        }

        fun trackSelectShade(productResponse: ProductResponse) {
            val category = productResponse.getRelationalValue(CategoryType.CHILD)
            val productName = productResponse.getRelationalValue(CategoryType.SUBCHILD)
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|product description page")
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${productResponse.product?.getFreeProductPageType() ?: ""}" + "|product description page")
                put("myapp.ctaName", "Select Shade")
                put("myapp.newLinkPageName", (productResponse.product?.getFreeProductPageType() ?: "") + "|product description page")
                put("myapp.subSection", "$category|$productName")
                put("myapp.assetType", "product")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "product")
                put("&&products", CheckoutCartProductsModel.getProductString(productResponse))
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            trackCtaClick(properties)
        }
    }
}
