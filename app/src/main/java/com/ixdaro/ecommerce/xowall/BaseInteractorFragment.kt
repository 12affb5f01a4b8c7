/*
 * Turns clicks from home-page widgets and community feed items into in-app navigation, sharing,
 * cart and wishlist actions for any fragment that extends this abstract base. Most callbacks
 * follow the same pattern: start an activity, show a bottom sheet or dialog, or build a router
 * JSON object and pass it to the injected branchDeepLinkReceiver with hideShopBottomBar forced to
 * true when the caller left it unset. The optional product property changes several paths. When a
 * subclass supplies it, photoslurp queries gain a SKU filter and blog links open in a bottom sheet
 * rather than a full activity. Wishlist and add-to-bag callbacks report to several analytics
 * services and show a localized message. Photoslurp child lists load in pages, and the adapter's
 * current list size decides the next offset.
 */
package com.ixdaro.ecommerce.xowall

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.util.network.getErrorMessage
import com.g3.community_ui.screen.feed.FeedInteractor
import com.g3.community_ui.screen.profile.ProfileFragment
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterUrl
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.newwidget.utility.getDestinationObject
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel
import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.newwidget.photoslurpgridtwo.PhotoSlurpGridTwoChildAdapter
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerData
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerDestination
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource
import com.ixdaro.ecommerce.product.blogsearch.PerformSearch
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.glammstudio.BlogBottomSheetDialogFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewActivity
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.offers.OffersActivity
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment
import com.ixdaro.ecommerce.product.productdetails.OfferDescriptionFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ScreenName
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.trackAddToBagProduct
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.Result
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

