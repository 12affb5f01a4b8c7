package com.ixdaro.ecommerce.common.analytics.adobe

import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import kotlin.jvm.JvmStatic

// Tracking functions of the companion object: each builds an event map for a screen
// or action and sends it.
class AdobeAnalytics {

    companion object {

        /**
         * Sends a wishlist removal click from the product description page. The category and
         * sub-category are joined with a hyphen, so "lips" and "matte" give "lips-matte" in the
         * page and CTA names and in the sub-section.
         */
        fun trackRemoveFromWishlist(category : String, subCategory : String, productString : String) {
            val map = HashMap<String, String>()
            // Both "ctaname" and "ctaName" are set; map keys are case sensitive, so these are two
            // separate entries and both are sent.
            map["myapp.ctaname"] = "$pageNamePrefix|$category-$subCategory|product description page|remove from wishlist"
            map["myapp.linkpagename"] = "$pageNamePrefix|$category-$subCategory|product description page"
            map["myapp.ctaName"] = "remove from wishlist"
            map["myapp.newLinkPageName"] = "product description"
            map["myapp.subSection"] = "$category-$subCategory"
            map["myapp.assetType"] = "product"
            map["myapp.newAssetType"] = "product"
            map["myapp.pageLocation"] = "product"
            // Events and products use the "&&" prefix, unlike the "myapp." context keys, and are
            // carried as their own entries in the same map.
            map["&&events"] = "event141"
            map["&&products"] = productString

            // getCommonParams runs after the local keys are set, so on a shared key its value
            // overwrites the local one; the asset type is read back from the map so the two always
            // match.
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            // Click events all share the action name "myapp.ctaclick" and are told apart by the
            // context values and clickCode, while view events pass the page name as the action
            // with viewCode.
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Sends a try-on CTA click. The events string carries a cart add together with event41, so
         * each call counts as both a try-on and a cart addition.
         */
        fun trackProductTryOnCta(ctaName: String,
                                 categorySubcategory : String, productString : String){
            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = "$pageNamePrefix|${categorySubcategory}|product-tryon"
            map["myapp.ctaname"] = "$pageNamePrefix|${categorySubcategory}|product-tryon|$ctaName"
            // The "-tryon" suffix keeps this CTA name apart from the same label used elsewhere;
            // "add" becomes "add-tryon".
            map["myapp.ctaName"] = "$ctaName-tryon"
            map["&&products"] = productString
            map["&&events"] = "scAdd,event41"

            map.putAll(getCommonParams("product-tryon", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Sends the outcome of applying or removing GlammPoints. The flag picks both the CTA label
         * and the event, event84 for apply and event85 for remove, so the two always agree.
         */
        fun trackGlammPointsApplied(model: CheckoutCartProductsModel, isApplied: Boolean){
            val map = HashMap<String, String>()
            map["myapp.ctaName"] = if(isApplied) "apply glammpoints success" else "remove glammpoints success"
            map["myapp.newLinkPageName"] = "shopping bag"
            map["myapp.subSection"] = "order checkout step3"
            map["myapp.newAssetType"] = "shopping bag"
            map["&&events"] = if (isApplied) "event84" else "event85"
            // Every cart field is copied straight from the model into a String map. The product,
            // coupon, offer, count, amount and points fields must therefore be Strings, and only
            // the stock status is converted.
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

            // Neither asset type nor the second argument is given here, so getCommonParams
            // receives two empty strings.
            map.putAll(getCommonParams("", ""))
            sendTrackEvent("myapp.ctaclick", map, clickCode)
        }

        /**
         * Sends the GlammStudio landing view. The page name doubles as the action name so the view
         * is keyed by its page.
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
            // This CTA name ends at the page and has no action segment, unlike the other product
            // page clicks.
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
         * Sends a try-on click from the product description page. It sends only event41, without
         * scAdd, which sets it apart from trackProductTryOnCta.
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

        fun trackUpsellAddToBag() {
            val map = HashMap<String, String>()
            // The double pipe leaves an empty category segment, which matches the empty
            // sub-section set below.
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
         * Sends a promo code apply click with the full cart snapshot. Unlike
         * trackGlammPointsApplied it sets no "&&events" entry.
         */
        fun trackPromoCodeApply(model: CheckoutCartProductsModel){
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
         * Sends the points earned click on the payment success page. No events entry is set, and
         * the asset type ("payment success") is different from the new asset type ("order
         * summary").
         */
        fun trackPointsEarned() {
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
         * Sends an add to bag from the personalised picks widget with scAdd. The page and CTA
         * names use the same category-subcategory join as the wishlist call.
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
         * The blog category name goes into the page name, the sub-section and the blogCategory
         * key. An empty name leaves the page name with a trailing pipe.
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

        /**
         * Sends a look's go to bag click with the cartView event. The look name appears only in
         * the CTA name, while the sub-section comes from the caller.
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
         * The user's answer goes into ctaName and the title into its own key. This call uses
         * "linkName" instead of "ctaname".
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

        fun trackPersonalisedPicksTop(widgetTitle : String, personalizedPicksVariant : String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "$pageNamePrefix|personalisedpicks"
            map["myapp.linkpagename"] = "personalisedpicks"
            // The widget title is joined with no separator, so "Deals" gives "Personalisedpicks
            // TopDeals".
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
         * No events entry is set. The video position is sent as given, without a type or range
         * check.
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
            // Two events in one comma-separated string, so a single detail view counts for both.
            map["&&events"] = "event44,event74"

            map.putAll(getCommonParams("blog", ""))
            sendTrackEvent(pageName, map, viewCode)
        }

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

        fun trackBountyPlayNow(isPaymentPending:Boolean){
            val map = HashMap<String, String>()
            // Only the page and CTA names depend on the flag. newLinkPageName stays "payment
            // success" even when payment is pending.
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
         * The index is placed in both the page name and the sub-section, so each position produces
         * a separate page name.
         */
        fun trackPhotoslurpDetailView(index:Int){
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
         * The page name "and|home|homepage" is written out in full and does not use
         * pageNamePrefix. Nullable or blank experiment and personalisation values are left out
         * entirely instead of being sent as empty entries.
         */
        fun trackHomepageView(experimentVariant: String?, personalisationActive: String?, searchTagHome: Boolean) {
            val map = HashMap<String, String>()
            map["myapp.pageName"] = "and|home|homepage"
            map["myapp.newPageName"] = "homepage"
            map["myapp.subSection"] = "home"
            map["myapp.newAssetType"] = "home"
            map["myapp.pageLocation"] = ""
            map["&&events"] = "event37"
            // The Boolean is sent as "true" or "false".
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
         * No prefix is used on the link page name; it is the plain label "good points social
         * login".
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
         * No "myapp.pageName" entry is set here, unlike the other view calls. The page name is
         * passed only as the action.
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
         * This is sent with clickCode but keyed by the page name, not "myapp.ctaclick". The flag
         * changes only the CTA label.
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
         * Sends a brand landing view without getCommonParams, so only the four keys set here are
         * sent. The map is declared as MutableMap, while sendTrackEvent receives the same entries
         * the other calls send.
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
    }
}
