package com.ixdaro.ecommerce.common.analytics.adobe

import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.drawer.DrawerActivity.LOGIN_FROM
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.v2.product.models.Product

class AdobeAnalytics {
    companion object {

        fun trackCartProductRemoval(model: CheckoutCartProductsModel) {
            val map = hashMapOf<String, String>()
            // "myapp.ctaname" and "myapp.ctaName" are different keys because HashMap keys are
            // case-sensitive, so both are sent.
            map["myapp.ctaname"] = "${getPageNamePrefix()}|cart summary page|remove"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|cart summary page|shopping bag"
            map["myapp.ctaName"] = "product remove"
            map["myapp.newLinkPageName"] = "shopping bag"
            map["myapp.subSection"] = ""
            map["myapp.newAssetType"] = "shopping bag"
            // "&&events" holds a comma-separated event list, and "&&products" carries the caller's
            // pre-formatted product string unchanged.
            map["&&events"] = "scRemove"
            map["&&products"] = model.product
            map["myapp.couponCode"] = model.coupon
            map["myapp.eligibleForOffer"] = model.offerAvailable
            map["myapp.numberOfProducts"] = model.numberOfItems
            map["myapp.gmv"] = model.gmv
            map["myapp.mrp"] = model.mrp
            map["myapp.cartDiscount"] = model.discountAmount
            map["myapp.glammPointsApplied"] = model.glammPoints
            map["myapp.netPayable"] = model.netPayable
            // The stock status is stringified with toString(), so its text form depends on the
            // type of cartStockStatus.
            map["myapp.stockStatus"] = model.cartStockStatus.toString()
            map.putAll(getCommonParams("", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackCheckout(
            products: String,
            elligibleForOffer: String,
            discountAmount: String,
            numberOfProducts: String,
            checkoutGMV: String,
            checkoutGWP: String,
            glammPoints: String,
            netPayable: String,
            MRP: String,
            couponCode: String,
            isGuest: Boolean
        ) {
            val map = hashMapOf<String, String>()
            // Unlike most other events, this page name uses a fixed "and" prefix instead of
            // getPageNamePrefix().
            map["myapp.pageName"] = "and|order checkout|checkout"
            map["&&products"] = products
            map["myapp.discountAmount"] = discountAmount
            map["myapp.gwp"] = checkoutGWP
            map["myapp.couponCode"] = couponCode
            map["myapp.eligibleForOffer"] = elligibleForOffer
            map["myapp.numberOfProducts"] = numberOfProducts
            map["myapp.gmv"] = checkoutGMV
            map["myapp.cartDiscount"] = discountAmount
            map["myapp.glammPointsApplied"] = glammPoints
            map["myapp.netPayable"] = netPayable
            map["myapp.mrp"] = MRP
            map["myapp.stockStatus"] = "in stock"
            // Guest and signed-in checkout differ only in the page name and the extra event31.
            // Both always include scCheckout.
            map["myapp.newPageName"] = if (isGuest) "guest checkout" else "checkout"
            map["myapp.subSection"] = "order checkout step3"
            map["myapp.newAssetType"] = "checkout address"
            map["myapp.pageLocation"] = "checkout address"
            if (isGuest) {
                map["&&events"] = "event31,scCheckout"
            } else {
                map["&&events"] = "scCheckout"
            }
            map.putAll(getCommonParams("checkout address", ""))
            AdobeAnalytics.sendTrackEvent(
                "and|order checkout|checkout",
                map,
                getViewCode()
            )
        }

        fun trackSkinAnalyserRecommendedPage() {
            val map = hashMapOf<String, String>()
            val value = "${getPageNamePrefix()}|Skin Analyser|Recommended Product Page"
            map["myapp.pageName"] = value
            map["myapp.newPageName"] = "Skin Analyser Recommended Product Page"
            map["myapp.subSection"] = "Skin Analyser Recommended Product Page"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Result Page"
            // The asset type is read back from the map before getCommonParams is merged. The `?:
            // ""` fallback is only a type requirement, because the key is set two lines above.
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                getViewCode()
            )
        }

        fun trackOffersCouponCopy(couponCode: String, isProductPage: Boolean) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|offers listing"
            map["myapp.linkpagename"] =
                "${getPageNamePrefix()}|${if (isProductPage) "pdp offers listing" else "offers listing"}"
            map["myapp.ctaName"] = "copy code"
            map["myapp.subSection"] = ""
            map["myapp.couponCode"] = couponCode
            map["myapp.newAssetType"] = if (isProductPage) "product" else "offers section"
            map["&&events"] = "event151"
            map["myapp.newLinkPageName"] = if (isProductPage) "PDP Offers Listing" else "offers listing"
            map["myapp.pageLocation"] = if (isProductPage) "product description" else "offers listing"
            // Only the product-page variant sends "myapp.linkName". The offers-list variant leaves
            // that key absent.
            if(isProductPage){
                map["myapp.linkName"] = "${getPageNamePrefix()}|offers listing"
            }

            // This asset type must stay in step with "myapp.newAssetType" above, since both choose
            // between "product" and "offers section" from the same flag.
            map.putAll(getCommonParams(if (isProductPage) "product" else "offers section", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackSkinAnalyserWishlistRemoval(productString: String, widgetTitle: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|skin analyser|remove from wishlist"
            map["myapp.linkpagename"] = "Skin Analyser"
            map["myapp.ctaName"] = "Skin Analyser remove from wishlist"
            map["myapp.newLinkPageName"] = "Skin Analyser Recommended Product Page"
            map["myapp.subSection"] = "Skin Analyser Recommended Product Page"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Result Page"
            map["&&events"] = "event141"
            map["&&products"] = productString
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackChooseAddressCta(pagename: String, ctaname: String) {
            val map = hashMapOf<String, String>()
            // The link page name ends with a trailing "|", while the CTA name appends ctaname
            // after that same prefix.
            map["myapp.linkpagename"] = "and|order checkout|choose address|"
            map["myapp.ctaname"] = "and|order checkout|choose address|$ctaname"
            map["&&events"] = "event27"
            map.putAll(getCommonParams("pageType", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackSkinAnalyserResultPage() {
            val map = hashMapOf<String, String>()
            val value = "${getPageNamePrefix()}|Skin Analyser|Result Page"
            map["myapp.pageName"] = value
            map["myapp.newPageName"] = "Skin Analyser Result Page"
            map["myapp.subSection"] = "Skin Analyser Result Page"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Scanning"
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                getViewCode()
            )
        }

        fun trackLoginResendOtp(from: LOGIN_FROM? = null, loginOrSignup: String) {
            // A null source leaves an empty middle segment, such as "<prefix>||login".
            val linkpageName = "${getPageNamePrefix()}|${from?.pageNameValue ?: ""}|${loginOrSignup}"
            val map = hashMapOf<String, String>()
            map["myapp.linkpagename"] = linkpageName
            map["myapp.ctaname"] = "$linkpageName|resend otp"
            map["myapp.ctaName"] = "resend otp"
            map["myapp.newLinkPageName"] = from?.pageLocation ?: ""
            // Only REFER_EARN and CHECKOUT_STEP1 get a sub-section. A null source and every other
            // source send an empty string.
            map["myapp.subSection"] = when (from) {
                LOGIN_FROM.REFER_EARN -> "refer and earn"
                LOGIN_FROM.CHECKOUT_STEP1 -> "checkout step1"
                else -> ""
            }
            map["myapp.pageLocation"] = when (from) {
                LOGIN_FROM.REFER_EARN -> from.pageLocation ?: ""
                else -> ""
            }
            map["myapp.newAssetType"] = "social login"
            map["&&events"] = "event94"

            map.putAll(
                getCommonParams(
                    when (from) {
                        LOGIN_FROM.REFER_EARN -> from.assetType ?: ""
                        // For checkout, the asset type follows loginOrSignup. Only the exact value
                        // "login" maps to "checkout login", and anything else maps to "checkout
                        // signup".
                        LOGIN_FROM.CHECKOUT_STEP1 -> if (loginOrSignup == "login") "checkout login" else "checkout signup"
                        else -> ""
                    },
                    ""
                )
            )
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackCartBackClick() {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|cart summary page|back"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|cart summary page|shopping bag"
            map.putAll(getCommonParams("", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackSkinAnalyserScanningPage() {
            val map = hashMapOf<String, String>()
            val value = "${getPageNamePrefix()}|Skin Analyser|Scanning"
            map["myapp.pageName"] = value
            map["myapp.newPageName"] = "Skin Analyser Scanning"
            map["myapp.subSection"] = "Skin Analyser Scanning"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Camera"
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                getViewCode()
            )
        }

        fun trackOffersShopNowClick(couponCode: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|offers listing"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|offers listing"
            map["myapp.ctaName"] = "shop now"
            map["myapp.couponCode"] = couponCode
            map["myapp.subSection"] = ""
            map["myapp.newAssetType"] = "offers section"
            map["&&events"] = "event152"
            map["myapp.newLinkPageName"] = "offers listing"
            map["myapp.pageLocation"] = "offers listing"

            map.putAll(getCommonParams("offers section", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackReviewImageDetailPage() {
            // This view sends the page name only as the action, with no "myapp.pageName" key in
            // the map.
            val value = "${getPageNamePrefix()}|product description page|review image detail"
            val map = hashMapOf<String, String>()
            map["myapp.newPageName"] = "reviews"
            map["myapp.subSection"] = "product-description"
            map["myapp.assetType"] = "reviews"
            map["myapp.newAssetType"] = "reviews"
            map["myapp.pageLocation"] = "product"
            map.putAll(getCommonParams("reviews", ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                getViewCode()
            )
        }

        fun trackProductListingPage(
            collection: String,
            numOfProducts: String,
            isQuickFilter: Boolean,
            list: List<Product>?,
            widgetVisible: Boolean
        ) {
            // Page views pass the page name as the action and use getViewCode(), while clicks pass
            // "myapp.ctaclick" with getClickCode(). For example, collection "lipstick" gives the
            // page name "and|lipstick|product listing page".
            val value = "and|$collection|product listing page"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = value
            map["myapp.categoryName"] = collection
            map["myapp.numberOfProducts"] = numOfProducts
            map["myapp.newPageName"] = "product listing"
            map["myapp.subSection"] = collection
            map["myapp.newAssetType"] = "collection"
            map["myapp.pageLocation"] = ""
            map["&&events"] = "event38,event67"
            if (isQuickFilter) {
                map["myapp.quickfilter"] = "True"
                // When the list is null or empty, both filter keys are left out of the map rather
                // than sent as empty strings.
                if (!list.isNullOrEmpty()) {
                    map["myapp.filterorsortapplied"] = "Filter Applied"
                    // joinToString uses ", " as the separator, and a product without a cms title
                    // contributes the text "null". For example, titles "Matte" and "Gloss" give
                    // "Matte, Gloss".
                    val values = list?.map { it.cms?.firstOrNull()?.content?.title }?.joinToString()
                    map["myapp.filterandsortvalue"] = values ?: ""
                }
            } else {
                map["myapp.quickfilter"] = "False"
            }
            // The same widget flag yields "true" or "false" before title-casing, and the
            // quick-filter flag is written as the literal "True" or "False".
            map["myapp.widgetvisibility"] = widgetVisible.toString().toTitleCase()
            // getCommonParams is merged last, so any key it returns replaces the value set above.
            // Setting a key after this line would override the common value instead.
            map.putAll(getCommonParams("collection", ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                getViewCode()
            )
        }

        fun trackLoginFailure(
            from: LOGIN_FROM?,
            loginType: String?,
            silentAuthSupported: String?
        ) {
            // `value` is a val assigned exactly once in each branch. Both branches must set it
            // before it is sent as the page name.
            val value: String
            val map = hashMapOf<String, String>()
            // The G3 branch sends no "&&events" and no login type or silent-auth keys. Only the
            // other branch records event43 and event70.
            if (from == LOGIN_FROM.G3) {
                value = "${getPageNamePrefix()}|good points loginfailure"
                map["myapp.pageName"] = value
                map["myapp.newPageName"] = "Good Points login failure"
                map["myapp.subSection"] = "login"
                map["myapp.assetType"] = "login"
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = "login"
                map["myapp.platform"] = getPageNamePrefix()
            } else {
                value = "${getPageNamePrefix()}|${from?.pageNameValue?: ""}|login|failure"
                map["myapp.pageName"] = value
                map["myapp.newPageName"] = "login failure"
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = from?.pageLocation ?: ""
                map["&&events"] = "event43,event70"
                map["myapp.loginType"] = loginType ?: ""
                map["myapp.silentAuthSupported"] = silentAuthSupported ?: ""
            }
            // Every source except REFER_EARN, including G3 and a null source, reports the asset
            // type "login" to getCommonParams.
            map.putAll(getCommonParams(when (from) {
                // Inside this branch, `from` is smart-cast to non-null by the `when` match, so its
                // members can be read without `?.`.
                LOGIN_FROM.REFER_EARN -> from.assetType.orEmpty()
                else ->  "login"
            }, ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                getViewCode()
            )
        }

        @JvmStatic fun trackProductDescriptionCta(categorySubcategory: String, sectionName: String, isPrimary: Boolean, productString: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|$categorySubcategory|product description page"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|$categorySubcategory|product description page"
            map["myapp.ctaName"] = "$sectionName"
            map["myapp.subSection"] = "$categorySubcategory"
            map["myapp.newAssetType"] = "product"
            map["myapp.newLinkPageName"] = "product description"
            map["myapp.pageLocation"] = "product"
            // Primary CTAs record event67 and secondary ones record event68. The product string is
            // attached in both cases.
            map["&&events"] = if (isPrimary) "event67" else "event68"
            map["&&products"] = productString
            map.putAll(getCommonParams("product", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackNewAddressCta(pagename: String, ctaname: String) {
            val map = hashMapOf<String, String>()
            map["myapp.linkpagename"] = pagename
            map["myapp.ctaname"] = "and|order checkout|new address|$ctaname"
            map.putAll(getCommonParams("pageType", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackWishlistAddClick(collectionName: String, productString: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|$collectionName|product listing page|add to wishlist"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|$collectionName|product listing page"
            map["myapp.ctaName"] = "add to wishlist"
            map["myapp.newLinkPageName"] = "product listing"
            map["myapp.subSection"] = collectionName
            map["myapp.assetType"] = "category"
            map["myapp.newAssetType"] = "collection"
            map["myapp.pageLocation"] = "collection"
            map["&&events"] = "event140"
            map["&&products"] = productString
            // The "category" asset type is passed to getCommonParams, while "myapp.newAssetType"
            // separately reports "collection".
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackLoginCta(
            from: LOGIN_FROM?,
            ctaName: String,
            newAssetType: String,
            isSocialLogin: Boolean
        ) {
            val map = hashMapOf<String, String>()
            val linkPageName = "${getPageNamePrefix()}|${from?.pageNameValue ?: ""}|login"
            map["myapp.linkpagename"] = linkPageName
            // The CTA label is lowercased here, so "Send OTP" and "send otp" produce the same
            // ctaname.
            map["myapp.ctaname"] = "$linkPageName|${ctaName.lowercase()}"
            map["myapp.ctaName"] = if (isSocialLogin) "social login" else "send otp"
            map["myapp.newLinkPageName"] = from?.pageLocation ?: ""
            map["myapp.subSection"] = from?.subSection ?: ""
            map["myapp.newAssetType"] = newAssetType
            map["&&events"] = if (isSocialLogin) "event91" else "event118"
            map["myapp.platform"] = getPageNamePrefix()
            // Only REFER_EARN fills the page location. The common asset type is also set for
            // CHECKOUT_STEP1, and every other source sends empty strings.
            map["myapp.pageLocation"] = when (from) {
                LOGIN_FROM.REFER_EARN -> from.pageLocation ?: ""
                else -> ""
            }
            map.putAll(getCommonParams(when (from) {
                LOGIN_FROM.REFER_EARN -> from.assetType ?: ""
                LOGIN_FROM.CHECKOUT_STEP1 -> "checkout login"
                else -> ""
            }, ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackProductShare(
            category: String?,
            productString: String,
            sharingProperty: String,
            propertyName: String,
            sharingPlatform: String
        ) {
            val map = hashMapOf<String, String>()
            // With a null category, the string template writes the text "null" into both the link
            // page name and the CTA name.
            map["myapp.linkpagename"] = "and|$category|product description page"
            // The CTA name ends with the platform, for example "share-whatsapp" when
            // sharingPlatform is "whatsapp".
            map["myapp.ctaname"] = "and|${category}|product description page|share-$sharingPlatform"
            map["&&products"] = productString
            map["myapp.sharingProperty"] = sharingProperty
            map["myapp.propertyName"] = propertyName
            map["myapp.sharingPlatform"] = sharingPlatform
            map["&&events"] = "event52"
            map.putAll(getCommonParams("", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }
    }

}
