/*
 * Builds key-value maps that describe the screens a shopper views and the controls they tap, and
 * hands them to the Adobe Mobile SDK. Most tracking functions in the companion do three things in
 * order. They fill screen-specific keys: a pipe-joined page or CTA name that starts with
 * pageNamePrefix, an event list under "&&events" and a product string under "&&products". They
 * then merge getCommonParams, which adds login, customer, UTM, icid and referral fields read from
 * App and SharedPreferencesManager. Finally they call sendTrackEvent, which logs the map and
 * routes it to MobileCore.trackState for viewCode or to MobileCore.trackAction for clickCode.
 * Because the merge comes after the screen keys, common keys such as myapp.assetType replace
 * earlier values. The one-shot UTM, icid and referral data in App goes only to the first map that
 * merges it. Alongside the trackers sit helpers that derive cart quantities, totals and flags from
 * Cart, CartDataResponse and stored preferences.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import com.adobe.marketing.mobile.MobileCore
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryGroup
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.drawer.DrawerActivity.LOGIN_FROM
import com.ixdaro.ecommerce.common.payment.PaymentMethodStatus
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.formatForAnalytics
import com.ixdaro.ecommerce.common.utility.toSlug
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortOrder
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.search.FilterAndSortAction
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.v2.cart.models.Cart
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmStatic

// Builds Adobe analytics event maps and sends them.
// Companion helpers that build the tracking maps for search, listing, address, login, signup,
// wishlist and order screens.
// Companion functions that build and send Adobe tracking events for login, checkout, storyly,
// wishlist, sharing, reviews and gamification.
// Tracking functions of the companion object: each builds an event map for a screen
// or action and sends it.
// Tracking methods of the companion: each builds the analytics parameter map for a screen or action and sends it.
@Suppress("unused")
class AdobeAnalytics {

    companion object {
        /**
         * Carries the same text, "and", as pageNamePrefix.
         */
        private val eventPrefix = "and"

        /**
         * The value behind viewCode. sendTrackEvent sends any map tagged with it through
         * MobileCore.trackState, so it marks a screen view.
         */
        private val primaryCode = 201

        /**
         * The value behind clickCode. sendTrackEvent sends maps tagged with it through
         * MobileCore.trackAction. It has to stay different from primaryCode, because the when in
         * sendTrackEvent checks viewCode first, and an equal value would turn every click into a
         * state.
         */
        private val secondaryCode = 202

        /** The start button of the skin analyser landing page tapped. */
        fun trackSkinAnalyserStartClick() {
            // "myapp.ctaname" with a lower-case n and "myapp.ctaName" with a capital N are
            // separate keys in a HashMap, so both go out with the event. Throughout this object
            // the first holds the pipe-joined path, such as "and|skin analyser|Skin Analyser
            // Landing Page", and the second holds the short button label.
            val hashMap = HashMap<String, String>()
            hashMap["myapp.ctaname"] = "${pageNamePrefix}|skin analyser|Skin Analyser Landing Page"
            hashMap["myapp.linkpagename"] = "Skin Analyser"
            hashMap["myapp.ctaName"] = "Skin Analyser Start"
            hashMap["myapp.newLinkPageName"] = "Skin Analyser Landing Page"
            hashMap["myapp.subSection"] = "Skin Analyser Landing Page"
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            hashMap["myapp.pageLocation"] = "Landing Page"
            // The asset type is read back from the map just filled, so it reaches getCommonParams
            // as "Skin Analyser". Since the merged map is applied last, its myapp.assetType, login
            // fields and campaign fields replace any value of the same key set above.
            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))
            // Clicks pass the fixed action name "myapp.ctaclick" with clickCode, and the screen is
            // identified only by the ctaname and linkpagename values inside the map.
            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        /**
         * Records a tap on a recommended product from the skin analyser result. It has the same
         * shape as the start click, plus an "&&events" entry. Keys beginning with "&&" carry the
         * Adobe events and products variables directly, not ordinary context data.
         */
        fun trackSkinAnalyserRecommendedClick() {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${pageNamePrefix}|skin analyser|Recommended Product Page"
            hashMap["myapp.linkpagename"] = "Skin Analyser"
            hashMap["myapp.ctaName"] = "Skin Analyser Recommended Product"
            hashMap["myapp.newLinkPageName"] = "Skin Analyser Result Page"
            hashMap["myapp.subSection"] = "Skin Analyser Result Page"
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            hashMap["myapp.pageLocation"] = "Result Page"
            hashMap["&&events"] = "event35"
            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        /**
         * Records the view of the bounty coupon code history. The map carries newPageName but no
         * myapp.pageName key, so the full page path reaches Adobe only as the state name passed to
         * sendTrackEvent.
         */
        fun trackBountyCouponHistory() {


            // With pageNamePrefix "and" this becomes "and|bounty|rewards|coupon code history". It
            // is used only as the state name.
            val pageNameNewPrefix = "${pageNamePrefix}|bounty|rewards|coupon code history"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = "bounty rewards coupon code"
            hashMap["myapp.subSection"] = "bounty rewards"
            hashMap["myapp.assetType"] = "bounty"
            hashMap["myapp.newAssetType"] = "bounty"
            hashMap["myapp.pageLocation"] = "bounty landing"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageNameNewPrefix, hashMap,
                viewCode
            )
        }

        /**
         * Records the view of the contact-syncing screen in bounty, sent as a state named
         * "and|bounty|syncing contacts" under the "bounty permission" subsection.
         */
        fun trackBountySyncingContacts() {


            val pageNameNewPrefix = "${pageNamePrefix}|bounty|syncing contacts"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = "bounty syncing contacts"
            hashMap["myapp.subSection"] = "bounty permission"
            hashMap["myapp.assetType"] = "bounty"
            hashMap["myapp.newAssetType"] = "bounty"
            hashMap["myapp.pageLocation"] = "bounty landing"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageNameNewPrefix, hashMap, viewCode)
        }

        /**
         * Records the view of the screen shown when no buzz attempts remain, under the "bounty
         * buzz" subsection. Like the other bounty views, the map has no myapp.pageName key.
         */
        fun trackBountyNoAttemptsLeft() {


            val pageNameNewPrefix = "${pageNamePrefix}|bounty|no buzz attempts left"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = "bounty no attempts left"
            hashMap["myapp.subSection"] = "bounty buzz"
            hashMap["myapp.assetType"] = "bounty"
            hashMap["myapp.newAssetType"] = "bounty"
            hashMap["myapp.pageLocation"] = "bounty landing"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageNameNewPrefix, hashMap, viewCode)
        }

        /**
         * Records the view of the bounty user guide. An overload further down that takes nextStep
         * records the next and skip taps on the same guide as clicks.
         */
        fun trackBountyUserGuide() {

            val pageNameNewPrefix = "${pageNamePrefix}|bounty|user guide"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = "bounty user guide"
            hashMap["myapp.subSection"] = "bounty onboarding"
            hashMap["myapp.assetType"] = "bounty"
            hashMap["myapp.newAssetType"] = "bounty"
            hashMap["myapp.pageLocation"] = "bounty landing"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageNameNewPrefix, hashMap,
                viewCode
            )
        }

        /**
         * Records the remind tap on the referral dashboard. The action is "myapp.ctaclick", but it
         * is passed with viewCode, so sendTrackEvent sends it through MobileCore.trackState.
         */
        fun trackReferAndEarnRemindClick() {


            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${pageNamePrefix}|refer and earn|registered|remind"
            hashMap["myapp.linkpagename"] = "${pageNamePrefix}|refer and earn|dashboard"
            hashMap["myapp.ctaName"] = "remind"
            hashMap["myapp.newLinkPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            hashMap["myapp.pageLocation"] = "referral dashboard"
            hashMap["&&events"] = "event41"
            // The asset type "reward and referral" is passed as a literal, since the map above has
            // no myapp.assetType to read back. getCommonParams is its only source.
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, viewCode)
        }

        /**
         * Records the registered tab of the referral dashboard. isFreeMakeUpEnabled only changes
         * the flag text: true gives "registered-yes" and false gives "registered-no".
         */
        fun trackReferRegisteredView(isFreeMakeUpEnabled: Boolean) {
            val pageName ="${pageNamePrefix}|refer and earn|dashboard|registered"

            val hashMap = HashMap<String, String>()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            hashMap["myapp.referFlags"] = "registered-${if (isFreeMakeUpEnabled) "yes" else "no"}"
            hashMap["myapp.pageLocation"] = "refer and earn"
            hashMap["&&events"] = "event44"
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent(pageName,hashMap,viewCode)
        }

        /**
         * Records the free makeup tab of the same dashboard. The page path ends in "free makeup",
         * and the flag reads "free makeup-yes" or "free makeup-no".
         */
        fun trackReferFreeMakeupView(isFreeMakeUpEnabled: Boolean) {
            val pageName ="${pageNamePrefix}|refer and earn|dashboard|free makeup"

            val hashMap = HashMap<String, String>()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            hashMap["myapp.referFlags"] = "free makeup-${if (isFreeMakeUpEnabled) "yes" else "no"}"
            hashMap["myapp.pageLocation"] = "refer and earn"
            hashMap["&&events"] = "event44"
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent(pageName,hashMap,viewCode)
        }

        /**
         * Records the start referring now tap. The CTA path sits under "rewards|refer and
         * earn|dashboard", and it is sent as an action name with viewCode, like the remind tap
         * above.
         */
        fun trackStartReferringClick() {


            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${pageNamePrefix}|rewards|refer and earn|dashboard|start referring now"
            hashMap["myapp.linkpagename"] = "${pageNamePrefix}|rewards|refer and earn|dashboard"
            hashMap["myapp.ctaName"] = "start referring"
            hashMap["myapp.newLinkPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            hashMap["myapp.pageLocation"] = "referral dashboard"
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, viewCode)
        }

        /**
         * Records a share-and-earn tap on a look. productString goes unchanged into "&&products",
         * next to the events "event156,event52". An overload further down that takes only
         * subSection covers the blog page and sends no products.
         */
        fun trackShareAndEarnClick(productString: String, subSection: String) {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${pageNamePrefix}|glammstudio|looks|share and earn"
            hashMap["myapp.linkpagename"] = "${pageNamePrefix}|glammstudio|looks"
            hashMap["myapp.ctaName"] = "share and earn"
            hashMap["myapp.subSection"] = subSection
            hashMap["myapp.newAssetType"] = "content"
            hashMap["&&events"] = "event156,event52"
            hashMap["&&products"] = productString
            hashMap["myapp.newLinkPageName"] = "content"
            hashMap["myapp.pageLocation"] = ""

            hashMap.putAll(getCommonParams("lookbook", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        /**
         * Forwards a map the caller built, sending it as a view under eventName. Nothing is merged
         * here, so a caller that wants login and campaign fields must add getCommonParams itself.
         */
        fun sendEvent(eventName: String, map: HashMap<String, String>) {
            sendTrackEvent(eventName, map, viewCode)
        }

        /**
         * Records the community wall view. The page name is "and|Wall". The asset type is
         * "Communities Wall", from getCommonParams, while newAssetType stays "community".
         */
        fun trackCommunityScreenLoad() {
            val pageName = "${pageNamePrefix}|Wall"
            val screenName = "Wall"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = "Communities"
            hashMap["myapp.newAssetType"] = "community"
            hashMap["myapp.pageLocation"] = ""

            hashMap.putAll(getCommonParams("Communities Wall", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        /**
         * Records the store locator opened from the hamburger menu. The state is
         * "and|hamburger|store locator", and "store locator" fills the new page name, the
         * subsection and the asset type.
         */
        fun trackStoreLocatorView() {
            val pageName = "${pageNamePrefix}|hamburger|store locator"
            val screenName = "store locator"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.newAssetType"] = "store locator"
            hashMap["myapp.pageLocation"] = ""

            hashMap.putAll(getCommonParams("store locator", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        @JvmStatic
        fun trackShadeFinderView() {
            val pageName = "${pageNamePrefix}|shade finder"
            val screenName = "shade finder"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.newAssetType"] = screenName
            hashMap["myapp.pageLocation"] = ""

            hashMap.putAll(getCommonParams(screenName, ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        /**
         * Records the order cancellation reasons view. Only the exact, case-sensitive text "My
         * Profile" selects the "my profile" subsection. Any other value, including an empty one,
         * gives "my orders".
         */
        fun trackOrderCancellationReasons(from: String) {
            val pageName = "${pageNamePrefix}|my orders|order cancellation reasons"
            val screenName = "my orders"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            if(from == "My Profile")
                hashMap["myapp.subSection"] = "my profile"
            else
                hashMap["myapp.subSection"] = "my orders"
            hashMap["myapp.assetType"] = "my order"
            hashMap["myapp.newAssetType"] = "my account"
            // getCommonParams writes myapp.platform again with the same pageNamePrefix, so this
            // line does not change what is sent.
            hashMap["myapp.platform"] = pageNamePrefix

            hashMap.putAll(getCommonParams("my order", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        /**
         * Sends a view of the subscription widget on the cart page and stores nothing. The SKU
         * becomes the last segment: for example, "SKU1" gives the state "and|cart
         * page|subscription widget|SKU1". No myapp.pageName key is set.
         */
        fun setSubscriptionName(subscriptionSku: String) {
            val pageName = "${pageNamePrefix}|cart page|subscription widget|$subscriptionSku"
            val screenName = "subscription widget"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.newAssetType"] = "subscription_widget"
            hashMap["myapp.pageLocation"] = "shopping bag"

            hashMap.putAll(getCommonParams("subscription_widget", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        /**
         * Records the skin analyser camera view. fromPage is copied into myapp.pageLocation, so
         * the caller decides which earlier screen is reported.
         */
        fun trackSkinAnalyserCameraView(fromPage: String) {
            val pageName = "${pageNamePrefix}|Skin Analyser|Camera"
            val screenName = "Skin Analyser Camera"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            hashMap["myapp.pageLocation"] = fromPage

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        /**
         * Records the instruction page of the skin analyser. The page location is fixed to
         * "Landing Page", the screen that precedes it in the flow these events describe.
         */
        fun trackSkinAnalyserInstructionView() {
            val pageName = "${pageNamePrefix}|Skin Analyser|Instruction Page"
            val screenName = "Skin Analyser Instruction Page"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            hashMap["myapp.pageLocation"] = "Landing Page"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        /**
         * Records a tap on the top of the cart upsell widget. widgetTitle is appended after a
         * space, so "Trending" gives ctaName "upsell top Trending", with event70.
         */
        fun trackUpsellTopClick(widgetTitle: String) {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${pageNamePrefix}|upsell"
            hashMap["myapp.linkpagename"] = "upsell"
            hashMap["myapp.ctaName"] = "upsell top $widgetTitle"
            hashMap["myapp.newLinkPageName"] = "shopping bag"
            hashMap["myapp.subSection"] = "shopping bag"
            hashMap["myapp.assetType"] = "shopping bag"
            hashMap["myapp.newAssetType"] = "shopping bag"
            hashMap["myapp.pageLocation"] = "shopping bag"
            hashMap["&&events"] = "event70"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }
        /**
         * Records a removal from the wishlist summary page. productString fills "&&products",
         * event141 marks the removal, and the subsection is left empty.
         */
        fun trackRemoveFromWishlistClick(productString: String) {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${pageNamePrefix}|wishlist summary page|my wishlist|remove from wishlist"
            hashMap["myapp.linkpagename"] = "${pageNamePrefix}|wishlist summary page|my wishlist"
            hashMap["myapp.ctaName"] = "remove from wishlist"
            hashMap["myapp.newLinkPageName"] = "my wishlist"
            hashMap["myapp.subSection"] = ""
            hashMap["myapp.assetType"] = "wishlist"
            hashMap["myapp.newAssetType"] = "wishlist"
            hashMap["myapp.pageLocation"] = "wishlist"
            hashMap["&&events"] = "event141"
            hashMap["&&products"] = productString

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        /**
         * Records the skin analyser landing view. "Skin Analyser" is used as the page location as
         * well as the asset type.
         */
        fun trackSkinAnalyserLandingView() {
            val pageName = "${pageNamePrefix}|Skin Analyser|Landing Page"
            val screenName = "Skin Analyser Landing Page"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            hashMap["myapp.pageLocation"] = "Skin Analyser"



            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageName, hashMap,
                viewCode
            )
        }

        /**
         * Records the product image zoom view. For example, "lips-lipstick" gives the state
         * "and|lips-lipstick|product description page|zoompage". The text is used as given and is
         * not checked.
         */
        fun trackZoomPageView(categorySubCategory: String) {
            val pageName = "${pageNamePrefix}|$categorySubCategory|product description page|zoompage"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = "zoompage"
            hashMap["myapp.subSection"] = "product"
            hashMap["myapp.newAssetType"] = "product"
            hashMap["myapp.pageLocation"] = ""
            hashMap.putAll(getCommonParams("product", ""))

            sendTrackEvent(pageName, hashMap,
                viewCode
            )
        }

        /**
         * Records that the cart upsell widget was shown. It goes out as a click named
         * "myapp.ctaclick" with event70. A null, empty or whitespace-only widgetTitle is reported
         * as variant "Default", and any other title is sent as it is.
         */
        fun trackUpsellView(widgetTitle: String?) {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${pageNamePrefix}|upsell"
            hashMap["myapp.linkpagename"] = "upsell"
            hashMap["myapp.ctaName"] = "upsell"
            hashMap["myapp.newLinkPageName"] = "shopping bag"
            hashMap["myapp.subSection"] = "shopping bag"
            hashMap["myapp.assetType"] = "shopping bag"
            hashMap["myapp.newAssetType"] = "shopping bag"
            hashMap["myapp.pageLocation"] = "shopping bag"
            hashMap["&&events"] = "event70"
            hashMap["myapp.dsupsellvariant"] =
                if(widgetTitle.isNullOrBlank())
                    "Default"
                else
                    widgetTitle

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        /**
         * Records a product removed from the cart. Every cart figure is copied as text from the
         * CheckoutCartProductsModel, with scRemove as the event. An empty asset type goes to
         * getCommonParams.
         */
        fun trackCartProductRemoval(model: CheckoutCartProductsModel) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|cart summary page|remove"
            map["myapp.linkpagename"] = "${pageNamePrefix}|cart summary page|shopping bag"
            map["myapp.ctaName"] = "product remove"
            map["myapp.newLinkPageName"] = "shopping bag"
            map["myapp.subSection"] = ""
            map["myapp.newAssetType"] = "shopping bag"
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
            // cartStockStatus is turned into text with toString, so Adobe receives whatever its
            // toString returns.
            map["myapp.stockStatus"] = model.cartStockStatus.toString()
            map.putAll(getCommonParams("", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records the checkout address step. All figures arrive as ready-made strings from the
         * caller and are copied unchanged. Only isGuest changes the output.
         */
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
            // pageNamePrefix.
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
            // isGuest sets both this label, "guest checkout" or "checkout", and, further down,
            // whether event31 is listed before scCheckout.
            map["myapp.newPageName"] = if (isGuest) "guest checkout" else "checkout"
            map["myapp.subSection"] = "order checkout step3"
            map["myapp.newAssetType"] = "checkout address"
            map["myapp.pageLocation"] = "checkout address"
            if (isGuest) {
                map["&&events"] = "event31,scCheckout"
            } else {
                map["&&events"] = "scCheckout"
            }
            // The stock status is always written as "in stock" for this event, whatever the cart
            // holds.
            map.putAll(getCommonParams("checkout address", ""))
            AdobeAnalytics.sendTrackEvent(
                "and|order checkout|checkout",
                map,
                viewCode
            )
        }

        /**
         * Records the recommended products page of the skin analyser, sent as the state "and|Skin
         * Analyser|Recommended Product Page" with the page location "Result Page".
         */
        fun trackSkinAnalyserRecommendedPage() {
            val map = hashMapOf<String, String>()
            val value = "${pageNamePrefix}|Skin Analyser|Recommended Product Page"
            map["myapp.pageName"] = value
            map["myapp.newPageName"] = "Skin Analyser Recommended Product Page"
            map["myapp.subSection"] = "Skin Analyser Recommended Product Page"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Result Page"
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                viewCode
            )
        }

        /**
         * Records the copy code tap on an offer. isProductPage switches four labels: for example,
         * true gives linkpagename "and|pdp offers listing", newAssetType "product" and
         * pageLocation "product description". False gives the plain "offers listing" set. Event151
         * is used in both cases.
         */
        fun trackOffersCouponCopy(couponCode: String, isProductPage: Boolean) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|offers listing"
            map["myapp.linkpagename"] =
                "${pageNamePrefix}|${if (isProductPage) "pdp offers listing" else "offers listing"}"
            map["myapp.ctaName"] = "copy code"
            map["myapp.subSection"] = ""
            map["myapp.couponCode"] = couponCode
            map["myapp.newAssetType"] = if (isProductPage) "product" else "offers section"
            map["&&events"] = "event151"
            map["myapp.newLinkPageName"] = if (isProductPage) "PDP Offers Listing" else "offers listing"
            map["myapp.pageLocation"] = if (isProductPage) "product description" else "offers listing"
            if(isProductPage){
                // Only the product page copy adds myapp.linkName, which repeats the ctaname text.
                map["myapp.linkName"] = "${pageNamePrefix}|offers listing"
            }

            map.putAll(getCommonParams(if (isProductPage) "product" else "offers section", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records the removal of a recommended product from the wishlist inside the skin analyser.
         * It has the same labels as the skin analyser add-to-wishlist event, but with event141 and
         * the product string given.
         */
        fun trackSkinAnalyserWishlistRemoval(productString: String, widgetTitle: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|skin analyser|remove from wishlist"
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
                clickCode
            )
        }

        /**
         * Records a CTA on the choose address screen. For example, ctaname "deliver here" becomes
         * "and|order checkout|choose address|deliver here". The link page name is fixed text
         * ending in a pipe, and the asset type is the literal "pageType".
         */
        fun trackChooseAddressCta(pagename: String, ctaname: String) {
            val map = hashMapOf<String, String>()
            map["myapp.linkpagename"] = "and|order checkout|choose address|"
            map["myapp.ctaname"] = "and|order checkout|choose address|$ctaname"
            map["&&events"] = "event27"
            map.putAll(getCommonParams("pageType", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records the skin analyser result page, with "Scanning" as the page location, the step
         * that leads to it.
         */
        fun trackSkinAnalyserResultPage() {
            val map = hashMapOf<String, String>()
            val value = "${pageNamePrefix}|Skin Analyser|Result Page"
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
                viewCode
            )
        }

        /**
         * Records the resend OTP tap. For example, from ORDER with loginOrSignup "signup" gives
         * linkpagename "and|<pageNameValue>|signup", ctaname ending "|resend otp", subsection
         * "checkout step1" and asset type "checkout signup". A null from leaves an empty middle
         * segment, "and||signup".
         */
        fun trackLoginResendOtp(from: LOGIN_FROM? = null, loginOrSignup: String) {
            val linkpageName = "${pageNamePrefix}|${from?.pageNameValue ?: ""}|${loginOrSignup}"
            val map = hashMapOf<String, String>()
            map["myapp.linkpagename"] = linkpageName
            map["myapp.ctaname"] = "$linkpageName|resend otp"
            map["myapp.ctaName"] = "resend otp"
            map["myapp.newLinkPageName"] = from?.pageLocation ?: ""
            // Only REFER_AND_EARN and ORDER get a sub-section. A null source and every other
            // source send an empty string.
            map["myapp.subSection"] = when (from) {
                LOGIN_FROM.REFER_AND_EARN -> "refer and earn"
                LOGIN_FROM.ORDER -> "checkout step1"
                else -> ""
            }
            map["myapp.pageLocation"] = when (from) {
                LOGIN_FROM.REFER_AND_EARN -> from.pageLocation ?: ""
                else -> ""
            }
            map["myapp.newAssetType"] = "social login"
            map["&&events"] = "event94"

            map.putAll(
                getCommonParams(
                    when (from) {
                        LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
                        LOGIN_FROM.ORDER -> if (loginOrSignup == "login") "checkout login" else "checkout signup"
                        else -> ""
                    },
                    ""
                )
            )
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records the back tap on the cart summary. Only the two path keys are set, so the labels
         * come entirely from getCommonParams, with an empty asset type.
         */
        fun sendCartEvent() {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|cart summary page|back"
            map["myapp.linkpagename"] = "${pageNamePrefix}|cart summary page|shopping bag"
            map.putAll(getCommonParams("", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records the skin analyser scanning page, with "Camera" as the page location, the step
         * before scanning.
         */
        fun trackSkinAnalyserScanningPage() {
            val map = hashMapOf<String, String>()
            val value = "${pageNamePrefix}|Skin Analyser|Scanning"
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
                viewCode
            )
        }

        /**
         * Records a shop now tap on an offer. The coupon code travels in myapp.couponCode with
         * event152, and the labels are the offers listing ones.
         */
        fun trackOffersShopNowClick(couponCode: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|offers listing"
            map["myapp.linkpagename"] = "${pageNamePrefix}|offers listing"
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
                clickCode
            )
        }

        /**
         * Records the review image detail view. The map has no myapp.pageName key. The full path
         * "and|product description page|review image detail" is used only as the state name.
         */
        fun trackReviewImageDetailPage() {
            val value = "${pageNamePrefix}|product description page|review image detail"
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
                viewCode
            )
        }

        fun trackProductListingPage(
            collection: String,
            numOfProducts: String,
            isQuickFilter: Boolean,
            list: List<Product>?,
            widgetVisible: Boolean
        ) {
            // Page views pass the page name as the action and use viewCode, while clicks pass
            // "myapp.ctaclick" with clickCode. For example, collection "lipstick" gives the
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
            // The quick filter flag is "True" or "False". When a filter is on and the list has
            // items, the filter value is the first cms content title of each product, joined with
            // ", ".
            if (isQuickFilter) {
                map["myapp.quickfilter"] = "True"
                if (!list.isNullOrEmpty()) {
                    map["myapp.filterorsortapplied"] = "Filter Applied"
                    // A product whose cms list is null or empty gives a null title, and
                    // joinToString writes it as the text "null". Two products titled "Matte" and
                    // "Glossy" give "Matte, Glossy".
                    val values = list?.map { it.cms?.firstOrNull()?.content?.title }?.joinToString()
                    map["myapp.filterandsortvalue"] = values ?: ""
                }
            } else {
                map["myapp.quickfilter"] = "False"
            }
            // The visibility flag goes through toTitleCase from the project's utilities before it
            // is sent.
            map["myapp.widgetvisibility"] = widgetVisible.toString().toTitleCase()
            map.putAll(getCommonParams("collection", ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                viewCode
            )
        }

        /**
         * Records a failed login. The G3 branch writes fixed good points labels and no events.
         * Every other source, null included, builds "and|<pageNameValue>|login|failure", which for
         * null is "and||login|failure", with event43 and event70 and the login type and silent
         * auth values.
         */
        fun trackLoginFailure(
            from: LOGIN_FROM?,
            loginType: String?,
            silentAuthSupported: String?
        ) {
            val value: String
            val map = hashMapOf<String, String>()
            if (from == LOGIN_FROM.G3) {
                // This branch sends no &&events, loginType or silentAuthSupported keys, so those
                // arguments are ignored for G3.
                value = "${pageNamePrefix}|good points loginfailure"
                map["myapp.pageName"] = value
                map["myapp.newPageName"] = "Good Points login failure"
                map["myapp.subSection"] = "login"
                map["myapp.assetType"] = "login"
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = "login"
                map["myapp.platform"] = pageNamePrefix
            } else {
                value = "${pageNamePrefix}|${from?.pageNameValue?: ""}|login|failure"
                map["myapp.pageName"] = value
                map["myapp.newPageName"] = "login failure"
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = from?.pageLocation ?: ""
                map["&&events"] = "event43,event70"
                map["myapp.loginType"] = loginType ?: ""
                map["myapp.silentAuthSupported"] = silentAuthSupported ?: ""
            }
            // Every source except REFER_AND_EARN, including G3 and a null source, reports the asset
            // type "login" to getCommonParams.
            map.putAll(getCommonParams(when (from) {
                LOGIN_FROM.REFER_AND_EARN -> from.assetType.orEmpty()
                else ->  "login"
            }, ""))
            AdobeAnalytics.sendTrackEvent(
                value,
                map,
                viewCode
            )
        }

        @JvmStatic fun trackAccordionClicked(categorySubcategory: String, sectionName: String, isPrimary: Boolean, productString: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|$categorySubcategory|product description page"
            map["myapp.linkpagename"] = "${pageNamePrefix}|$categorySubcategory|product description page"
            map["myapp.ctaName"] = "$sectionName"
            map["myapp.subSection"] = "$categorySubcategory"
            map["myapp.newAssetType"] = "product"
            map["myapp.newLinkPageName"] = "product description"
            map["myapp.pageLocation"] = "product"
            map["&&events"] = if (isPrimary) "event67" else "event68"
            map["&&products"] = productString
            map.putAll(getCommonParams("product", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records a CTA on the new address screen. Here the caller's pagename is copied into
         * linkpagename, unlike the choose address variant. For example, ctaname "save" gives
         * "and|order checkout|new address|save".
         */
        fun trackNewAddressCta(pagename: String, ctaname: String) {
            val map = hashMapOf<String, String>()
            map["myapp.linkpagename"] = pagename
            map["myapp.ctaname"] = "and|order checkout|new address|$ctaname"
            map.putAll(getCommonParams("pageType", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records an add to wishlist from a collection listing. The collection name is put into
         * the path and the subsection, for example "and|summer|product listing page|add to
         * wishlist", with event140. The asset type is "category", while newAssetType is
         * "collection".
         */
        fun trackWishlistAddClick(collectionName: String, productString: String) {
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|$collectionName|product listing page|add to wishlist"
            map["myapp.linkpagename"] = "${pageNamePrefix}|$collectionName|product listing page"
            map["myapp.ctaName"] = "add to wishlist"
            map["myapp.newLinkPageName"] = "product listing"
            map["myapp.subSection"] = collectionName
            map["myapp.assetType"] = "category"
            map["myapp.newAssetType"] = "collection"
            map["myapp.pageLocation"] = "collection"
            map["&&events"] = "event140"
            map["&&products"] = productString
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records the send OTP or social login button on the login screen. ctaName is lowercased
         * into the path, so "Send OTP" from a null source gives "and||login|send otp".
         * isSocialLogin selects the label "social login" with event91, or "send otp" with
         * event118.
         */
        fun trackLoginCta(
            from: LOGIN_FROM?,
            ctaName: String,
            newAssetType: String,
            isSocialLogin: Boolean
        ) {
            val map = hashMapOf<String, String>()
            val linkPageName = "${pageNamePrefix}|${from?.pageNameValue ?: ""}|login"
            map["myapp.linkpagename"] = linkPageName
            map["myapp.ctaname"] = "$linkPageName|${ctaName.lowercase()}"
            map["myapp.ctaName"] = if (isSocialLogin) "social login" else "send otp"
            map["myapp.newLinkPageName"] = from?.pageLocation ?: ""
            map["myapp.subSection"] = from?.subSection ?: ""
            map["myapp.newAssetType"] = newAssetType
            map["&&events"] = if (isSocialLogin) "event91" else "event118"
            map["myapp.platform"] = pageNamePrefix
            // Only REFER_AND_EARN fills the page location. The common asset type is also set for
            // ORDER, and every other source sends empty strings.
            map["myapp.pageLocation"] = when (from) {
                LOGIN_FROM.REFER_AND_EARN -> from.pageLocation ?: ""
                else -> ""
            }
            map.putAll(getCommonParams(when (from) {
                LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
                LOGIN_FROM.ORDER -> "checkout login"
                else -> ""
            }, ""))
            AdobeAnalytics.sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Records a product share from its page. The path uses a literal "and" prefix, and a null
         * category is interpolated as the text "null". Sharing platform "whatsapp" ends the CTA in
         * "|share-whatsapp". Sharing property, property name and platform each get their own key.
         */
        fun trackProductShare(
            category: String?,
            productString: String,
            sharingProperty: String,
            propertyName: String,
            sharingPlatform: String
        ) {
            val map = hashMapOf<String, String>()
            map["myapp.linkpagename"] = "and|$category|product description page"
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
                clickCode
            )
        }

        /**
         * Records a CTA on the payment success screen labelled "community activity". An overload
         * with many parameters, further down, records the payment success view itself.
         */
        fun trackPaymentSuccess() {
            // Despite its name, this local holds the key "myapp.ctaname", so the next lines store
            // the CTA path under that key.
            val pageNameValue = "myapp.ctaname"
            val cta = "${pageNamePrefix}|order checkout|payment success"
            val cd = HashMap<String, String>()
            cd[pageNameValue] = cta
            cd["myapp.linkpagename"] = "${pageNamePrefix}|order checkout|payment success"
            cd["myapp.ctaName"] = "community activity"
            cd["myapp.newLinkPageName"] = "payment success"
            cd["myapp.subSection"] = "order checkout step5"
            cd["myapp.assetType"] = "payment success"
            cd["myapp.newAssetType"] = "order summary"
            cd["myapp.pageLocation"] = "order summary"
            cd.putAll(getCommonParams(cd["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", cd, clickCode)
        }


        fun trackCheckoutEditAddressCta(pageName: String, ctaName: String) {
            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = pageName
            // The prefix is the literal "and" rather than pageNamePrefix, unlike the other
            // CTA events.
            map["myapp.ctaname"] = "and|order checkout|edit address|$ctaName"
            map.putAll(getCommonParams("pageType", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }
        /**
         * Records a share-and-earn tap on the homepage. The shared message text is sent as it is,
         * under myapp.message, next to the sharing property, name and platform, with event52.
         */
        fun trackHomeShare(
            sharingProperty: String,
            propertyName: String,
            sharingPlatform: String,
            message: String,
        ) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|home|share and earn"
            map["myapp.linkpagename"] = "${pageNamePrefix}|home|homepage"
            map["myapp.sharingProperty"] = sharingProperty
            map["myapp.propertyName"] = propertyName
            map["myapp.sharingPlatform"] = sharingPlatform
            map["myapp.message"] = message
            map["&&events"] = "event52"
            map.putAll(getCommonParams("", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }
        /**
         * Records a removal from the wishlist on a collection listing. It mirrors
         * trackCollectionWishlistAdd's counterpart, trackWishlistAddClick, with "remove from
         * wishlist" and event141.
         */
        fun trackCollectionWishlistRemove(collectionName: String, productString: String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "${pageNamePrefix}|$collectionName|product listing page|remove from wishlist"
            map["myapp.linkpagename"] = "${pageNamePrefix}|$collectionName|product listing page"
            map["myapp.ctaName"] = "remove from wishlist"
            map["myapp.newLinkPageName"] = "product listing"
            map["myapp.subSection"] = collectionName
            map["myapp.assetType"] = "category"
            map["myapp.newAssetType"] = "collection"
            map["myapp.pageLocation"] = "collection"
            map["&&events"] = "event141"
            map["&&products"] = productString
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records that a search was started. The state "and|search|search initiated" carries
         * event110.
         */
        fun trackSearchInitiated() {
            val pageName = "${pageNamePrefix}|search|search initiated"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["&&events"] = "event110"
            map["myapp.newPageName"] = "search initiated"
            map["myapp.subSection"] = "search"
            map["myapp.newAssetType"] = "search"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams("search", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the enter details step of login. GOOD_POINTS gets a fixed "good points login"
         * page with no events. Every other source builds "and|<pageNameValue>|login|enter details"
         * with event103.
         */
        fun trackLoginEnterDetails(from: DrawerActivity.LOGIN_FROM?) {
            val map = HashMap<String, String>()
            val pageName: String
            if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                pageName = "${pageNamePrefix}|good points login"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "Good points login"
                map["myapp.subSection"] = "login"
                map["myapp.assetType"] = "login"
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = "login"
                map["myapp.platform"] = pageNamePrefix
            } else {
                pageName = "${pageNamePrefix}|${from?.pageNameValue ?: ""}|login|enter details"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "login enter details"
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = from?.pageLocation ?: ""
                map["&&events"] = "event103"
            }
            // This is computed for every source, including GOOD_POINTS. Sources other than REFER_AND_EARN
            // and LOGIN pass an empty asset type.
            val assetType = when (from) {
                DrawerActivity.LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
                DrawerActivity.LOGIN_FROM.LOGIN -> "login"
                else -> ""
            }
            map.putAll(getCommonParams(assetType, ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records a successful login. This event does not merge getCommonParams, so it fills the
         * login status, platform, MCID and customer fields itself. It carries no UTM, icid or
         * referral data, which stay pending in App for the next event that merges them.
         */
        fun trackLoginSuccess(
            from: DrawerActivity.LOGIN_FROM?,
            response: UserResponse?,
            mcid: String?,
            loginType: String?,
            silentAuthSupported: String?
        ) {
            val map: MutableMap<String, String> = HashMap()
            val pageName: String
            if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                pageName = "${pageNamePrefix}|good points login|success"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "Good Points login sucess"
                map["myapp.subSection"] = "login"
                map["myapp.assetType"] = "login"
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = "login"
            } else {
                pageName = "${pageNamePrefix}|${from?.pageNameValue ?: ""}|login|success"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "login success"
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = from?.pageLocation ?: ""
                map["&&events"] = "event42,event69"
                // REFER_AND_EARN reports its own asset type (empty if that is null), and every
                // other non-GOOD_POINTS source, null included, reports "login".
                map["myapp.assetType"] = when (from) {
                    DrawerActivity.LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
                    else -> "login"
                }
                map["myapp.loginType"] = loginType ?: ""
                map["myapp.silentAuthSupported"] = silentAuthSupported ?: ""
            }
            map["myapp.loginStatus"] = "login"
            map["myapp.platform"] = pageNamePrefix
            map["myapp.mcid"] = mcid ?: ""
            // A null response leaves out customer ID, email, mobile and gender entirely. A
            // response with a null ID still sends the other three, with empty text for a missing
            // mobile or gender.
            if (response != null) {
                val customerId = response.getId()
                if (customerId != null) {
                    map["myapp.customerID"] = customerId
                }
                map["myapp.email"] = response.email
                map["myapp.mobileNo"] = response.getMobileNumber() ?: ""
                map["myapp.gender"] = response.getGender() ?: ""
            }
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records an add to wishlist from the search page. "search page" is used for every label
         * as well as the asset type, with event140 and no product string.
         */
        fun trackSearchPageAddToWishlist() {
            val map = HashMap<String, String>()
            map["&&events"] = "event140"
            map["myapp.pageLocation"] = "search page"
            map["myapp.assetType"] = "search page"
            map["myapp.ctaname"] = "${pageNamePrefix}|search page|add to wishlist"
            map["myapp.newAssetType"] = "search page"
            map["myapp.ctaName"] = "add to wishlist"
            map["myapp.linkpagename"] = "${pageNamePrefix}|search page"
            map["myapp.newLinkPageName"] = "search page"
            map["myapp.subSection"] = "search page"
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a removal from the wishlist on the search page, with the same labels as the add
         * event but event141.
         */
        fun trackSearchPageRemoveFromWishlist() {
            val map = HashMap<String, String>()
            map["&&events"] = "event141"
            map["myapp.ctaname"] = "${pageNamePrefix}|search page|remove from wishlist"
            map["myapp.assetType"] = "search page"
            map["myapp.pageLocation"] = "search page"
            map["myapp.linkpagename"] = "${pageNamePrefix}|search page"
            map["myapp.ctaName"] = "remove from wishlist"
            map["myapp.newLinkPageName"] = "search page"
            map["myapp.newAssetType"] = "search page"
            map["myapp.subSection"] = "search page"
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }
        /**
         * Records that a data-science recommendation widget was loaded on a screen. The page
         * fields come from the AdobeEventData, and the widget details come from the other
         * arguments. It sends nothing when data is null or its screenName is blank.
         */
        fun trackPageLoad(
            dsWidgetTitle: String,
            dsWidgetType: String,
            screenName: String,
            data: AdobeEventData?,
            dSUpsellVariant: String?,
            extraValue: String?,
            extraKey: String?,
            upsellTagsVisibility: Boolean?,
            productTagsFlag: String?,
            personalisedPicksForYou: String?,
            personalisedPicksShowTags: Boolean?

        ) {
            if(data==null) return
            val eventName = "event201"
            val pageNameValue = "myapp.pageName"
            val cd = HashMap<String, String>()
            // Always pairs DSWidgetload with event201, so a widget load is counted under both
            // names.
            cd["&&events"] = "DSWidgetload,$eventName"
            cd[pageNameValue] = data.pageName
            cd["myapp.newPageName"] = data.newPageName
            cd["myapp.subSection"] = data.subSection
            cd["myapp.newAssetType"] = data.newAssetType
            cd["myapp.pageLocation"] = data.pageLocation
            cd["myapp.dsRecommendationWidgetTitle"] = dsWidgetTitle
            cd["myapp.dsRecommendationWidgetType"] = dsWidgetType
            // The upsell variant and the personalised picks value are mutually exclusive. A
            // non-blank dSUpsellVariant is sent on its own. Only when it is blank does a non-blank
            // personalisedPicksForYou get written.
            if (dSUpsellVariant.isNullOrBlank()) {
                if (personalisedPicksForYou.isNullOrBlank().not()) {
                    cd["myapp.personalisedpicksforyou"] = personalisedPicksForYou.orEmpty()
                }
            }else{
                cd["myapp.dsupsellvariant"] = dSUpsellVariant
            }
            // A caller-chosen key is written only when both key and value are non-blank. Because
            // the common params are merged later, a key that clashes with one of theirs is
            // replaced.
            if(!extraKey.isNullOrBlank() && !extraValue.isNullOrBlank()){
                cd[extraKey] = extraValue
            }
            upsellTagsVisibility?.let {
                cd["myapp.upselltagvisibility"] = it.toString()
            }
            personalisedPicksShowTags?.let { cd["myapp.personalisedpicksshowtags"] = it.toString() }
            if (productTagsFlag.isNullOrBlank().not()) {
                // The non-null assertion relies on the blank check just above having ruled out
                // null.
                cd["myapp.producttagflag"] = productTagsFlag!!
            }
            // Asset type for the common params, derived from the screen the widget is shown on
            val pageType = when (data.screenName) {
                "SEARCH" -> "search"
                "COLLECTIONS" -> "collection"
                "WISHLIST" -> "wishlist"
                "CELEBRITY" -> "Shraddha Kapoor"
                "CART" -> "shopping bag"
                "HOME" -> "home"
                "PRODUCT_DETAILS" -> "product"
                "FOCUS_GROUP" -> "Focus group"
                "PRODUCT_CATEGORY" -> "category"
                "GLAMM_STUDIO" -> "glammstudio"
                else -> ""
            }
            // The common params are built before the screenName check. A blank screen name
            // therefore still consumes App's one-shot UTM, icid and referral values, even though
            // no event is sent.
            cd.putAll(getCommonParams(pageType, ""))
            if (data.screenName.isNotBlank()) {
                // The state name comes from data.eventName, not from data.pageName, so the two can
                // differ.
                sendTrackEvent(data.eventName, cd, viewCode)
            }
        }

        /**
         * Records a successful social login. GOOD_POINTS sends a view under the page name
         * "and|good points signup|social success". Every other source sends "myapp.ctaclick" as
         * the state name, still with viewCode, with a CTA path such as
         * "and|<pageNameValue>|login|social-google|success" for socialType "Google".
         */
        fun trackSocialLoginSuccess(
            from: DrawerActivity.LOGIN_FROM?,
            socialType: String,
            loginOrSignUp: String
        ) {
            val map = HashMap<String, String>()
            val eventName: String
            if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                eventName = "${pageNamePrefix}|good points signup|social success"
                map["myapp.pageName"] = eventName
                map["myapp.newPageName"] = "Good Points signup success"
                map["myapp.subSection"] = "signup"
                map["myapp.assetType"] = "signup"
                map["myapp.newAssetType"] = "registration"
                map["myapp.pageLocation"] = "signup"
                map["myapp.platform"] = pageNamePrefix
            } else {
                map["myapp.ctaname"] =
                    "${pageNamePrefix}|${from?.pageNameValue ?: ""}|login|social-${socialType.lowercase()}|success"
                map["myapp.linkpagename"] = "${pageNamePrefix}|${from?.pageNameValue ?: ""}|$loginOrSignUp"
                map["myapp.ctaName"] = "social login success"
                map["myapp.newLinkPageName"] = from?.pageLocation ?: ""
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "social login"
                map["&&events"] = "event92"
                // A page location is set only for REFER_AND_EARN. Other non-good-points sources get an
                // empty value, although their newLinkPageName still uses from.pageLocation.
                map["myapp.pageLocation"] = when (from) {
                    DrawerActivity.LOGIN_FROM.REFER_AND_EARN -> from.pageLocation ?: ""
                    else -> ""
                }
                eventName = "myapp.ctaclick"
            }
            // The checkout source gets "checkout login", REFER_AND_EARN uses its own asset type, and
            // everything else passes an empty one.
            val assetType = when (from) {
                DrawerActivity.LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
                DrawerActivity.LOGIN_FROM.ORDER -> "checkout login"
                else -> ""
            }
            map.putAll(getCommonParams(assetType, ""))
            sendTrackEvent(eventName, map, viewCode)
        }

        /*
              |  Sign Up
              ------------*/
        fun trackSignUpFailure(
            from: DrawerActivity.LOGIN_FROM?,
            loginType: String? = "",
            silentAuthSupported: String? = "",
            isSocial: Boolean? = false
        ){
            val event = "event72"
            // isSocial matters only for GOOD_POINTS, where it selects the "social failure" page.
            // Other sources always get "and|<pageNameValue>|register|failure", for example
            // "and||register|failure" when from is null.
            val pageName = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                if(isSocial == true) "${pageNamePrefix}|good points signup|social failure" else "${pageNamePrefix}|good points signup|failure"
            } else {
                "${pageNamePrefix}|${from?.pageNameValue ?: ""}|register|failure"
            }
            val pageNameValue = "myapp.pageName"
            val newPageName = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                "Good Points signup failure"
            } else {
                "signup failure"
            }
            // The asset type falls back to "registration" for every source except REFER_AND_EARN and
            // ORDER, null included.
            val assetType = when (from) {
                DrawerActivity.LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
                DrawerActivity.LOGIN_FROM.LOGIN -> "registration"
                DrawerActivity.LOGIN_FROM.ORDER -> "checkout signup"
                else -> "registration"
            }
            val cd = HashMap<String, String>()
            cd[pageNameValue] = pageName
            cd["myapp.newPageName"] = newPageName
            cd["myapp.subSection"] = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) "signup" else "${from?.subSection ?: ""}"
            cd["myapp.newAssetType"] = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) "registration" else "registration"
            cd["myapp.pageLocation"] = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) "registration" else "${from?.pageLocation ?: ""}"
            // Only sources other than GOOD_POINTS report event72, the login type and the silent
            // auth flag. GOOD_POINTS instead writes a "signup" asset type and the platform.
            if (from != DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                cd["&&events"] = event
                cd["myapp.loginType"] = loginType ?: ""
                cd["myapp.silentAuthSupported"] = silentAuthSupported ?: ""
            } else {
                cd["myapp.assetType"] = "signup"
                cd["myapp.platform"] = pageNamePrefix
            }
            // getCommonParams is merged last, so the asset type reaching Adobe is the one computed
            // above, not any myapp.assetType written into cd before this line.
            cd.putAll(getCommonParams(assetType, ""))
            sendTrackEvent(pageName, cd, viewCode)
        }

        /**
         * Records autocomplete suggestions for a query. The count is attached to the event itself:
         * 4 suggestions give "event113=4". A null isSuggestion becomes the text "null" before
         * toTitleCase is applied.
         */
        fun trackSearchAutoCompleteSuggestion(
            searchQuery: String,
            suggestionCount: Int,
            isSuggestion: Boolean?
        ) {
            val pageName = "${pageNamePrefix}|search|search auto complete suggestion"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "search auto complete suggestion"
            map["myapp.subSection"] = "search"
            map["myapp.assetType"] = "search"
            map["myapp.newAssetType"] = "search"
            map["myapp.pageLocation"] = ""
            map["&&events"] = "event113=$suggestionCount"
            map["myapp.searchautocompleteterm"] = searchQuery
            map["myapp.searchsuggestion"] = isSuggestion.toString().toTitleCase()
            map.putAll(getCommonParams("search", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records a lookbook category page. A null category sends nothing. Any other value, even
         * empty, becomes both the look category and the subsection under the page
         * "and|glammstudio|looks".
         */
        fun trackLookbookCategory(lookCategory: String?){
            if(lookCategory == null) return
            val eventName = "event44"
            val pageNameValue = "myapp.pageName"
            val pageName="${pageNamePrefix}|glammstudio|looks"
            val cd = HashMap<String, String>()
            cd[pageNameValue] = pageName
            cd["myapp.lookCategory"] = lookCategory
            cd["myapp.newPageName"] = "lookbook category"
            cd["myapp.subSection"] = lookCategory
            cd["myapp.newAssetType"] = "content"
            cd["myapp.pageLocation"] = ""
            cd["&&events"] = eventName
            cd.putAll(getCommonParams("lookbook category", ""))
            sendTrackEvent(pageName, cd, viewCode)
        }


        /*
              |   CTAs
             -----------
             */
        fun trackReferralDashboardCta(pageType: String, ctaText: String) {

            val pageNameValue = "myapp.ctaname"
            val cta = "${pageNamePrefix}|refer and earn|dashboard|$pageType"

            val cd = HashMap<String, String>()
            cd[pageNameValue] = cta
            cd["myapp.linkpagename"] = "${pageNamePrefix}|refer and earn|dashboard|$pageType"
            cd["myapp.ctaName"] = ctaText
            cd["myapp.subSection"] = "refer and earn dashboard $pageType"
            cd["myapp.newAssetType"] = "referral dashboard"
            cd["&&events"] = "event52"
            cd["myapp.newLinkPageName"] = "refer and earn dashboard $pageType"
            cd["myapp.pageLocation"] = "refer and earn"
            cd.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent("myapp.ctaclick", cd, clickCode)

        }

        /**
         * Records a social share from the try-on screen. platform goes into myapp.socialPlatform,
         * not the sharingPlatform key used by other share events, and the events are event41 and
         * event52.
         */
        fun trackProductTryOnShare(categorySubcategory: String, productString: String, platform: String) {

            val cd = HashMap<String, String>()

            cd["myapp.linkpagename"] = "${pageNamePrefix}|$categorySubcategory|product-tryon"
            cd["myapp.ctaname"] = "${pageNamePrefix}|$categorySubcategory|product description page|social share-tryon"
            cd["myapp.ctaName"] = "social share-tryon"
            cd["&&products"] = productString
            cd["myapp.socialPlatform"] = platform
            cd["&&events"] = "event41,event52"
            cd.putAll(getCommonParams("product-tryon", ""))
            sendTrackEvent("myapp.ctaclick", cd, clickCode)

        }
        /**
         * Records a failed address edit at checkout. The map holds the "failure" page name, but
         * the state is sent as "and|order checkout|edit address", the same name the plain edit
         * view uses.
         */
        fun trackEditAddressFailure(){

            val cd = HashMap<String, String>()
            cd["myapp.pageName"] = "and|order checkout|edit address|failure"
            cd["myapp.newPageName"] = "order checkout - edit address failure"
            cd["myapp.subSection"] = "order checkout step2"
            cd["myapp.newAssetType"] = "checkout address"
            cd.putAll(getCommonParams("checkout address", ""))
            sendTrackEvent("and|order checkout|edit address", cd, viewCode)

        }

    /**
     * The leading segment of nearly every page and CTA name in this object. Several checkout,
     * listing, home and payment events write a literal "and" instead, so a change here does not
     * reach them.
     */
    val pageNamePrefix: String = "and"

    /**
     * Records the search results page for a query. The result-count label depends on the category
     * tab. Filter and sort details are added only on the products tab, and only when a filter,
     * price range or sort is present.
     */
    fun searchSuggestionOnLoad(
      searchQuery: String,
      resultCount: Int,
      searchCategory: Int,
      searchType: String,
      searchAlgo: String,
      filterSortAction: FilterAndSortAction,
      filters: List<FilterTagResponse>,
      priceFilter: List<FilterPriceResponse>,
      sortModel: SortModel?,
      isFilterVisible: Boolean?
    ) {
      val pageName = "$pageNamePrefix|search|search suggestion"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "&&events" to "event111",
        "myapp.searchTerm" to searchQuery
      )

      // Only an explicit true reports "True". false and null both report "False".
      params["myapp.searchfiltervisibility"] = if (isFilterVisible == true) "True" else "False"

      // searchCategory is matched against the ordinal of SEARCH_CATEGORY.PRODUCTS. With 12 results
      // the value is "product-12" on that tab. Any other number, even an invalid one, gives
      // "tutorial and blogs-12".
      params["myapp.searchResults"] = when (searchCategory) {
        SEARCH_CATEGORY.PRODUCTS.ordinal -> {
          // The filter and sort keys are written as side effects inside this branch, before the
          // label string is returned. If no filter, price or sort is present, no filter keys
          // appear at all.
          if (filters.isNotEmpty() || priceFilter.isNotEmpty() || sortModel != null) {
            when (filterSortAction) {
              FilterAndSortAction.FILTER -> {
                params["myapp.filterorsortapplied"] = "Filter Applied"
                var filterApplied = ""
                if (filters.isNotEmpty())
                  // Each group ends with a comma and a space. Tags "Matte" and "Red" with one
                  // price range 100 to 500 give "Matte, Red, 100-500, ". Two ranges give "100-500,
                  // , 200-800, ", because joinToString adds its own separator between the lambda
                  // results.
                  filterApplied = "$filterApplied${filters.map { it.name }.joinToString()}, "
                if (priceFilter.isNotEmpty())
                  filterApplied = "$filterApplied${priceFilter.joinToString { (it.minAmount.toString()) + "-" + (it.maxAmount.toString()) + ", " }}"
                params["myapp.filterandsortvalue"] = filterApplied
              }
              FilterAndSortAction.SORT -> {
                params["myapp.filterorsortapplied"] = "Sort Applied"
                params["myapp.filterandsortvalue"] = sortModel?.name ?: ""
              }
              // With no explicit action, only a sort whose order is RELEVANCE is reported, as
              // "Sort Applied" with the sort model's name.
              FilterAndSortAction.EMPTY -> {
                if (sortModel?.sortOrder == SortOrder.RELEVANCE) {
                  params["myapp.filterorsortapplied"] = "Sort Applied"
                  params["myapp.filterandsortvalue"] = sortModel?.name ?: ""
                }
              }
              else -> {
              }
            }
          }
          "product-$resultCount"
        }
        else -> {
          "tutorial and blogs-$resultCount"
        }
      }

      params["myapp.searchType"] = searchType
      params["myapp.searchalgo"] = searchAlgo
      params["myapp.newPageName"] = "search suggestion"
      params["myapp.subSection"] = "search"
      params["myapp.newAssetType"] = "search"
      params["myapp.pageLocation"] = ""

      params.putAll(getCommonParams("search", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records the checkout edit address screen, with event154. The state name matches the page
     * name here.
     */
    fun trackCheckoutEditAddress() {
      val pageName = "and|order checkout|edit address"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "order checkout - edit address",
        "myapp.subSection" to "order checkout step2",
        "myapp.newAssetType" to "checkout address",
        "&&events" to "event154"
      )
      params.putAll(getCommonParams("checkout address", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records a successful address edit. As with the failure event, the state name is the plain
     * "and|order checkout|edit address" while myapp.pageName ends in "success".
     */
    fun trackEditAddressSuccess() {
      val pageName = "and|order checkout|edit address|success"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "order checkout - edit address success",
        "myapp.subSection" to "order checkout step2",
        "myapp.newAssetType" to "checkout address"
      )
      params.putAll(getCommonParams("checkout address", ""))
      sendTrackEvent("and|order checkout|edit address", params, viewCode)
    }

    /**
     * Records the saved addresses screen of the account. The state name is only
     * "and|hamburger|account", while the full "and|hamburger|account|profile|my address" goes into
     * myapp.pageName, and the asset type is "address".
     */
    fun trackAddressScreenView() {
      val actionNamePrefix = "${pageNamePrefix}|hamburger|account"
      val pageName = "${actionNamePrefix}|profile|my address"
      val params = hashMapOf(
        "myapp.pageName" to pageName
      )
      params.putAll(getCommonParams("address", ""))
      sendTrackEvent(actionNamePrefix, params, viewCode)
    }

    /**
     * Records the change address view at checkout with event153, under the "order checkout step2"
     * subsection shared by the address screens.
     */
    fun trackChangeAddress() {
      val pageName = "${pageNamePrefix}|order checkout|change address"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "order checkout - change address",
        "myapp.subSection" to "order checkout step2",
        "myapp.newAssetType" to "checkout address",
        "&&events" to "event153"
      )
      params.putAll(getCommonParams("checkout address", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records a lookbook detail page. The look name ends the page path, for example
     * "and|glammstudio|looks|Party Glam". The category becomes the subsection, and the look's
     * products go into "&&products" with event44 and event73.
     */
    fun trackLookbookDetail(lookName: String, lookBookCategory: String, productString: String) {
      val pageName = "${pageNamePrefix}|glammstudio|looks|$lookName"

      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.lookCategory" to lookBookCategory,
        "myapp.lookName" to lookName,
        "myapp.newPageName" to "lookbook detail",
        "myapp.subSection" to lookBookCategory,
        "myapp.newAssetType" to "content",
        "myapp.pageLocation" to "",
        "&&products" to productString,
        "&&events" to "event44,event73"
      )
      params.putAll(getCommonParams("lookbook", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records the enter details step of signup. For example, from null gives "and||register|enter
     * details", with event105 and empty subsection and page location.
     */
    fun trackSignupEnterDetails(from: LOGIN_FROM?) {
      val pageName = "$pageNamePrefix|" + (from?.pageNameValue ?: "") +
              "|register|enter details"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "signup",
        "myapp.subSection" to (from?.subSection ?: ""),
        "myapp.newAssetType" to "registration",
        "myapp.pageLocation" to (from?.pageLocation ?: ""),
        "&&events" to "event105"
      )
      // Only REFER_AND_EARN takes its asset type from the source itself; ORDER uses a fixed label and
      // every other source, including null, sends an empty one.
      val assetType = when (from) {
        LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
        LOGIN_FROM.ORDER -> "checkout signup"
        else -> ""
      }
      params.putAll(getCommonParams(assetType, ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records a successful signup. G3 uses the fixed good points labels, with isSocialSignup true
     * selecting the "social success" page. Every other source builds
     * "and|<pageNameValue>|register|success" with event71 and the login details. The asset type
     * mapping below sends "registration" for null and any unlisted source.
     */
    fun trackSignupSuccess(
      from: LOGIN_FROM?,
      loginType: String?,
      silentAuthSupported: String?,
      isSocialSignup: Boolean?
    ) {
      val pageName: String
      val params = hashMapOf<String, String>()
      when (from) {
        LOGIN_FROM.G3 -> {
          pageName = if (isSocialSignup == true) {
            "$pageNamePrefix|good points signup|social success"
          } else {
            "$pageNamePrefix|good points signup|success"
          }
          params["myapp.pageName"] = pageName
          params["myapp.newPageName"] = "Good Points signup success"
          params["myapp.subSection"] = "signup"
          params["myapp.assetType"] = "signup"
          params["myapp.newAssetType"] = "registration"
          params["myapp.pageLocation"] = "registration"
          params["myapp.platform"] = pageNamePrefix
        }
        else -> {
          pageName = "$pageNamePrefix|" + (from?.pageNameValue ?: "") +
                  "|register|success"
          params["myapp.pageName"] = pageName
          params["myapp.newPageName"] = "signup success"
          params["myapp.subSection"] = from?.subSection ?: ""
          params["myapp.newAssetType"] = "registration"
          params["myapp.pageLocation"] = from?.pageLocation ?: ""
          params["&&events"] = "event71"
          params["myapp.loginType"] = loginType ?: ""
          params["myapp.silentAuthSupported"] = silentAuthSupported ?: ""
        }
      }
      val assetType = when (from) {
        LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
        LOGIN_FROM.ORDER -> "checkout signup"
        LOGIN_FROM.G3 -> "signup"
        else -> "registration"
      }
      params.putAll(getCommonParams(assetType, ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records the mobile verification step after a social login, with event113, under
     * "and|<pageNameValue>|login|social mobile verification".
     */
    fun trackSocialMobileVerification(from: LOGIN_FROM?) {
      val pageName = "$pageNamePrefix|" + (from?.pageNameValue ?: "") +
              "|login|social mobile verification"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "social mobile verification",
        "myapp.subSection" to (from?.subSection ?: ""),
        "myapp.newAssetType" to "login",
        "myapp.pageLocation" to (from?.pageLocation ?: ""),
        "&&events" to "event113"
      )
      val assetType = when (from) {
        LOGIN_FROM.REFER_AND_EARN -> from.assetType ?: ""
        LOGIN_FROM.ORDER -> "checkout login"
        else -> ""
      }
      params.putAll(getCommonParams(assetType, ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records an add to wishlist view reached from the shopping bag, with event137. Its asset type
     * is read back from the map as "add to wishlist".
     */
    fun trackAddToWishlist() {
      val params = hashMapOf<String, String>()
      val pageName = "$pageNamePrefix|add to wishlist"
      params["myapp.pageName"] = pageName
      params["myapp.newPageName"] = "add to wishlist"
      params["myapp.subSection"] = ""
      params["myapp.assetType"] = "add to wishlist"
      params["myapp.newAssetType"] = "add to wishlist"
      params["myapp.pageLocation"] = "shopping bag"
      params["&&events"] = "event137"

      params.putAll(getCommonParams(params["myapp.assetType"] ?: "", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records the my orders screen of the account. The subsection follows the same exact "My
     * Profile" test as trackOrderCancellationReasons. The state name is only the
     * "and|hamburger|account" prefix.
     */
    fun trackScreenName(from: String) {
      val actionNamePrefix = "${pageNamePrefix}|hamburger|account"
      val pageName = "${actionNamePrefix}|myaccount|my orders"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "my order"
      )
      if (from == "My Profile") {
        params["myapp.subSection"] = "my profile"
      } else {
        params["myapp.subSection"] = "my orders"
      }
      params["myapp.newAssetType"] = "my account"
      params.putAll(getCommonParams("my order", ""))
      sendTrackEvent(actionNamePrefix, params, viewCode)
    }

    /**
     * Records the skin preferences screen. The state name is "and|hamburger|account", and the
     * asset type is "skin preference" while newAssetType reads "myaccount".
     */
    fun trackSkinPreferences() {
      val actionNamePrefix = "${pageNamePrefix}|hamburger|account"
      val pageName = "${actionNamePrefix}|skin preferences"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "skin preferences",
        "myapp.subSection" to "my profile",
        "myapp.newAssetType" to "myaccount"
      )
      params.putAll(getCommonParams("skin preference", ""))
      sendTrackEvent(actionNamePrefix, params, viewCode)
    }

    /**
     * Records a category listing page with the literal "and" prefix and events event38 and
     * event66. The ranking, affinity flag and widget visibility are passed through. The product
     * tag key is added only for a non-null, non-blank tag.
     */
    fun trackProductListing(category: String, numOfProducts: String, canTagsBeShown: String, productTag: String?, isWidgetVisible: Boolean, plpRanking: String) {
      val pageName = "and|$category|product listing page"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.categoryName" to category,
        "myapp.numberOfProducts" to numOfProducts,
        "myapp.affinitytag" to canTagsBeShown,
        "myapp.widgetvisibility" to isWidgetVisible.toString().toTitleCase(),
        "myapp.plpranking" to plpRanking,
        "myapp.newPageName" to "product listing",
        "myapp.subSection" to category,
        "myapp.newAssetType" to "category",
        "myapp.pageLocation" to "",
        "&&events" to "event38,event66"
      )
      productTag?.let {
        if (it.isNotBlank()) params["myapp.producttagplp"] = it
      }
      params.putAll(getCommonParams("category", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    fun trackMiniPdpShadeSelection(from: MiniPDPCalledFrom?, category: String, subCategory: String, collectionName: String?) {
      val subSection = "$category - $subCategory"

      // The caller decides three labels. From a listing the page name is "and|product listing
      // page|select shade". From a collection the collection name fills the middle, and a null
      // name leaves it empty, giving "and||select shade". Any other or null caller gives three
      // empty strings.
      val (pageName, pageNameVal, assetTypeVal) = when (from) {
        MiniPDPCalledFrom.PRODUCT_LISTING_PAGE -> Triple("$pageNamePrefix|product listing page|select shade", "Mini pdp on PLP", "product listing page")
        MiniPDPCalledFrom.SEARCH -> Triple("$pageNamePrefix|search page|select shade", "Mini pdp on search", "search")
        MiniPDPCalledFrom.COLLECTION -> Triple("$pageNamePrefix|${collectionName ?: ""}|select shade", "Mini pdp on collection", "collection")
        else -> {
          Triple("", "", "")
        }
      }

      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to pageNameVal,
        "myapp.subSection" to subSection,
        "myapp.assetType" to "product",
        "myapp.newAssetType" to "product",
        "myapp.pageLocation" to assetTypeVal
      )

      // The common params are built before the blank check, so a call from an unlisted screen
      // consumes App's one-shot campaign values without sending anything.
      params.putAll(getCommonParams("product", ""))
      if (pageName.isNotBlank())
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records the choose your gift page of a product. The subsection joins category and
     * subcategory with a hyphen, such as "lips-lipstick". The try-on flag uses the key with a
     * capital A, "myApp.hasTryOn", the same key trackProductView writes.
     */
    fun trackFreeProductSelection(categoryName: String, subCategoryName: String, productString: String, hasTryOn: Boolean) {
      val pageName = "$pageNamePrefix|$categoryName|product description page|choose your gift"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.assetType" to "product",
        "&&products" to productString,
        "myapp.newPageName" to "free product selection",
        "myapp.subSection" to "$categoryName-$subCategoryName",
        "myapp.newAssetType" to "choose your gift",
        "myapp.pageLocation" to "product",
        "myApp.hasTryOn" to if (hasTryOn) "yes" else "no"
      )

      // An empty asset type is passed here, so the "product" asset type set above is replaced by
      // an empty one in the merged map.
      params.putAll(getCommonParams("", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    /**
     * Records a move to bag tap on the wishlist, with scAdd as the event and no product string.
     */
    fun trackMoveWishlistToBag() {
      val params = hashMapOf(
        "myapp.ctaname" to "$pageNamePrefix|wishlist summary page|my wishlist|move to bag",
        "myapp.linkpagename" to "$pageNamePrefix|wishlist summary page|my wishlist",
        "myapp.ctaName" to "move to bag",
        "myapp.newLinkPageName" to "my wishlist",
        "myapp.subSection" to "",
        "myapp.assetType" to "wishlist",
        "myapp.newAssetType" to "wishlist",
        "myapp.pageLocation" to "wishlist",
        "&&events" to "scAdd"
      )

      params.putAll(getCommonParams(params["myapp.assetType"] ?: "", ""))
      sendTrackEvent("myapp.ctaclick", params, clickCode)
    }

    /**
     * Converts the cart's user-specific discount into whole currency units. A missing discount
     * gives 0. The discount is truncated to Int, then integer-divided by App.currencyMultiplier.
     * With a multiplier of 100, a discount of 15050 gives 150, so any remainder is dropped.
     */
    fun calculateDiscountAmount(cartDataResponse: CartDataResponse): Int? {
      var discountAmount = 0
      cartDataResponse.userSpecificDiscount?.let { userSpecificDiscount ->
        userSpecificDiscount.userDiscount?.let { userDiscount ->
          discountAmount = userDiscount.toInt()
        }
      }
      return discountAmount / App.currencyMultiplier
    }
        /**
         * Sends the tracking information to Adobe for cart summary
         */
        fun  trackCartSummary(noOfItems: String, discountAmount: String, productListString: String, cartGmv: String,
                              cartMRP : String, cartGWP : String, eligibleOffer : String, netPayable : String,
                              cartStockStatus : String, cartDiscount : String, couponCode : String, goodPointsEarnCartExperiment : String,
                              subscriptionModelsExperiment: String, autoApplyVariant: Boolean, autoApplied: Boolean)  {
            // The cart figures arrive as preformatted strings and are copied unchanged. The events
            // "scView,event40" mark both a cart view and the cart summary page.
            val pageName = "$pageNamePrefix|cart summary page|shopping bag"
            val mapData: HashMap<String, String> = HashMap()

            // Cart level view events: scView, event40
            mapData["myapp.pageName"] = pageName
            mapData["myapp.discountAmount"] = discountAmount
            mapData["myapp.numberOfProducts"] = noOfItems
            mapData["&&events"] = "scView,event40"
            mapData["&&products"] = productListString
            mapData["myapp.gwp"] = cartGWP
            // This key has no "myapp." prefix, so it is a separate context key from the
            // "myapp.couponCode" used by the other cart and checkout events.
            mapData["couponCode"] = couponCode
            mapData["myapp.eligibleForOffer"] = eligibleOffer
            mapData["myapp.gmv"] = cartGmv
            mapData["myapp.mrp"] = cartMRP
            mapData["myapp.netPayable"] = netPayable
            mapData["myapp.stockStatus"] = cartStockStatus
            mapData["myapp.cartDiscount"] = cartDiscount
            mapData["myapp.newPageName"] = "shopping bag"
            mapData["myapp.subSection"] = "cart summary page"
            mapData["myapp.newAssetType"] = "shopping bag"
            mapData["myapp.pageLocation"] = ""
            mapData["myapp.goodpointscartexperiment"] = goodPointsEarnCartExperiment
            mapData["myapp.subscriptionmodelsexperiment"] = subscriptionModelsExperiment
            // Encodes the auto-apply coupon experiment in one text. Variant off gives "variant:0".
            // Variant on with an auto-applied coupon gives "variant:1|autoApplied:true".
            // autoApplied is ignored when the variant is off.
            var autoApplyExperiment: String = "variant:${if(autoApplyVariant) "1" else "0"}"
            if (autoApplyVariant) {
                autoApplyExperiment += "|autoApplied:$autoApplied"
            }
            mapData["myapp.autoapplycouponexperiment"] = autoApplyExperiment
            mapData.putAll(getCommonParams("shopping bag", ""))
            sendTrackEvent(pageName, mapData, AdobeAnalytics.viewCode)
        }


        /**
         * Counts items in the cart, free ones included. It adds the quantity of each top-level and
         * additional product, and of each of their child products whose errorFlag is exactly
         * false, then each free product whose errorFlag is exactly false, then the stored promo
         * product's quantity. A null errorFlag is treated like true and the item is skipped.
         */
        fun getCartQuantityWithFreebies(cart: Cart, mpref: SharedPreferencesManager): Int {
            var quantity = 0
            cart.products?.let { products ->
                if(products.isNotEmpty()){
                    for (product in products) {
                        quantity += product.quantity ?: 0
                        product.childProducts?.let { subProducts ->
                            if (subProducts.isNotEmpty()) {
                                for (i in subProducts) {
                                    // Children are counted only when errorFlag is false. Parents
                                    // are counted whatever their flag. Each null quantity counts
                                    // as 0.
                                    if (i?.errorFlag == false) {
                                        quantity += i.quantity ?: 0
                                    }
                                }
                            }
                        }
                    }
                }
            }

            cart.additionalProducts?.let {
                    products ->
                if(products.isNotEmpty()){
                    for (product in products) {
                        quantity += product.quantity ?: 0
                        product.childProducts?.let { subProducts ->
                            if (subProducts.isNotEmpty()) {
                                for (i in subProducts) {
                                    if (i?.errorFlag == false) {
                                        quantity += i.quantity ?: 0
                                    }
                                }
                            }
                        }
                    }
                }
            }

            cart.freeProducts?.let {
                    products ->
                if(products.isNotEmpty()){
                    for (product in products) {
                        // Free products have no parent. A freebie whose errorFlag is null or true
                        // adds nothing.
                        if (product.errorFlag == false) {
                            quantity += product.quantity ?: 0
                        }
                    }
                }
            }

            // The promo product comes from SharedPreferencesManager, not from the cart, so it is
            // counted even if the cart lists are empty.
            val promoCodeProduct = mpref.getPromoCodeProduct()
            promoCodeProduct?.let {
                quantity+= it.promoQuantity ?: 0
            }

            // Integer division by App.getCartQuantityDivisor(). For example, quantities 2 and 1
            // plus one valid child of quantity 1 and a promo quantity of 1 total 5. With a divisor
            // of 1 that stays 5, and with a divisor of 2 it becomes 2.
            return quantity / App.getCartQuantityDivisor()
        }

        /**
         * Records a failed add address at checkout. The state is named "and|order checkout|add
         * address", while myapp.pageName carries the "failure" suffix.
         */
        fun trackAddAddressFailure(){
            val pageName = "and|order checkout|add address|failure"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "order checkout - add address failure"
            mapData["myapp.subSection"] = "order checkout step2"
            mapData["myapp.newAssetType"] = "checkout address"
            mapData.putAll(getCommonParams("checkout address",""))
            sendTrackEvent("and|order checkout|add address", mapData, viewCode)
        }

        /**
         * Records the try-on screen of a product. isAllowed selects event49 and anything else
         * selects event51. The page name doubles as the state name, rebuilt from the same category
         * text.
         */
        fun trackProductTryOn(categorySubcategory: String, stockStatus: String, ifProductIsAllowedInPreOrder: String, productString: String, isAllowed : Boolean) {
            val pageName = "$pageNamePrefix|$categorySubcategory|product-tryon"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["&&products"] = productString
            mapData["&&events"] = if (isAllowed) "event49" else "event51"
            mapData.putAll(getCommonParams("product-tryon",""))
            sendTrackEvent("$pageNamePrefix|$categorySubcategory|product-tryon", mapData, AdobeAnalytics.viewCode)
        }

        /**
         * Records the main signup screen. Its asset type "signup" is read back from the map for
         * getCommonParams.
         */
        fun trackSignupMain(){
            val pageName = "$pageNamePrefix|signupmain"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "signupmain"
            mapData["myapp.subSection"] = "signup"
            mapData["myapp.assetType"] = "signup"
            mapData["myapp.newAssetType"] = "signup"
            mapData["myapp.pageLocation"] = ""
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Returns the quantity of cart
         */
        fun getCartQuantity(cart: Cart): Int {
            // Adds only the quantities of top-level products and additional products, treating
            // null as 0. It counts no child, free or promo items, unlike
            // getCartQuantityWithFreebies. The total is integer-divided by the same
            // App.getCartQuantityDivisor().
            var quantity = 0
            cart.products?.let {
                    products ->
                if(products.isNotEmpty()){
                    for(product in products) {
                        quantity += product.quantity ?: 0
                    }
                }
            }

            cart.additionalProducts?.let {
                    products ->
                if(products.isNotEmpty()){
                    for(product in products) {
                        quantity += product.quantity ?: 0
                    }
                }
            }
            return quantity / App.getCartQuantityDivisor()
        }

        /**
         * Records a successful add address at checkout, sent under the "and|order checkout|add
         * address" state with the "success" page name in the map.
         */
        fun trackAddAddressSuccess() {
            val pageName = "and|order checkout|add address|success"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "order checkout - add address success"
            mapData["myapp.subSection"] = "order checkout step2"
            mapData["myapp.newAssetType"] = "checkout address"
            mapData.putAll(getCommonParams("checkout address",""))
            sendTrackEvent("and|order checkout|add address", mapData, viewCode)

        }

        /**
         * Records the wishlist entry tap. The path has an empty middle segment, "and||wishlist",
         * and the link page name is just "and|", with event136.
         */
        fun trackWishlistClick(){
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.ctaname"] = "$pageNamePrefix||wishlist"
            mapData["myapp.linkpagename"] = pageNamePrefix + "|"
            mapData["myapp.ctaName"] = "my wishlist"
            mapData["myapp.newLinkPageName"] = ""
            mapData["myapp.subSection"] = ""
            mapData["myapp.assetType"] = "wishlist"
            mapData["myapp.newAssetType"] = "wishlist"
            mapData["myapp.pageLocation"] = ""
            mapData["&&events"] = "event136"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)

        }

        /**
         * Records the OTP screen of mobile signup, with "signup" for every label.
         */
        fun trackSignupOtp(){
            val mapData: HashMap<String, String> = HashMap()
            val pageName = "$pageNamePrefix|signupmobileverificationotp"
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "signupmobileverificationotp"
            mapData["myapp.subSection"] = "signup"
            mapData["myapp.assetType"] = "signup"
            mapData["myapp.newAssetType"] = "signup"
            mapData["myapp.pageLocation"] = "signup"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Treats the cart as out of stock only if some top-level product has errorFlag true and an
         * error message containing "stock". The match is case-sensitive, so "Stock" alone does not
         * count. Additional and free products are not checked. An empty or null product list
         * counts as in stock.
         */
        fun isCartInStock(cart: Cart) : Boolean {
            cart.products?.let {
                    products ->
                if(products.isNotEmpty()){
                    for(product in products) {
                        if(product.errorFlag == true && product.errorMessage?.contains("stock") == true) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        /**
         * Records a search with no results. newPageName becomes "No results found" after its first
         * character is title-cased in the device locale. A blank query sends no search term key.
         */
        fun trackSearchNoResults(searchQuery: String) {
            val pageName = "$pageNamePrefix|search|search suggestion|no results found"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            val noResultsFound = "no results found"
            mapData["myapp.newPageName"] = noResultsFound.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            mapData["myapp.subSection"] = "search"
            mapData["myapp.assetType"] = "search"
            mapData["myapp.newAssetType"] = "search"
            mapData["myapp.pageLocation"] = ""

            if (!searchQuery.isBlank()) mapData["myapp.searchTerm"] = searchQuery

            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Records the wishlist tap from the cart summary, sharing event136 with the other wishlist
         * entry tap but with cart-specific paths.
         */
        fun trackCartWishlistClick(){
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.ctaname"] = "$pageNamePrefix|cart summary page|wishlist"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|cart summary page|shopping bag"
            mapData["myapp.ctaName"] = "my wishlist"
            mapData["myapp.newLinkPageName"] = "shopping bag"
            mapData["myapp.subSection"] = "cart summary page"
            mapData["myapp.assetType"] = "wishlist"
            mapData["myapp.newAssetType"] = "wishlist"
            mapData["myapp.pageLocation"] = "shopping bag"
            mapData["&&events"] = "event136"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the user details step of signup, reported as newPageName "userdetails".
         */
        fun trackSignupUserDetails(){
            val mapData: HashMap<String, String> = HashMap()
            val pageName = "$pageNamePrefix|signupuserdetails"
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "userdetails"
            mapData["myapp.subSection"] = "signup"
            mapData["myapp.assetType"] = "signup"
            mapData["myapp.newAssetType"] = "signup"
            mapData["myapp.pageLocation"] = "signup"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Adds the common params
         */
        fun getCommonParams(assetType: String, collectionType: String): HashMap<String,String> {
            // Builds the fields that every merging event shares: asset type, MCID, login state,
            // the user's contact data, platform, and any pending UTM, icid or referral data.
            // App.appContext must already be set, because the non-null assertion below throws if
            // it is null. collectionType is not written into the map.
            val mapData: HashMap<String, String> = HashMap()
            val app = App
            val context = app.appContext
            val gson = GsonBuilder()
                .create()

            val mpref = SharedPreferencesManager(context!!, gson)
            mapData["myapp.assetType"] = assetType
            // The MCID is whatever getStoredString returns, or an empty string when it returns
            // null.
            mapData["myapp.mcid"] = mpref.getStoredString()?: ""
            // A logged-in member always gets loginStatus "login" and a customer ID, empty if
            // missing. The contact fields need a stored user. Logged out, only loginStatus "guest"
            // is written.
            if(mpref.isLoggedIn()) {
                mapData["myapp.loginStatus"] = "login"
                mapData["myapp.customerID"] = mpref.getConsumerId() ?: ""
                mpref.getUser()?.let {
                    mapData["myapp.email"] = it.getUserEmail()
                    mapData["myapp.mobileNo"] = it.phoneNumber
                    // The membership level is lowercased with Locale.ROOT, so "Gold" becomes
                    // "gold" whatever the device language, and a missing level gives "".
                    mapData["myapp.membershipLevel"] = (mpref.getMembershipLevel() ?: "").lowercase(
                             Locale.ROOT)
                    mapData["myapp.gender"] = it.getGender() ?: ""
                }
            }
            else mapData["myapp.loginStatus"] = "guest"
            mapData["myapp.platform"] = pageNamePrefix
            val utm = app.getUtmParameters()
            // UTM values are attached to only one event per app session flag. Once isUtmTracked
            // is set, later calls skip them until something clears that flag, so the first tracked
            // event after the parameters arrive carries them.
            if (utm != null && !app.isUtmTracked()) {
                val source = utm.getSource().orEmpty()
                val medium = utm.getMedium().orEmpty()
                val campaign = utm.getCampaign().orEmpty()
                val content = utm.getContent().orEmpty()
                val term = utm.getTerm().orEmpty()
                // Missing parts become empty text, so the colons stay in place. Source "news",
                // medium "email" and campaign "sale" with no content or term give
                // "news:email:sale::" here and "source=news:medium=email:campaign=sale" below.
                mapData["myapp.campaign"] = (source + ":" +
                        medium + ":" +
                        campaign + ":" +
                        content + ":" + term)
                mapData["myapp.sourcemediumcampaign"] = "source=" + source + ":medium=" +
                        medium + ":campaign=" + campaign
                app.setUtmTracked(true)
            }
            // An icid is sent at most once. Once added, App's icid data is cleared, so the next
            // event carries none until new data is set.
            app.getIcidData()?.buildIcid()?.let {
                mapData["myapp.icid"] = it
                app.setIcidData(null)
            }

            val referralCode = app.getReferralCode()
            // The referral code is attached once: a non-blank code that has not been sent is
            // added, and App is marked as having sent it. Callers that write their own
            // myapp.referralCode and merge afterwards have theirs replaced on that first call.
            if(!referralCode.isNullOrBlank() && !app.isReferralCodeSent()){
                mapData["myapp.referralCode"] = referralCode
                app.setReferralCodeSent(true)
            }
            return mapData
        }

        /**
         * Records the shade selection screen with event39 and prodView. Null arguments are
         * interpolated as the text "null", so a null category gives "and|null|shade-selection".
         */
        fun trackShadeSelection(category: String?, subCategory: String?, shadeSubCategory: String?) {
            val mapData: HashMap<String, String> = HashMap()
            val pageName = "$pageNamePrefix|$category|shade-selection"
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "shade selection"
            mapData["myapp.subSection"] = "$subCategory-$shadeSubCategory"
            mapData["myapp.assetType"] = "product"
            mapData["myapp.newAssetType"] = "product"
            mapData["myapp.platform"] = "$pageNamePrefix"
            mapData["&&events"] = "event39,prodView"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Records the mobile input step of verification. GOOD_POINTS gets its good points social
         * mobile verification labels. Every other source, null included, gets the plain signup
         * labels under "and|signupmobileverificationinput".
         */
        fun trackLoginMobileVerification(loginFrom: DrawerActivity.LOGIN_FROM?){
            val mapData: HashMap<String, String> = HashMap()
            val pageName: String
            if (loginFrom == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                pageName = "$pageNamePrefix|good points login|social mobile verification"
                mapData["myapp.pageName"] = pageName
                mapData["myapp.newPageName"] = "Good Points social mobile verification"
                mapData["myapp.subSection"] = "signup"
                mapData["myapp.assetType"] = "signup"
                mapData["myapp.newAssetType"] = "registration"
                mapData["myapp.pageLocation"] = "registration"
                mapData["myapp.platform"] = pageNamePrefix
            } else {
                pageName = "$pageNamePrefix|signupmobileverificationinput"
                mapData["myapp.pageName"] = pageName
                mapData["myapp.newPageName"] = "signupmobileverificationinput"
                mapData["myapp.subSection"] = "signup"
                mapData["myapp.assetType"] = "signup"
                mapData["myapp.newAssetType"] = "signup"
                mapData["myapp.pageLocation"] = "signup"
            }
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Records the get free makeup tap on the payment success screen. It shares the payment
         * success paths and labels with the other CTAs of that screen and differs only in ctaName.
         */
        fun trackGetFreeMakeupClick() {
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.ctaname"] = "$pageNamePrefix|order checkout|payment success"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|order checkout|payment success"
            mapData["myapp.ctaName"] = "get free makeup"
            mapData["myapp.newLinkPageName"] = "payment success"
            mapData["myapp.subSection"] = "order checkout step5"
            mapData["myapp.assetType"] = "payment success"
            mapData["myapp.newAssetType"] = "order summary"
            mapData["myapp.pageLocation"] = "order summary"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * The blog version of share and earn, with the path "and|glammstudio|blog|share and earn"
         * and the asset type "blog". Unlike the look version above, it carries no products.
         */
        fun trackShareAndEarnClick(subSection: String) {
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.ctaname"] = "$pageNamePrefix|glammstudio|blog|share and earn"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|glammstudio|blog"
            mapData["myapp.ctaName"] = "share and earn"
            mapData["myapp.subSection"] = subSection
            mapData["myapp.newAssetType"] = "content"
            mapData["&&events"] = "event156,event52"
            mapData["myapp.newLinkPageName"] = "content"
            mapData["myapp.pageLocation"] = ""
            mapData.putAll(getCommonParams("blog",""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records a star rating on the payment success screen. The number is sent as its decimal
         * text, for example 4 becomes "4", with event13.
         */
        fun trackRatingsClick(rating : Int){
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.ctaname"] = "$pageNamePrefix|order checkout|payment success"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|order checkout|payment success"
            mapData["myapp.ctaName"] = "ratings"
            mapData["myapp.newLinkPageName"] = "payment success"
            mapData["myapp.subSection"] = "order checkout step5"
            mapData["myapp.assetType"] = "payment success"
            mapData["myapp.newAssetType"] = "order summary"
            mapData["myapp.pageLocation"] = "order summary"
            mapData["myapp.ratings"] = rating.toString()
            mapData["&&events"] = "event13"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * A signup success with no source, kept apart from the sourced overload. It always uses
         * the fixed page "and|signupsuccess" and event71.
         */
        fun trackSignupSuccess(){
            val mapData: HashMap<String, String> = HashMap()
            val pageName = "$pageNamePrefix|signupsuccess"
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "signupsuccess"
            mapData["myapp.subSection"] = "signup"
            mapData["myapp.assetType"] = "signup"
            mapData["myapp.newAssetType"] = "signup"
            mapData["myapp.pageLocation"] = "signup"
            mapData["&&events"] = "event71"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Records the checkout add address screen with event163. The map's page name says "add
         * address", but the state is sent as "and|order checkout|edit address".
         */
        fun trackAddressView() {
            val pageName = "and|order checkout|add address"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "order checkout - add address"
            mapData["myapp.subSection"] = "order checkout step2"
            mapData["myapp.newAssetType"] = "checkout address"
            mapData["&&events"] = "event163"
            mapData.putAll(getCommonParams("checkout address",""))
            sendTrackEvent("and|order checkout|edit address", mapData, viewCode)
        }

        /**
         * Records a failed story load. The error message is appended as it is, so it must not
         * contain a pipe if the path is to keep its four segments.
         */
        fun trackStoryLoadFailure(errorMessage: String) {
            val storyLoadFailure = pageNamePrefix + "|storyly|loadfailure|$errorMessage"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = storyLoadFailure
            map["myapp.newPageName"] = "storyly loadfailure"
            map["myapp.subSection"] = "storyly loadfailure"
            map["myapp.assetType"] = "storyly loadfailure"
            map["myapp.newAssetType"] = "storyly loadfailure"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(storyLoadFailure, map, viewCode)
        }

        /**
         * Records a link opened from a story. The story name goes through toSlug and trim, and a
         * null story gives an empty slug, ending the path in "link opened|".
         */
        fun trackStoryLinkOpened(story: Story?) {
            val name = story?.name ?: ""
            val slugName = name.toSlug().trim()
            val storyLinkOpened = pageNamePrefix + "|storyly|link opened|$slugName"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = storyLinkOpened
            map["myapp.newPageName"] = "storyly story link opened"
            map["myapp.subSection"] = "storyly story link opened"
            map["myapp.assetType"] = "storyly story link opened"
            map["myapp.newAssetType"] = "storyly"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(storyLinkOpened, map, viewCode)
        }

        /**
         * Records that a story group finished playing. The group title is slugged like the story
         * name in trackStoryLinkOpened, and a null group leaves the last segment empty.
         */
        fun trackStoryGroupCompleted(group: StoryGroup?) {
            val name = group?.title ?: ""
            val slugName = name.toSlug().trim()
            val storyGroupComplete =
                pageNamePrefix + "|storyly|story group completed|$slugName"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = storyGroupComplete
            map["myapp.newPageName"] = "storyly story group completed"
            map["myapp.subSection"] = "storyly"
            map["myapp.assetType"] = "storyly"
            map["myapp.newAssetType"] = "storyly"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(storyGroupComplete, map, viewCode)
        }

        /**
         * Records a quickies listing filtered by tag. The category fills the path, the subsection
         * and myapp.quickiesCategory. The state name is read back from the page name just stored.
         */
        fun trackBiteSizedTag(category: String) {
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] =
                "${pageNamePrefix}|glammstudio|glammquickies|listing page|$category"
            map["myapp.newPageName"] = "glammquickies category"
            map["myapp.subSection"] = category
            map["myapp.assetType"] = "glammquickies category"
            map["myapp.newAssetType"] = "content"
            map["myapp.pageLocation"] = "home"
            map["myapp.quickiesCategory"] = category
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(map["myapp.pageName"] ?: "", map, viewCode)
        }

        /**
         * Records a quickies card. Category "tips" and card "eyeliner" give the page
         * "and|glammstudio|glammquickies|card|tips-eyeliner" and subsection "tips-eyeliner", with
         * event162.
         */
        fun trackQuickiesCard(category: String, cardName: String) {
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] =
                "${pageNamePrefix}|glammstudio|glammquickies|card|${category}-${cardName}"
            map["myapp.newPageName"] = "glammquickies card"
            map["myapp.subSection"] = category + "-" + cardName
            map["myapp.assetType"] = "glammquickies card"
            map["myapp.newAssetType"] = "content"
            map["myapp.pageLocation"] = "content"
            map["&&events"] = "event162"
            map["myapp.quickiesCardName"] = cardName
            map["myapp.quickiesCategory"] = category
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(map["myapp.pageName"] ?: "", map, viewCode)
        }

        /**
         * Derives the amount left to pay. It starts from the payable amount, subtracts the user
         * discount, the applied points converted by rupeesToPaise and the redeemable points, then
         * divides by App.getPriceDivisor(). A null payable amount skips the subtractions and
         * returns 0.0. Each value is truncated to Int before it is subtracted.
         */
        fun getCartValue(cartData: CartDataResponse): Double? {
            var cartValue = 0
            val grandTotal = cartData.cart?.payableAmount
            if (grandTotal != null) {
                cartValue = grandTotal.toInt()
                cartValue -= cartData.userSpecificDiscount?.userDiscount?.toInt() ?: 0
                cartValue -=
                    IxdaRoUtility.rupeesToPaise(cartData.appliedGlammPoints?.toDouble() ?: 0.0)
                cartValue -= cartData.cart?.redeemablePoints ?: 0
            }
            return cartValue.toDouble() / App.getPriceDivisor()
        }

        /**
         * Records a failed payment. The caller's page name goes into linkpagename only. The order
         * figures, payment method, transaction number and save card flag are copied as text, with
         * event34.
         */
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
            // pageNamePrefix, so it does not follow a change to the prefix.
            sendTrackEvent("and|order checkout|payment failure", dataMap, viewCode)
        }

        /**
         * Records an add to bag from a listing. The four known sources map to themselves as asset
         * type, and anything else maps to "". Source "collection" with product "123" and lips,
         * lipstick gives ctaname "and|lips-lipstick|collection|add to bag" and linkpagename
         * "and|123|collection".
         */
        fun trackAddToBag(
            src: String,
            productId: String,
            category: String,
            subCategory: String,
            isFilterApplied: Boolean,
            filter: List<Product>?
        ) {
            val map = hashMapOf<String, String>()
            val assetType = when (src) {
                "collection" -> "collection"
                "shopping bag" -> "shopping bag"
                "search page" -> "search page"
                "product listing page" -> "product listing page"
                else -> ""
            }
            map["myapp.assetType"] = assetType
            map["myapp.ctaname"] =
                "${pageNamePrefix}|${category}-${subCategory}|${src}|add to bag"
            map["&&events"] = "scAdd"
            map["myapp.ctaName"] = "add to bag"
            map["myapp.linkpagename"] =
                "${pageNamePrefix}|$productId|${src}"
            map["myapp.newLinkPageName"] = src
            map["myapp.newAssetType"] = src
            map["myapp.subSection"] = src
            map["myapp.pageLocation"] = src
            // A quick filter sets "True". The filter value is the first cms content name of each
            // product, with a null name written as "null". A false flag sets "False" and writes no
            // filter details.
            if (isFilterApplied) {
                map["myapp.quickfilter"] = "True"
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
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a failed social login. The when below both writes the page location and returns
         * the asset type. Only REFER_AND_EARN gets a page location, and ORDER reports "checkout
         * login". The click-style map is sent with viewCode under the name "myapp.ctaclick".
         */
        fun trackSocialLoginFailure(loginFrom: DrawerActivity.LOGIN_FROM?, socialType: String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] =
                "${pageNamePrefix}|${loginFrom?.pageNameValue ?: ""}|login|social-$socialType|failure"
            map["myapp.linkpagename"] =
                "${pageNamePrefix}|${loginFrom?.pageNameValue ?: ""}|login/sign up"
            map["myapp.ctaName"] = "social login failure"
            map["myapp.newLinkPageName"] = loginFrom?.pageLocation ?: ""
            map["myapp.subSection"] = loginFrom?.subSection ?: ""
            map["myapp.newAssetType"] = "social login"
            map["&&events"] = "event93"
            val page = when (loginFrom) {
                DrawerActivity.LOGIN_FROM.REFER_AND_EARN -> {
                    map["myapp.pageLocation"] = loginFrom.pageLocation ?: ""
                    loginFrom.assetType ?: ""
                }

                DrawerActivity.LOGIN_FROM.ORDER -> {
                    map["myapp.pageLocation"] = ""
                    "checkout login"
                }

                else -> {
                    map["myapp.pageLocation"] = ""
                    ""
                }
            }

            map.putAll(getCommonParams(page, ""))
            sendTrackEvent("myapp.ctaclick", map, viewCode)
        }

        /**
         * Records the OTP entry screen. For GOOD_POINTS, otpSend true selects the login labels,
         * while false or null selects the signup labels. Other sources build
         * "and|<pageNameValue>|login|enter otp" with event104. The value of the when becomes the
         * asset type for getCommonParams.
         */
        fun trackLoginOtpScreen(loginFrom: DrawerActivity.LOGIN_FROM?, otpSend: Boolean?) {
            var linkPageName = ""
            val map = HashMap<String, String>()
            val page = when (loginFrom) {
                DrawerActivity.LOGIN_FROM.GOOD_POINTS -> {
                    if (otpSend == true) {
                        linkPageName =
                            "${pageNamePrefix}|good points login|otp screen"
                        map["myapp.pageName"] = linkPageName
                        map["myapp.newPageName"] = "Good Points enter OTP "
                        map["myapp.subSection"] = "login"
                        map["myapp.assetType"] = "login"
                        map["myapp.newAssetType"] = "login"
                        map["myapp.pageLocation"] = "login"
                        map["myapp.platform"] = pageNamePrefix
                        "login"
                    } else {
                        linkPageName =
                            "${pageNamePrefix}|good points signup|otp screen"
                        map["myapp.pageName"] = linkPageName
                        map["myapp.newPageName"] = "Good Points enter otp screen"
                        map["myapp.subSection"] = "signup"
                        map["myapp.assetType"] = "signup"
                        map["myapp.newAssetType"] = "registration"
                        map["myapp.pageLocation"] = "registration"
                        map["myapp.platform"] = pageNamePrefix
                        "signup"
                    }
                }

                else -> {
                    linkPageName =
                        "${pageNamePrefix}|${loginFrom?.pageNameValue ?: ""}|login|enter otp"
                    map["myapp.pageName"] = linkPageName
                    map["myapp.newPageName"] = "login enter OTP"
                    map["myapp.subSection"] = loginFrom?.subSection ?: ""
                    map["myapp.newAssetType"] = "login"
                    map["myapp.pageLocation"] = loginFrom?.pageLocation ?: ""
                    map["&&events"] = "event104"
                    if (loginFrom == DrawerActivity.LOGIN_FROM.REFER_AND_EARN) {
                        // Reached only when loginFrom is REFER_AND_EARN, so its asset type is
                        // used, or "" if that is null. Every other non-GOOD_POINTS source passes
                        // an empty asset type.
                        loginFrom?.assetType ?: ""
                    } else {
                        ""
                    }
                }

            }
            map.putAll(getCommonParams(page, ""))
            sendTrackEvent(linkPageName, map, viewCode)
        }

        /**
         * Records an add to bag with its subscription state and, optionally, widget, filter and
         * cart-list details. The CTA ends in "ADD TO BAG", uppercased with Locale.ROOT. With the
         * default pageName "" and lips, lipstick it reads "and|lips-lipstick||ADD TO BAG". Null
         * category or subCategory are written as "null".
         */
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
                "${pageNamePrefix}|${category}-${subCategory}|$pageName|${"add to bag".uppercase(Locale.ROOT)}"

            map["myapp.linkpagename"] =
                "${pageNamePrefix}|$subCategory|$productShopifyId|${pageName}"

            map["myapp.ctaName"] = "add to bag"
            map["myapp.newLinkPageName"] = newLinkPageName
            map["myapp.subSection"] = "${category}-${subCategory}"
            map["myapp.newAssetType"] = newAssetType
            map["&&events"] = "scAdd"
            map["myapp.subscriptionoptinstatus"] = subscriptionOptInStatus
            map["&&products"] = productString

            // Only an explicit true records the quick filter, and the filter value must also be
            // non-empty. Unlike trackAddToBag, false or null writes no "False" value.
            if (isFilterApplied == true) {
                map["myapp.quickfilter"] = "True"
                if (!filterValue.isNullOrEmpty()) {
                    map["myapp.filterorsortapplied"] = "Filter Applied"
                    map["myapp.filterandsortvalue"] = filterValue
                        ?: ""
                }
            }

            // "NA", in any letter case, marks the absence of a widget, so no widget name key is
            // written for it.
            if (!widgetName.equals("NA", true)) {
                map["myapp.widgetName"] = widgetName
            }

            // A caller-chosen key and value, written only when both are non-blank. The common
            // params merged next replace it if the key clashes.
            if (!gwpCartListKey.isNullOrBlank() && !gwyCartListValue.isNullOrBlank()) {
                map[gwpCartListKey] = gwyCartListValue
            }

            map.putAll(getCommonParams(assetType, ""))

            sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }

        /**
         * Adapts a product response to trackProductAddToBag. It derives the category and
         * subcategory, the first product's tag and the product string. A null screenNameValue
         * becomes "NA", so no widget key is written. pageName, newLinkPageName and the asset types
         * keep their empty defaults.
         */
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
            val category =
                product.getRelationalValue(CategoryType.CHILD)
            val subCategory =
                product.getRelationalValue(CategoryType.SUBCHILD)

            val productShopifyId = product.firstProduct?.productTag ?: ""

            val productList = CheckoutCartProductsModel.buildProductResponseString(product)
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
            // Only "login" and "sign up" are kept as a segment. "login" gives "and|order
            // checkout|login", and ctaName "continue" then gives "and|order
            // checkout|login|continue". Any other value drops to "and|order checkout".
            val checkoutPageName =
                if (loginOrSignUp == "login" || loginOrSignUp == "sign up") {
                    "${pageNamePrefix}|order checkout|$loginOrSignUp"
                } else {
                    "${pageNamePrefix}|order checkout"
                }

            val ctaNameValue = "$checkoutPageName|$ctaName"

            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = checkoutPageName
            map["myapp.ctaname"] = ctaNameValue
            map["myapp.platform"] = pageNamePrefix
            map["myapp.email"] = email ?: ""
            map["myapp.mobileNo"] = mobileNo ?: ""
            map["&&events"] = "event27"
            // Merged after the email and mobile above. For a logged-in member with a stored user,
            // getCommonParams writes those two keys again from the stored profile.
            map.putAll(getCommonParams("", ""))
            sendTrackEvent(
                "myapp.ctaclick",
                map,
                clickCode
            )
        }


        /**
         * Exposed as getters so that callers and sendTrackEvent compare against the private codes
         * without reading them directly.
         */
        val viewCode get() = primaryCode

        val clickCode get() = secondaryCode

        /**
         * Records a tap on an upsell tag in the cart. The tag name becomes the short CTA label,
         * under the ctaname "and|upsell" and the linkpagename "and|cart summary page", with
         * event114.
         */
        fun trackUpsellTag(tagName: String) {
            val productId = "${pageNamePrefix}|upsell"
            val trackTime = "${pageNamePrefix}|cart summary page"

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
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the save tap on the cycle editor. The path is written under myapp.linkName, not
         * ctaname, and every label reads "Edit Cycle".
         */
        fun trackEditCycleSave() {
            val linkName = "${pageNamePrefix}|Period Tracker|Dashboard|Edit Cycle"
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
                clickCode
            )
        }

        // ShoppingBag
        private const val assetTypeShoppingBag = "shopping bag"

        //  Payment Initiated
        private const val productsPaymentInitiatedKey = "&&products"

        /**
         * The keys below are shared by trackPaymentInitiated. They hold the same texts the other
         * functions type inline, so changing one here changes only that event.
         */
        private const val eligibleForOfferPaymentInitiatedKey = "myapp.eligibleForOffer"
        private const val couponCodePaymentInitiatedKey = "myapp.couponCode"
        private const val numberOfItemsPaymentInitiatedKey = "myapp.numberOfProducts"
        private const val gmvPaymentInitiatedKey = "myapp.gmv"
        private const val cartDiscountPaymentInitiatedKey = "myapp.cartDiscount"
        private const val glammPointsAppliedPaymentInitiatedKey = "myapp.glammPointsApplied"
        private const val netPayablePaymentInitiatedKey = "myapp.netPayable"
        private const val mrpPaymentInitiatedKey = "myapp.mrp"

        private const val subSectionPaymentInitiatedValue = "order checkout step4"
        private const val newAssetTypeKey = "myapp.newAssetType"
        private const val newAssetTypePaymentInitiatedValueOrder = "payment"
        private const val eventsPaymentInitiatedValue = "event55,event41"
        private const val ctaNamePaymentInitiatedKey = "myapp.ctaname"
        private const val ctaNameKey = "myapp.ctaName"
        private const val ctaNamePaymentInitiatedValueName = "payment initiated"
        private const val pageLinkNameKey = "myapp.linkpagename"
        /**
         * Used twice in trackPaymentInitiated: as newLinkPageName, and as the asset type handed to
         * getCommonParams.
         */
        private val newPageLinkNamePaymentInitiatedValue = "select payment method"
        private const val paymentMethodSelectedKey = "myapp.paymentMethodSelected"

        // ShoppingBag
        private const val subSection = ""
        /**
         * Read by trackShoppingBagAddToWishlist. A function with a parameter or local of the same
         * name, such as subSection, pageLocation or ctaName, shadows these constants and reads its
         * own value instead.
         */
        private const val newAssetTypeValue = "add to wishlist"
        private const val events = "event140"
        private const val pageLocation = "shopping bag"
        /**
         * The add to wishlist label used by trackShoppingBagAddToWishlist. Functions with a
         * ctaName parameter, such as trackLoginCta or trackProductAddToBag, see that parameter,
         * not this constant.
         */
        private const val ctaName = "add to wishlist"
        private const val assetTypeAddToWishList = "add to wishlist"

        /**
         * Records the social login tap of the good points login, with event91. Its labels match
         * trackResendOtp, which differs only in the CTA name and event94.
         */
        fun trackGoodPointsSocialLogin() {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] = "$pageNamePrefix|login|social"
            mapData["myapp.linkpagename"] = "good points social login"
            mapData["myapp.ctaName"] = "social login"
            mapData["myapp.newLinkPageName"] = "good points social login"
            mapData["myapp.subSection"] = "Good points login"
            mapData["myapp.assetType"] = "Good points login"
            mapData["myapp.newAssetType"] = "Good points login"
            mapData["myapp.pageLocation"] = "login"
            mapData["&&events"] = "event91"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the start of a payment from the checkout model's figures, the selected method
         * and the bank name. It sends the events event55 and event41, and it sends no stock
         * status.
         */
        fun trackPaymentInitiated(
            selectedPaymentMethod: String,
            model: CheckoutCartProductsModel,
            bankName: String
        ) {
            val mapData = hashMapOf<String, String>()
            mapData[ctaNamePaymentInitiatedKey] =
                "$pageNamePrefix|order checkout|proceed to checkout|payment initiated"
            mapData[ctaNameKey] =
                ctaNamePaymentInitiatedValueName
            mapData[pageLinkNameKey] =
                "$pageNamePrefix|order checkout|select payment method"
            mapData["myapp.newLinkPageName"] =
                newPageLinkNamePaymentInitiatedValue
            mapData["myapp.subSection"] =
                subSectionPaymentInitiatedValue
            mapData[newAssetTypeKey] =
                newAssetTypePaymentInitiatedValueOrder
            mapData["&&events"] =
                eventsPaymentInitiatedValue
            mapData[productsPaymentInitiatedKey] = model.product
            mapData[couponCodePaymentInitiatedKey] = model.coupon
            mapData[eligibleForOfferPaymentInitiatedKey] = model.offerAvailable
            mapData[numberOfItemsPaymentInitiatedKey] = model.numberOfItems
            mapData[gmvPaymentInitiatedKey] = model.gmv
            mapData[mrpPaymentInitiatedKey] = model.mrp
            mapData[cartDiscountPaymentInitiatedKey] = model.discountAmount
            mapData[glammPointsAppliedPaymentInitiatedKey] = model.glammPoints
            mapData[netPayablePaymentInitiatedKey] = model.netPayable
            mapData["myapp.bankName"] = bankName
            mapData[paymentMethodSelectedKey] = selectedPaymentMethod
            mapData.putAll(
                getCommonParams(newPageLinkNamePaymentInitiatedValue, "")
            )
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records a tap on a story group. The title is formatted with formatForAnalytics and
         * trimmed for the path. The group's story count is sent as text, and a null group or story
         * list gives the text "null".
         */
        fun trackStorylyGroupClick(storyGroup: StoryGroup?) {
            val storyGroupName = storyGroup?.title.orEmpty().formatForAnalytics().trim()
            val storylyUserActionName = "$pageNamePrefix|storyly|$storyGroupName"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.pageName"] = storylyUserActionName
            mapData["myapp.newPageName"] = "storyly story group"
            mapData["myapp.subSection"] = "storyly"
            mapData["myapp.assetType"] = "storyly"
            mapData["myapp.newAssetType"] = "storyly"
            mapData["myapp.pageLocation"] = ""
            mapData["myapp.numberOfProducts"] =
                storyGroup?.stories?.size.toString()
            mapData.putAll(getCommonParams("storyly", ""))
            sendTrackEvent(storylyUserActionName, mapData, viewCode)
        }

        /**
         * Records an add to wishlist from the shopping bag. The constants give ctaname
         * "and||shopping bag|add to wishlist" and linkpagename "and||add to wishlist", with
         * event140 and the given product string.
         */
        fun trackShoppingBagAddToWishlist(productString: String) {
            // create the data for adobe analytics
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] =
                "$pageNamePrefix||$assetTypeShoppingBag|${(ctaName).trim()}"
            mapData["myapp.linkpagename"] =
                "$pageNamePrefix||${(ctaName).trim()}"
            mapData["myapp.ctaName"] = ctaName
            mapData["myapp.newLinkPageName"] = ctaName
            mapData["myapp.subSection"] = subSection
            mapData["myapp.assetType"] = assetTypeAddToWishList
            mapData["myapp.newAssetType"] = newAssetTypeValue
            mapData["myapp.pageLocation"] = pageLocation
            mapData["&&events"] = events
            mapData["&&products"] = productString
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))

            // send data for adobe analytics
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records a share-and-earn tap on a quickies card. The card path matches
         * trackQuickiesCard, with "|share and earn" appended and event52.
         */
        fun trackGlammQuickiesShareAndEarn(category: String, cardName: String, sharingPlatform: String) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] =
                "$pageNamePrefix|glammstudio|glammquickies|card|$category-$cardName|share and earn"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|glammstudio|glammquickies|card|$category-$cardName"
            mapData["myapp.ctaName"] = "share and earn"
            mapData["myapp.newLinkPageName"] = "glammquickies card"
            mapData["myapp.subSection"] = "$category-$cardName"
            mapData["myapp.assetType"] = "glammquickies card"
            mapData["myapp.newAssetType"] = "content"
            mapData["myapp.pageLocation"] = "glammquickies card"
            mapData["&&events"] = "event52"
            mapData["myapp.quickiesCardName"] = cardName
            mapData["myapp.quickiesCategory"] = category
            mapData["myapp.sharingPlatform"] = sharingPlatform
            mapData["myapp.sharingProperty"] = "glammquickies card"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the good points floater tap. The screen name fills the path, which ends in an
         * empty segment, so "home" gives "and|home|", and it also fills the labels.
         */
        fun trackGoodPointsFloaterClick(screenName: String) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] = "$pageNamePrefix|$screenName|"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|$screenName|"
            mapData["myapp.ctaName"] = "good points floater"
            mapData["myapp.newLinkPageName"] = screenName
            mapData["myapp.subSection"] = screenName
            mapData["myapp.assetType"] = "Floater"
            mapData["myapp.newAssetType"] = "Navigation"
            mapData["myapp.pageLocation"] = screenName
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the payment options view with event30. The state name is a fixed "and|order
         * checkout|select payment method", and the caller's pagename is stored only as
         * myapp.pageName.
         */
        fun trackPaymentOptionsView(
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
            upiStatus: PaymentMethodStatus,
            isCodToPrepaidEnabled: Boolean
        ) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.pageName"] = pagename
            mapData["&&products"] = products
            mapData["myapp.deliveryCharges"] = deliveryCharges
            mapData["myapp.gwp"] = checkoutGwp
            mapData["myapp.eligibleForOffer"] = elligibleForOffer
            mapData["myapp.numberOfProducts"] = numberOfItems
            mapData["myapp.couponCode"] = coupon
            mapData["myapp.gmv"] = gmv
            mapData["myapp.cartDiscount"] = discountAmount
            mapData["myapp.glammPointsApplied"] = glammPoints
            mapData["myapp.netPayable"] = netPayable
            mapData["myapp.mrp"] = mrp
            mapData["myapp.newPageName"] = "payment options"
            mapData["myapp.subSection"] = "order checkout step4"
            mapData["myapp.newAssetType"] = "payment"
            mapData["myapp.pageLocation"] = ""
            mapData["&&events"] = "event30"
            // The when has no else branch, so it must cover every PaymentMethodStatus. A new
            // status will not compile until it is mapped here. Note that UP is lowercase "up"
            // while the other two keep upper case.
            mapData["myapp.paymentmethodsstatus"] = when (upiStatus) {
                PaymentMethodStatus.UP -> "upi:up"
                PaymentMethodStatus.PARTIAL -> "upi:PARTIAL"
                PaymentMethodStatus.DOWN -> "upi:DOWN"
            }
            // The variant text comes from Constants.PaymentExperimentVariant, ENABLED or DISABLED,
            // depending on the flag.
            mapData["myapp.codtoprepaidvariant"] =
                if (isCodToPrepaidEnabled) Constants.PaymentExperimentVariant.ENABLED.value
                else Constants.PaymentExperimentVariant.DISABLED.value
            mapData.putAll(getCommonParams("", ""))
            sendTrackEvent("and|order checkout|select payment method", mapData, viewCode)
        }

        /**
         * Records a tap on a product tag inside a story. A null story gives an empty name and a
         * path ending in "product tag clicked|".
         */
        fun trackStorylyProductTagClick(story: Story?) {
            val storyName = story?.name.orEmpty().formatForAnalytics().trim()
            val storylyUserActionName = "$pageNamePrefix|storyly|product tag clicked|$storyName"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.pageName"] = storylyUserActionName
            mapData["myapp.newPageName"] = "storyly product tag clicked"
            mapData["myapp.subSection"] = "storyly product tag clicked"
            mapData["myapp.assetType"] = "storyly product tag clicked"
            mapData["myapp.newAssetType"] = "storyly"
            mapData["myapp.pageLocation"] = ""
            mapData.putAll(getCommonParams("storyly product tag clicked", ""))
            sendTrackEvent(storylyUserActionName, mapData, viewCode)
        }

        /**
         * Records an add to wishlist from the skin analyser recommendations, with the same labels
         * as the skin analyser removal but event140.
         */
        fun trackSkinAnalyserAddToWishlist(productString: String) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] = "$pageNamePrefix|skin analyser|add to wishlist"
            mapData["myapp.linkpagename"] = "Skin Analyser"
            mapData["myapp.ctaName"] = "Skin Analyser add to wishlist"
            mapData["myapp.newLinkPageName"] = "Skin Analyser Recommended Product Page"
            mapData["myapp.subSection"] = "Skin Analyser Recommended Product Page"
            mapData["myapp.assetType"] = "Skin Analyser"
            mapData["myapp.newAssetType"] = "Skin Analyser"
            mapData["myapp.pageLocation"] = "Result Page"
            mapData["&&events"] = "event140"
            mapData["&&products"] = productString
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the loyalty program page under rewards, sent with the "reward and referral"
         * asset type.
         */
        fun trackGlammInsiderView() {
            val pageName = "$pageNamePrefix|rewards|glammInsider"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "glammInsider"
            mapData["myapp.subSection"] = "glammInsider"
            mapData["myapp.newAssetType"] = "reward and referral"
            mapData["myapp.pageLocation"] = ""
            mapData.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Records the invite multiple friend tap in the gamification flow with event134. The same
         * path is used as both ctaname and linkpagename.
         */
        fun trackGamificationInviteMultipleFriends() {
            val mapData = hashMapOf<String, String>()
            val ctaNameValue = "$pageNamePrefix|Gamification|invite multiple friend"
            mapData["myapp.ctaname"] = ctaNameValue
            mapData["myapp.linkpagename"] = ctaNameValue
            mapData["myapp.ctaName"] = "invite multiple friend"
            mapData["myapp.newLinkPageName"] = "IxdaRoXOGamification"
            mapData["myapp.subSection"] = "IxdaRoXOGamification"
            mapData["myapp.assetType"] = "Gamification"
            mapData["myapp.newAssetType"] = "Gamification"
            mapData["myapp.pageLocation"] = "Gamification"
            mapData["&&events"] = "event134"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the payment success view. The page name the caller passes is used both as the
         * state name and as linkpagename.
         */
        fun trackPaymentSuccess(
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
            saveCard: String,
            isGamification: Boolean,
            myRewardsVsBountyVariant: Int
        ) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.linkpagename"] = pagename
            mapData["&&products"] = products
            mapData["myapp.deliveryCharges"] = deliveryCharges
            mapData["myapp.gwp"] = checkoutGwp
            mapData["myapp.eligibleForOffer"] = elligibleForOffer
            mapData["myapp.numberOfProducts"] = numberOfItems
            mapData["myapp.couponCode"] = coupon
            mapData["myapp.gmv"] = gmv
            mapData["myapp.cartDiscount"] = discountAmount
            mapData["myapp.glammPointsApplied"] = glammPoints
            mapData["myapp.netPayable"] = netPayable
            mapData["myapp.mrp"] = mrp
            mapData["myapp.paymentMethod"] = paymentItemSelected
            mapData["myapp.transactionNo"] = transactionNumber
            mapData["myapp.saveCard"] = saveCard
            // Several amounts are attached to numbered events in a single string: mrp "999", gmv
            // "899", netPayable "849" and discount "50" give
            // "PURCHASE,event33,event61=999,event62=899,event63=849,event64=50". Each value is
            // inserted as given, so it must already be a plain number.
            mapData["&&events"] =
                "PURCHASE,event33,event61=$mrp,event62=$gmv,event63=$netPayable,event64=$discountAmount"
            // isGamification switches the page label, the subsection, newAssetType and the asset
            // type passed to getCommonParams to their gamification versions.
            mapData["myapp.newPageName"] =
                if (isGamification) "IxdaRoXOGamification payment success" else "payment success"
            mapData["myapp.subSection"] =
                if (isGamification) "IxdaRoXOGamification" else "order checkout step5"
            mapData["myapp.newAssetType"] = if (isGamification) "Gamification" else "order summary"
            mapData["myapp.pageLocation"] = ""
            // Only 0, 1 and 2 are reported as the experiment value. Any other number writes no
            // experiment key.
            when (myRewardsVsBountyVariant) {
                0 -> mapData["myapp.myrewardsvsbountyexperiment"] = "0"
                1 -> mapData["myapp.myrewardsvsbountyexperiment"] = "1"
                2 -> mapData["myapp.myrewardsvsbountyexperiment"] = "2"
            }
            mapData.putAll(getCommonParams(if (isGamification) "Gamification" else "order summary", ""))
            sendTrackEvent(pagename, mapData, viewCode)
        }

        /**
         * Records a single story view. The formatted, trimmed story name becomes the last path
         * segment, and the asset type is "storyly".
         */
        fun trackStorylyStoryView(story: Story?) {
            val storyName = story?.name.orEmpty().formatForAnalytics().trim()
            val storylyUserActionName = "$pageNamePrefix|storyly|$storyName"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.pageName"] = storylyUserActionName
            mapData["myapp.newPageName"] = "storyly story"
            mapData["myapp.subSection"] = "storyly"
            mapData["myapp.assetType"] = "storyly"
            mapData["myapp.newAssetType"] = "storyly"
            mapData["myapp.pageLocation"] = ""
            mapData.putAll(getCommonParams("storyly", ""))
            sendTrackEvent(storylyUserActionName, mapData, viewCode)
        }

        /**
         * Records the view of all review images. As with the other review screens, there is no
         * myapp.pageName key, and the path is used only as the state name.
         */
        fun trackAllReviewImagesView() {
            val pageName = "$pageNamePrefix|product description page|all review images"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.newPageName"] = "reviews"
            mapData["myapp.subSection"] = "product-description"
            mapData["myapp.assetType"] = "reviews"
            mapData["myapp.newAssetType"] = "reviews"
            mapData["myapp.pageLocation"] = "product"
            mapData.putAll(getCommonParams("reviews", ""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Records an add to bag from a content page. ctaName is lowercased with Locale.ROOT for
         * both the path and the label, so "Add To Bag" becomes "add to bag". The caller's
         * assetType goes to getCommonParams.
         */
        fun trackGlammStudioAddToCart(
            category: String,
            ctaName: String,
            widgetName: String,
            productString: String,
            pageName: String,
            assetType: String,
            subSectionName: String,
            subscriptionOptInStatus: String
        ) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] =
                "$pageNamePrefix|glammstudio|$category|$pageName|${ctaName.lowercase(Locale.ROOT)}"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|glammstudio|$category"
            mapData["myapp.ctaName"] = ctaName.lowercase(Locale.ROOT)
            mapData["myapp.newLinkPageName"] = "content"
            mapData["myapp.subSection"] = subSectionName
            mapData["myapp.newAssetType"] = "content"
            mapData["myapp.pageLocation"] = ""
            mapData["myapp.subscriptionoptinstatus"] = subscriptionOptInStatus
            mapData["&&products"] = productString
            // "NA" means no widget is associated with the item
            if (!widgetName.equals("NA", ignoreCase = true)) {
                mapData["myapp.widgetName"] = widgetName
            }
            mapData["&&events"] = "scAdd"
            mapData.putAll(getCommonParams(assetType, ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records an invite tap in the gamification flow. A null or empty customCtaName gives
         * "and|Gamification|invite friend", while "share" gives "and|Gamification|share". The
         * platform is the short CTA label, with event133.
         */
        fun trackGamificationInviteFriend(platform: String, customCtaName: String?) {
            val mapData = hashMapOf<String, String>()
            val gamificationPrefix = "$pageNamePrefix|Gamification"
            val ctaNameValue = gamificationPrefix +
                if (customCtaName.isNullOrEmpty()) "|invite friend" else "|$customCtaName"
            mapData["myapp.ctaname"] = ctaNameValue
            mapData["myapp.linkpagename"] = ctaNameValue
            mapData["myapp.ctaName"] = platform
            mapData["myapp.newLinkPageName"] = "IxdaRoXOGamification"
            mapData["myapp.subSection"] = "IxdaRoXOGamification"
            mapData["myapp.assetType"] = "Gamification"
            mapData["myapp.newAssetType"] = "Gamification"
            mapData["myapp.pageLocation"] = "Gamification"
            mapData["&&events"] = "event133"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records an add to wishlist from a product page. For example, lips and lipstick give
         * ctaname "and|lips-lipstick|product description page|add to wishlist", with event140.
         */
        fun trackProductPageAddToWishlist(category: String, subCategory: String, productString: String) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] =
                "$pageNamePrefix|$category-$subCategory|product description page|add to wishlist"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|$category-$subCategory|product description page"
            mapData["myapp.ctaName"] = "add to wishlist"
            mapData["myapp.newLinkPageName"] = "product description"
            mapData["myapp.subSection"] = "$category-$subCategory"
            mapData["myapp.assetType"] = "product"
            mapData["myapp.newAssetType"] = "product"
            mapData["myapp.pageLocation"] = "product"
            mapData["&&events"] = "event140"
            mapData["&&products"] = productString
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the track my order tap on the payment success screen, with event28 and the
         * labels shared by that screen's CTAs.
         */
        fun trackOrderSummaryTrackMyOrder() {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] = "$pageNamePrefix|order checkout|payment success"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|order checkout|payment success"
            mapData["myapp.ctaName"] = "track my order"
            mapData["myapp.newLinkPageName"] = "payment success"
            mapData["myapp.subSection"] = "order checkout step5"
            mapData["myapp.assetType"] = "payment success"
            mapData["myapp.newAssetType"] = "order summary"
            mapData["myapp.pageLocation"] = "order summary"
            mapData["&&events"] = "event28"
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        /**
         * Records the all reviews view, with the same labels as the other review views. The state
         * name ends in "all reviews".
         */
        fun trackAllReviewsView() {
            val pageName = "$pageNamePrefix|product description page|all reviews"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.newPageName"] = "reviews"
            mapData["myapp.subSection"] = "product-description"
            mapData["myapp.assetType"] = "reviews"
            mapData["myapp.newAssetType"] = "reviews"
            mapData["myapp.pageLocation"] = "product"
            mapData.putAll(getCommonParams("reviews", ""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Records a removal from the wishlist on a product page. It mirrors
         * trackProductPageAddToWishlist with event141.
         */
        fun trackRemoveFromWishlist(category : String, subCategory : String, productString : String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$category-$subCategory|product description page|remove from wishlist"
            map["myapp.linkpagename"] = "$pageNamePrefix|$category-$subCategory|product description page"
            map["myapp.ctaName"] = "remove from wishlist"
            map["myapp.newLinkPageName"] = "product description"
            map["myapp.subSection"] = "$category-$subCategory"
            map["myapp.assetType"] = "product"
            map["myapp.newAssetType"] = "product"
            map["myapp.pageLocation"] = "product"
            map["&&events"] = "event141"
            map["&&products"] = productString

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a CTA on the try-on screen. ctaName is used as given in the path and gets
         * "-tryon" appended for the label, so "add to bag" gives "add to bag-tryon", with scAdd
         * and event41.
         */
        fun trackProductTryOnCta(ctaName: String,
                                 categorySubcategory : String, productString : String){
            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = "$pageNamePrefix|${categorySubcategory}|product-tryon"
            map["myapp.ctaname"] = "$pageNamePrefix|${categorySubcategory}|product-tryon|$ctaName"
            map["myapp.ctaName"] = "$ctaName-tryon"
            map["&&products"] = productString
            map["&&events"] = "scAdd,event41"

            map.putAll(getCommonParams("product-tryon", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records applying or removing points in the cart from the checkout model. isApplied
         * selects the label and event, event84 or event85. An empty asset type is merged.
         */
        fun trackGlammPointsApplied(model: CheckoutCartProductsModel, isApplied: Boolean){
            val map = HashMap<String, String>()
            map["myapp.ctaName"] = if(isApplied) "apply glammpoints success" else "remove glammpoints success"
            map["myapp.newLinkPageName"] = "shopping bag"
            map["myapp.subSection"] = "order checkout step3"
            map["myapp.newAssetType"] = "shopping bag"
            map["&&events"] = if (isApplied) "event84" else "event85"
            map["&&products"] = model.product
            map["myapp.couponCode"] = model.coupon
            map["myapp.eligibleForOffer"] = model.offerAvailable
            map["myapp.numberOfProducts"] = model.numberOfItems
            map["myapp.gmv"] = model.gmv
            map["myapp.mrp"] = model.mrp
            map["myapp.cartDiscount"] = model.discountAmount
            map["myapp.glammPointsApplied"] = model.glammPoints
            map["myapp.netPayable"] = model.netPayable
            map["myapp.stockStatus"] = model.cartStockStatus.toString()

            map.putAll(getCommonParams("", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the content studio landing view with event44 and the asset type "glammstudio".
         */
        fun trackGlammStudioView(){
            val pageName = "$pageNamePrefix|glammstudio|glamm studio"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "glammstudio"
            map["myapp.subSection"] = "glammstudio"
            map["myapp.newAssetType"] = "content"
            map["myapp.pageLocation"] = ""
            map["&&events"] = "event44"

            map.putAll(getCommonParams("glammstudio", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        @JvmStatic
        fun trackReadMore(categorySubCategory: String, productString: String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$categorySubCategory|product description page"
            map["myapp.linkpagename"] = "$pageNamePrefix|$categorySubCategory|product description page"
            map["myapp.ctaName"] = "pdp read more"
            map["myapp.subSection"] = "$categorySubCategory"
            map["myapp.newAssetType"] = "product"
            map["&&events"] = "event66"
            map["myapp.newLinkPageName"] = "product description"
            map["myapp.pageLocation"] = "product"
            map["&&products"] = productString

            map.putAll(getCommonParams("product", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the try it on button on a product page with event41. The asset type is
         * "product-tryon", matching the try-on screen events.
         */
        fun trackTryItOn(categorySubcategory : String, productString : String){
            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = "$pageNamePrefix|${categorySubcategory}|product description page"
            map["myapp.ctaname"] = "$pageNamePrefix|${categorySubcategory}|product description page|try it on"
            map["myapp.ctaName"] = "tryon"
            map["&&products"] = productString
            map["&&events"] = "event41"

            map.putAll(getCommonParams("product-tryon", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records an add to bag from the upsell widget. The path has an empty second segment,
         * "and||upsellwidget|add to bag", and it sends scAdd with no product string.
         */
        fun trackUpsellAddToBag() {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix||upsellwidget|add to bag"
            map["myapp.linkpagename"] = "$pageNamePrefix||upsellwidget|add to bag"
            map["myapp.ctaName"] = "add to bag"
            map["myapp.newLinkPageName"] = "upsell widget"
            map["myapp.subSection"] = ""
            map["myapp.assetType"] = "shopping bag"
            map["myapp.newAssetType"] = "shopping bag"
            map["myapp.pageLocation"] = "shopping bag"
            map["&&events"] = "scAdd"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a tap on the promo code apply button, with the cart figures from the model. No
         * &&events entry is written.
         */
        fun trackApplyPromoCode(model: CheckoutCartProductsModel){
            val map = HashMap<String, String>()
            map["myapp.ctaName"] = "promocode apply click"
            map["myapp.newLinkPageName"] = "shopping bag"
            map["myapp.subSection"] = "order checkout step3"
            map["myapp.newAssetType"] = "shopping bag"
            map["&&products"] = model.product
            map["myapp.couponCode"] = model.coupon
            map["myapp.eligibleForOffer"] = model.offerAvailable
            map["myapp.numberOfProducts"] = model.numberOfItems
            map["myapp.gmv"] = model.gmv
            map["myapp.mrp"] = model.mrp
            map["myapp.cartDiscount"] = model.discountAmount
            map["myapp.glammPointsApplied"] = model.glammPoints
            map["myapp.netPayable"] = model.netPayable
            map["myapp.stockStatus"] = model.cartStockStatus.toString()

            map.putAll(getCommonParams("", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the points earned tap on the payment success screen. It has the shared labels of
         * that screen and no event.
         */
        fun trackGlammPointsClick() {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|order checkout|payment success"
            map["myapp.linkpagename"] = "$pageNamePrefix|order checkout|payment success"
            map["myapp.ctaName"] = "points earned"
            map["myapp.newLinkPageName"] = "payment success"
            map["myapp.subSection"] = "order checkout step5"
            map["myapp.assetType"] = "payment success"
            map["myapp.newAssetType"] = "order summary"
            map["myapp.pageLocation"] = "order summary"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records choosing a checkout address, with the asset type "checkout".
         */
        fun trackAddressSelect() {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|checkout address"
            map["myapp.linkpagename"] = "$pageNamePrefix|checkout address"
            map["myapp.ctaName"] = "address select"
            map["myapp.subSection"] = "checkout address"
            map["myapp.newAssetType"] = "checkout"
            map["myapp.newLinkPageName"] = "checkout address"
            map["myapp.pageLocation"] = "checkout address"

            map.putAll(getCommonParams("checkout", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records an add to bag from the personalised picks widget. The category pair fills the
         * path and the subsection, and it sends scAdd.
         */
        fun trackPersonalisedPicksAddToBag(category : String, subCategory : String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$category-$subCategory|personalisedpicks|add to bag"
            map["myapp.linkpagename"] = "$pageNamePrefix|$category-$subCategory|personalisedpicks|add to bag"
            map["myapp.ctaName"] = "add to bag"
            map["myapp.newLinkPageName"] = "Personalisedpicks Widget"
            map["myapp.subSection"] = "$category-$subCategory"
            map["myapp.assetType"] = "shopping bag"
            map["myapp.newAssetType"] = "shopping bag"
            map["myapp.pageLocation"] = "shopping bag"
            map["&&events"] = "scAdd"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * A second upsell view with no title argument. Unlike the overload above, it is a real
         * state named "and|upsell", with subsection "cart" and no event.
         */
        fun trackUpsellView() {
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|upsell"
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "upsell"
            map["myapp.subSection"] = "cart"
            map["myapp.assetType"] = "shopping bag"
            map["myapp.newAssetType"] = "shopping bag"
            map["myapp.pageLocation"] = "shopping bag"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records a blog category page. The category name becomes the last path segment, the
         * subsection and myapp.blogCategory, with event44.
         */
        fun trackBlogCategoryView(blogCategoryName : String) {
            val pageName = "$pageNamePrefix|glammstudio|$blogCategoryName"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "blog category"
            map["myapp.subSection"] = blogCategoryName
            map["myapp.newAssetType"] = "content"
            map["myapp.pageLocation"] = ""
            map["myapp.blogCategory"] = blogCategoryName
            map["&&events"] =  "event44"

            map.putAll(getCommonParams("blog category", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /** The "add products to bag" tap on a look: the chosen products go in as the product string. */
        fun trackAddProductsToBag(
            pageName: String,
            actionName: String,
            products: String,
            lookName: String,
            lookbookCategoryName: String
        ) {
            // Joins the pieces into the CTA path. pageName "looks", look "Party" and action "add
            // all" give "and|glammstudio|looks|Party|add all", with scAdd and the given product
            // string.
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|glammstudio|$pageName|$lookName|$actionName"
            map["myapp.linkpagename"] = "$pageNamePrefix|glammstudio|$pageName"
            map["myapp.ctaName"] = actionName
            map["myapp.subSection"] = lookbookCategoryName
            map["myapp.newAssetType"] = "content"
            map["&&events"] = "scAdd"
            map["&&products"] = products
            map["myapp.newLinkPageName"] = "content"
            map["myapp.pageLocation"] = ""

            map.putAll(getCommonParams("lookbook", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the go to bag tap after adding a look, using the "cartView" event and the look's
         * product string.
         */
        fun trackLookGoToBag(lookName : String, categoryNameForSubsection : String, productString : String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|glammstudio|looks|$lookName|go to bag"
            map["myapp.linkpagename"] = "$pageNamePrefix|glammstudio|looks"
            map["myapp.ctaName"] = "go to bag"
            map["myapp.subSection"] = categoryNameForSubsection
            map["myapp.newAssetType"] = "content"
            map["&&events"] = "cartView"
            map["&&products"] =  productString
            map["myapp.newLinkPageName"] =  "content"
            map["myapp.pageLocation"] =  ""

            map.putAll(getCommonParams("lookbook", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records an answer in the period tracker questionnaire. The answer is sent as the short
         * CTA label and the question title under its own key, under the path "and|Period
         * Tracker|Question Answered".
         */
        fun trackPeriodQuestionAnswered(questionTitle : String, userAnswer :String) {
            val map = HashMap<String, String>()
            map["myapp.linkName"] = "$pageNamePrefix|Period Tracker|Question Answered"
            map["myapp.linkpagename"] = "$pageNamePrefix|Period Tracker|Question Answered"
            map["myapp.questionTitle"] = questionTitle
            map["myapp.ctaName"] = userAnswer
            map["myapp.newLinkPageName"] = "Question"
            map["myapp.subSection"] = "Question"
            map["myapp.assetType"] = "Question Title"
            map["myapp.newAssetType"] = "Period Tracker"
            map["myapp.pageLocation"] = "Period Tracker"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a tap on the personalised picks widget. widgetTitle is joined without a space,
         * so "ForYou" gives "Personalisedpicks TopForYou". The variant goes into
         * myapp.personalisedpicksforyou, with event70.
         */
        fun trackPersonalisedPicksClick(widgetTitle : String, personalizedPicksVariant : String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|personalisedpicks"
            map["myapp.linkpagename"] = "personalisedpicks"
            map["myapp.ctaName"] = "Personalisedpicks Top$widgetTitle"
            map["myapp.newLinkPageName"] = "shopping bag"
            map["myapp.subSection"] = "shopping bag"
            map["myapp.assetType"] = "shopping bag"
            map["myapp.newAssetType"] = "shopping bag"
            map["myapp.pageLocation"] = "shopping bag"
            map["myapp.personalisedpicksforyou"] = personalizedPicksVariant
            map["&&events"] = "event70"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a video play on a product page. The video name extends the CTA path,
         * "...|video-<name>", and the position text is sent as it is. No event is written and an
         * empty asset type is merged.
         */
        fun trackProductVideoPlay(category: String, videoName: String, productString : String, videoPosition : String) {
            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = "$pageNamePrefix|$category|product description page"
            map["myapp.ctaname"] = "$pageNamePrefix|$category|product description page|video-$videoName"
            map["&&products"] = productString
            map["myapp.videoTitle"] = videoName
            map["myapp.position"] = videoPosition

            map.putAll(getCommonParams("", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a blog post view. The blog name ends the path, and the category becomes the
         * subsection, with event44 and event74.
         */
        fun trackBlogDetailView(blogName : String, blogCategoryName : String) {
            val pageName = "$pageNamePrefix|glammstudio|$blogName"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "blog detail"
            map["myapp.subSection"] = blogCategoryName
            map["myapp.newAssetType"] = "content"
            map["myapp.pageLocation"] = ""
            map["myapp.blogCategory"] = blogCategoryName
            map["myapp.blogName"] = blogName
            map["&&events"] = "event44,event74"

            map.putAll(getCommonParams("blog", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records a bottom bar icon tap. The screen name builds both paths, and the icon name is
         * the short label, with event121.
         */
        fun trackBottomBarTap(screenName : String, iconName : String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$screenName"
            map["myapp.linkpagename"] = "$pageNamePrefix|$screenName"
            map["myapp.ctaName"] = iconName
            map["myapp.newLinkPageName"] = screenName
            map["myapp.subSection"] = screenName
            map["myapp.assetType"] = "Bottom Bar"
            map["myapp.newAssetType"] = "Navigation"
            map["&&events"] = "event121"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the bounty play now tap after an order. isPaymentPending selects the "order
         * placed payment pending" path. The labels stay those of payment success either way.
         */
        fun trackBountyPlayNow(isPaymentPending:Boolean){
            val map = HashMap<String, String>()
            val pageName = if(isPaymentPending) "$pageNamePrefix|order checkout|order placed payment pending" else "$pageNamePrefix|order checkout|payment success"
            map["myapp.ctaname"] = pageName
            map["myapp.linkpagename"] = pageName
            map["myapp.ctaName"] = "bounty play now"
            map["myapp.newLinkPageName"] = "payment success"
            map["myapp.subSection"] = "order checkout step5"
            map["myapp.assetType"] = "payment success"
            map["myapp.newAssetType"] = "order summary"
            map["&&events"] = "event41"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a shoppable post detail page. The index is appended to the path and sent as the
         * subsection text, so 3 gives "and|photoslurp|photoslurp detail page|3".
         */
        fun trackShoppablePostView(index:Int){
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|photoslurp|photoslurp detail page|$index"
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "photoslurp detail page"
            map["myapp.subSection"] = index.toString()
            map["myapp.newAssetType"] = "photoslurp"
            map["myapp.pageLocation"] = ""

            map.putAll(getCommonParams("photoslurp", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the wishlist summary view with event136, the event the wishlist entry taps also
         * send.
         */
        fun trackWishlistView() {
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|wishlist summary page|my wishlist"
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "my wishlist"
            map["myapp.subSection"] = "wishlist"
            map["myapp.assetType"] = "wishlist"
            map["myapp.newAssetType"] = "wishlist"
            map["myapp.pageLocation"] = ""
            map["&&events"] = "event136"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the bottom bar view, reporting the experiment slug as it is under
         * myapp.bottombarexperimentvariant.
         */
        fun trackBottomBarView(slug : String) {
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|navigation|bottom bar"
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "bottom bar"
            map["myapp.subSection"] = "navigation"
            map["myapp.newAssetType"] = "navigation"
            map["myapp.pageLocation"] = "bottom bar"
            map["myapp.bottombarexperimentvariant"] = slug

            map.putAll(getCommonParams("bottom bar", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the homepage view with event37. The search tag flag is sent as "true" or
         * "false". The experiment and personalisation keys appear only for non-blank values.
         */
        fun trackHomepageView(experimentVariant: String?, personalisationActive: String?, searchTagHome: Boolean) {
            val map = HashMap<String, String>()
            map["myapp.pageName"] = "and|home|homepage"
            map["myapp.newPageName"] = "homepage"
            map["myapp.subSection"] = "home"
            map["myapp.newAssetType"] = "home"
            map["myapp.pageLocation"] = ""
            map["&&events"] = "event37"
            map["myapp.searchtaghome"] = searchTagHome.toString()

            if (!experimentVariant.isNullOrBlank()){
                map["myapp.experimentvariant"] = experimentVariant
            }
            if (!personalisationActive.isNullOrBlank()){
                map["myapp.personalisationactive"] = personalisationActive
            }

            map.putAll(getCommonParams("home", ""))
            sendTrackEvent("and|home|homepage", map, viewCode)
        }

        /**
         * Records the resend OTP tap of the good points login with event94. Unlike
         * trackLoginResendOtp, every label is fixed.
         */
        fun trackResendOtp(){
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|login|resend otp"
            map["myapp.linkpagename"] = "good points social login"
            map["myapp.ctaName"] = "resend otp"
            map["myapp.newLinkPageName"] = "good points social login"
            map["myapp.subSection"] = "Good points login"
            map["myapp.assetType"] = "Good points login"
            map["myapp.newAssetType"] = "Good points login"
            map["myapp.pageLocation"] = "login"
            map["&&events"] = "event94"
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records a shoppable post listing page. The page title is both the last path segment and
         * the subsection.
         */
        fun trackPhotoslurpListingView(pageTitle:String){
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|photoslurp|photoslurp listing page|$pageTitle"
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "photoslurp listing page"
            map["myapp.subSection"] = pageTitle
            map["myapp.newAssetType"] = "photoslurp"
            map["myapp.pageLocation"] = ""

            map.putAll(getCommonParams("photoslurp", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the write a review screen of a product, with the shared review labels.
         */
        fun trackWriteReviewView(){
            val pageName = "$pageNamePrefix|product description page|write a review"
            val map = HashMap<String, String>()
            map["myapp.newPageName"] = "reviews"
            map["myapp.subSection"] = "product-description"
            map["myapp.assetType"] = "reviews"
            map["myapp.newAssetType"] = "reviews"
            map["myapp.pageLocation"] = "product"

            map.putAll(getCommonParams("reviews", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the buzz tap on the bounty landing. The page path is passed as the action name
         * with clickCode, not "myapp.ctaclick". isGolden selects "bounty golden buzz" or "bounty
         * regular buzz", with event146.
         */
        fun trackBountyLanding(isGolden:Boolean){
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|bounty|landing"
            map["myapp.linkName"] = pageName
            map["myapp.linkpagename"] = "bounty landing"
            map["myapp.ctaName"] = if (isGolden) "bounty golden buzz" else "bounty regular buzz"
            map["myapp.newLinkPageName"] = "bounty landing"
            map["myapp.subSection"] = "bounty landing"
            map["myapp.assetType"] = "bounty"
            map["myapp.newAssetType"] = "bounty"
            map["myapp.pageLocation"] = "bounty landing"
            map["&&events"] = "event146"

            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent(pageName, map, clickCode)
        }

        /**
         * Records a brand landing page. This map merges no common params, so only the four keys
         * below go out, and App's one-shot campaign values stay pending for the next event.
         */
        fun trackBrandLandingView(landingPageName : String) {
            val pageName = "$pageNamePrefix|landing page|$landingPageName"
            val map : MutableMap<String, String> = HashMap()
            map["myapp.newPageName"] = "brand"
            map["myapp.assetType"] = "brand"
            map["myapp.subSection"] = "brand"
            map["myapp.newAssetType"] = "brand"

            sendTrackEvent(pageName, map, viewCode)
        }
        @JvmStatic
        fun trackShadeClick(colorName: String, type: String) {
            val pageName = "$pageNamePrefix|$type|$colorName"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", pageName)
                put("myapp.linkpagename", pageNamePrefix + "|" + type)
                put("myapp.ctaName", "shade: $colorName")
                put("myapp.subSection", type)
                put("myapp.newAssetType", type)
                put("myapp.newLinkPageName", type)
                put("myapp.pageLocation", type)
                put("&&events", "event69")
                putAll(getCommonParams(type, ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        /**
         * Records an add to bag from a shoppable post. The numeric id builds the link page, so 42
         * gives "and|42|photoslurp detail page". The label reads "shop now" and the event is
         * scAdd.
         */
        fun trackPhotoslurpAddToBag(
            categoryName: String,
            subCategoryName: String,
            id: Int,
            productString: String
        ) {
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

        /**
         * Records a studio tab view. The tab name is used as the asset type, so "looks" gives the
         * state "and|studio|looks", newPageName "studio looks" and asset type "looks".
         */
        fun trackStudioTab(
            tabName: String
        ) {
            val pageName = "$pageNamePrefix|studio|$tabName"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.pageName", pageName)
                put("myapp.newPageName", "studio $tabName")
                put("myapp.subSection", "studio")
                put("myapp.assetType", tabName)
                put("myapp.newAssetType", "studio")
                put("myapp.pageLocation", "")
                put("&&events", "event44")
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent(pageName, properties, viewCode)
        }

        /**
         * Records the answer to the contacts permission prompt inside bounty. It is sent as a
         * click whose action name is the page path, with event35.
         */
        fun trackBountyContactsPermission(
            allow: Boolean
        ) {
            val pageName = "$pageNamePrefix|bounty|landing"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.linkName", pageName)
                put("myapp.linkpagename", "bounty landing")
                put("myapp.ctaName", if (allow) "bounty contacts permission allowed" else "bounty contacts permission denied")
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

        /**
         * The single exit point for every event. It logs the map as JSON through Logger and then
         * hands it to the Adobe SDK.
         */
        fun sendTrackEvent(
            eventName: String,
            mapData: Map<String, String>,
            trackingType: Int
        ) {
            Logger.d("AdobeAnalytic EventName -------------------------------------Logging...")
            Logger.d("AdobeAnalytic EventName" + " : " + eventName + "  --> " + Gson().toJson(mapData))
            // Views are sent as states, clicks as actions; other types are not sent
            when (trackingType) {
                viewCode -> MobileCore.trackState(eventName, mapData)
                clickCode -> MobileCore.trackAction(eventName, mapData)
                else -> {
                }
            }
        }

        /**
         * Records an add to wishlist on a category listing. It differs from trackWishlistAddClick
         * only in reporting "category" as newAssetType and page location, where that one says
         * "collection".
         */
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
                put("&&events", "event140")
                put("&&products", productString)
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        /**
         * Records the play bounty tap on the onboarding screen. The page path is the action name,
         * sent with clickCode and event35.
         */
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

        /**
         * Records an add to bag of a free gift. The CTA ends in "ADD TO BAG" from uppercase(),
         * which does not depend on the locale. A null product tag is written as "null" in the link
         * page, and it sends event112 with scAdd.
         */
        fun trackGiftAddToBag(
            product: ProductResponse,
            name: String?
        ) {
            val category = product.getRelationalValue(CategoryType.CHILD)
            val productName = product.getRelationalValue(CategoryType.SUBCHILD)
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|choose your gift|${"add to bag".uppercase()}")
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${product.firstProduct?.productTag}")
                put("myapp.ctaName", "add to bag")
                put("myapp.newLinkPageName", "free product selection")
                put("myapp.subSection", "$category-$productName")
                put("myapp.newAssetType", "choose your gift")
                put("&&events", "event112,scAdd")
                put("&&products", CheckoutCartProductsModel.buildProductResponseString(product))
                putAll(getCommonParams("product", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        /**
         * Records a try-on tap from a listing. The path ends in "TRY ON". "search page" maps to
         * asset type "search", and "product listing page" maps to asset type "product" and
         * subsection "category". Any other source gives empty values.
         */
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
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        /**
         * Records a removal from the wishlist on a category listing. It mirrors trackWishlistAdd
         * with event141.
         */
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

        /**
         * Records the shuffle contacts tap inside bounty, sent under the page path as the action
         * name with event147.
         */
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

        /** A product added to the bag from a bottom sheet, with its listing positions and channel. */
        fun trackProductEvent(
            product: ProductResponse,
            cmCategoryID: String?,
            productPosition: String?,
            categoryPosition: String?,
            isGlammPointsActive: Boolean?,
            channel: String?
        ) {
            // Category and subcategory come from the product's relational values and are joined
            // with a hyphen, for example "and|lips-lipstick|add to bag". Null positions and
            // channel become empty text, and the points flag is "true" only for an explicit true.
            val category = product.getRelationalValue(CategoryType.CHILD)
            val subCategory = product.getRelationalValue(CategoryType.SUBCHILD)
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$category-$subCategory|add to bag"
            map["myapp.linkpagename"] = "$pageNamePrefix|$subCategory"
            map["myapp.ctaName"] = "add to bag"
            map["myapp.subSection"] = "$category-$subCategory"
            map["myapp.cmcategoryid"] = cmCategoryID ?: ""
            map["myapp.productposition"] = productPosition ?: ""
            map["myapp.categoryposition"] = categoryPosition ?: ""
            map["myapp.glammpointsactive"] = (isGlammPointsActive == true).toString()
            map["myapp.channel"] = channel ?: ""
            map["&&events"] = "scAdd"
            map["&&products"] = CheckoutCartProductsModel.buildProductResponseString(product)
            map.putAll(getCommonParams("product", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the add 2 products to bag tap on a product page. The map is sent through
         * trackCtaClick, which uses "myapp.ctaclick" with clickCode.
         */
        fun trackProductAddToBag(productResponse: ProductResponse) {
            val category = productResponse.getRelationalValue(CategoryType.CHILD)
            val productName = productResponse.getRelationalValue(CategoryType.SUBCHILD)
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|product description page|add to bag")
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${productResponse.firstProduct?.productTag ?: ""}" + "|product description page")
                put("myapp.ctaName", "add 2 products to bag")
                // Copies the link page name put just above, including its "|product description
                // page" tail, into newLinkPageName.
                put("myapp.newLinkPageName", get("myapp.linkpagename").toString())
                put("myapp.subSection", "$category|$productName")
                put("myapp.assetType", "product")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "product")
                put("&&events", "scAdd")
                put("&&products", CheckoutCartProductsModel.buildProductResponseString(productResponse))
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            trackCtaClick(properties)
        }

        /**
         * Records the share of a community post. Page type "feed" and platform "whatsapp" give
         * "and|community|feed|post share|whatsapp". The post type and ID go into their own keys,
         * with event132 and event52.
         */
        fun trackCommunityPostShare(
            pageType: String,
            postType: String,
            postId: String,
            socialSharePlatform: String
        ) {
            val pageName = "$pageNamePrefix|community|$pageType|post share|$socialSharePlatform"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", pageName)
                put("myapp.linkpagename", "$pageNamePrefix|community|$pageType")
                put("myapp.ctaName", "post share")
                put("myapp.subSection", "community")
                put("myapp.newAssetType", "community")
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

        /**
         * Records a product page view with event39 and prodView. The optional experiment and tag
         * arguments default to empty text and are sent even when empty, except slug and
         * hasSkinConcernTags, which are written only when given.
         */
        fun trackProductView(
            category: String?,
            sub: String?,
            productString: String,
            hasTryOn: Boolean,
            searchTagVisibility: Boolean = false,
            hasSkinConcernTags: String = "",
            pdpVersion: String = "",
            subscriptionVariant: String = "",
            goodPointVariant: String = "",
            productTagVariant: String = "",
            dynamicOfferType: String = "",
            slug: String = "",
            pdpSwipe: Boolean = false
        ) {
            // A null category or sub is interpolated as "null", so both null give
            // "and|null-null|product description page".
            val pageName = "$pageNamePrefix|$category-$sub|product description page"
            val properties = hashMapOf<String, String>().apply {
                put("myapp.pageName", pageName)
                put("&&products", productString)
                put("&&events", "event39,prodView")
                put("myapp.newPageName", "product description")
                put("myapp.subSection", "$category-$sub")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "")
                put("myApp.hasTryOn", if (hasTryOn) "yes" else "no")
                put("myapp.searchtagvisibility", searchTagVisibility.toString())
                put("myapp.pdpexperimentvariant", pdpVersion)
                put("myapp.subscriptionexperimentvariant", subscriptionVariant)
                put("myapp.earngponpdpexperiment", goodPointVariant)
                put("myapp.producttagpdp", productTagVariant)
                put("myapp.dynamicoffer", dynamicOfferType)
                put("myapp.pdpswipe", if (pdpSwipe) "True" else "False")
                if (slug.isNotBlank()) {
                    put("myapp.experimentvariant", slug)
                }
                if (hasSkinConcernTags.isNotEmpty()) put(
                    "myapp.affinitytag", hasSkinConcernTags
                )
                putAll(getCommonParams("product", ""))
            }
            sendTrackEvent(pageName, properties, viewCode)
        }

        /**
         * Records the sync contacts tap inside bounty. It is sent like the other bounty landing
         * taps, with the page path as the action name and event35.
         */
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

        /**
         * Records a shade chosen on a product page. The shade name follows "Shade: " with a
         * capital S. newLinkPageName is the product tag plus "|product description page", and it
         * is sent through trackCtaClick.
         */
        fun trackShadeSelected(
            productResponse: ProductResponse,
            shadeName: String
        ) {
            val category = productResponse.getRelationalValue(CategoryType.CHILD)
            val productName = productResponse.getRelationalValue(CategoryType.SUBCHILD)

            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|product description page")
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${productResponse.firstProduct?.productTag ?: ""}" + "|product description page")
                put("myapp.ctaName", "Shade: $shadeName")
                put("myapp.newLinkPageName", (productResponse.firstProduct?.productTag ?: "") + "|product description page")
                put("myapp.subSection", "$category|$productName")
                put("myapp.assetType", "product")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "product")
                put("&&products", CheckoutCartProductsModel.buildProductResponseString(productResponse))
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            trackCtaClick(properties)
        }

        /**
         * Records the filters screen for a category with event79. When isSearchTermVisible is true
         * the category text is also sent as the search term.
         */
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
                if (isSearchTermVisible) put("myapp.searchterm", category)
                put("&&events", "event79")
                putAll(getCommonParams("filters", ""))
            }
            sendTrackEvent(pageName, properties, viewCode)
        }

        /**
         * Records a successful promo code in the cart, with event86 and the cart figures copied
         * from the model.
         */
        fun trackCartProducts(model: CheckoutCartProductsModel) {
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
                put("myapp.stockStatus", model.cartStockStatus.toString())

                putAll(getCommonParams("", ""))
            }
            sendTrackEvent("myapp.ctaclick", properties, clickCode)
        }

        /**
         * Records the next or skip tap on the bounty user guide. The page path is the action name,
         * and nextStep selects which of the two labels is sent.
         */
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

        /**
         * Records the select shade tap on a product page. It builds the same paths as
         * trackShadeSelected, but with the fixed label "Select Shade".
         */
        fun trackSelectShade(productResponse: ProductResponse) {
            val category = productResponse.getRelationalValue(CategoryType.CHILD)
            val productName = productResponse.getRelationalValue(CategoryType.SUBCHILD)
            val properties = hashMapOf<String, String>().apply {
                put("myapp.ctaname", "$pageNamePrefix|$category-$productName|product description page")
                put("myapp.linkpagename", "$pageNamePrefix|$productName|${productResponse.firstProduct?.productTag ?: ""}" + "|product description page")
                put("myapp.ctaName", "Select Shade")
                put("myapp.newLinkPageName", (productResponse.firstProduct?.productTag ?: "") + "|product description page")
                put("myapp.subSection", "$category|$productName")
                put("myapp.assetType", "product")
                put("myapp.newAssetType", "product")
                put("myapp.pageLocation", "product")
                put("&&products", CheckoutCartProductsModel.buildProductResponseString(productResponse))
                putAll(getCommonParams(get("myapp.assetType") ?: "", ""))
            }
            trackCtaClick(properties)
        }

        /**
         * Records the refer and earn page under rewards with event44, sent as a state with the
         * "reward and referral" asset type.
         */
        fun trackReferAndEarn() {
            val pageName = "$pageNamePrefix|rewards|refer and earn"
            val map = HashMap<String, String>()
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "refer and earn")
            map.put("myapp.subSection", "refer and earn")
            map.put("myapp.newAssetType", "refer and earn")
            map.put("myapp.pageLocation", "")
            map.put("&&events", "event44")
            map.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the get started tap on the skin analyser landing page. The events entry is set
         * to an empty string, so no event is counted with it.
         */
        fun trackSkinAnalyserLandingPage() {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|skin analyser" +
                "|Get Started Landing Page"
            map["myapp.linkpagename"] = "Skin Analyser"
            map["myapp.ctaName"] = "Skin Analyser Landing Page - Get Started"
            map["myapp.newLinkPageName"] = "Skin Analyser Landing Page"
            map["myapp.subSection"] = "Skin Analyser Landing Page"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Landing Page"
            map["&&events"] = ""
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the get started tap on the instruction page. Like the landing tap, it writes an
         * empty events entry.
         */
        fun trackSkinAnalyserInstructionPage() {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|skin analyser|Get Started Instruction Page"
            map["myapp.linkpagename"] = "Skin Analyser"
            map["myapp.ctaName"] = "Skin Analyser Instruction Page - Get Started"
            map["myapp.newLinkPageName"] = "Skin Analyser Instruction Page"
            map["myapp.subSection"] = "Skin Analyser Instruction Page"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Instruction Page"
            map["&&events"] = ""
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * A product added to the bag from a data-science recommendation widget: scAdd with the
         * product string, the widget title and the DS source and key the widget was served with.
         */
        fun trackDsAddToCart(
            productId: String?,
            productSku: String?,
            productCategory: String?,
            widgetTitle: String,
            products: String,
            pageLocation: String,
            dsSource: String?,
            dsKey: String?,
            newPageName: String,
            subSection: String
        ) {
            // Builds the DS add to bag paths. Page "home", widget "Trending" and product "123"
            // give ctaname "and|home|Trending|add to bag" and linkpagename "and|123|home".
            // newPageName is also the asset type given to getCommonParams.
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$newPageName|$widgetTitle|add to bag"
            map["myapp.linkpagename"] = "$pageNamePrefix|${productId.orEmpty()}|$newPageName"
            map["myapp.ctaName"] = "add to bag"
            map["myapp.newLinkPageName"] = newPageName
            map["myapp.subSection"] = subSection
            map["myapp.pageLocation"] = pageLocation
            map["myapp.productSku"] = productSku.orEmpty()
            map["myapp.productCategory"] = productCategory.orEmpty()
            map["myapp.dsRecommendationWidgetTitle"] = widgetTitle
            // The source and key are written only when they are not null. An empty string is still
            // sent.
            dsSource?.let { map["myapp.dsSource"] = it }
            dsKey?.let { map["myapp.dsKey"] = it }
            map["&&products"] = products
            map["&&events"] = "scAdd"
            map.putAll(getCommonParams(newPageName, ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records an add to bag from the skin analyser recommendations, with scAdd and the given
         * product string.
         */
        fun trackSkinAnalyserAddToCart(productString: String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|skin analyser|Add To Bag"
            map["myapp.linkpagename"] = "Skin Analyser"
            map["myapp.ctaName"] = "Skin Analyser Add To Bag"
            map["myapp.newLinkPageName"] = "Skin Analyser Recommended Product Page"
            map["myapp.subSection"] = "Skin Analyser Recommended Product Page"
            map["myapp.assetType"] = "Skin Analyser"
            map["myapp.newAssetType"] = "Skin Analyser"
            map["myapp.pageLocation"] = "Result Page"
            map["&&events"] = "scAdd"
            map["&&products"] = productString
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the refer multiple contacts screen with event44 and the newAssetType "refer
         * contacts".
         */
        fun trackReferMultipleContacts() {
            val pageName = "$pageNamePrefix|rewards|refer and earn|refer multiple contacts"
            val map = HashMap<String, String>()
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "refer multiple contacts")
            map.put("myapp.subSection", "refer multiple contacts")
            map.put("myapp.newAssetType", "refer contacts")
            map.put("myapp.pageLocation", "refer and earn")
            map.put("&&events", "event44")
            map.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the copy code tap on the free makeup tab. It is sent as "myapp.ctaclick" with
         * viewCode, so it goes out as a state.
         */
        fun trackReferAndEarnCopyCode() {
            val map = HashMap<String, String>()
            map.put("myapp.ctaname", "$pageNamePrefix|refer and earn|free makeup|copy code")
            map.put("myapp.linkpagename", "$pageNamePrefix|refer and earn|dashboard")
            map.put("myapp.ctaName", "copy code")
            map.put("myapp.newLinkPageName", "refer and earn dashboard")
            map.put("myapp.subSection", "refer and earn dashboard")
            map.put("myapp.newAssetType", "referral dashboard")
            map.put("myapp.pageLocation", "referral dashboard")
            map.put("&&events", "event41")
            map.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent("myapp.ctaclick", map, viewCode)
        }

        /**
         * Records sharing with several contacts. The contact count is sent as given with event135.
         * If App holds a referral code that has not been sent yet, the merge below replaces this
         * referralCode with App's.
         */
        fun trackReferMultipleContactsShared(referralCode: String, noOfContacts: String) {
            val map = HashMap<String, String>()
            map.put("myapp.ctaname", "$pageNamePrefix|rewards|refer and earn|refer multiple contacts")
            map.put("myapp.linkpagename", "$pageNamePrefix|rewards|refer and earn|refer multiple contacts")
            map.put("myapp.ctaName", "refer contacts")
            map.put("myapp.newLinkPageName", "refer multiple contacts")
            map.put("myapp.subSection", "refer multiple contacts")
            map.put("myapp.newAssetType", "refer contacts")
            map.put("myapp.pageLocation", "refer and earn")
            map.put("myapp.referralCode", referralCode)
            map.put("myapp.shareContactsNo", noOfContacts)
            map.put("&&events", "event135")
            map.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent("myapp.ctaclick", map, viewCode)
        }

        /**
         * Records the invite multiple friend tap under rewards, with event134 and the caller's
         * referral code. It is subject to the same replacement by getCommonParams on the first
         * merge.
         */
        fun trackInviteMultipleFriends(referralCode: String) {
            val map = HashMap<String, String>()
            map.put("myapp.ctaname", "$pageNamePrefix|rewards|refer and earn|invite multiple friend")
            map.put("myapp.linkpagename", "$pageNamePrefix|rewards|refer and earn")
            map.put("myapp.ctaName", "invite multiple friend")
            map.put("myapp.newLinkPageName", "refer and earn")
            map.put("myapp.subSection", "refer and earn")
            map.put("myapp.newAssetType", "reward and referral")
            map.put("myapp.pageLocation", "refer and earn")
            map.put("myapp.referralCode", referralCode)
            map.put("&&events", "event134")
            map.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent("myapp.ctaclick", map, viewCode)
        }

        /**
         * Records the invite friend tap under rewards with event133. It matches
         * trackInviteMultipleFriends apart from the label and the event.
         */
        fun trackInviteFriend(referralCode: String) {
            val map = HashMap<String, String>()
            map.put("myapp.ctaname", "$pageNamePrefix|rewards|refer and earn|invite friend")
            map.put("myapp.linkpagename", "$pageNamePrefix|rewards|refer and earn")
            map.put("myapp.ctaName", "invite friend")
            map.put("myapp.newLinkPageName", "refer and earn")
            map.put("myapp.subSection", "refer and earn")
            map.put("myapp.newAssetType", "reward and referral")
            map.put("myapp.pageLocation", "refer and earn")
            map.put("myapp.referralCode", referralCode)
            map.put("&&events", "event133")
            map.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent("myapp.ctaclick", map, viewCode)
        }

        /**
         * Sends a map the caller filled completely as a click. Nothing is merged here, so callers
         * add getCommonParams themselves, as the product page shade and add-to-bag events do.
         */
        fun trackCtaClick(map: HashMap<String, String>) {
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Records the period tracker dashboard. An empty asset type is merged, so the "Dashboard"
         * asset type written above is replaced by "".
         */
        fun trackPeriodTrackerDashboard() {
            val pageName = "$pageNamePrefix|Period Tracker|Dashboard"
            val map = HashMap<String, String>()
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "Dashboard")
            map.put("myapp.subSection", "Period Tracker Dashboard")
            map.put("myapp.assetType", "Dashboard")
            map.put("myapp.newAssetType", "Dashboard")
            map.put("myapp.pageLocation", "Period Tracker Dashboard")
            map.putAll(getCommonParams("", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the period tracker calendar. The state name and labels are spelled "Calender",
         * and any report filter must match that text.
         */
        fun trackPeriodTrackerCalendar() {
            val pageName = "$pageNamePrefix|Period Tracker|Calender"
            val map = HashMap<String, String>()
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "Calender")
            map.put("myapp.subSection", "Period Tracker Dashboard")
            map.put("myapp.assetType", "Calender")
            map.put("myapp.newAssetType", "Calender")
            map.put("myapp.pageLocation", "Period Tracker Dashboard")
            map.putAll(getCommonParams("", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the cycle editor screen of the period tracker. An empty asset type is merged, so
         * the "Edit Cycle" asset type written above does not survive.
         */
        fun trackPeriodTrackerEditCycle() {
            val pageName = "$pageNamePrefix|Period Tracker|Dashboard|Edit Cycle"
            val map = HashMap<String, String>()
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "Edit Cycle")
            map.put("myapp.subSection", "Period tracker Dashboard Edit Cycle")
            map.put("myapp.assetType", "Edit Cycle")
            map.put("myapp.newAssetType", "Edit Cycle")
            map.put("myapp.pageLocation", "Period Tracker Dashboard")
            map.putAll(getCommonParams("", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records a question shown in the period tracker. The title, subtitle and context are sent
         * as given under their own keys.
         */
        fun trackPeriodTrackerQuestion(questionTitle: String, questionSubTitle: String, questionContext: String) {
            val pageName = "$pageNamePrefix|Period Tracker|Question"
            val map = HashMap<String, String>()
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "Question Viewed")
            map.put("myapp.subSection", "Period tracker Form")
            map.put("myapp.assetType", "Question")
            map.put("myapp.newAssetType", "Question")
            map.put("myapp.questionTitle", questionTitle)
            map.put("myapp.questionSubTitle", questionSubTitle)
            map.put("myapp.questionContext", questionContext)
            map.put("myapp.pageLocation", "Period Tracker")
            map.putAll(getCommonParams("Question", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the about bounty onboarding view. It shares its path with trackBountyAboutUs,
         * which sends it as a click instead.
         */
        fun trackBountyOnboarding() {
            val pageName = "$pageNamePrefix|bounty|onboarding|about bounty"
            val map = HashMap<String, String>()
            map.put("myapp.newPageName", "bounty onboarding about us")
            map.put("myapp.subSection", "bounty onboarding")
            map.put("myapp.assetType", "bounty")
            map.put("myapp.newAssetType", "bounty")
            map.put("myapp.pageLocation", "")
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the reward revealed after a buzz. The reward type ends the path. The buzz type
         * comes from buzzTracking, which reads "golden" only if setBuzzTracking(true) ran before
         * this call and was not since set back to false.
         */
        fun trackBountyBuzzedReward(rewardType: String) {
            val pageName = "$pageNamePrefix|bounty|buzzed reward|$rewardType"
            val map = HashMap<String, String>()
            map.put("myapp.newPageName", "bounty buzzed reward")
            map.put("myapp.subSection", "bounty buzz")
            map.put("myapp.assetType", "bounty")
            map.put("myapp.newAssetType", "bounty")
            map.put("myapp.pageLocation", "bounty landing")
            map.put("myapp.buzztype", if (buzzTracking) "golden" else "regular")
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the bounty landing view with the page location "bounty onboarding about us". The
         * overload taking isGolden records the buzz tap on the same page.
         */
        fun trackBountyLanding() {
            val pageName = "$pageNamePrefix|bounty|landing"
            val map = HashMap<String, String>()
            map.put("myapp.newPageName", "bounty landing")
            map.put("myapp.subSection", "bounty landing")
            map.put("myapp.assetType", "bounty")
            map.put("myapp.newAssetType", "bounty")
            map.put("myapp.pageLocation", "bounty onboarding about us")
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the good points history in bounty rewards, with no myapp.pageName key.
         */
        fun trackBountyGoodPointsHistory() {
            val pageName = "$pageNamePrefix|bounty|rewards|good points history"
            val map = HashMap<String, String>()
            map.put("myapp.newPageName", "bounty rewards good points")
            map.put("myapp.subSection", "bounty rewards")
            map.put("myapp.assetType", "bounty")
            map.put("myapp.newAssetType", "bounty")
            map.put("myapp.pageLocation", "bounty landing")
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the gift history in bounty rewards, with the same labels as the good points
         * history apart from its page names.
         */
        fun trackBountyGiftHistory() {
            val pageName = "$pageNamePrefix|bounty|rewards|gift history"
            val map = HashMap<String, String>()
            map.put("myapp.newPageName", "bounty rewards gift")
            map.put("myapp.subSection", "bounty rewards")
            map.put("myapp.assetType", "bounty")
            map.put("myapp.newAssetType", "bounty")
            map.put("myapp.pageLocation", "bounty landing")
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the contacts permission prompt inside bounty. isRequested chooses between
         * "contacts permission requested" and "contacts permission denied" in both the state name
         * and newPageName.
         */
        fun trackContactsPermission(isRequested: Boolean) {
            val map = HashMap<String, String>()
            val pageName = if (isRequested) {
                "$pageNamePrefix|bounty|contacts permission requested"
            } else {
                "$pageNamePrefix|bounty|contacts permission denied"
            }

            map.put("myapp.newPageName", if (isRequested) "bounty contacts permission requested" else "bounty contacts permission denied")
            map.put("myapp.subSection", "bounty permission")
            map.put("myapp.assetType", "bounty")
            map.put("myapp.newAssetType", "bounty")
            map.put("myapp.pageLocation", "bounty landing")
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records a mini product page. The product name fills the path, and a null name gives
         * "and||minipdp". The two contest callers report the "big boss" asset type with a landing
         * or rewards location, while any other caller reports "product" and no location.
         */
        fun trackMiniPDP(productResponse: ProductResponse, from: MiniPDPCalledFrom?, dsWidgetTitle:String, customKey: String?, customVal: String?, isSearchTagVisible:Boolean) {
            val map = HashMap<String, String>()
            val child = productResponse.getRelationalValue(CategoryType.CHILD)
            val subChild = productResponse.getRelationalValue(CategoryType.SUBCHILD)
            val pageName = "$pageNamePrefix|${productResponse.firstProduct?.prodName ?: ""}|minipdp"
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "Mini PDP")
            map.put("myapp.subSection", "$child-$subChild")
            when(from) {
                MiniPDPCalledFrom.CONTEST_LANDING, MiniPDPCalledFrom.CONTEST_REWARDS -> {
                    map.put("myapp.assetType", "big boss")
                    map.put("myapp.newAssetType", "big boss")
                    if (from == MiniPDPCalledFrom.CONTEST_LANDING) map.put("myapp.pageLocation", "landing")
                    if (from == MiniPDPCalledFrom.CONTEST_REWARDS) map.put("myapp.pageLocation", "rewards")
                }
                else -> {
                    map.put("myapp.assetType", "product")
                    map.put("myapp.newAssetType", "product")
                }
            }
            map.put("&&events", "event39,prodView")
            // A caller-chosen key and value, written only when both are non-blank. A widget title
            // of "NA", in any case, is left out.
            if (!customKey.isNullOrBlank() && !customVal.isNullOrBlank())
                map[customKey] = customVal
            if(!dsWidgetTitle.equals("NA", true)) {
                map["myapp.dsRecommendationWidgetTitle"] = dsWidgetTitle
            }
            map["myapp.searchtagvisibility"] = if(isSearchTagVisible)"True" else  "False"
            map.putAll(getCommonParams(map["myapp.assetType"]?:"", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the gamification page under the name "and|ShopXOGamification" with the
         * "Gamification" asset type.
         */
        fun trackGamificationPage() {
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|ShopXOGamification"
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "ShopXOGamification"
            map["myapp.subSection"] = "ShopXOGamification"
            map["myapp.assetType"] = "Gamification"
            map["myapp.newAssetType"] = "Gamification"
            map["myapp.pageLocation"] = "Gamification"
            map.putAll(getCommonParams(map["myapp.assetType"]?:"", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Records the offers listing page. Like the skin analyser get started taps, it sends an
         * empty events entry.
         */
        fun trackOffersListing() {
            val pageName = "$pageNamePrefix|offers listing"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["&&events"] = ""
            map["myapp.newPageName"] = "offers listing"
            map["myapp.subSection"] = "offers listing"
            map["myapp.newAssetType"] = "offers section"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams("offers section", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        //PAYMENT PENDING
        fun trackPaymentPending(experiment: Int) {
            // Records the payment pending page after an order. Only experiment 0, 1 or 2 writes
            // the experiment key, as in trackPaymentSuccess.
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|order checkout|order placed payment pending"
            map.put("myapp.newPageName", "payment pending")
            map.put("myapp.subSection", "order checkout step5")
            map.put("myapp.assetType", "order summary")
            map.put("myapp.newAssetType", "order summary")
            map.put("myapp.pageLocation", "payment")

            when(experiment) {
                0 -> {
                    map.put("myapp.myrewardsvsbountyexperiment", "0")
                }
                1 -> {
                    map.put("myapp.myrewardsvsbountyexperiment", "1")
                }
                2 -> {
                    map.put("myapp.myrewardsvsbountyexperiment", "2")
                }
            }
            map.putAll(getCommonParams(map["myapp.assetType"]?:"", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        //PROMO CODE REMOVED
        fun trackPromoCodeRemoved(model: CheckoutCartProductsModel) {
            // Records a successful promo code removal with event87 and the cart figures from the
            // model, the counterpart of trackCartProducts.
            val map = HashMap<String, String>()
            map.put("myapp.ctaName", "promocode remove success")
            map.put("myapp.newLinkPageName", "shopping bag")
            map.put("myapp.subSection", "order checkout step3")
            map.put("myapp.newAssetType", "shopping bag")
            map.put("&&events", "event87")
            map.put("&&products", model.product)
            map.put("myapp.couponCode", model.coupon)
            map.put("myapp.eligibleForOffer", model.offerAvailable)
            map.put("myapp.numberOfProducts", model.numberOfItems)
            map.put("myapp.gmv", model.gmv)
            map.put("myapp.mrp", model.mrp)
            map.put("myapp.cartDiscount", model.discountAmount)
            map.put("myapp.glammPointsApplied", model.glammPoints)
            map.put("myapp.netPayable", model.netPayable)
            map.put("myapp.stockStatus", model.cartStockStatus.toString())
            map.putAll(getCommonParams("", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /** What the cart's products (and a promo product) sell for, in rupees. */
        fun getCartTotalPrice(cart: Cart, mpref: SharedPreferencesManager): Double {
            // Regular and pre-order products are summed together. A line uses its offer price if
            // set, else its price, else 0, times its quantity. The promo product adds one unit
            // price with no quantity. For example, 49900 × 2 plus 19900 × 1 gives 119700 before
            // paiseToRupees converts it.
            val products = cart.products.orEmpty() + cart.preOrderProducts.orEmpty()
            val total = products.sumOf { (it.offerPrice ?: it.price ?: 0) * it.quantity } +
                (mpref.getPromoCodeProduct()?.let { it.offerPrice ?: it.price } ?: 0)
            return IxdaRoUtility.paiseToRupees(total)
        }

        /** The cart's products at their list price (MRP), in rupees. */
        fun getCartProductsMrp(cart: Cart): Double {
            val products = cart.products.orEmpty() + cart.preOrderProducts.orEmpty()
            // Uses only the list price, with a null price counting as 0, over regular and
            // pre-order products, and includes no promo product. For example, 59900 × 2 gives
            // 119800 before conversion.
            return IxdaRoUtility.paiseToRupees(products.sumOf { (it.price ?: 0) * it.quantity })
        }

        /** The add-new-address screen of the checkout. */
        fun trackNewAddressScreen() {
            // Sent under its own page name as the state, with the same subsection and newAssetType
            // as the other checkout address screens.
            val pageName = "$pageNamePrefix|order checkout|new address"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "order checkout - new address"
            map["myapp.subSection"] = "order checkout step2"
            map["myapp.newAssetType"] = "checkout address"
            map.putAll(getCommonParams("checkout address", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /** The "remove from bag?" sheet shown for a bag line. */
        fun trackRemoveProductBottomsheet() {
            // Records the bottom sheet that confirms removing a bag line, under "and|cart summary
            // page|remove product".
            val pageName = "$pageNamePrefix|cart summary page|remove product"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "remove product"
            map["myapp.subSection"] = "cart summary page"
            map["myapp.newAssetType"] = "shopping bag"
            map["myapp.pageLocation"] = "shopping bag"
            map.putAll(getCommonParams("shopping bag", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /** The address list sheet of the checkout shown. */
        fun trackAddressListViewed() {
            // Records the checkout address list sheet with the shared checkout address labels.
            val pageName = "$pageNamePrefix|order checkout|address list"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "order checkout - address list"
            map["myapp.subSection"] = "order checkout step2"
            map["myapp.newAssetType"] = "checkout address"
            map.putAll(getCommonParams("checkout address", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /** The member's address checked from a product page: found. */
        fun trackAddressProductSuccess() = trackAddressProduct("success")

        /** The member's address checked from a product page: the request failed. */
        fun trackAddressProductFailure() = trackAddressProduct("failure")

        /**
         * Builds the page from the outcome, so "success" gives "and|product description
         * page|address|success" and newPageName "product description page - address success".
         */
        private fun trackAddressProduct(outcome: String) {
            val pageName = "$pageNamePrefix|product description page|address|$outcome"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "product description page - address $outcome"
            map["myapp.newAssetType"] = "product"
            map.putAll(getCommonParams("product", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /** The community banner tapped on the order confirmation page. */
        fun trackCommunityClick() {
            // Records the community banner tap on the payment success screen, with that screen's
            // shared labels and no event.
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|order checkout|payment success"
            map["myapp.linkpagename"] = "$pageNamePrefix|order checkout|payment success"
            map["myapp.ctaName"] = "community"
            map["myapp.newLinkPageName"] = "payment success"
            map["myapp.subSection"] = "order checkout step5"
            map["myapp.assetType"] = "payment success"
            map["myapp.newAssetType"] = "order summary"
            map["myapp.pageLocation"] = "order summary"
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /** The utm_campaign of the links shared from the gamification screens. */
        fun getCampaignName(): String = "$pageNamePrefix|IxdaRoXOGamification"

        /** What the member pays for the cart, in rupees. */
        fun getCartTotalPaid(data: CartDataResponse): Double = IxdaRoUtility.paiseToRupees(data.cart?.payableAmount ?: 0)

        /** The coupon (user-specific) discount of the cart, in rupees. */
        fun getCouponDiscount(data: CartDataResponse): Double =
            IxdaRoUtility.paiseToRupees(data.userSpecificDiscount?.userDiscount?.toInt() ?: 0)

        /** The cart's shipping charges, in rupees. */
        fun getShippingCharges(cart: Cart, mpref: SharedPreferencesManager): Double = IxdaRoUtility.paiseToRupees(cart.shippingCharges ?: 0)

        /** The cash-on-delivery charges of the cart, in rupees. */
        fun getCodCharges(cart: Cart): Double = IxdaRoUtility.paiseToRupees(cart.codCharges ?: 0)

        /** The gift-wrap charges of the order, in rupees. */
        fun getGiftWrapCharges(data: CartDataResponse): Double = IxdaRoUtility.paiseToRupees(data.giftWrapCharges ?: 0)

        /** A cart with no cash-on-delivery charge is paid in advance. */
        fun isPrepaidOrder(cart: Cart): Boolean = (cart.codCharges ?: 0) == 0

        /** Whether an offer (a user-specific discount) applies to the cart. */
        fun getOfferAvailable(cart: Cart): Boolean = (cart.userSpecificDiscount?.userDiscount?.toInt() ?: 0) > 0

        /** The currency the order is placed in: the one of the shop's country. */
        fun getOrderCurrencyCode(data: CartDataResponse): String = IxdaRoUtility.getCurrencyCode()

        /** Whether the cart's payable amount is above its free-shipping threshold. */
        fun isCartHigherThan(cart: Cart): Boolean = (cart.payableAmount ?: 0) > (cart.freeShippingThreshold ?: 0)

        /** A product added from the cart's upsell strip. */
        fun trackUpsellClick(upsellId: String?) {
            // Records an add to bag from the cart upsell strip with scAdd. A null upsell id is
            // sent as empty text.
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|cart summary page|upsell|add to bag"
            map["myapp.linkpagename"] = "$pageNamePrefix|cart summary page|shopping bag"
            map["myapp.ctaName"] = "upsell add to bag"
            map["myapp.upsellid"] = upsellId ?: ""
            map["&&events"] = "scAdd"
            map.putAll(getCommonParams("shopping bag", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /** "OTP not received" tapped on the OTP screen of a login or sign-up. */
        fun trackOtpNotReceived(pageName: String, ctaName: String, userIdentifier: String, mobile: String?, loginOrSignup: String) {
            // Builds the CTA from the caller's parts. Page "order checkout", login "login" and CTA
            // "otp not received" give "and|order checkout|login|otp not received". loginOrSignup
            // is also the asset type.
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$pageName|$loginOrSignup|$ctaName"
            map["myapp.linkpagename"] = "$pageNamePrefix|$pageName|$loginOrSignup"
            map["myapp.ctaName"] = ctaName
            map["myapp.userIdentifier"] = userIdentifier
            map["myapp.mobileNo"] = mobile ?: ""
            map.putAll(getCommonParams(loginOrSignup, ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /** A login finished (OTP or social), with the consent the member gave. */
        fun trackLoginComplete(from: DrawerActivity.LOGIN_FROM?, loginType: String, consent: String, isSocial: Boolean) {
            // Records a finished login. from's asset type is passed to getCommonParams as it is,
            // so a null source or a null asset type gives "". isSocial picks between the "social
            // login" and "login" newAssetType.
            val pageName = "$pageNamePrefix|${from?.pageNameValue ?: ""}|login|complete"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "login complete"
            map["myapp.subSection"] = from?.subSection ?: ""
            map["myapp.loginType"] = loginType
            map["myapp.consent"] = consent
            map["myapp.newAssetType"] = if (isSocial) "social login" else "login"
            map.putAll(getCommonParams(from?.assetType ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /** The sign-up form opened, with the login type and consent it starts from. */
        fun trackSignupStart(from: DrawerActivity.LOGIN_FROM?, loginType: String?, consent: String?) {
            // Records the start of signup. A null source gives the page "and||signup|start". Null
            // login type and consent become empty text.
            val pageName = "$pageNamePrefix|${from?.pageNameValue ?: ""}|signup|start"
            val map = hashMapOf<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "signup start"
            map["myapp.subSection"] = from?.subSection ?: ""
            map["myapp.loginType"] = loginType ?: ""
            map["myapp.consent"] = consent ?: ""
            map["myapp.newAssetType"] = "registration"
            map.putAll(getCommonParams(from?.assetType ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /** The OTP screen of a sign-up that a campaign link started. */
        fun trackSignupCampaign() {
            // Records the OTP screen of a signup started from a campaign link, with the fixed
            // asset type "registration".
            val pageName = "$pageNamePrefix|signup campaign|enter otp"
            val map = hashMapOf("myapp.pageName" to pageName, "myapp.newPageName" to "signup campaign", "myapp.newAssetType" to "registration")
            map.putAll(getCommonParams("registration", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Shared state between setBuzzTracking and trackBountyBuzzedReward. It starts false and is
         * never reset by the event, so each buzz should set it before the reward is tracked.
         */
        private var buzzTracking = false

        /** Marks the buzz in progress as a golden buzz (or not); the buzzed-reward event reports it. */
        fun setBuzzTracking(golden: Boolean) {
            // Only stores the flag. Nothing is sent until trackBountyBuzzedReward runs.
            buzzTracking = golden
        }

        /** The referral link shared from a referral page. */
        fun trackReferralShare(pageName: String, referralCode: String) {
            // Records a referral share from any referral page. The caller's page name builds the
            // paths, so "rewards" gives "and|rewards|share", and getCommonParams may replace the
            // referral code on its first call.
            val map = hashMapOf<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|$pageName|share"
            map["myapp.linkpagename"] = "$pageNamePrefix|$pageName"
            map["myapp.ctaName"] = "share"
            map["myapp.referralCode"] = referralCode
            map.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }
    }
}
