package com.ixdaro.ecommerce.common.analytics.adobe

// Builds Adobe analytics event maps and sends them.
@Suppress("unused")
class AdobeAnalytics {

    companion object {
        private val eventPrefix = "and"

        private val primaryCode = 201

        private val secondaryCode = 202

        fun trackSkinAnalyserRecommendedClick() {
            val hashMap = HashMap<String, String>()

            // Map keys are case-sensitive, so "myapp.ctaname" (the full pipe-joined path) and
            // "myapp.ctaName" (the short label) are two separate entries and both are sent.
            hashMap["myapp.ctaname"] = "${getPageNamePrefix()}|skin analyser|Recommended Product Page"
            hashMap["myapp.linkpagename"] = "Skin Analyser"
            hashMap["myapp.ctaName"] = "Skin Analyser Recommended Product"
            hashMap["myapp.newLinkPageName"] = "Skin Analyser Result Page"
            hashMap["myapp.subSection"] = "Skin Analyser Result Page"
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            hashMap["myapp.pageLocation"] = "Result Page"
            // The "&&" prefix marks keys that are passed through under their own names instead of
            // the "myapp." context names, so the event id here is a separate entry from the page
            // fields.
            hashMap["&&events"] = "event35"
            // putAll runs after the fields above, so any key that getCommonParams also returns
            // replaces the value set here. The asset type is read back from the map, so this call
            // gets "Skin Analyser".
            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        fun trackBountyCouponHistory() {


            // This pipe-joined string is passed as the event name, not stored in the map. The map
            // carries the short "bounty rewards coupon code" form under myapp.newPageName instead.
            val pageNameNewPrefix = "${getPageNamePrefix()}|bounty|rewards|coupon code history"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = "bounty rewards coupon code"
            hashMap["myapp.subSection"] = "bounty rewards"
            hashMap["myapp.assetType"] = "bounty"
            hashMap["myapp.newAssetType"] = "bounty"
            hashMap["myapp.pageLocation"] = "bounty landing"

            // Common parameters go in last, so they win over any matching key set above.
            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageNameNewPrefix, hashMap,
                viewCode
            )
        }

        fun trackBountySyncingContacts() {


            // The event name is the full path, while myapp.newPageName holds the short screen
            // label.
            val pageNameNewPrefix = "${getPageNamePrefix()}|bounty|syncing contacts"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = "bounty syncing contacts"
            hashMap["myapp.subSection"] = "bounty permission"
            hashMap["myapp.assetType"] = "bounty"
            hashMap["myapp.newAssetType"] = "bounty"
            hashMap["myapp.pageLocation"] = "bounty landing"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageNameNewPrefix, hashMap, viewCode)
        }

