package com.ixdaro.ecommerce.common.analytics.adobe

import com.google.gson.GsonBuilder
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.v2.cart.models.Cart
import java.util.Locale

class AdobeAnalytics {

    companion object {
        /**
         * Sends the tracking information to Adobe for cart summary
         */
        fun  trackCartSummary(noOfItems: String, discountAmount: String, productListString: String, cartGmv: String,
                              cartMRP : String, cartGWP : String, eligibleOffer : String, netPayable : String,
                              cartStockStatus : String, cartDiscount : String, couponCode : String, goodPointsEarnCartExperiment : String,
                              subscriptionModelsExperiment: String, autoApplyVariant: Boolean, autoApplied: Boolean)  {
            val pageName = "$pageNamePrefix|cart summary page|shopping bag"
            val mapData: HashMap<String, String> = HashMap()

            // Cart level view events: scView, event40
            mapData["myapp.pageName"] = pageName
            mapData["myapp.discountAmount"] = discountAmount
            mapData["myapp.numberOfProducts"] = noOfItems
            mapData["&&events"] = "scView,event40"
            mapData["&&products"] = productListString
            mapData["myapp.gwp"] = cartGWP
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
            // The experiment value is "variant:0" when the variant is off. When it is on,
            // autoApplied is appended, for example "variant:1|autoApplied:true".
            var autoApplyExperiment: String = "variant:${if(autoApplyVariant) "1" else "0"}"
            if (autoApplyVariant) {
                autoApplyExperiment += "|autoApplied:$autoApplied"
            }
            mapData["myapp.autoapplycouponexperiment"] = autoApplyExperiment
            // Common params are merged last, so their keys override earlier entries of the same
            // name, such as myapp.assetType and myapp.platform.
            mapData.putAll(getCommonParams("shopping bag", ""))
            sendTrackEvent(pageName, mapData, AdobeAnalytics.viewCode)
        }


        fun getCartQuantityWithFreebies(cart: Cart, mpref: SharedPreferencesManager): Int {
            var quantity = 0
            cart.products?.let { products ->
                if(products.isNotEmpty()){
                    for (product in products) {
                        quantity += product.quantity ?: 0
                        product.childProducts?.let { subProducts ->
                            if (subProducts.isNotEmpty()) {
                                for (i in subProducts) {
                                    if (i.hasError == false) {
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
                                    if (i.hasError == false) {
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
                        if (product.hasError == false) {
                            quantity += product.quantity ?: 0
                        }
                    }
                }
            }

            val promoCodeProduct = mpref.getPromoCodeProduct()
            promoCodeProduct?.let {
                quantity+= it.promoQuantity ?: 0
            }

            // Nested child quantities count only when hasError is exactly false, so a null
            // hasError is skipped, and free products follow the same rule. The promo product
            // quantity is added after all three lists. The total is then divided by
            // App.getCartQuantityDivisor() with integer division, so it rounds toward zero: a raw
            // total of 7 with a divisor of 2 gives 3.
            return quantity / App.getCartQuantityDivisor()
        }

        fun trackAddAddressFailure(){
            val pageName = "and|order checkout|add address|failure"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "order checkout - add address failure"
            mapData["myapp.subSection"] = "order checkout step2"
            mapData["myapp.newAssetType"] = "checkout address"
            mapData.putAll(getCommonParams("checkout address",""))
            // The event is sent under the base add-address name, while myapp.pageName carries the
            // "|failure" suffix. Both the success and failure events share this send name.
            sendTrackEvent("and|order checkout|add address", mapData, viewCode)
        }

        fun trackProductTryOn(categorySubcategory: String, stockStatus: String, ifProductIsAllowedInPreOrder: String, productString: String, isAllowed : Boolean) {
            val pageName = "$pageNamePrefix|$categorySubcategory|product-tryon"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["&&products"] = productString
            // event49 is recorded when try-on is allowed and event51 when it is not.
            mapData["&&events"] = if (isAllowed) "event49" else "event51"
            mapData.putAll(getCommonParams("product-tryon",""))
            sendTrackEvent("$pageNamePrefix|$categorySubcategory|product-tryon", mapData, AdobeAnalytics.viewCode)
        }

        fun trackSignupMain(){
            val pageName = "$pageNamePrefix|signupmain"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "signupmain"
            mapData["myapp.subSection"] = "signup"
            mapData["myapp.assetType"] = "signup"
            mapData["myapp.newAssetType"] = "signup"
            mapData["myapp.pageLocation"] = ""
            // assetType is read back from the map to feed getCommonParams, which writes the same
            // value again.
            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

        /**
         * Returns the quantity of cart
         */
        fun getCartQuantity(cart: Cart): Int {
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
            // Unlike getCartQuantityWithFreebies, this counts only top-level products and
            // additionalProducts, with no child products, free products or promo product. The same
            // integer division by App.getCartQuantityDivisor() truncates, so 5 with a divisor of 2
            // gives 2.
            return quantity / App.getCartQuantityDivisor()
        }

        fun trackAddAddressSuccess() {
            val pageName = "and|order checkout|add address|success"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "order checkout - add address success"
            mapData["myapp.subSection"] = "order checkout step2"
            mapData["myapp.newAssetType"] = "checkout address"
            mapData.putAll(getCommonParams("checkout address",""))
            // The send name matches the failure event. The outcome is told apart only by
            // myapp.pageName and myapp.newPageName.
            sendTrackEvent("and|order checkout|add address", mapData, viewCode)

        }

        fun trackWishlistClick(){
            val mapData: HashMap<String, String> = HashMap()
            // With no page segment between the separators this yields "<prefix>||wishlist", and
            // linkpagename ends with a bare "|".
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
            // Click events go under the fixed name "myapp.ctaclick" with clickCode. The CTA is
            // identified by myapp.ctaname inside the map.
            sendTrackEvent("myapp.ctaclick", mapData, clickCode)

        }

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

        fun isCartInStock(cart: Cart) : Boolean {
            cart.products?.let {
                    products ->
                if(products.isNotEmpty()){
                    for(product in products) {
                        // The cart counts as out of stock only when a top-level product has
                        // hasError true and an error message containing the lowercase text
                        // "stock". additionalProducts and free products are not checked, and an
                        // empty or null product list returns true.
                        if(product.hasError == true && product.errorMessage?.contains("stock") == true) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        fun trackSearchNoResults(searchQuery: String) {
            val pageName = "$pageNamePrefix|search|search suggestion|no results found"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            val noResultsFound = "no results found"
            // This turns the first letter to uppercase using the device locale, giving "No results
            // found".
            mapData["myapp.newPageName"] = noResultsFound.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            mapData["myapp.subSection"] = "search"
            mapData["myapp.assetType"] = "search"
            mapData["myapp.newAssetType"] = "search"
            mapData["myapp.pageLocation"] = ""

            // The search term is omitted entirely for a blank query rather than sent as an empty
            // value.
            if (!searchQuery.isBlank()) mapData["myapp.searchTerm"] = searchQuery

            mapData.putAll(getCommonParams(mapData["myapp.assetType"] ?:"",""))
            sendTrackEvent(pageName, mapData, viewCode)
        }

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
            val mapData: HashMap<String, String> = HashMap()
            val app = App
            val context = app.getAppContext()
            val gson = GsonBuilder()
                .create()

            // This throws if App has no context yet, so it must only be called after the
            // application context is set.
            val mpref = SharedPreferencesManager(context!!, gson)
            mapData["myapp.assetType"] = assetType
            mapData["myapp.mcid"] = mpref.getStoredString()?: ""
            // Email, mobile number, membership level and gender are added only when a stored user
            // exists. A logged-in user without a stored user object still gets loginStatus and
            // customerID.
            if(mpref.isLoggedIn()) {
                mapData["myapp.loginStatus"] = "login"
                mapData["myapp.customerID"] = mpref.getConsumerId() ?: ""
                mpref.getUser()?.let {
                    mapData["myapp.email"] = it.emailAddress
                    mapData["myapp.mobileNo"] = it.phoneNumber
                    // Membership level is lowercased with Locale.ROOT so the value does not change
                    // with the device language.
                    mapData["myapp.membershipLevel"] = (mpref.getMembershipLevel() ?: "").lowercase(
                             Locale.ROOT)
                    mapData["myapp.gender"] = it.gender ?: ""
                }
            }
            else mapData["myapp.loginStatus"] = "guest"
            mapData["myapp.platform"] = pageNamePrefix
            val utm = app.getUtmParameters()
            // UTM values are attached to only one event per app session flag. Once isUtmParamsSent
            // is set, later calls skip them until something clears that flag, so the first tracked
            // event after the parameters arrive carries them.
            if (utm != null && !app.isUtmParamsSent()) {
                val source = utm.source.orEmpty()
                val medium = utm.medium.orEmpty()
                val campaign = utm.campaign.orEmpty()
                val content = utm.content.orEmpty()
                val term = utm.term.orEmpty()
                // Missing parts become empty strings but keep their colons, so there are always
                // five fields. For source "g" and campaign "c" with the rest null, this gives
                // "g::c::".
                mapData["myapp.campaign"] = (source + ":" +
                        medium + ":" +
                        campaign + ":" +
                        content + ":" + term)
                mapData["myapp.sourcemediumcampaign"] = "source=" + source + ":medium=" +
                        medium + ":campaign=" + campaign
                app.setUtmParamsSent(value = true)
            }
            // ICID data is sent once and then cleared. The next event carries no icid unless new
            // data is set.
            app.getIcidData()?.buildIcid()?.let {
                mapData["myapp.icid"] = it
                app.setIcidData(null)
            }

            val referralCode = app.getReferralCode()
            // Like the UTM values, the referral code is attached once, guarded by the sent flag. A
            // blank or null code is never sent and does not set the flag.
            if(!referralCode.isNullOrBlank() && !app.isReferralCodeSent()){
                mapData["myapp.referralCode"] = referralCode
                app.setReferralCodeSent(true)
            }
            return mapData
        }

        fun trackShadeSelection(category: String?, subCategory: String?, shadeSubCategory: String?) {
            val mapData: HashMap<String, String> = HashMap()
            // A null category, subCategory or shadeSubCategory is written as the text "null" in
            // these strings.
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

        fun trackLoginMobileVerification(loginFrom: DrawerActivity.LOGIN_FROM?){
            val mapData: HashMap<String, String> = HashMap()
            val pageName: String
            // Only the good points login source gets the registration page names. Every other
            // source, including null, falls to the plain signup verification page.
            if (loginFrom == DrawerActivity.LOGIN_FROM.GOOD_POINTS_LOGIN) {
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

        fun trackEditAddress() {
            val pageName = "and|order checkout|add address"
            val mapData: HashMap<String, String> = HashMap()
            mapData["myapp.pageName"] = pageName
            mapData["myapp.newPageName"] = "order checkout - add address"
            mapData["myapp.subSection"] = "order checkout step2"
            mapData["myapp.newAssetType"] = "checkout address"
            mapData["&&events"] = "event163"
            mapData.putAll(getCommonParams("checkout address",""))
            // The send name says "edit address" while myapp.pageName says "add address". Reports
            // grouped by either value will differ.
            sendTrackEvent("and|order checkout|edit address", mapData, viewCode)
        }
    }
}