abstract class BaseInteractorFragment : BaseFragmentViewModel(), BasePageInteractor,
    FreeGiftBottomSheetInteractor, FeedInteractor {
    /**
     * Receives every JSON link built in launchDeepLink and navigateMultimediaWidget. As an
     * injected lateinit field it must be set before any widget callback runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    /**
     * Used only by navigatePhotoslurpListScreen, which serializes the already-loaded photoslurp
     * results into a JSON string for the list screen's intent.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Used only by showDailyTipDialog to load the tip image into the dialog's ImageView.
     */
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Receives add-to-bag events from onProductAddedToBag and add-to-wishlist events from
     * onWishlistAdded.
     */
    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    /**
     * Null here, so the base behaviour is unfiltered. A subclass that overrides it with a product
     * adds that product's SKU as a filter to photoslurp queries in navigatePhotoslurpItem and
     * fetchPhotoSlurChildItem. It also makes BLOG_DETAILS in navigateUsingRouter open a bottom
     * sheet instead of BlogWebViewActivity.
     */
    open val product: Product? = null

    /**
     * Parses the string as JSON and hands it to branchDeepLinkReceiver with source "IxdaRo". The
     * host activity must be a BaseActivityCustomer, because the cast is unconditional and only
     * JSONException is caught. Used by openOfferWidgetShopNow for every non-product-detail
     * destination.
     */
    private fun launchDeepLink(branchObject: String) {
        try {
            val jsonObject = JSONObject(branchObject)
            // Only adds the key when it is absent, so a caller that sends "hideShopBottomBar":
            // false keeps that value.
            if (!jsonObject.has("hideShopBottomBar")) {
                jsonObject.put("hideShopBottomBar", true)
            }
            branchDeepLinkReceiver.handleDeepLink(
                null,
                jsonObject,
                activity as BaseActivityCustomer,
                "IxdaRo",
                false
            )
        } catch (e: JSONException) {
            // Malformed JSON is logged and no navigation happens.
            ExceptionLogger.logException(e)
        }
    }

    /**
     * A null socialId does nothing. Otherwise ProfileFragment opens inside ContainerActivity for
     * that social user. Reached from navigateUsingRouter's INFLUENCER_LISTING branch.
     */
    private fun openProfile(socialId: String?) {
        socialId?.also {
            startActivity(
                ContainerActivity.newSocialUserIntent(
                    context,
                    ProfileFragment::class.java.name,
                    it
                )
            )
        }
    }

    override fun shareWidget(
        shareUrl: String?,
        imageUrl: String?,
        title: String?,
        slug: String?,
        widgetType: String?
    ) {
        Logger.d("BaseInteractorFragment:shareWidget: shareUrl: $shareUrl, imageUrl:$imageUrl, title: $title, slug: $slug, widgetType: $widgetType")
        // Only the analytics screen, the widget type and the title are filled in. The other
        // ShareData fields are empty strings, and a null type or title becomes "".
        val shareData = ShareData(
            "",
            "",
            ANALYTICS.HOME,
            widgetType ?: "",
            title ?: "",
            "",
            ""
        )
        // Both "page" and "pages" map to PAGE. A null or unrecognized widgetType falls back to
        // DEFAULT, for example "banner" becomes ShareType.DEFAULT.
        val shareType = when (widgetType) {
            "lookbook" -> ShareType.LOOKBOOK
            "page" -> ShareType.PAGE
            "pages" -> ShareType.PAGE
            "video" -> ShareType.VIDEO
            else -> {
                ShareType.DEFAULT
            }
        }
        (activity as? BaseActivityCustomer)?.baseShareViewModel?.also { baseShareViewModel ->
            val shareBottomSheetConfig = ShareBottomSheetConfig(
                shareTitle = title,
                shareUrl = shareUrl,
                slug = slug,
                imageUrlToLoad = imageUrl,
                screenName = "Personalized Landing Page"
            )

            // Reached only when the host is a BaseActivityCustomer with a non-null
            // baseShareViewModel; otherwise the share request is silently dropped. The same
            // shareType is passed both directly and inside the ShareObject.
            baseShareViewModel.share(
                shareType, ShareObject(shareType, shareData, shareBottomSheetConfig)
            )
        }
    }

    override fun navigatePhotoslurpItem(position: Int, widgetMeta: String, initialItemsJSON: String) {
        Logger.d("BaseInteractorFragment:navigatePhotoslurpItem:position:$position ,widgetMeta: $widgetMeta , initialItemsJSON: $initialItemsJSON")
        // Meta that is not valid JSON does nothing, so no photoslurp screen opens.
        if (widgetMeta.isValidJson()) {
            val metaObj = JSONObject(widgetMeta)
            // When the meta wraps its filters in a "queryparams" object, only that inner object is
            // forwarded. Otherwise the whole meta string is used as the query.
            val queryMeta = if (metaObj.has("queryparams")) {
                metaObj.getJSONObject("queryparams").toString()
            } else widgetMeta
            // listOfNotNull means a product with a null SKU still goes through addProductFilter,
            // but with an empty list. With no product, the query is passed through unchanged.
            val updatedQueryMeta = product?.let { selectedProduct ->
                PhotoslurpActivity.addProductFilter(queryMeta, listOfNotNull(selectedProduct.sku))
            } ?: queryMeta
            startActivity(
                PhotoslurpActivity.newIntent(
                    requireContext(), position, updatedQueryMeta, initialItemsJSON
                )
            )
        }
    }

    override fun addProductToCart(product: Product) {
        Logger.d("BaseInteractorFragment:addProductToCart:product:$product")
    }

    override fun navigateRedeemedReward(router: String, currentVendor: String?) {
        Logger.d("BaseInteractorFragment:navigateRedeemedRewardWidget:router: $router, currentVendor: $currentVendor")
        // An empty router returns at once. A vendor equal to the stored vendor code opens in-app
        // through navigateMultimediaWidget with no fallback callback. Any other vendor opens the
        // URI with ACTION_VIEW. Exceptions, such as no app handling the URI, are only written to
        // Logger.
        try {
            if (router.isEmpty()) return
            if (currentVendor == sharedPreferencesManager.getVendorCode()) {
                navigateMultimediaWidget(router, null)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(router))
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            Logger.d("Exception while opening redeemed reward : $e")
        }
    }

    override fun addDsProductToCart(
        product: Product,
        widgetTitle: String,
        eventsData: EventsData?
    ) {
        Logger.d("BaseInteractorFragment:addDsProductToCart:product: $product, widgetTitle: $widgetTitle, eventsData: $eventsData")
    }

    override fun openOfferWidgetShopNow(couponCode: String, deepLink: String) {
        Logger.d("BaseInteractorFragment:offerWidgetShopNowClicked:couponCode: $couponCode, deepLink: $deepLink")
        // The coupon is copied to the clipboard first, whichever branch below runs, and no toast
        // is shown.
        ShareUtil.copyText(requireContext(), couponCode, showToast = false)
        val slugList: MutableList<String> = ArrayList()
        var deepLinkToLaunch = deepLink

        //if link is product detail's share link:
        val destinationObject =
            if (deepLink.isBlank().not() && deepLink.isValidJson()) {
                // A non-blank, valid JSON deepLink is used as the destination object.
                JSONObject(deepLink)
            } else {
                // A blank or invalid deepLink falls back to the product-category listing. That
                // object has no slug, so it always takes the category branch below.
                JSONObject("{\"destination\":\"product-category\",\"action\":\"show\"}")
            }

        // Normalizes the slug into a "/product/<name>.html" path. For example, "/abc" becomes
        // "/product/abc" and then "/product/abc.html". Plain "abc" becomes "abc.html" and then
        // "/product/abc.html". "/product/abc.html" stays unchanged. When a slug exists,
        // deepLinkToLaunch keeps the original deepLink text.
        if (destinationObject.has("slug") &&
            destinationObject.getString("slug").isNullOrBlank().not()
        ) {
            var slug: String = destinationObject.getString("slug")
            if (!slug.contains("/product/") && slug.startsWith("/")) {
                slug = "/product/${slug.removePrefix("/")}"
            }
            if (!slug.contains(".html")) {
                slug = "$slug.html"
            }
            if (!slug.contains("/product/")) {
                slug = "/product/$slug"
            }
            Logger.d("new slug is $slug")
            slugList.add(slug)
        } else {
            //if link is just category:
            deepLinkToLaunch = if (destinationObject.has("destination") &&
                destinationObject.getString("destination").isNullOrBlank().not()
            ) {
                // Without a slug, a non-blank destination keeps the parsed object re-serialized as
                // the link. Otherwise the default product-category JSON is launched.
                destinationObject.toString()
            } else {
                "{\"destination\":\"product-category\",\"action\":\"show\"}"
            }
        }
        // Built on every call, but shown only for product-detail destinations. slugList holds the
        // one normalized slug, or nothing when the link had no slug.
        val bottomSheet = FrequentlyBoughtProductBottomSheetFragment.newInstance(
            listOfProductSlug = slugList,
            freeGiftInteractor = this
        )

        // Only the exact destination "product-detail" opens the mini product sheet. Every other
        // destination, including the category fallback, goes through launchDeepLink with
        // hideShopBottomBar added.
        if (destinationObject.has("destination") &&
            destinationObject["destination"] == "product-detail"
        ) {
            bottomSheet.show(childFragmentManager, bottomSheet::class.java.name)
        } else {
            launchDeepLink(deepLinkToLaunch)
        }
    }

    override fun navigateMysteryRewards(router: String, currentVendor: String?) {
        Logger.d("BaseInteractorFragment:navigateMysteryRewardsWidget:router: $router, currentVendor: $currentVendor")
        // Unlike the coupon and redeemed-reward callbacks, no vendor check is made here. Any
        // non-blank router opens in the in-app webview through Router2. Failures, including a host
        // that is not a BaseActivityCustomer, go to ExceptionLogger.
        try {
            if (router.isBlank()) return
            Router2.route(
                activity as BaseActivityCustomer, "webview", "show", RouterUrl(router)
            )
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun navigateToOffersForYou() {
        Logger.d("BaseInteractorFragment:navigateToOffersForYou")
        // Does nothing when the fragment is detached and context is null.
        context?.also {
            startActivity(
                OffersActivity.createIntent(
                    it
                )
            )
        }
    }

    override fun onOfferDescriptionRequested(data: String) {
        // Kept as a one-line delegate so this interactor callback and direct callers share
        // showOfferDescription.
        showOfferDescription(data)
    }

    override fun navigateToGlammStudioViewAll(slug: String, title: String) {
        Logger.d("BaseInteractorFragment:navigateToGlammStudioViewAll:slug:$slug , title:$title")
        startActivity(V2GlammStudioViewAllActivity.createIntent(requireContext(), slug, title))
    }

    override fun onNotifyClicked2(product: Product) {
        Logger.d("BaseInteractorFragment:onNotifyClicked:product:$product")
        // A missing product id is sent as an empty string. The screen name is always
        // SKIN_ANALYSER, whichever widget raised the click.
        val notifyMeDialogFragment =
            NotifyMeDialogFragment.newInstance(product.id ?: "", product.isPreOrderOrFalse, ScreenName.SKIN_ANALYSER.value)
        notifyMeDialogFragment.setListener(object : NotifyMeDialogFragment.NotifyMeDialogListener {
            // The entered email address is not used here. A positive click only shows the
            // localized "notifyByEmail" text, with R.string.notify_by_email as its resource
            // fallback.
            override fun onDialogPositiveClick(dialogFragment: BaseDialogFragment, emailAddress: String) {
                this@BaseInteractorFragment.showSnackbar(
                    this@BaseInteractorFragment.sharedPreferencesManager.getLocalizedString(
                        "notifyByEmail", R.string.notify_by_email
                    )
                )
            }

            override fun onDialogNegativeClick(dialogFragment: BaseDialogFragment) {}
        })
        // Shown on the parent fragment manager, while the bottom sheets in this class use
        // childFragmentManager.
        notifyMeDialogFragment.show(parentFragmentManager, "NoticeDialogFragment")
    }

    override fun openGenericBottomSheet(
        productId: String?,
        productSlug: String?,
        widgetTitle: String?,
        dsKeyValue: Pair<String, String>?,
        tagValue: String?
    ) { Logger.d(
        "BaseInteractorFragment:openGenericBottomSheet:productId: $productId, " +
                "productSlug: $productSlug, widgetTitle: $widgetTitle, dsKeyValue: $dsKeyValue, tagValue: $tagValue"
    )
        // A local interactor that only turns an error into a snackbar message. Products added from
        // this sheet therefore do not open the cart, unlike sheets given this fragment's own
        // openCartAfterProductAdded.
        val freeGiftBottomSheetInteractor = object: FreeGiftBottomSheetInteractor{
            override fun openCartAfterProductAdded(productResponse: ProductResponse?, containsNonCollectible: Boolean, bulkCheckoutResponse: CartMasterResponse?, isCartUpdated: Boolean, error: Throwable?) {
                error?.let {
                    this@BaseInteractorFragment.showSnackbar(
                        getErrorMessage(it)
                    )
                }
            }

        }

        // productId wins over productSlug, and only the id path sets isProductId = true. When both
        // are null, bottomSheet stays null and nothing is shown.
        val bottomSheet = productId?.let { id->
            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                listOfProductSlug = listOf(id),
                freeGiftInteractor = freeGiftBottomSheetInteractor,
                isProductId = true,
                calledFrom = MiniPDPCalledFrom.WIDGET,
                widgetTitle = widgetTitle,
                dsVariantsKeyPair = dsKeyValue,
                dsTagValue = tagValue
            )
        } ?: productSlug?.let { slug->
            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                listOfProductSlug = listOf(slug),
                freeGiftInteractor = freeGiftBottomSheetInteractor,
                calledFrom = MiniPDPCalledFrom.WIDGET,
                widgetTitle = widgetTitle,
                dsVariantsKeyPair = dsKeyValue,
                dsTagValue = tagValue
            )
        }
        bottomSheet?.show(childFragmentManager, FrequentlyBoughtProductBottomSheetFragment::class.java.name)
    }

    override fun navigateCouponWidget(router: String, currentVendor: String?, entity: String?) {
        Logger.d("BaseInteractorFragment:navigateCouponWidget:router: $router, currentVendor: $currentVendor, entity: $entity")
        // An empty router returns at once. For the current vendor, BOUNTY_REWARDS entities go
        // through Router2.checkRouter and all other entities open the in-app webview. Other
        // vendors open externally with ACTION_VIEW. Exceptions are only written to Logger.
        try {
            if (router.isEmpty()) return
            if (currentVendor == sharedPreferencesManager.getVendorCode()) {
                if (entity == WidgetDataType.BOUNTY_REWARDS.value) {
                    Router2.checkRouter(activity as BaseActivityCustomer, router)
                } else {
                    Router2.route(
                        activity as BaseActivityCustomer, "webview", "show", RouterUrl(router)
                    )
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(router))
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            Logger.d("Exception while opening coupon : $e")
        }
    }

    override fun fetchPhotoslurpGridChildItem(
        query: String?,
        adapter: PhotoSlurpGridTwoChildAdapter
    ) {
        Logger.d("BaseInteractorFragment:fetchPhotoSlurChildItem:widgetMeta: $query, adapter: $adapter")
    }

    override fun navigateMultimediaWidget(targetLink: String, function: (() -> Unit)?) {
        Logger.d("BaseInteractorFragment:navigateMultimediaWidget:targetLink:$targetLink")
        try {
            // True only when the destination resolves and its first flag is false. If
            // getDestinationObject or resolveRouterDestination yields null, the comparison is
            // false and navigation continues.
            val unsupportedDestination = getDestinationObject(targetLink)?.destination?.resolveRouterDestination()?.first == false
            if(unsupportedDestination){
                // The caller's fallback runs only for an unsupported destination. It does not run
                // for parse errors or a non-customer host.
                function?.invoke()
                return
            }
            // A plain URL is wrapped into router JSON by buildRouterJson. Anything else must
            // already be JSON text, or the JSONException is logged below and nothing opens.
            val routerJson = if (targetLink.isUrl()) {
                buildRouterJson(targetLink)
            } else JSONObject(targetLink)
            if (!routerJson.has("hideShopBottomBar"))
                routerJson.put("hideShopBottomBar", true)
            // When the host is not a BaseActivityCustomer, the JSON is built but no navigation
            // happens.
            if (activity is BaseActivityCustomer) {
                branchDeepLinkReceiver.handleDeepLink(
                    null,
                    routerJson,
                    activity as BaseActivityCustomer,
                    "IxdaRo",
                    false
                )
            }
        } catch (e: JSONException) {
            // Only JSONException is caught here; any other exception from the steps above
            // propagates to the caller.
            ExceptionLogger.logException(e)
        }
    }

    override fun navigateUsingRouter(
        clickListenerDestination: ClickListenerDestination,
        clickListenerData: ClickListenerData,
        actualItem: Any?,
        showMiniPDP: Boolean,
        widgetTitle: String,
        dsKeyValue: Pair<String, String>?
    ) {
        Logger.d("BaseInteractorFragment:navigateUsingRouter:clickListenerDestination: $clickListenerDestination, clickListenerData: $clickListenerData," +
                " actualItem: $actualItem, showMiniPDP: $showMiniPDP, widgetTitle: $widgetTitle, dsKeyValue: $dsKeyValue")
        val id = clickListenerData.slug
        // Every destination needs a non-blank slug, even INFLUENCER_LISTING, which reads its
        // profile id from actualItem instead. A blank slug there still blocks the profile from
        // opening.
        if (id.isNullOrBlank()) return
        when (clickListenerDestination) {
            ClickListenerDestination.PRODUCT_DETAILS -> {
                // showMiniPDP picks the in-place bottom sheet, with this fragment as its
                // FreeGiftBottomSheetInteractor. Otherwise the full product page opens with entry
                // location "IxdaRo" and the click's vendor code.
                if (showMiniPDP) {
                    val bottomSheet = FrequentlyBoughtProductBottomSheetFragment.newInstance(
                        listOfProductSlug = listOf(id),
                        freeGiftInteractor = this,
                        calledFrom = MiniPDPCalledFrom.WIDGET,
                        widgetTitle = widgetTitle,
                        dsVariantsKeyPair = dsKeyValue
                    )
                    bottomSheet.show(childFragmentManager, bottomSheet::class.java.name)
                } else {
                    startActivity(
                        ProductDetailsActivity.createProductIntent(
                            context = requireContext(),
                            slug = id,
                            entryLocation = "IxdaRo",
                            vendorCode = clickListenerData.vendorCode
                        )
                    )
                }
            }
            ClickListenerDestination.BLOG_DETAILS -> {
                // with(Utility) brings replaceQueryParam into scope. The slug becomes a mobile URL
                // with request_source=mobile_app, replacing any value already in that parameter.
                val url = with(Utility) {
                    Uri.parse(IxdaRoUtility.getValidMobileUrl(id)).replaceQueryParam("request_source", "mobile_app")
                }.toString()
                // With no product, the blog opens as a full BlogWebViewActivity. On a screen that
                // supplies a product, it opens as a bottom sheet over the current screen.
                if (product == null) {
                    startActivity(
                        BlogWebViewActivity.createIntent(
                            requireContext(),
                            url,
                            "",
                            "",
                            "",
                            false
                        )
                    )
                } else {
                    BlogBottomSheetDialogFragment.newInstance(
                        url, "", ""
                    ).show(
                        childFragmentManager, BlogBottomSheetDialogFragment::class.simpleName
                    )
                }
            }
            ClickListenerDestination.LOOK_DETAILS -> {
                startActivity(LookBookDetailsActivity.createIntent(requireContext(), slug = id))
            }
            ClickListenerDestination.COLLECTION_DETAILS -> {
                startActivity(
                    CollectionDetailsActivity.createIntentBySlug(
                        requireContext(),
                        id,
                        vendorCode = clickListenerData.vendorCode
                    )
                )
            }

            ClickListenerDestination.INFLUENCER_LISTING -> {
                // Opens nothing when actualItem is not an InfluencersListItem or has no social id.
                openProfile(
                    (actualItem as? InfluencersListItem)?.getMeta()?.getSocialId()
                )
            }
            ClickListenerDestination.CONTESTANT_PROFILE -> {
                startActivity(
                    ContainerActivity.newFragmentSlugIntent(
                        requireContext(),
                        ContestantDetailsFragment::class.java.name,
                        id
                    )
                )
            }
            else -> {

            }
        }
    }

    override fun navigatePhotoslurpListScreen(
        queryParams: String,
        title: String,
        shortDescription: String,
        photoslurpItem: List<Result>,
        gridCount: Int
    ) {
        Logger.d("BaseInteractorFragment:navigateToPhotoslurpListScreen:queryParams:$queryParams ,title: $title , shortDescription: $shortDescription, photoslurpItem: $photoslurpItem, gridCount:$gridCount")
        // The results are serialized with gson so the list screen can start with them, without
        // fetching them again.
        startActivity(PhotoslurpActivity.newListIntent(requireContext(),queryParams ,title, shortDescription, gson.toJson(photoslurpItem), gridCount))
    }

    override fun onWishlistIconClicked(
        product: Product,
        widgetTitle: String,
        function: (() -> Unit)?
    ) {
        Logger.d("BaseInteractorFragment:onWishlistIconClicked:product: $product, widgetTitle: $widgetTitle, updateAdapter:$function")
    }

    override fun navigateUsingSlug(slug: String) {
        Logger.d("BaseInteractorFragment:navigateUsingSlug:slug:$slug")
        // Tags the product page with entry location "Homepage", whereas navigateUsingRouter uses
        // "IxdaRo".
        startActivity(
            ProductDetailsActivity.createSlugIntent(
                context = requireContext(),
                slug = slug,
                entryLocation = "Homepage"
            )
        )
    }

    /**
     * The message and the options-menu refresh happen even for a null product. Analytics are sent
     * only when a product is present.
     */
    fun onProductAddedToBag(product: Product?) {
        showMessage(sharedPreferencesManager.getLocalizedString("succesfullyAdded", R.string.added_product_to_bag))
        activity?.invalidateOptionsMenu()
        if (product != null) {
            val price = product.price?.toDouble()
            val discount = product.offerPrice?.toDouble()
            // One property map feeds both WebEngage and CleverTap. WebEngage is called before
            // "Invite Code" and "Shade" are removed for CleverTap. The CleverTap step runs only
            // when isClevertapEnabled() returns non-null.
            val analyticsMap = PrepareAnalyticsMap.prepareProductProperties(product, sharedPreferencesManager.getUser()?.getReferralCode(), "Other")
            WebEngageAnalytics.trackProductAddedToCart(analyticsMap)
            isClevertapEnabled()?.let {
                PrepareAnalyticsMap.removeKeys(
                    analyticsMap,
                    listOf("Invite Code", "Shade")
                )
                ClevertapAnalytics.trackProductAddedToCart(analyticsMap)
            }
            // Adobe receives the fixed source "widget" and is not flagged as the second argument's
            // true case. Missing id, category or subcategory are sent as empty strings.
            AdobeAnalytics.trackAddToBag(
                "widget", product.id ?: "",
                product.category ?: "", product.subCategoryName ?: "", false, null
            )
            facebookAnalytics.trackAddToBagProduct(
                product,
                product.category ?: "",
                product.productName ?: "",
                sharedPreferencesManager, price, discount
            )
        }

    }

    /**
     * Loads the next page of photoslurp items for a grid or carousel child list and appends it to
     * the adapter. widgetMeta must be valid JSON, because the JSONObject constructor here is not
     * wrapped in a try.
     */
    fun fetchPhotoSlurChildItem(
        widgetMeta: String?,
        photoslurpGridTwoChildAdapter: PhotoSlurpGridTwoChildAdapter?,
        photoslurpCarouselChildAdapter: PhotoslurpCarouselAdapter?,
        newWidgetViewModel: NewWidgetViewModel,
        identifier: String?
    ) {
        widgetMeta?.also {
            // When both adapters are given, the grid adapter is used and the carousel adapter is
            // ignored.
            val adapter = photoslurpGridTwoChildAdapter ?: photoslurpCarouselChildAdapter
            val queryObj = JSONObject(it)
            val initialQueryParams = if(queryObj.has("queryparams")){
                queryObj.getJSONObject("queryparams").toString()
            } else it
            val updatedQueryParams = product?.let { selectedProduct ->
                PhotoslurpActivity.addProductFilter(initialQueryParams, listOfNotNull(selectedProduct.sku))
            } ?: initialQueryParams
            if(updatedQueryParams.isNotBlank()){
                // The page limit is read from the original widgetMeta, not the filtered query. It
                // is used as a divisor, so it must be positive.
                val limit = PhotoslurpDataSource.readPageLimit(widgetMeta)
                adapter?.also { myAdapter ->
                    // only request the next page once the current one is complete
                    if(myAdapter.currentList.size % limit == 0) {
                        // The offset is a page index, not an item count. For example, with a limit
                        // of 10, 0 items request page 0 and 20 items request page 2. A list of 25
                        // items sends no request, so a short page ends paging. An empty result
                        // leaves the size unchanged, so the next call asks for the same page
                        // again.
                        val offset = myAdapter.currentList.size / limit
                        newWidgetViewModel.fetchPhotoslurpChildItem(updatedQueryParams, offset, identifier) { results ->
                            myAdapter.submitList(myAdapter.currentList + results)
                        }
                    }
                }
            }
        }
    }

    override fun addComboProductToCart(
        comboProductDataResponse: ComboProductDataResponse,
        comboProductMasterResponse: ProductResponse?
    ) {
        Logger.d("BaseInteractorFragment:addComboProductToCart:comboProductDataResponse:$comboProductDataResponse, comboProductMasterResponse:$comboProductMasterResponse")
    }

    override fun addProductResponseToCart(productResponse: ProductResponse) {
        Logger.d("BaseInteractorFragment:addProductToCart:productResponse:$productResponse")
        // The first product's managerUrl is used as the slug. When it is missing, an empty string
        // is passed as the only slug.
        val slugList = listOf(productResponse.firstProduct?.managerUrl ?: "")
        val bottomSheet =
            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                slugList,
                 calledFrom = MiniPDPCalledFrom.WIDGET,
                freeGiftInteractor = this
            )
        bottomSheet.show(childFragmentManager, bottomSheet::class.java.name)
    }

    override fun navigateToCart() {
        Logger.d("BaseInteractorFragment:navigateToCart")
        // Opens the cart as a new ContainerActivity. openCartAfterProductAdded instead swaps
        // CartFragment into the current host activity.
        startActivity(
            ContainerActivity.newFragmentIntent(
                context,
                CartFragment::class.java.name
            )
        )
    }

    override fun performSearch(searchQuery: String, searchWidgetTitle: String) {
        Logger.d("BaseInteractorFragment:performSearch:searchQuery: $searchQuery, searchWidgetTitle: $searchWidgetTitle")
        // This method does no navigation itself. Any subscriber registered on the default EventBus
        // receives the query and title.
        EventBus.getDefault().post(PerformSearch(searchQuery, searchWidgetTitle))
    }

    override fun navigateToVideoPlayer(url: String) {
        Logger.d("BaseInteractorFragment:navigateToVideoPlayer:url:$url")
        startActivity(
            VideoPlayerActivity.newIntent(
                requireContext(),
                url
            )
        )
    }

    fun toggleWishlist(
        product: Product,
        widgetTitle: String,
        function: (() -> Unit)?,
        newWidgetViewModel: NewWidgetViewModel) {
        // A product without an id does nothing.
        product.id?.also {
            // A logged-out user is sent to the login screen with the WIDGET origin, and the
            // wishlist is left unchanged.
            if (sharedPreferencesManager.isLoggedIn()) {
                // The shared App.wishlistedProductIds decides add or remove. A null set is treated
                // as "not wishlisted", so the product is added. This method only reads the shared
                // set and does not update it.
                val updatedList = App.wishlistedProductIds
                if (updatedList == null) {
                    newWidgetViewModel.addProductToWishlist(it) {
                        onWishlistAdded(product,widgetTitle)
                        // The caller's refresh callback runs after the analytics and message in
                        // onWishlistAdded. The removal path below has the same order.
                        function?.invoke()
                    }
                } else {
                    if (updatedList.contains(it)) {
                        newWidgetViewModel.removeProductFromWishlist(it) {
                            onWishlistRemoved(product,widgetTitle)
                            function?.invoke()
                        }
                    } else {
                        newWidgetViewModel.addProductToWishlist(it) {
                            onWishlistAdded(product,widgetTitle)
                            function?.invoke()
                        }
                    }
                }
            } else {
                context?.also { ct ->
                    startActivityForResult(
                        AuthenticationActivity.createIntent(
                            ct, DrawerActivity.LOGIN_FROM.WIDGET, "Widget"
                        ), 125
                    )
                }
            }
        }
    }

    override fun showDailyTipDialog(dailyTip: DailyTipResponse) {
        // Returns early when detached, so the requireContext() below cannot throw.
        if(context == null){
            return
        }
        val dialog = Dialog(requireContext())
        // requestWindowFeature must come before setContentView. Android throws if a window feature
        // is requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This resource call replaces the transparent drawable set on the line before, so the
        // rounded white background is the one shown.
        dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_corner_white_background_16dp_radius)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog.setContentView(R.layout.dialog_see_development)
        val imageView: ImageView? = dialog.findViewById(R.id.iv_development)
        val textView: TextView? = dialog.findViewById(R.id.tv_development)
        // Only the English content is shown. A missing image URL or description becomes an empty
        // string.
        imageLoaderGlide.loadImageWithOption(dailyTip.getEnglishContent()?.metricImage ?: "", imageView)
        textView?.text = dailyTip.getEnglishContent()?.metricDescription ?: ""
        dialog.show()
    }

    /**
     * Awards wishlist points, then reports the addition to Adobe, Branch, Facebook and Firebase,
     * and shows a localized message. creditGlammPoints, branchAnalytics and firebase are not
     * declared in this class.
     */
    fun onWishlistAdded(product: Product, widgetTitle: String) {
        // Missing prices are converted from 0.
        val price = IxdaRoUtility.convertPrice(product.price ?: 0)
        var discountedPrice = IxdaRoUtility.convertPrice(product.offerPrice ?: 0)
        creditGlammPoints.awardPoints(
            platform = Constants.GoodPointsPlatform.WISHLIST.type,
            module = Constants.GoodPointsModule.PRODUCTS.value
        )
        AdobeAnalytics.trackWishlistAddClick(widgetTitle, CheckoutCartProductsModel.buildV2ProductString(product))
        // The user id is sent only for a logged-in user; otherwise it is an empty string. A
        // missing brand name is reported as "IxdaRo".
        branchAnalytics.trackAddToWishlist(
            product.productName,
            product.category ?: "",
            product.sku,
            price,
            if(sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getUser()?.getUserId().orEmpty() else "",
            discountedPrice,
            product.imageUrl ?: "",
            product.brand?.name ?: "IxdaRo"
        )
        // Facebook receives discountedPrice before the adjustment below, so a product with no
        // offer price is sent with the converted 0.
        facebookAnalytics.trackAddToWishlist(product.sku, price, discountedPrice)
        // with an offer price, report the offer price and the discount; otherwise the full price
        val discount: Double
        // For example, price 500 with offer 400 reports 400 and a discount of 100. Price 500 with
        // offer 0, or with offer 500, reports 500 and a discount of 0.
        if (price != discountedPrice && discountedPrice > 0.0) {
            discount = price - discountedPrice
        } else {
            discount = 0.0
            discountedPrice = price
        }
        firebase.logAddToWishlist(
            product.sku, product.productName, discountedPrice, product.brand?.name, discount
        )
        showMessage(sharedPreferencesManager.getLocalizedString("addedToWishlist", R.string.added_to_wishlist))
    }

    /**
     * Removal reports only to Adobe and shows a message. No points, Branch, Facebook or Firebase
     * events are sent.
     */
    fun onWishlistRemoved(product: Product, widgetTitle: String) {
        AdobeAnalytics.trackCollectionWishlistRemove(
            widgetTitle, CheckoutCartProductsModel.buildV2ProductString(product)
        )
        showMessage(sharedPreferencesManager.getLocalizedString("removedFromWishlist", R.string.removed_from_wishlist))
    }

    override fun navigateToShopPage() {
        Logger.d("BaseInteractorFragment:navigateToShopPage")
        startActivity(
            ContainerActivity.newShopIntent(
                requireContext()
            )
        )
    }

    override fun openRedeemedRewardBottomSheet(bottomSheet: RedeemedRewardsBottomSheet) {
        Logger.d("BaseInteractorFragment:openRedeemedRewardBottomSheet:bottomSheet:$bottomSheet")
        // Shown on the activity's supportFragmentManager, not on this fragment's child manager.
        // Does nothing when the fragment is detached.
        activity?.also {
            bottomSheet.show(it.supportFragmentManager, bottomSheet::class.java.simpleName)
        }
    }

    fun showOfferDescription(description: String) {
        val offerDescriptionFragment = OfferDescriptionFragment.newInstance(description)
        // Request code 0 sets this fragment as the dialog's target, so the dialog can reach back
        // to it.
        offerDescriptionFragment.setTargetFragment(this, 0)
        offerDescriptionFragment.show(fragmentManager!!, "OfferDescription")
    }

    override fun openCartAfterProductAdded(
        productResponse: ProductResponse?,
        containsNonCollectible: Boolean,
        bulkCheckoutResponse: CartMasterResponse?,
        isCartUpdated: Boolean,
        error: Throwable?
    ) {
        // None of the parameters are read, including error. Whenever the host is a
        // BaseActivityCustomer, CartFragment is opened in it. The mini product sheets launched
        // with this fragment as their interactor use this path.
        if(activity is BaseActivityCustomer){
            (activity as BaseActivityCustomer).openFragment(
                CartFragment.newInstance()
            )
        }
    }

    override fun fetchPhotoslurpCarouselChildItem(
        query: String?,
        adapter: PhotoslurpCarouselAdapter
    ) {
        Logger.d("BaseInteractorFragment:fetchPhotoSlurChildItem:widgetMeta: $query, adapter: $adapter")
    }

    override fun onFollowClick(poll: PostResponse) {

    }

    override fun onVoteOption(pollId: String, optionId: String) {

    }

    override fun onTopicClick(topicName: String, topicSlug: String) {

    }

    override fun onPostOpen(postSlug: String, type: PostType?) {

    }

    fun onEmptyAction() {

    }


    override fun onProductClick(productSlug: String, post: PostResponse) {

    }

    override fun onUserClick(identifier: String) {

    }

    override fun onMediaClick(media: List<MediaResponse>, position: Int, user: UserResponse?) {

    }

    override fun onPostMenuClick(poll: PostResponse, view: View) {

    }

    override fun onLinkClick(uri: Uri) {

    }

    override fun onHashTagClick(hashTagName: String) {

    }

    fun onNoOpAction() {

    }

    override fun onSharePost(
        postId: String,
        postType: PostType,
        postSlug: String?,
        shareHashMap: HashMap<String, String>,
        isOwner: Boolean?,
        position: Int
    ) {
    }
}
