package com.ixdaro.ecommerce.common.analytics.adobe

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryGroup
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.payment.PaymentMethodStatus
import com.ixdaro.ecommerce.common.utility.formatForAnalytics
import java.util.Locale

// Companion functions that build and send Adobe tracking events for login, checkout, storyly,
// wishlist, sharing, reviews and gamification.
class AdobeAnalytics {
    companion object {

        // ShoppingBag
        private const val assetTypeShoppingBag = "shopping bag"

        //  Payment Initiated
        private const val productsPaymentInitiatedKey = "&&products"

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
        /**
         * This key differs from ctaNameKey only by letter case, and the two are sent as separate
         * entries. The first carries the full piped path and the second the short CTA label.
         */
        private const val ctaNamePaymentInitiatedKey = "myapp.ctaname"
        /**
         * Short CTA label key, kept separate from the lowercase "ctaname" path key.
         */
        private const val ctaNameKey = "myapp.ctaName"
        private const val ctaNamePaymentInitiatedValueName = "payment initiated"
        private const val pageLinkNameKey = "myapp.linkpagename"
        private val newPageLinkNamePaymentInitiatedValue = "select payment method"
        private const val paymentMethodSelectedKey = "myapp.paymentMethodSelected"

        // ShoppingBag
        private const val subSection = ""
        private const val newAssetTypeValue = "add to wishlist"
        private const val events = "event140"
        private const val pageLocation = "shopping bag"
        private const val ctaName = "add to wishlist"
        private const val assetTypeAddToWishList = "add to wishlist"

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
            // assetType was set just above, so orEmpty() never takes effect here. It only
            // satisfies the nullable map read.
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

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
            // The map holds only String values, so every model field written here must already be
            // a String.
            mapData[productsPaymentInitiatedKey] = model.product
            mapData[couponCodePaymentInitiatedKey] = model.coupon
            // This field is sent under the eligibleForOffer key even though the model calls it
            // offerAvailable.
            mapData[eligibleForOfferPaymentInitiatedKey] = model.offerAvailable
            mapData[numberOfItemsPaymentInitiatedKey] = model.numberOfItems
            mapData[gmvPaymentInitiatedKey] = model.gmv
            mapData[mrpPaymentInitiatedKey] = model.mrp
            mapData[cartDiscountPaymentInitiatedKey] = model.discountAmount
            mapData[glammPointsAppliedPaymentInitiatedKey] = model.glammPoints
            mapData[netPayablePaymentInitiatedKey] = model.netPayable
            mapData["myapp.bankName"] = bankName
            mapData[paymentMethodSelectedKey] = selectedPaymentMethod
            // getCommonParams is put in last, so any key it returns replaces the same key set
            // above. HashMap.putAll overwrites existing entries.
            mapData.putAll(
                getCommonParams(newPageLinkNamePaymentInitiatedValue, "")
            )
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        fun trackStorylyGroupClick(storyGroup: StoryGroup?) {
            // A null group or title becomes an empty name, so the action name then ends in a bare
            // "storyly|".
            val storyGroupName = storyGroup?.title.orEmpty().formatForAnalytics().trim()
            val storylyUserActionName = "$pageNamePrefix|storyly|$storyGroupName"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.pageName"] = storylyUserActionName
            mapData["myapp.newPageName"] = "storyly story group"
            mapData["myapp.subSection"] = "storyly"
            mapData["myapp.assetType"] = "storyly"
            mapData["myapp.newAssetType"] = "storyly"
            mapData["myapp.pageLocation"] = ""
            // When the group or its stories list is null, the size is null, and Kotlin's nullable
            // toString() sends the literal text "null" rather than "0".
            mapData["myapp.numberOfProducts"] =
                storyGroup?.stories?.size.toString()
            mapData.putAll(getCommonParams("storyly", ""))
            sendTrackEvent(storylyUserActionName, mapData, viewCode)
        }

        fun trackShoppingBagAddToWishlist(productString: String) {
            // create the data for adobe analytics
            val mapData = hashMapOf<String, String>()
            // The empty segment between the two pipes comes from nothing being placed there. For
            // example, "<prefix>||shopping bag|add to wishlist".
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
            // getCommonParams is merged after the event fields, so its keys win over matching ones
            // set above.
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))

