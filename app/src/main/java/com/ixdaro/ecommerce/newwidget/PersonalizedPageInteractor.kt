/*
 * Declares the callbacks that personalised-page widgets use to reach the screen hosting them:
 * sharing, navigation, cart and wishlist actions, bottom sheets, and fetches that fill child
 * adapters. A widget holds one implementation and calls it from its tap handlers. WidgetNavigator
 * and the navigateToDestination extension send link taps to navigateMultimediaWidget and
 * destination taps to navigateUsingRouter. Four callbacks have empty default bodies, so an
 * implementation may leave them out.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.newwidget.photoslurpgridtwo.PhotoSlurpGridTwoChildAdapter
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerData
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerDestination
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.Result

/**
 * What a personalized page's widgets ask of the screen that hosts them (BaseInteractorFragment
 * answers every call).
 */
interface PersonalizedPageInteractor {
    fun shareWidget(shareUrl: String?, imageUrl: String?, title: String?, slug: String?, widgetType: String?)
    fun navigatePhotoslurpItem(position: Int, widgetMeta: String, initialItemsJSON: String)
    fun addProductToCart(product: Product)
    fun navigateRedeemedReward(router: String, currentVendor: String?)
    fun addDsProductToCart(product: Product, widgetTitle: String, eventsData: EventsData?)
    fun openOfferWidgetShopNow(couponCode: String, deepLink: String)
    fun navigateMysteryRewards(router: String, currentVendor: String?)
    fun navigateToOffersForYou()
    fun onOfferDescriptionRequested(data: String)
    fun navigateToGlammStudioViewAll(slug: String, title: String)
    fun onNotifyClicked2(product: Product)
    fun openGenericBottomSheet(productId: String?, productSlug: String?, widgetTitle: String?, dsKeyValue: Pair<String, String>?, tagValue: String?)
    fun navigateCouponWidget(router: String, currentVendor: String?, entity: String?)
    /**
     * The host gets both the query and the adapter, and fills that adapter with what the query
     * returns; query may be null.
     */
    fun fetchPhotoslurpGridChildItem(query: String?, adapter: PhotoSlurpGridTwoChildAdapter)
    /**
     * function may be null; WidgetNavigator.navigate always passes null.
     */
    fun navigateMultimediaWidget(targetLink: String, function: (() -> Unit)?)
    /**
     * navigateToDestination calls this only when both destination and data are non-null. By
     * default it passes "" for widgetTitle and null for dsKeyValue.
     */
    fun navigateUsingRouter(clickListenerDestination: ClickListenerDestination, clickListenerData: ClickListenerData, actualItem: Any?, showMiniPDP: Boolean, widgetTitle: String, dsKeyValue: Pair<String, String>?)
    fun navigatePhotoslurpListScreen(queryParams: String, title: String, shortDescription: String, photoslurpItem: List<Result>, gridCount: Int)
    /**
     * function may be null.
     */
    fun onWishlistIconClicked(product: Product, widgetTitle: String, function: (() -> Unit)?)
    fun navigateUsingSlug(slug: String)
    fun addComboProductToCart(comboProductDataResponse: ComboProductDataResponse, comboProductMasterResponse: ProductResponse?)
    fun addProductResponseToCart(productResponse: ProductResponse)
    fun navigateToCart()
    fun performSearch(searchQuery: String, searchWidgetTitle: String)
    fun navigateToVideoPlayer(url: String)
    fun showDailyTipDialog(dailyTip: DailyTipResponse)
    fun navigateToShopPage()
    fun openRedeemedRewardBottomSheet(bottomSheet: RedeemedRewardsBottomSheet)
    /**
     * Takes the same kind of nullable query as fetchPhotoslurpGridChildItem, but for the carousel
     * adapter.
     */
    fun fetchPhotoslurpCarouselChildItem(query: String?, adapter: PhotoslurpCarouselAdapter)

    // Pages without these screens leave the taps unanswered.
    fun openContainerScreen() {}
    fun onLoginRequired() {}
    fun navigateToBabyOnboarding() {}
    fun onPreOrderClicked(product: Product) {}
}
