package com.ixdaro.ecommerce.common.analytics.adobe

import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

// Tracking methods of the companion: each builds the analytics parameter map for a screen or action and sends it.
class AdobeAnalytics {
    companion object {

        /**
         * The page name is the shared prefix followed by pipe-separated sections, e.g.
         * prefix|rewards|refer and earn. The same string is put in the map and passed as the event
         * name.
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
            // An empty events value still puts the "&&events" key in the map, unlike the period
            // tracker views, which leave the key out.
            map["&&events"] = ""
            // The asset type is looked up in the map just filled in, so getCommonParams gets "Skin
            // Analyser". The elvis fallback to an empty string only applies if that key is never
            // set above.
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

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

        fun trackSkinAnalyserAddToBag(productString: String) {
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
            // The caller passes productString already formatted for "&&products"; it is stored as
            // given.
            map["&&products"] = productString
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * This is a nested page under refer and earn: its page location is "refer and earn" and it
         * sends the same event44 as the parent page.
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
            // This is logged under the CTA click name but sent with viewCode rather than
            // clickCode, unlike the skin analyser clicks. The same pairing is used by the other
            // referral share and invite events below.
            sendTrackEvent("myapp.ctaclick", map, viewCode)
        }

        /**
         * The contact count is passed in as a string and stored unchanged under
         * "myapp.shareContactsNo".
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
         * The caller builds the whole map and must add the common params itself, since this only
         * sends the map under the CTA click name with clickCode.
         */
        fun trackCtaClick(map: HashMap<String, String>) {
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        fun trackPeriodTrackerDashboard() {
            val pageName = "$pageNamePrefix|Period Tracker|Dashboard"
            val map = HashMap<String, String>()
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "Dashboard")
            map.put("myapp.subSection", "Period Tracker Dashboard")
            map.put("myapp.assetType", "Dashboard")
            map.put("myapp.newAssetType", "Dashboard")
            map.put("myapp.pageLocation", "Period Tracker Dashboard")
            // Both arguments are empty, so these period tracker views send no asset type to
            // getCommonParams even though "myapp.assetType" is set in the map.
            map.putAll(getCommonParams("", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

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
            // Here the asset type is passed as the literal "Question", which matches the value put
            // under "myapp.assetType" above.
            map.putAll(getCommonParams("Question", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        /**
         * Unlike most page views here, the bounty screens put no "myapp.pageName" in the map; the
         * page name is only passed as the first argument to sendTrackEvent.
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

        fun trackBountyBuzzedReward(rewardType: String) {
            // The reward type goes straight into the page name, so every distinct reward type
            // produces a distinct page name.
            val pageName = "$pageNamePrefix|bounty|buzzed reward|$rewardType"
            val map = HashMap<String, String>()
            map.put("myapp.newPageName", "bounty buzzed reward")
            map.put("myapp.subSection", "bounty buzz")
            map.put("myapp.assetType", "bounty")
            map.put("myapp.newAssetType", "bounty")
            map.put("myapp.pageLocation", "bounty landing")
            map.putAll(getCommonParams(map["myapp.assetType"] ?: "", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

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

        fun trackContactsPermission(isRequested: Boolean) {
            val map = HashMap<String, String>()
            // The requested and denied cases share one map layout and differ only in the page name
            // and "myapp.newPageName".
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

        fun trackMiniPDP(productResponse: ProductResponse, from: MiniPDPCalledFrom?, dsWidgetTitle:String, customKey: String?, customVal: String?, isSearchTagVisible:Boolean) {
            val map = HashMap<String, String>()
            val child = productResponse.getRelationalValue(CategoryType.CHILD)
            val subChild = productResponse.getRelationalValue(CategoryType.SUBCHILD)
            // With no first product the name segment is empty, producing a page name that ends in
            // "||minipdp".
            val pageName = "$pageNamePrefix|${productResponse.firstProduct?.productName ?: ""}|minipdp"
            map.put("myapp.pageName", pageName)
            map.put("myapp.newPageName", "Mini PDP")
            // The sub section joins the child and sub-child category values with a hyphen, e.g.
            // "lips-lipstick". If a relational value is empty, a bare hyphen stays in the string.
            map.put("myapp.subSection", "$child-$subChild")
            // The contest callers are tagged "big boss" and get a page location for landing or
            // rewards. Every other caller, including a null one, is tagged "product" and gets no
            // page location key.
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
            // The caller's custom pair is added only when both key and value are non-blank, and it
            // is written before getCommonParams is merged, so a custom key that matches a common
            // key is overwritten by the common value.
            if (!customKey.isNullOrBlank() && !customVal.isNullOrBlank())
                map[customKey] = customVal
            // A title of "NA" in any letter case means there is no recommendation widget, and the
            // key is left out rather than sent as "NA".
            if(!dsWidgetTitle.equals("NA", true)) {
                map["myapp.dsRecommendationWidgetTitle"] = dsWidgetTitle
            }
            // The flag is sent as the strings "True" and "False", capitalised.
            map["myapp.searchtagvisibility"] = if(isSearchTagVisible)"True" else  "False"
            // Common params are merged last with putAll, so any key they share with the entries
            // above replaces the screen-specific value. The asset type passed in is read back from
            // the map, giving "big boss" for contest callers and "product" otherwise.
            map.putAll(getCommonParams(map["myapp.assetType"]?:"", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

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

        fun trackOffersListing() {
            val pageName = "$pageNamePrefix|offers listing"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["&&events"] = ""
            map["myapp.newPageName"] = "offers listing"
            map["myapp.subSection"] = "offers listing"
            map["myapp.newAssetType"] = "offers section"
            map["myapp.pageLocation"] = ""
            // The asset type "offers section" is passed directly. The map has only
            // "myapp.newAssetType" with that same value and no "myapp.assetType" key.
            map.putAll(getCommonParams("offers section", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

        //PAYMENT PENDING
        fun trackPaymentPending(experiment: Int) {
            val map = HashMap<String, String>()
            val pageName = "$pageNamePrefix|order checkout|order placed payment pending"
            map.put("myapp.newPageName", "payment pending")
            map.put("myapp.subSection", "order checkout step5")
            map.put("myapp.assetType", "order summary")
            map.put("myapp.newAssetType", "order summary")
            map.put("myapp.pageLocation", "payment")

            // Only experiment values 0, 1 and 2 set "myapp.myrewardsvsbountyexperiment"; any other
            // value leaves the key out of the map entirely rather than sending an empty or default
            // value.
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
            // Cart fields are copied from the model as they are. The stock status is the only one
            // converted, through toString.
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
            // The stock status is stored as whatever toString gives for the model's
            // cartStockStatus.
            map.put("myapp.stockStatus", model.cartStockStatus.toString())
            map.putAll(getCommonParams("", ""))
            // The promo removal is logged as a CTA click and sent with clickCode.
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

    }
}
