package com.ixdaro.ecommerce.common.analytics.adobe

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryGroup
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.toSlug
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import java.util.Locale

class AdobeAnalytics {
    companion object {
        /**
         * Must be set before any tracking call; reading an uninitialised lateinit property throws
         * rather than yielding an empty prefix.
         */
        private lateinit var eventPrefix: String
        /**
         * The view and click codes both start at 0 until assigned, and every event passes one of
         * them to sendTrackEvent.
         */
        private var primaryCode: Int = 0
        private var secondaryCode: Int = 0

        fun trackStoryLoadFailure(errorMessage: String) {
            // The raw error message is appended unslugged, so any pipe characters it contains will
            // add extra segments to the page name.
            val storyLoadFailure = getPageNamePrefix() + "|storyly|loadfailure|$errorMessage"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = storyLoadFailure
            map["myapp.newPageName"] = "storyly loadfailure"
            map["myapp.subSection"] = "storyly loadfailure"
            map["myapp.assetType"] = "storyly loadfailure"
            map["myapp.newAssetType"] = "storyly loadfailure"
            map["myapp.pageLocation"] = ""
            // getCommonParams is merged last, so any key it returns overwrites the same key set
            // above.
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(storyLoadFailure, map, getViewCode())
        }

        fun trackStoryLinkOpened(story: Story?) {
            val name = story?.name ?: ""
            // The slug of a missing story name is built from an empty string, giving an event name
            // that ends in a bare separator.
            val slugName = name.toSlug().trim()
            val storyLinkOpened = getPageNamePrefix() + "|storyly|link opened|$slugName"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = storyLinkOpened
            map["myapp.newPageName"] = "storyly story link opened"
            map["myapp.subSection"] = "storyly story link opened"
            map["myapp.assetType"] = "storyly story link opened"
            map["myapp.newAssetType"] = "storyly"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(storyLinkOpened, map, getViewCode())
        }

        fun trackStoryGroupCompleted(group: StoryGroup?) {
            val name = group?.title ?: ""
            val slugName = name.toSlug().trim()
            val storyGroupComplete =
                getPageNamePrefix() + "|storyly|story group completed|$slugName"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = storyGroupComplete
            map["myapp.newPageName"] = "storyly story group completed"
            map["myapp.subSection"] = "storyly"
            map["myapp.assetType"] = "storyly"
            map["myapp.newAssetType"] = "storyly"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(storyGroupComplete, map, getViewCode())
        }

        fun trackQuickiesCategory(category: String) {
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] =
                "${getPageNamePrefix()}|glammstudio|glammquickies|listing page|$category"
            map["myapp.newPageName"] = "glammquickies category"
            map["myapp.subSection"] = category
            map["myapp.assetType"] = "glammquickies category"
            map["myapp.newAssetType"] = "content"
            map["myapp.pageLocation"] = "home"
            map["myapp.quickiesCategory"] = category
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            // The page name is read back from the map so the event name always matches the tracked
            // pageName field.
            sendTrackEvent(map["myapp.pageName"] ?: "", map, getViewCode())
        }