        fun trackBountyNoAttemptsLeft() {


            val pageNameNewPrefix = "${getPageNamePrefix()}|bounty|no buzz attempts left"

            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = "bounty no attempts left"
            hashMap["myapp.subSection"] = "bounty buzz"
            hashMap["myapp.assetType"] = "bounty"
            hashMap["myapp.newAssetType"] = "bounty"
            hashMap["myapp.pageLocation"] = "bounty landing"

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageNameNewPrefix, hashMap, viewCode)
        }

        fun trackBountyUserGuide() {

            val pageNameNewPrefix = "${getPageNamePrefix()}|bounty|user guide"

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

        fun trackReferAndEarnRemindClick() {


            val hashMap = HashMap<String, String>()

            // Both the CTA path and the link page path start with the platform prefix, so the two
            // values share that first pipe segment.
            hashMap["myapp.ctaname"] = "${getPageNamePrefix()}|refer and earn|registered|remind"
            hashMap["myapp.linkpagename"] = "${getPageNamePrefix()}|refer and earn|dashboard"
            hashMap["myapp.ctaName"] = "remind"
            hashMap["myapp.newLinkPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            hashMap["myapp.pageLocation"] = "referral dashboard"
            hashMap["&&events"] = "event41"
            // The common parameters use the fixed "reward and referral" asset, because this map
            // never sets myapp.assetType to read from.
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, viewCode)
        }

        fun trackReferRegisteredView(isFreeMakeUpEnabled: Boolean) {
            val pageName ="${getPageNamePrefix()}|refer and earn|dashboard|registered"

            val hashMap = HashMap<String, String>()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            // The flag is "registered-" followed by yes or no. For example, true gives
            // "registered-yes".
            hashMap["myapp.referFlags"] = "registered-${if (isFreeMakeUpEnabled) "yes" else "no"}"
            hashMap["myapp.pageLocation"] = "refer and earn"
            hashMap["&&events"] = "event44"
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent(pageName,hashMap,viewCode)
        }

        fun trackReferFreeMakeupView(isFreeMakeUpEnabled: Boolean) {
            val pageName ="${getPageNamePrefix()}|refer and earn|dashboard|free makeup"

            val hashMap = HashMap<String, String>()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            // The same flag scheme with the "free makeup" label. For example, false gives "free
            // makeup-no". Only the label and the page name differ from trackReferRegisteredView.
            hashMap["myapp.referFlags"] = "free makeup-${if (isFreeMakeUpEnabled) "yes" else "no"}"
            hashMap["myapp.pageLocation"] = "refer and earn"
            hashMap["&&events"] = "event44"
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent(pageName,hashMap,viewCode)
        }

        fun trackStartReferringClick() {


            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${getPageNamePrefix()}|rewards|refer and earn|dashboard|start referring now"
            hashMap["myapp.linkpagename"] = "${getPageNamePrefix()}|rewards|refer and earn|dashboard"
            hashMap["myapp.ctaName"] = "start referring"
            hashMap["myapp.newLinkPageName"] = "refer and earn dashboard"
            hashMap["myapp.subSection"] = "refer and earn dashboard"
            hashMap["myapp.newAssetType"] = "referral dashboard"
            hashMap["myapp.pageLocation"] = "referral dashboard"
            hashMap.putAll(getCommonParams("reward and referral", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, viewCode)
        }

        fun trackShareAndEarnClick(productString: String, subSection: String) {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${getPageNamePrefix()}|glammstudio|looks|share and earn"
            hashMap["myapp.linkpagename"] = "${getPageNamePrefix()}|glammstudio|looks"
            hashMap["myapp.ctaName"] = "share and earn"
            hashMap["myapp.subSection"] = subSection
            hashMap["myapp.newAssetType"] = "content"
            hashMap["&&events"] = "event156,event52"
            // productString is stored exactly as the caller passed it, so the caller must already
            // have it in the expected product-list format.
            hashMap["&&products"] = productString
            hashMap["myapp.newLinkPageName"] = "content"
            // pageLocation is sent as an empty string rather than left out, so the key is always
            // present.
            hashMap["myapp.pageLocation"] = ""

            hashMap.putAll(getCommonParams("lookbook", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        /**
         * The caller's map is sent as given. No common parameters are added and the view code is
         * always used, so the caller supplies every field.
         */
        fun sendEvent(eventName: String, map: HashMap<String, String>) {
            sendTrackEvent(eventName, map, viewCode)
        }

        fun trackWallView() {
            val pageName = "${getPageNamePrefix()}|Wall"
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

        fun trackStoreLocatorView() {
            val pageName = "${getPageNamePrefix()}|hamburger|store locator"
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
            val pageName = "${getPageNamePrefix()}|shade finder"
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

        fun trackOrderCancellationReasons(from: String) {
            val pageName = "${getPageNamePrefix()}|my orders|order cancellation reasons"
            val screenName = "my orders"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            // The comparison is exact and case-sensitive. Only "My Profile" maps to "my profile",
            // and any other value, including "my profile" or an empty string, falls back to "my
            // orders".
            if(from == "My Profile")
                hashMap["myapp.subSection"] = "my profile"
            else
                hashMap["myapp.subSection"] = "my orders"
            hashMap["myapp.assetType"] = "my order"
            hashMap["myapp.newAssetType"] = "my account"
            // The platform field repeats the same prefix that starts the page name.
            hashMap["myapp.platform"] = getPageNamePrefix()

            hashMap.putAll(getCommonParams("my order", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        fun trackSubscriptionWidgetView(subscriptionSku: String) {
            // The SKU is inserted raw as the last pipe segment. For example, SKU "ABC1" gives
            // "<prefix>|cart page|subscription widget|ABC1". A SKU that contains "|" would add
            // extra segments.
            val pageName = "${getPageNamePrefix()}|cart page|subscription widget|$subscriptionSku"
            val screenName = "subscription widget"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.newAssetType"] = "subscription_widget"
            hashMap["myapp.pageLocation"] = "shopping bag"

            hashMap.putAll(getCommonParams("subscription_widget", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        fun trackSkinAnalyserCameraView(fromPage: String) {
            val pageName = "${getPageNamePrefix()}|Skin Analyser|Camera"
            val screenName = "Skin Analyser Camera"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            // fromPage is recorded as given, so the same camera view is attributed to whichever
            // page the caller names.
            hashMap["myapp.pageLocation"] = fromPage

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageName, hashMap, viewCode)
        }

        fun trackSkinAnalyserInstructionView() {
            val pageName = "${getPageNamePrefix()}|Skin Analyser|Instruction Page"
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

        fun trackUpsellTopClick(widgetTitle: String) {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${getPageNamePrefix()}|upsell"
            hashMap["myapp.linkpagename"] = "upsell"
            // The widget title is appended after a space with no trimming. For example, "Top
            // Picks" gives "upsell top Top Picks", and an empty title leaves a trailing space.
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
        fun trackRemoveFromWishlistClick(productString: String) {
            val hashMap = HashMap<String, String>()

            // An empty subSection is sent explicitly for the wishlist removal click.
            hashMap["myapp.ctaname"] = "${getPageNamePrefix()}|wishlist summary page|my wishlist|remove from wishlist"
            hashMap["myapp.linkpagename"] = "${getPageNamePrefix()}|wishlist summary page|my wishlist"
            hashMap["myapp.ctaName"] = "remove from wishlist"
            hashMap["myapp.newLinkPageName"] = "my wishlist"
            hashMap["myapp.subSection"] = ""
            hashMap["myapp.assetType"] = "wishlist"
            hashMap["myapp.newAssetType"] = "wishlist"
            hashMap["myapp.pageLocation"] = "wishlist"
            hashMap["&&events"] = "event141"
            // As with share and earn, the product string goes in as the caller built it.
            hashMap["&&products"] = productString

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

        fun trackSkinAnalyserLandingView() {
            val pageName = "${getPageNamePrefix()}|Skin Analyser|Landing Page"
            val screenName = "Skin Analyser Landing Page"


            val hashMap: HashMap<String, String> = HashMap()

            hashMap["myapp.pageName"] = pageName
            hashMap["myapp.newPageName"] = screenName
            hashMap["myapp.subSection"] = screenName
            hashMap["myapp.assetType"] = "Skin Analyser"
            hashMap["myapp.newAssetType"] = "Skin Analyser"
            hashMap["myapp.pageLocation"] = "Skin Analyser"



            // The asset type read back here is "Skin Analyser", set a few lines above.
            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            sendTrackEvent(pageName, hashMap,
                viewCode
            )
        }

        fun trackZoomPageView(categorySubCategory: String) {
            // categorySubCategory is inserted verbatim between pipes. For example, "lips|lipstick"
            // gives "<prefix>|lips|lipstick|product description page|zoompage", so any pipes
            // inside it become extra segments.
            val pageName = "${getPageNamePrefix()}|$categorySubCategory|product description page|zoompage"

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

        fun trackUpsellView(widgetTitle: String?) {
            val hashMap = HashMap<String, String>()

            hashMap["myapp.ctaname"] = "${getPageNamePrefix()}|upsell"
            hashMap["myapp.linkpagename"] = "upsell"
            hashMap["myapp.ctaName"] = "upsell"
            hashMap["myapp.newLinkPageName"] = "shopping bag"
            hashMap["myapp.subSection"] = "shopping bag"
            hashMap["myapp.assetType"] = "shopping bag"
            hashMap["myapp.newAssetType"] = "shopping bag"
            hashMap["myapp.pageLocation"] = "shopping bag"
            hashMap["&&events"] = "event70"
            // A null, empty or whitespace-only title records "Default". Otherwise the title is
            // kept unchanged, for example "  Gifts " stays as it is. The null check lets
            // widgetTitle be used as a non-null String in the else branch.
            hashMap["myapp.dsupsellvariant"] =
                if(widgetTitle.isNullOrBlank())
                    "Default"
                else
                    widgetTitle

            hashMap.putAll(getCommonParams(hashMap["myapp.assetType"] ?: "", ""))

            // This view is sent under the "myapp.ctaclick" name and the click code, and it shares
            // event70 with trackUpsellTopClick. The two are told apart by myapp.ctaName and
            // myapp.dsupsellvariant.
            sendTrackEvent("myapp.ctaclick", hashMap, clickCode)
        }

    }
}
