package com.ixdaro.ecommerce.common.analytics.adobe

import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import java.util.HashMap

class AdobeAnalytics {

    companion object {

        fun trackPaymentSuccess() {
            val pageNameValue = "myapp.ctaname"
            val cta = "${getPageNamePrefix()}|order checkout|payment success"
            val cd = HashMap<String, String>()
            cd[pageNameValue] = cta
            cd["myapp.linkpagename"] = "${getPageNamePrefix()}|order checkout|payment success"
            cd["myapp.ctaName"] = "community activity"
            cd["myapp.newLinkPageName"] = "payment success"
            cd["myapp.subSection"] = "order checkout step5"
            cd["myapp.assetType"] = "payment success"
            cd["myapp.newAssetType"] = "order summary"
            cd["myapp.pageLocation"] = "order summary"
            // The asset type passed to the common params is read back from the map, so it stays
            // equal to the "myapp.assetType" set above. Keys here differ only by case, such as
            // "myapp.ctaname" and "myapp.ctaName", and the HashMap keeps them as separate entries.
            cd.putAll(getCommonParams(cd["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", cd, getClickCode())
        }


        fun trackCheckoutEditAddressCta(pageName: String, ctaName: String) {
            val map = HashMap<String, String>()
            map["myapp.linkpagename"] = pageName
            // The prefix is the literal "and" rather than getPageNamePrefix(), unlike the other
            // CTA events.
            map["myapp.ctaname"] = "and|order checkout|edit address|$ctaName"
            // The literal "pageType" is passed as the asset type, not a variable.
            map.putAll(getCommonParams("pageType", ""))
            sendTrackEvent("myapp.ctaclick", map, getClickCode())
        }
        fun trackHomeShare(
            sharingProperty: String,
            propertyName: String,
            sharingPlatform: String,
            message: String,
        ) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|home|share and earn"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|home|homepage"
            map["myapp.sharingProperty"] = sharingProperty
            map["myapp.propertyName"] = propertyName
            map["myapp.sharingPlatform"] = sharingPlatform
            map["myapp.message"] = message
            // event52 is also used for referral dashboard CTAs and try-on shares. The common
            // params here get an empty asset type.
            map["&&events"] = "event52"
            map.putAll(getCommonParams("", ""))
            sendTrackEvent("myapp.ctaclick", map, getClickCode())
        }
        fun trackCollectionWishlistRemove(collectionName: String, productString: String) {
            val map = HashMap<String, String>()
            map["myapp.ctaname"] = "${getPageNamePrefix()}|$collectionName|product listing page|remove from wishlist"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|$collectionName|product listing page"
            map["myapp.ctaName"] = "remove from wishlist"
            map["myapp.newLinkPageName"] = "product listing"
            map["myapp.subSection"] = collectionName
            map["myapp.assetType"] = "category"
            map["myapp.newAssetType"] = "collection"
            map["myapp.pageLocation"] = "collection"
            map["&&events"] = "event141"
            map["&&products"] = productString
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, getClickCode())
        }

        fun trackSearchInitiated() {
            // The page name doubles as the event name for this view event.
            val pageName = "${getPageNamePrefix()}|search|search initiated"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["&&events"] = "event110"
            map["myapp.newPageName"] = "search initiated"
            map["myapp.subSection"] = "search"
            map["myapp.newAssetType"] = "search"
            map["myapp.pageLocation"] = ""
            map.putAll(getCommonParams("search", ""))
            sendTrackEvent(pageName, map, getViewCode())
        }

        /**
         * A null source falls into the else branch, where every source-derived field becomes
         * empty. For example, the page name turns into "<prefix>||login|enter details".
         */
        fun trackLoginEnterDetails(from: DrawerActivity.LOGIN_FROM?) {
            val map = HashMap<String, String>()
            val pageName: String
            if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                pageName = "${getPageNamePrefix()}|good points login"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "Good points login"
                map["myapp.subSection"] = "login"
                map["myapp.assetType"] = "login"
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = "login"
                // Only the good points branch sends the platform. It also sets "myapp.assetType"
                // in the map, but the asset type passed to the common params below is empty for
                // GOOD_POINTS.
                map["myapp.platform"] = getPageNamePrefix()
            } else {
                pageName = "${getPageNamePrefix()}|${from?.pageNameValue ?: ""}|login|enter details"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "login enter details"
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = from?.pageLocation ?: ""
                map["&&events"] = "event103"
            }
            // This is computed for every source, including GOOD_POINTS. Sources other than CUSTOM
            // and LOGIN pass an empty asset type.
            val assetType = when (from) {
                DrawerActivity.LOGIN_FROM.CUSTOM -> from.assetType ?: ""
                DrawerActivity.LOGIN_FROM.LOGIN -> "login"
                else -> ""
            }
            map.putAll(getCommonParams(assetType, ""))
            sendTrackEvent(pageName, map, getViewCode())
        }