        fun trackQuickiesCard(category: String, cardName: String) {
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] =
                "${getPageNamePrefix()}|glammstudio|glammquickies|card|${category}-${cardName}"
            map["myapp.newPageName"] = "glammquickies card"
            map["myapp.subSection"] = category + "-" + cardName
            map["myapp.assetType"] = "glammquickies card"
            map["myapp.newAssetType"] = "content"
            map["myapp.pageLocation"] = "content"
            map["&&events"] = "event162"
            map["myapp.quickiesCardName"] = cardName
            map["myapp.quickiesCategory"] = category
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(map["myapp.pageName"] ?: "", map, getViewCode())
        }

        /**
         * Returns the cart value in display units after removing user discount, applied points and
         * redeemable points from the grand total. The result is never null even though the type
         * allows it; with no grand total it is 0.0.
         */
        fun getCartValue(cartData: CartDataResponse): Double? {
            var cartValue = 0
            val grandTotal = cartData.cart?.grandTotal
            if (grandTotal != null) {
                // Works in the smallest currency unit as an Int, so the grand total is truncated
                // toward zero before any deduction, and every later deduction must be in the same
                // unit.
                cartValue = grandTotal.toInt()
                cartValue -= cartData.userSpecificDiscount?.userDiscount?.toInt() ?: 0
                cartValue -=
                    IxdaRoUtility.rupeesToPaise(cartData.appliedGlammPoints?.toDouble() ?: 0.0)
                // Redeemable points are subtracted as-is, with no conversion, so they must already
                // be in the same unit as the total. Nothing stops the result from going negative
                // if the deductions exceed the total.
                cartValue -= cartData.redeemablePoints
            }
            // Divides by the app's price divisor to return to display units; for example 150000
            // with a divisor of 100 gives 1500.0.
            return cartValue.toDouble() / App.getPriceDivisor()
        }

        fun trackPaymentFailure(
            pagename: String,
            products: String,
            elligibleForOffer: String,
            discountAmount: String,
            numberOfItems: String,
            gmv: String,
            mrp: String,
            glammPoints: String,
            deliveryCharges: String,
            coupon: String,
            netPayable: String,
            checkoutGwp: String,
            paymentItemSelected: String,
            transactionNumber: String,
            saveCard: String
        ) {
            val dataMap = HashMap<String, String>()
            dataMap["myapp.linkpagename"] = pagename
            dataMap["&&products"] = products
            dataMap["myapp.deliveryCharges"] = deliveryCharges
            dataMap["myapp.gwp"] = checkoutGwp
            dataMap["myapp.eligibleForOffer"] = elligibleForOffer
            dataMap["myapp.numberOfProducts"] = numberOfItems
            dataMap["myapp.couponCode"] = coupon
            dataMap["myapp.gmv"] = gmv
            dataMap["myapp.cartDiscount"] = discountAmount
            dataMap["myapp.glammPointsApplied"] = glammPoints
            dataMap["myapp.netPayable"] = netPayable
            dataMap["myapp.mrp"] = mrp
            dataMap["myapp.paymentMethod"] = paymentItemSelected
            dataMap["myapp.transactionNo"] = transactionNumber
            dataMap["myapp.saveCard"] = saveCard
            dataMap["myapp.newPageName"] = "payment failure"
            dataMap["myapp.subSection"] = "order checkout step5"
            dataMap["myapp.newAssetType"] = "order summary"
            dataMap["myapp.pageLocation"] = ""
            dataMap["&&events"] = "event34"
            dataMap.putAll(getCommonParams("order summary", ""))
            // Unlike the other events here, this name uses a fixed "and" prefix instead of
            // getPageNamePrefix(), so it does not follow a change to the prefix.
            sendTrackEvent("and|order checkout|payment failure", dataMap, getViewCode())
        }

        fun trackAddToBag(
            src: String,
            productId: String,
            category: String,
            subCategory: String,
            isFilterApplied: Boolean,
            filter: List<Product>?
        ) {
            val map = hashMapOf<String, String>()
            // Only these four sources are recognised as asset types; any other source gets an
            // empty asset type, which is also what getCommonParams receives.
            val assetType = when (src) {
                "collection" -> "collection"
                "shopping bag" -> "shopping bag"
                "search page" -> "search page"
                "product listing page" -> "product listing page"
                else -> ""
            }
            map["myapp.assetType"] = assetType
            map["myapp.ctaname"] =
                "${getPageNamePrefix()}|${category}-${subCategory}|${src}|add to bag"
            map["&&events"] = "scAdd"
            // Both "myapp.ctaname" and "myapp.ctaName" are set; map keys are case-sensitive, so
            // these are two separate fields, the full path and the short label.
            map["myapp.ctaName"] = "add to bag"
            map["myapp.linkpagename"] =
                "${getPageNamePrefix()}|$productId|${src}"
            map["myapp.newLinkPageName"] = src
            map["myapp.newAssetType"] = src
            map["myapp.subSection"] = src
            map["myapp.pageLocation"] = src
            if (isFilterApplied) {
                map["myapp.quickfilter"] = "True"
                // The filter description joins the name of each product's first CMS entry; a
                // product without one shows up as "null" in the joined string rather than being
                // skipped.
                if (!filter.isNullOrEmpty()) {
                    map["myapp.filterorsortapplied"] = "Filter Applied"
                    map["myapp.filterandsortvalue"] =
                        filter?.map { it.cms?.firstOrNull()?.content?.name }
                            ?.joinToString() ?: ""
                }
            } else {
                map["myapp.quickfilter"] = "False"
            }
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            // Sent under the click code, unlike trackSocialLoginFailure, which is also a CTA click
            // but is sent with the view code.
            sendTrackEvent("myapp.ctaclick", map, getClickCode())
        }

        fun trackSocialLoginFailure(loginFrom: DrawerActivity.LOGIN_FROM?, socialType: String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] =
                "${getPageNamePrefix()}|${loginFrom?.pageNameValue ?: ""}|login|social-$socialType|failure"
            map["myapp.linkpagename"] =
                "${getPageNamePrefix()}|${loginFrom?.pageNameValue ?: ""}|login/sign up"
            map["myapp.ctaName"] = "social login failure"
            map["myapp.newLinkPageName"] = loginFrom?.pageLocation ?: ""
            map["myapp.subSection"] = loginFrom?.subSection ?: ""
            map["myapp.newAssetType"] = "social login"
            map["&&events"] = "event93"
            // The page value handed to getCommonParams depends on the entry point; only the login
            // page carries its own asset type, checkout uses a fixed label, and everything else,
            // including null, sends an empty value.
            val page = when (loginFrom) {
                DrawerActivity.LOGIN_FROM.LOGIN_PAGE -> {
                    map["myapp.pageLocation"] = loginFrom.pageLocation ?: ""
                    loginFrom.assetType ?: ""
                }

                DrawerActivity.LOGIN_FROM.CHECKOUT -> {
                    map["myapp.pageLocation"] = ""
                    "checkout login"
                }

                else -> {
                    map["myapp.pageLocation"] = ""
                    ""
                }
            }

            map.putAll(getCommonParams(page, ""))
            sendTrackEvent("myapp.ctaclick", map, getViewCode())
        }

        fun trackLoginOtpScreen(loginFrom: DrawerActivity.LOGIN_FROM?, otpSend: Boolean?) {
            var linkPageName = ""
            val map = HashMap<String, String>()
            // Good Points entries split by whether an OTP was already sent: true is treated as
            // login, and false or null as signup. All other entry points share one generic
            // enter-OTP layout.
            val page = when (loginFrom) {
                DrawerActivity.LOGIN_FROM.GOOD_POINTS -> {
                    if (otpSend == true) {
                        linkPageName =
                            "${getPageNamePrefix()}|good points login|otp screen"
                        map["myapp.pageName"] = linkPageName
                        map["myapp.newPageName"] = "Good Points enter OTP "
                        map["myapp.subSection"] = "login"
                        map["myapp.assetType"] = "login"
                        map["myapp.newAssetType"] = "login"
                        map["myapp.pageLocation"] = "login"
                        map["myapp.platform"] = getPageNamePrefix()
                        "login"
                    } else {
                        linkPageName =
                            "${getPageNamePrefix()}|good points signup|otp screen"
                        map["myapp.pageName"] = linkPageName
                        map["myapp.newPageName"] = "Good Points enter otp screen"
                        map["myapp.subSection"] = "signup"
                        map["myapp.assetType"] = "signup"
                        map["myapp.newAssetType"] = "registration"
                        map["myapp.pageLocation"] = "registration"
                        map["myapp.platform"] = getPageNamePrefix()
                        "signup"
                    }
                }

                else -> {
                    linkPageName =
                        "${getPageNamePrefix()}|${loginFrom?.pageNameValue ?: ""}|login|enter otp"
                    map["myapp.pageName"] = linkPageName
                    map["myapp.newPageName"] = "login enter OTP"
                    map["myapp.subSection"] = loginFrom?.subSection ?: ""
                    map["myapp.newAssetType"] = "login"
                    map["myapp.pageLocation"] = loginFrom?.pageLocation ?: ""
                    map["&&events"] = "event104"
                    if (loginFrom == DrawerActivity.LOGIN_FROM.LOGIN_PAGE) {
                        // The inner safe call keeps the same null handling as the other branches,
                        // although in this branch loginFrom is already known to be the login page.
                        loginFrom?.assetType ?: ""
                    } else {
                        ""
                    }
                }

            }
            map.putAll(getCommonParams(page, ""))
            // linkPageName is assigned in every branch of the when above, so the empty initial
            // value is never what gets sent.
            sendTrackEvent(linkPageName, map, getViewCode())
        }

        fun trackProductAddToBag(
            category: String?,
            subCategory: String?,
            productShopifyId: String? = "",
            ctaName: String = "",
            widgetName: String = "NA",
            productString: String,
            pageName: String = "",
            subscriptionOptInStatus: String,
            gwpCartListKey: String? = null,
            gwyCartListValue: String? = null,
            isFilterApplied: Boolean? = false,
            filterValue: String? = null,
            newLinkPageName: String = "",
            newAssetType: String = "",
            assetType: String = "",
        ) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] =
                "${getPageNamePrefix()}|${category}-${subCategory}|$pageName|${"add to bag".uppercase(Locale.ROOT)}"

            map["myapp.linkpagename"] =
                "${getPageNamePrefix()}|$subCategory|$productShopifyId|${pageName}"

            map["myapp.ctaName"] = "add to bag"
            map["myapp.newLinkPageName"] = newLinkPageName
            map["myapp.subSection"] = "${category}-${subCategory}"
            map["myapp.newAssetType"] = newAssetType
            map["&&events"] = "scAdd"
            map["myapp.subscriptionoptinstatus"] = subscriptionOptInStatus
            map["&&products"] = productString

            if (isFilterApplied == true) {
                map["myapp.quickfilter"] = "True"
                // The filter value is only sent when it is non-empty, so an applied quick filter
                // with no value still reports "True" but omits the filter fields.
                if (!filterValue.isNullOrEmpty()) {
                    map["myapp.filterorsortapplied"] = "Filter Applied"
                    map["myapp.filterandsortvalue"] = filterValue
                        ?: ""
                }
            }

            // The default "NA" marks a missing widget and is compared ignoring case, so the key is
            // only sent for a real widget name. Note that trackProductSubscription maps a null
            // screen name to "NA" as well.
            if (!widgetName.equals("NA", true)) {
                map["myapp.widgetName"] = widgetName
            }

            // Adds one caller-chosen key and value pair to the event, but only when both are
            // non-blank, so a half-specified pair is dropped rather than sent with an empty key or
            // value.
            if (!gwpCartListKey.isNullOrBlank() && !gwyCartListValue.isNullOrBlank()) {
                map[gwpCartListKey] = gwyCartListValue
            }

            map.putAll(getCommonParams(assetType, ""))

            sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }

        fun trackProductSubscription(
            product: ProductResponse,
            subScriptionStatus: String,
            screenNameValue: String? = "",
            linkPageName: String? = "",
            subscriptionCartList: String? = null,
            checkoutCartList: String? = null,
            isQuickFilterApplied: Boolean? = false,
            quickFilterValue: String? = null
        ) {
            // Category and subcategory come from the product's child and sub-child relations.
            // trackProductAddToBag interpolates them directly, so a null value appears as the text
            // "null" in the CTA and subsection fields.
            val category =
                product.getRelationalValue(CategoryType.CHILD)
            val subCategory =
                product.getRelationalValue(CategoryType.SUBCHILD)

            val productShopifyId = product.firstProduct?.shopifyId ?: ""

            val productList = CheckoutCartProductsModel.getProductString(product)
            // The linkPageName argument is not forwarded, so the add-to-bag event is built with
            // the callee's defaults for page name, link page name and asset types.
            this.trackProductAddToBag(
                category = category,
                subCategory = subCategory,
                productShopifyId = productShopifyId,
                widgetName = screenNameValue ?: "NA",
                productString = productList,
                subscriptionOptInStatus = subScriptionStatus,
                gwpCartListKey = subscriptionCartList,
                gwyCartListValue = checkoutCartList,
                isFilterApplied = isQuickFilterApplied,
                filterValue = quickFilterValue
            )
        }

        fun trackCheckoutLoginCta(
            linkPageName: String,
            ctaName: String,
            email: String? = "",
            mobileNo: String? = "",
            loginOrSignUp: String,
        ) {
            // Only the exact strings "login" and "sign up" are added to the page name; any other
            // value falls back to the plain order checkout page, which then prefixes the CTA name
            // as well.
            val checkoutPageName =
                if (loginOrSignUp == "login" || loginOrSignUp == "sign up") {
                    "${getPageNamePrefix()}|order checkout|$loginOrSignUp"
                } else {
                    "${getPageNamePrefix()}|order checkout"
                }

            val ctaNameValue = "$checkoutPageName|$ctaName"

            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = checkoutPageName
            map["myapp.ctaname"] = ctaNameValue
            map["myapp.platform"] = getPageNamePrefix()
            map["myapp.email"] = email ?: ""
            map["myapp.mobileNo"] = mobileNo ?: ""
            map["&&events"] = "event27"
            map.putAll(getCommonParams("", ""))
            sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }


        /**
         * The accessors return whatever the codes hold at call time, so events sent before
         * assignment carry 0.
         */
        fun getViewCode() = primaryCode

        fun getClickCode() = secondaryCode

        fun trackUpsellTag(tagName: String) {
            val productId = "${getPageNamePrefix()}|upsell"
            val trackTime = "${getPageNamePrefix()}|cart summary page"

            val map = HashMap<String, String>()
            map["myapp.ctaname"] = productId
            map["myapp.linkpagename"] = trackTime
            map["myapp.ctaName"] = tagName
            map["myapp.newLinkPageName"] = "shopping bag"
            map["myapp.subSection"] = "shopping bag"
            map["myapp.assetType"] = "shopping bag"
            map["myapp.newAssetType"] = "shopping bag"
            map["myapp.pageLocation"] = "shopping bag"
            map["&&events"] = "event114"
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent("myapp.ctaclick", map, getClickCode())
        }

        fun trackEditCycleSave() {
            val linkName = "${getPageNamePrefix()}|Period Tracker|Dashboard|Edit Cycle"
            val linkPageName = "Edit Cycle"
            val ctaName = "Edit Cycle"
            val newLinkPageName = "Edit Cycle"
            val subsection = "Edit Cycle Save"
            val assetType = "Edit Cycle"
            val newAssetType = "Edit Cycle"
            val pageLocation = "Period Tracker Dashboard"
            val map = HashMap<String, String>()
            map["myapp.linkName"] = linkName
            map["myapp.linkpagename"] = linkPageName
            map["myapp.ctaName"] = ctaName
            map["myapp.newLinkPageName"] = newLinkPageName
            map["myapp.subSection"] = subsection
            map["myapp.assetType"] = assetType
            map["myapp.newAssetType"] = newAssetType
            map["myapp.pageLocation"] = pageLocation
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(
                "myapp.ctaclick",
                map,
                getClickCode()
            )
        }
    }

}
