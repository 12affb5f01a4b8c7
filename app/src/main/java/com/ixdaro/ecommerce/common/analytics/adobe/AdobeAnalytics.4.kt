package com.ixdaro.ecommerce.common.analytics.adobe

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity.LOGIN_FROM
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortOrder
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.response.filter.FilterPriceResponse
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.search.FilterAndSortAction
import com.ixdaro.ecommerce.product.search.SEARCH_CATEGORY
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse

// Companion helpers that build the tracking maps for search, listing, address, login, signup,
// wishlist and order screens.
class AdobeAnalytics {

  companion object {

    /**
     * Every page and action name in this class starts with this prefix, e.g. "and|search|search
     * suggestion".
     */
    val pageNamePrefix: String = "and"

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

      // Any value other than true, including null, is reported as "False".
      params["myapp.searchfiltervisibility"] = if (isFilterVisible == true) "True" else "False"

      // This branch both fills the filter and sort keys as a side effect and yields the
      // searchResults value, e.g. "product-12" for 12 product hits or "tutorial and blogs-12" for
      // any other category.
      params["myapp.searchResults"] = when (searchCategory) {
        SEARCH_CATEGORY.PRODUCTS.ordinal -> {
          // Filter or sort keys are written only for the products category and only when some
          // filter, price range or sort is present; otherwise both keys are absent from the map.
          if (filters.isNotEmpty() || priceFilter.isNotEmpty() || sortModel != null) {
            when (filterSortAction) {
              FilterAndSortAction.FILTER -> {
                params["myapp.filterorsortapplied"] = "Filter Applied"
                var filterApplied = ""
                if (filters.isNotEmpty())
                  // Tag names are comma-joined and followed by ", " so any price ranges append
                  // after them, e.g. "Red, Matte, ".
                  filterApplied = "$filterApplied${filters.map { it.name }.joinToString()}, "
                if (priceFilter.isNotEmpty())
                  filterApplied = "$filterApplied${priceFilter.joinToString { (it.min.toString()) + "-" + (it.max.toString()) + ", " }}"
                params["myapp.filterandsortvalue"] = filterApplied
              }
              FilterAndSortAction.SORT -> {
                params["myapp.filterorsortapplied"] = "Sort Applied"
                params["myapp.filterandsortvalue"] = sortModel?.name ?: ""
              }
              FilterAndSortAction.EMPTY -> {
                // With no explicit action, a sort is still reported when the chosen order is
                // relevance; any other sort order leaves the keys unset.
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

      // Common params are merged last, so any key they share with the map above replaces the
      // screen-specific value.
      params.putAll(getCommonParams("search", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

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

    fun trackMyAddress() {
      val actionNamePrefix = "${pageNamePrefix}|hamburger|account"
      val pageName = "${actionNamePrefix}|profile|my address"
      val params = hashMapOf(
        "myapp.pageName" to pageName
      )
      params.putAll(getCommonParams("address", ""))
      // The event is sent under the shorter account prefix, while the params carry the full page
      // name.
      sendTrackEvent(actionNamePrefix, params, viewCode)
    }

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

    fun trackLookbookDetail(lookName: String, lookBookCategory: String, productString: String) {
      // The look name is part of the page name, so each look is reported as its own page.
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

    fun trackSignupEnterDetails(from: LOGIN_FROM?) {
      // A null source leaves an empty segment, giving "and||register|enter details".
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
      // Only LAYOUTS takes its asset type from the source itself; CHECKOUT uses a fixed label and
      // every other source, including null, sends an empty one.
      val assetType = when (from) {
        LOGIN_FROM.LAYOUTS -> from.assetType ?: ""
        LOGIN_FROM.CHECKOUT -> "checkout signup"
        else -> ""
      }
      params.putAll(getCommonParams(assetType, ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    fun trackSignupSuccess(
      from: LOGIN_FROM?,
      loginType: String?,
      silentAuthSupported: String?,
      isSocialSignup: Boolean?
    ) {
      val pageName: String
      val params = hashMapOf<String, String>()
      // The G3 branch sets no "&&events" and no login type, and it adds assetType and platform
      // keys that the other sources do not carry.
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
      // Unlike the enter-details screen, an unmatched source falls back to "registration" here
      // instead of an empty asset type.
      val assetType = when (from) {
        LOGIN_FROM.LAYOUTS -> from.assetType ?: ""
        LOGIN_FROM.CHECKOUT -> "checkout signup"
        LOGIN_FROM.G3 -> "signup"
        else -> "registration"
      }
      params.putAll(getCommonParams(assetType, ""))
      sendTrackEvent(pageName, params, viewCode)
    }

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
        LOGIN_FROM.LAYOUTS -> from.assetType ?: ""
        LOGIN_FROM.CHECKOUT -> "checkout login"
        else -> ""
      }
      params.putAll(getCommonParams(assetType, ""))
      sendTrackEvent(pageName, params, viewCode)
    }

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

      // The common params take the same asset type that was just put in the map, so both stay in
      // step.
      params.putAll(getCommonParams(params["myapp.assetType"] ?: "", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    fun trackMyOrders(from: String) {
      val actionNamePrefix = "${pageNamePrefix}|hamburger|account"
      val pageName = "${actionNamePrefix}|myaccount|my orders"
      val params = hashMapOf(
        "myapp.pageName" to pageName,
        "myapp.newPageName" to "my order"
      )
      // Only the exact string "My Profile" selects the profile subsection; any other caller value
      // counts as "my orders".
      if (from == "My Profile") {
        params["myapp.subSection"] = "my profile"
      } else {
        params["myapp.subSection"] = "my orders"
      }
      params["myapp.newAssetType"] = "my account"
      params.putAll(getCommonParams("my order", ""))
      // The action name is the account prefix; the full page name is only in the params.
      sendTrackEvent(actionNamePrefix, params, viewCode)
    }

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
      // The event name is the account prefix, not the full skin preferences page name.
      sendTrackEvent(actionNamePrefix, params, viewCode)
    }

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
      // A null or blank tag leaves the key out, so listings without a tag never send an empty
      // value.
      productTag?.let {
        if (it.isNotBlank()) params["myapp.producttagplp"] = it
      }
      params.putAll(getCommonParams("category", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

    fun trackMiniPdpShadeSelection(from: MiniPDPCalledFrom?, category: String, subCategory: String, collectionName: String?) {
      // A dash joins the two parts, e.g. "lips - lipstick".
      val subSection = "$category - $subCategory"

      // The triple is page name, newPageName and pageLocation, in that order.
      val (pageName, pageNameVal, assetTypeVal) = when (from) {
        MiniPDPCalledFrom.PLP -> Triple("$pageNamePrefix|product listing page|select shade", "Mini pdp on PLP", "product listing page")
        MiniPDPCalledFrom.SEARCH -> Triple("$pageNamePrefix|search page|select shade", "Mini pdp on search", "search")
        // A null collection name leaves an empty segment, giving "and||select shade".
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

      params.putAll(getCommonParams("product", ""))
      // A missing or unrecognised caller yields a blank page name, and the event is then skipped
      // entirely rather than sent with empty names.
      if (pageName.isNotBlank())
      sendTrackEvent(pageName, params, viewCode)
    }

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

      // No asset type is passed to the common params for this screen.
      params.putAll(getCommonParams("", ""))
      sendTrackEvent(pageName, params, viewCode)
    }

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

      // This is reported as a CTA click: it is sent under "myapp.ctaclick" with clickCode, not as
      // a page view.
      params.putAll(getCommonParams(params["myapp.assetType"] ?: "", ""))
      sendTrackEvent("myapp.ctaclick", params, clickCode)
    }

    fun calculateDiscountAmount(cartDataResponse: CartDataResponse): Int? {
      var discountAmount = 0
      cartDataResponse.userSpecificDiscount?.let { userSpecificDiscount ->
        userSpecificDiscount.userDiscount?.let { userDiscount ->
          discountAmount = userDiscount.toInt()
        }
      }
      // Integer division drops the fraction: with a divisor of 100, a discount of 12345 reports
      // 123. The result is 0 when there is no user-specific discount or no user discount.
      return discountAmount / App.currencyDivisor
    }
  }
}