        /**
         * Unlike login entry, this event does not merge getCommonParams. Only the fields set here
         * are sent.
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
                pageName = "${getPageNamePrefix()}|good points login|success"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "Good Points login sucess"
                map["myapp.subSection"] = "login"
                map["myapp.assetType"] = "login"
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = "login"
            } else {
                pageName = "${getPageNamePrefix()}|${from?.pageNameValue ?: ""}|login|success"
                map["myapp.pageName"] = pageName
                map["myapp.newPageName"] = "login success"
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "login"
                map["myapp.pageLocation"] = from?.pageLocation ?: ""
                // The two events are sent together as one comma-separated "&&events" value. The
                // good points branch sends no event.
                map["&&events"] = "event42,event69"
                map["myapp.assetType"] = when (from) {
                    DrawerActivity.LOGIN_FROM.CUSTOM -> from.assetType ?: ""
                    else -> "login"
                }
                map["myapp.loginType"] = loginType ?: ""
                map["myapp.silentAuthSupported"] = silentAuthSupported ?: ""
            }
            map["myapp.loginStatus"] = "login"
            map["myapp.platform"] = getPageNamePrefix()
            map["myapp.mcid"] = mcid ?: ""
            // The customer ID is added only when non-null. Email and mobile number are put as they
            // come from the response, while a null gender becomes empty.
            if (response != null) {
                val customerId = response.id
                if (customerId != null) {
                    map["myapp.customerID"] = customerId
                }
                map["myapp.email"] = response.email
                map["myapp.mobileNo"] = response.mobileNumber
                map["myapp.gender"] = response.gender ?: ""
            }
            sendTrackEvent(pageName, map, getViewCode())
        }

        fun trackSearchPageAddToWishlist() {
            val map = HashMap<String, String>()
            map["&&events"] = "event140"
            map["myapp.pageLocation"] = "search page"
            map["myapp.assetType"] = "search page"
            map["myapp.ctaname"] = "${getPageNamePrefix()}|search page|add to wishlist"
            map["myapp.newAssetType"] = "search page"
            map["myapp.ctaName"] = "add to wishlist"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|search page"
            map["myapp.newLinkPageName"] = "search page"
            map["myapp.subSection"] = "search page"
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, getClickCode())
        }

        fun trackSearchPageRemoveFromWishlist() {
            val map = HashMap<String, String>()
            map["&&events"] = "event141"
            map["myapp.ctaname"] = "${getPageNamePrefix()}|search page|remove from wishlist"
            map["myapp.assetType"] = "search page"
            map["myapp.pageLocation"] = "search page"
            map["myapp.linkpagename"] = "${getPageNamePrefix()}|search page"
            map["myapp.ctaName"] = "remove from wishlist"
            map["myapp.newLinkPageName"] = "search page"
            map["myapp.newAssetType"] = "search page"
            map["myapp.subSection"] = "search page"
            map.putAll(getCommonParams(map["myapp.assetType"].orEmpty(), ""))
            sendTrackEvent("myapp.ctaclick", map, getClickCode())
        }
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
            // Without widget data nothing is sent, and the optional arguments are ignored
            // entirely.
            if(data==null) return
            val eventName = "event201"
            val pageNameValue = "myapp.pageName"
            val cd = HashMap<String, String>()
            cd["&&events"] = "DSWidgetload,$eventName"
            cd[pageNameValue] = data.pageName
            cd["myapp.newPageName"] = data.newPageName
            cd["myapp.subSection"] = data.subSection
            cd["myapp.newAssetType"] = data.newAssetType
            cd["myapp.pageLocation"] = data.pageLocation
            cd["myapp.dsRecommendationWidgetTitle"] = dsWidgetTitle
            cd["myapp.dsRecommendationWidgetType"] = dsWidgetType
            // The upsell variant and the personalised picks value are exclusive. When a non-blank
            // variant is present, the personalised picks value is never written, even if it is
            // set.
            if (dSUpsellVariant.isNullOrBlank()) {
                if (personalisedPicksForYou.isNullOrBlank().not()) {
                    cd["myapp.personalisedpicksforyou"] = personalisedPicksForYou.orEmpty()
                }
            }else{
                cd["myapp.dsupsellvariant"] = dSUpsellVariant
            }
            // The caller can add one extra key, but only when both the key and the value are
            // non-blank. It goes in before the common params, so a common param with the same key
            // overwrites it.
            if(!extraKey.isNullOrBlank() && !extraValue.isNullOrBlank()){
                cd[extraKey] = extraValue
            }
            // A null flag leaves the key out, while false is still sent as the text "false".
            upsellTagsVisibility?.let {
                cd["myapp.upselltagvisibility"] = it.toString()
            }
            personalisedPicksShowTags?.let { cd["myapp.personalisedpicksshowtags"] = it.toString() }
            if (productTagsFlag.isNullOrBlank().not()) {
                // Non-null is guaranteed here, because the blank check above is false for null.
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
            cd.putAll(getCommonParams(pageType, ""))
            if (data.screenName.isNotBlank()) {
                // The common params are built before this check, but the event goes out only when
                // the screen name is not blank. A blank name maps to an empty asset type above and
                // is dropped here, so nothing is tracked for it.
                sendTrackEvent(data.eventName, cd, getViewCode())
            }
        }

        /**
         * In the good points branch, the event name is the page name itself. Otherwise it is the
         * generic "myapp.ctaclick" name with ctaname and linkpagename set, yet it is still sent
         * with the view code.
         */
        fun trackSocialLoginSuccess(
            from: DrawerActivity.LOGIN_FROM?,
            socialType: String,
            loginOrSignUp: String
        ) {
            val map = HashMap<String, String>()
            val eventName: String
            if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                eventName = "${getPageNamePrefix()}|good points signup|social success"
                map["myapp.pageName"] = eventName
                map["myapp.newPageName"] = "Good Points signup success"
                map["myapp.subSection"] = "signup"
                map["myapp.assetType"] = "signup"
                map["myapp.newAssetType"] = "registration"
                map["myapp.pageLocation"] = "signup"
                map["myapp.platform"] = getPageNamePrefix()
            } else {
                map["myapp.ctaname"] =
                    "${getPageNamePrefix()}|${from?.pageNameValue ?: ""}|login|social-${socialType.lowercase()}|success"
                map["myapp.linkpagename"] = "${getPageNamePrefix()}|${from?.pageNameValue ?: ""}|$loginOrSignUp"
                map["myapp.ctaName"] = "social login success"
                map["myapp.newLinkPageName"] = from?.pageLocation ?: ""
                map["myapp.subSection"] = from?.subSection ?: ""
                map["myapp.newAssetType"] = "social login"
                map["&&events"] = "event92"
                // A page location is set only for CUSTOM. Other non-good-points sources get an
                // empty value, although their newLinkPageName still uses from.pageLocation.
                map["myapp.pageLocation"] = when (from) {
                    DrawerActivity.LOGIN_FROM.CUSTOM -> from.pageLocation ?: ""
                    else -> ""
                }
                eventName = "myapp.ctaclick"
            }
            // The checkout source gets "checkout login", CUSTOM uses its own asset type, and
            // everything else passes an empty one.
            val assetType = when (from) {
                DrawerActivity.LOGIN_FROM.CUSTOM -> from.assetType ?: ""
                DrawerActivity.LOGIN_FROM.CHECKOUT -> "checkout login"
                else -> ""
            }
            map.putAll(getCommonParams(assetType, ""))
            sendTrackEvent(eventName, map, getViewCode())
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
            // The social flag only changes the page name for good points. Other sources always use
            // ".../register/failure", with an empty middle segment when `from` is null.
            val pageName = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                if(isSocial == true) "${getPageNamePrefix()}|good points signup|social failure" else "${getPageNamePrefix()}|good points signup|failure"
            } else {
                "${getPageNamePrefix()}|${from?.pageNameValue ?: ""}|register|failure"
            }
            val pageNameValue = "myapp.pageName"
            val newPageName = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                "Good Points signup failure"
            } else {
                "signup failure"
            }
            // The asset type falls back to "registration" for every source except CUSTOM and
            // CHECKOUT, null included.
            val assetType = when (from) {
                DrawerActivity.LOGIN_FROM.CUSTOM -> from.assetType ?: ""
                DrawerActivity.LOGIN_FROM.LOGIN -> "registration"
                DrawerActivity.LOGIN_FROM.CHECKOUT -> "checkout signup"
                else -> "registration"
            }
            val cd = HashMap<String, String>()
            cd[pageNameValue] = pageName
            cd["myapp.newPageName"] = newPageName
            cd["myapp.subSection"] = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) "signup" else "${from?.subSection ?: ""}"
            cd["myapp.newAssetType"] = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) "registration" else "registration"
            cd["myapp.pageLocation"] = if (from == DrawerActivity.LOGIN_FROM.GOOD_POINTS) "registration" else "${from?.pageLocation ?: ""}"
            // The good points source sends no event, login type or silent auth values. It only
            // adds its own asset type and platform.
            if (from != DrawerActivity.LOGIN_FROM.GOOD_POINTS) {
                cd["&&events"] = event
                cd["myapp.loginType"] = loginType ?: ""
                cd["myapp.silentAuthSupported"] = silentAuthSupported ?: ""
            } else {
                cd["myapp.assetType"] = "signup"
                cd["myapp.platform"] = getPageNamePrefix()
            }
            cd.putAll(getCommonParams(assetType, ""))
            sendTrackEvent(pageName, cd, getViewCode())
        }

        fun trackSearchAutoCompleteSuggestion(
            searchQuery: String,
            suggestionCount: Int,
            isSuggestion: Boolean?
        ) {
            val pageName = "${getPageNamePrefix()}|search|search auto complete suggestion"
            val map = HashMap<String, String>()
            map["myapp.pageName"] = pageName
            map["myapp.newPageName"] = "search auto complete suggestion"
            map["myapp.subSection"] = "search"
            map["myapp.assetType"] = "search"
            map["myapp.newAssetType"] = "search"
            map["myapp.pageLocation"] = ""
            // The count rides on the event as a numeric value. For example, 5 suggestions gives
            // "event113=5".
            map["&&events"] = "event113=$suggestionCount"
            map["myapp.searchautocompleteterm"] = searchQuery
            // A null flag becomes the text "null" before title casing.
            map["myapp.searchsuggestion"] = isSuggestion.toString().toTitleCase()
            map.putAll(getCommonParams("search", ""))
            sendTrackEvent(pageName, map, getViewCode())
        }

        fun trackLookbookCategory(lookCategory: String?){
            // A null category sends nothing, while an empty one is still tracked.
            if(lookCategory == null) return
            val eventName = "event44"
            val pageNameValue = "myapp.pageName"
            val pageName="${getPageNamePrefix()}|glammstudio|looks"
            val cd = HashMap<String, String>()
            cd[pageNameValue] = pageName
            cd["myapp.lookCategory"] = lookCategory
            cd["myapp.newPageName"] = "lookbook category"
            cd["myapp.subSection"] = lookCategory
            cd["myapp.newAssetType"] = "content"
            cd["myapp.pageLocation"] = ""
            cd["&&events"] = eventName
            cd.putAll(getCommonParams("lookbook category", ""))
            sendTrackEvent(pageName, cd, getViewCode())
        }


        /*
              |   CTAs
             -----------
             */
        fun trackReferralDashboardCta(pageType: String, ctaText: String) {

            val pageNameValue = "myapp.ctaname"
            // The page type ends both the CTA name and the link page name. For example, "invites"
            // gives "<prefix>|refer and earn|dashboard|invites".
            val cta = "${getPageNamePrefix()}|refer and earn|dashboard|$pageType"

            val cd = HashMap<String, String>()
            cd[pageNameValue] = cta
            cd["myapp.linkpagename"] = "${getPageNamePrefix()}|refer and earn|dashboard|$pageType"
            cd["myapp.ctaName"] = ctaText
            cd["myapp.subSection"] = "refer and earn dashboard $pageType"
            cd["myapp.newAssetType"] = "referral dashboard"
            cd["&&events"] = "event52"
            cd["myapp.newLinkPageName"] = "refer and earn dashboard $pageType"
            cd["myapp.pageLocation"] = "refer and earn"
            cd.putAll(getCommonParams("reward and referral", ""))
            sendTrackEvent("myapp.ctaclick", cd, getClickCode())

        }

        /**
         * The link page name ends in "product-tryon", while the CTA name uses "product description
         * page". Both take the same category/subcategory segment.
         */
        fun trackProductTryOnShare(categorySubcategory: String, productString: String, platform: String) {

            val cd = HashMap<String, String>()

            cd["myapp.linkpagename"] = "${getPageNamePrefix()}|$categorySubcategory|product-tryon"
            cd["myapp.ctaname"] = "${getPageNamePrefix()}|$categorySubcategory|product description page|social share-tryon"
            cd["myapp.ctaName"] = "social share-tryon"
            cd["&&products"] = productString
            cd["myapp.socialPlatform"] = platform
            cd["&&events"] = "event41,event52"
            cd.putAll(getCommonParams("product-tryon", ""))
            sendTrackEvent("myapp.ctaclick", cd, getClickCode())

        }
        fun trackEditAddressFailure(){

            val cd = HashMap<String, String>()
            cd["myapp.pageName"] = "and|order checkout|edit address|failure"
            cd["myapp.newPageName"] = "order checkout - edit address failure"
            cd["myapp.subSection"] = "order checkout step2"
            cd["myapp.newAssetType"] = "checkout address"
            cd.putAll(getCommonParams("checkout address", ""))
            // The event name is the page name without its "|failure" suffix. Both use the literal
            // "and" prefix.
            sendTrackEvent("and|order checkout|edit address", cd, getViewCode())

        }
    }
}