            // send data for adobe analytics
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        fun trackGlammQuickiesShareAndEarn(category: String, cardName: String, sharingPlatform: String) {
            val mapData = hashMapOf<String, String>()
            mapData["myapp.ctaname"] =
                "$pageNamePrefix|glammstudio|glammquickies|card|$category-$cardName|share and earn"
            // category and cardName are joined with "-". For example, "hair" and "curls" give
            // "hair-curls" in both names and in the sub-section.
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

        fun trackGoodPointsFloaterClick(screenName: String) {
            val mapData = hashMapOf<String, String>()
            // The trailing "|" leaves the final segment empty in both the CTA and link names. For
            // example, screenName "home" gives "<prefix>|home|".
            mapData["myapp.ctaname"] = "$pageNamePrefix|$screenName|"
            mapData["myapp.linkpagename"] = "$pageNamePrefix|$screenName|"
            mapData["myapp.ctaName"] = "good points floater"
            mapData["myapp.newLinkPageName"] = screenName
            mapData["myapp.subSection"] = screenName
            mapData["myapp.assetType"] = "Floater"
            mapData["myapp.newAssetType"] = "Navigation"
            mapData["myapp.pageLocation"] = screenName
            // No "&&events" entry is set for this click, unlike the other CTA clicks in this
            // class.
            mapData.putAll(getCommonParams(mapData["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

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
            // This when is exhaustive over PaymentMethodStatus with no else branch. A new enum
            // constant will stop compilation here until it gets its own label.
            mapData["myapp.paymentmethodsstatus"] = when (upiStatus) {
                PaymentMethodStatus.UP -> "upi:up"
                PaymentMethodStatus.PARTIAL -> "upi:PARTIAL"
                PaymentMethodStatus.DOWN -> "upi:DOWN"
            }
            // The variant value comes from Constants.PaymentExperimentVariant, so it is always one
            // of its two values and never the raw Boolean.
            mapData["myapp.codtoprepaidvariant"] =
                if (isCodToPrepaidEnabled) Constants.PaymentExperimentVariant.ENABLED.value
                else Constants.PaymentExperimentVariant.DISABLED.value
            // An empty asset type is passed here, because this view sets no "myapp.assetType" key
            // of its own.
            mapData.putAll(getCommonParams("", ""))
            // The action name is a fixed literal and is not built from pageNamePrefix like the
            // other events.
            sendTrackEvent("and|order checkout|select payment method", mapData, viewCode)
        }

        fun trackStorylyProductTagClick(story: Story?) {
            // A null story or name gives an empty segment, leaving the action name ending in
            // "product tag clicked|".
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

        fun trackGlammInsiderView() {
            val pageName = "$pageNamePrefix|rewards|glammInsider"
            val mapData = hashMapOf<String, String>()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "glammInsider"
            mapData["myapp.subSection"] = "glammInsider"
            mapData["myapp.newAssetType"] = "reward and referral"
            mapData["myapp.pageLocation"] = ""
            // No "myapp.assetType" key is set, so the asset type reaches getCommonParams only
            // through this argument.
            mapData.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        fun trackGamificationInviteMultipleFriends() {
            val mapData = hashMapOf<String, String>()
            // The same value is used for both the CTA path and the link page name.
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
            // On success, pagename is stored as the link page name and is also used as the action
            // name. No "myapp.pageName" key is set.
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
            // Each amount is placed verbatim after its "=" inside one comma-separated list. For
            // example, mrp "500", gmv "450", netPayable "400" and discountAmount "50" give
            // "PURCHASE,event33,event61=500,event62=450,event63=400,event64=50". A value that
            // contains a comma would break this into extra entries, so amounts should be plain
            // numbers.
            mapData["&&events"] =
                "PURCHASE,event33,event61=$mrp,event62=$gmv,event63=$netPayable,event64=$discountAmount"
            mapData["myapp.newPageName"] =
                if (isGamification) "IxdaRoXOGamification payment success" else "payment success"
            mapData["myapp.subSection"] =
                if (isGamification) "IxdaRoXOGamification" else "order checkout step5"
            // The gamification flag switches the page name, sub-section, new asset type and
            // common-params asset type together. Keep these four in step.
            mapData["myapp.newAssetType"] = if (isGamification) "Gamification" else "order summary"
            mapData["myapp.pageLocation"] = ""
            // Only 0, 1 and 2 are recognised. Any other variant leaves the experiment key out of
            // the map instead of sending a default.
            when (myRewardsVsBountyVariant) {
                0 -> mapData["myapp.myrewardsvsbountyexperiment"] = "0"
                1 -> mapData["myapp.myrewardsvsbountyexperiment"] = "1"
                2 -> mapData["myapp.myrewardsvsbountyexperiment"] = "2"
            }
            // This must match newAssetType above, and it is chosen by the same gamification flag.
            mapData.putAll(getCommonParams(if (isGamification) "Gamification" else "order summary", ""))
            sendTrackEvent(pagename, mapData, viewCode)
        }

        fun trackStorylyStoryView(story: Story?) {
            // A null story or name gives an empty segment, leaving the action name ending in
            // "storyly|".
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

        fun trackAllReviewImagesView() {
            // pageName is used only as the action name. No "myapp.pageName" entry is put into the
            // map for this view.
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
            // Locale.ROOT keeps lowercasing independent of the device locale. Under a Turkish
            // locale, for example, "I" would otherwise not become "i".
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
            // scAdd marks this click as a cart addition rather than one of the numbered custom
            // events.
            mapData["&&events"] = "scAdd"
            // The caller's assetType reaches getCommonParams only and is never written to
            // "myapp.assetType" directly.
            mapData.putAll(getCommonParams(assetType, ""))
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)
        }

        fun trackGamificationInviteFriend(platform: String, customCtaName: String?) {
            val mapData = hashMapOf<String, String>()
            val gamificationPrefix = "$pageNamePrefix|Gamification"
            // Both null and "" fall back to "|invite friend". Any other text is appended after its
            // own "|".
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

        fun trackProductPageAddToWishlist(category: String, subCategory: String, productString: String) {
            val mapData = hashMapOf<String, String>()
            // category and subCategory are joined with "-". An empty subCategory still leaves the
            // dash, as in "makeup-".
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

        fun trackOrderSummaryTrackMyOrder() {
            val mapData = hashMapOf<String, String>()
            // The CTA path and link page name are identical, so the CTA label appears only in
            // "myapp.ctaName".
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

        fun trackAllReviewsView() {
            // As with the review images view, pageName is passed only as the action name and is
            // not added to the map.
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
    }
}
