/*
 * Shows the shopping bag screen. It renders state pushed by CartViewModel, routes navigation
 * requests to activities, dialogs and bottom sheets, and reports cart views to several analytics
 * services. In onViewCreated it subscribes to the adapter's interaction stream and to the view
 * model's view-state, router, widget and upsell streams, then starts a cart load: it adds product
 * ids from its arguments, or refreshes. User actions from CartAdapter pass through
 * handleInteraction into view-model calls, and the view model answers with view states
 * (onViewStateChanged) or router states (handleRouterState). Sheets opened here get this fragment
 * as their interactor, and their callbacks feed results back into the view model, mostly by
 * reloading the cart.
 */
package com.ixdaro.ecommerce.product.cart2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseFragmentViewModelWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.IcidData
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.AuthenticationDisplayType
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.home.HomeScreenAdapter
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.findCartItemWithIndex
import com.ixdaro.ecommerce.common.utility.isClevertapInitialized
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentCartBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.cart.OutOfStockFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.productdetails.BestPriceFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPInteractor
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse
import com.ixdaro.ecommerce.v2.cart.models.getPromoCodeName
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.getFreeProductType
import com.orhanobut.logger.Logger
import javax.inject.Inject

/**
 * Implements the callback interfaces of the dialogs and sheets it opens, so each of them can
 * report back to this fragment. The Dagger fields are filled in onCreate and must not be read
 * before it.
 */
class CartFragment : BaseFragmentViewModelWidget(), OutOfStockFragment.OutOfStockInteractor,
    FreeGiftBottomSheetInteractor, CartUpsellBottomSheetInteractor, PromoCodeFragmentInteractor,
    HomeScreenContract.View, EmptyCartListener, RemoveProductBottomsheetInteractor,
    MiniPDPInteractor {
    /**
     * Source of the view-state, router, widget and upsell streams observed in onViewCreated, and
     * the target of every user action this screen forwards.
     */
    @Inject
    lateinit var cartViewModel: CartViewModel
    /**
     * Cart list adapter: it gets its colours and out-of-stock text in onViewCreated before it is
     * attached, and it emits the interactions handled by handleInteraction.
     */
    @Inject
    lateinit var cartAdapter: CartAdapter
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide
    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics
    @Inject
    lateinit var gsonForWidget: Gson

    /**
     * Receives widget lists in handleCartWidgets; this class never assigns it, so it must be set
     * before a widget emission arrives.
     */
    lateinit var widgetAdapter: HomeScreenAdapter

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that arrive outside that
     * window go through safe calls and change nothing.
     */
    private var binding: FragmentCartBinding? = null

    /**
     * Page data for Adobe tracking. It is handed to the view model in onViewCreated and to the
     * empty-cart widget fragment, and only this class can replace it.
     */
    override var adobeEventData: AdobeEventData? = AdobeEventData(
        "CART",
        AdobeAnalytics.pageNamePrefix + "|cart summary page|shopping bag",
        AdobeAnalytics.pageNamePrefix + "|cart summary page|shopping bag",
        "shopping bag",
        "cart summary page",
        "shopping bag",
        ""
    )
        private set

    /**
     * Created on first access, which has to come after injection in onCreate because it reads
     * imageLoaderGlide and sharedPreferencesManager.
     */
    private val emptyCartAdapter by lazy {
        EmptyCartAdapter(this ,imageLoader = imageLoaderGlide,mPrefs = sharedPreferencesManager)
    }

    /**
     * Renders one view state through three exclusive branches. emptyCart wins over reloadCart, and
     * reloadCart only asks for a new load without touching any view. Any other state shows the
     * filled bag and passes its lists to the adapter.
     */
    private fun onViewStateChanged(viewState: CartViewModel.ViewStateV2) {
        if (viewState.emptyCart) {
            // An empty bag resets the stored ICID and its source to their defaults.
            App.setIcid(IcidData.defaultIcid())
            App.setIcidSource(IcidData.defaultIcidSource())
            binding?.rvProducts?.visibility = View.GONE
            bindEmptyCartView()
            // The remote-config value is passed unchanged to NewWidgetFragment. A string that is
            // empty or only whitespace hides the widget container instead.
            val nsCartWidgets = firebaseRemoteConfig.getEmptyCart()
            // add widget fragment
            if(nsCartWidgets.isNotEmpty() && !nsCartWidgets.isBlank()){
                NewWidgetFragment.newInstance(
                    nsCartWidgets,
                    context?.let { it.resources?.getDimension(R.dimen._7sdp)?.toInt() ?: 0 } ?: 0,
                    null,
                    false,
                    false,
                    adobeEventData = adobeEventData
                ).let { widgetFragment ->
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.flWidget,
                            widgetFragment
                        ).commit()
                }
                binding?.flWidget?.visibility = View.VISIBLE

            }else{
                binding?.flWidget?.visibility = View.GONE
            }


            binding?.let {
                it.nsvEmptyCart.visibility = View.VISIBLE
                it.btnOrder.visibility = View.GONE
                it.linearLayout.visibility = View.GONE
                it.tvTotalPrice.visibility = View.GONE
            }
        } else if (viewState.reloadCart) {
            // Only asks for a new load; the resulting state comes back through this same method.
            cartViewModel.refreshCart()
        } else {
            binding?.let {
                it.nsvEmptyCart.visibility = View.GONE
                it.rvProducts.visibility = View.VISIBLE
                it.btnOrder.visibility = View.VISIBLE
                it.tvTotalPrice.visibility = View.VISIBLE
                it.linearLayout.visibility = View.VISIBLE
                hideProgress()
                context?.let { context ->
                    it.rvProducts.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pale_grey
                        )
                    )
                }
                // Runs for every non-empty state so the scroll listener follows the current item
                // positions.
                attachWidgetScrollListener(viewState.cartItems)
            }
            viewState.commission?.let {
                val glammPoints = it.toInt()
                // Remote config decides where commission points show: with the TOP design they go
                // to the header text view, otherwise into the adapter.
                if(firebaseRemoteConfig.getGpNewDesignOnCart() == CartGoodPointsCommissionDesign.TOP.type){
                    showGoodPoints(glammPoints)
                }else{
                    cartAdapter.setGlammPoints(glammPoints)
                }
            }
            viewState.bucketUpsellProducts?.let {
                Logger.d("opoi tags " + viewState.bucketUpsellTags)
                cartAdapter.setUpsellProducts(it, viewState.bucketUpsellTags)
            }
            viewState.personalizedPicksProducts?.also { cartAdapter.setSecondaryProducts(it, viewState.personalizedPicksTags) }
            // Upsell and personalized lists are set on the adapter before the cart items.
            viewState.cartItems?.also { cartAdapter.setCartItems(it) }
            viewState.amount?.also {
                val subTotal = IxdaRoUtility.formatPrice(it.toDouble())
                binding?.tvTotalPrice?.text = subTotal
            }
            // The footer appears only when free shipping is enabled and a positive amount is still
            // needed to reach it. That amount is formatted with formatPricePaise and put in place
            // of the "amount" placeholder of the localized message.
            if (cartViewModel.isFreeShippingEnabled()) {
                val amountRequiredForFreeShipping = cartViewModel.getAmountForFreeShipping()
                binding?.layoutFreeShippingFooter?.let {
                    if (amountRequiredForFreeShipping > 0) {
                        it.layoutFreeShipping.visibility = View.VISIBLE
                        it.txtShippingMessage.text =
                            sharedPreferencesManager.getFormattedString("shippingChargesFooterMessage",
                                R.string.shipping_charges_footer_message,
                                Pair(
                                    "amount",
                                    Pair(IxdaRoUtility.formatPricePaise(amountRequiredForFreeShipping), true)
                                )
                            )
                    } else {
                        it.layoutFreeShipping.visibility = View.GONE
                    }
                }
            } else {
                binding?.layoutFreeShippingFooter?.layoutFreeShipping?.visibility = View.GONE
            }
            // Any open upsell sheet is closed on each new cart state, so it never keeps showing
            // products from an older cart.
            dismissUpsellSheet()
            // Both flags are nullable, so null counts as false and no sheet or dialog opens.
            if (viewState.shouldShowFreeGiftBottomSheet == true) {
                applyFreeProducts(viewState.promoCodeFreeGiftData)
            }
            if (viewState.showCouponAutoAppliedDialog == true) {
                showAutoAppliedPromo(viewState.previousCartAmount)
            }
            // SKUs of PLP products in the cart that still need their details loaded
            val selectedPlpProducts = ArrayList<String>()
            // Collects a SKU when the item type is 2, the product has no bundleInfo, the SKU is
            // not blank and plpDesignType is not 2 (null passes). Example: items (type 2, sku "A",
            // design null), (type 2, sku "B", design 2) and (type 1, sku "C") give ["A"].
            viewState.cartItems?.forEach {
                if (it.type == 2) {
                    if (it.product?.bundleInfo == null && it.product
                            ?.sku != null && !it.product?.sku.isNullOrBlank()
                    ) {
                        if (it.product?.plpDesignType == null ||
                            it.product?.plpDesignType != 2) {
                            selectedPlpProducts.add(it.product?.sku!!)
                        }
                    }
                }
            }
            // The view model is called only when at least one SKU was collected.
            if(selectedPlpProducts.isNotEmpty()){
                cartViewModel.updateSelectedPlpProducts(selectedPlpProducts)
            }
        }
    }

    // onButtonClicks
    private fun onPlaceOrderClick(view: View) {
        // Returns nothing here; the view model answers through the router stream, for example with
        // Checkout, Login or OutOfStock.
        cartViewModel.proceedToCheckout()
    }


    /**
     * Maps each router state to one screen. Activities are started for checkout, login and product
     * details; dialogs and bottom sheets are shown for the rest. Router types not listed do
     * nothing.
     */
    private fun handleRouterState(state: CartViewModel.RouterState) {
        when (state.router) {
            is Checkout -> {
                // Starts the guest-checkout intent without the extra flag that onActivityResult
                // passes after a login.
                startActivity(CheckoutActivity.createGuestCheckoutIntent(context))
            }
            is OutOfStock -> {
                val outOfStockFragment = OutOfStockFragment.newInstance()
                outOfStockFragment.setProducts((state.router as OutOfStock).products)
                // This fragment is set as target; it implements OutOfStockInteractor, whose
                // onRemoveAll removes the invalid items. The dialog is shown on the parent
                // fragment manager and is skipped when that manager is null.
                outOfStockFragment.setTargetFragment(this, 0)
                fragmentManager?.let {
                    outOfStockFragment.show(it, "OutOfStockFragment")
                }
            }
            is Login -> {
                context?.let {
                    // Request code 200 is matched in onActivityResult, where result code 188 opens
                    // checkout.
                    startActivityForResult(
                        AuthenticationActivity.createFullIntent(
                            it, DrawerActivity.LOGIN_FROM.ORDER,
                            CartFragment::class.java.name, "Shopping Bag",
                            AuthenticationDisplayType.BOTTOMSHEET, true
                        ), 200
                    )
                }
            }
            is ProductDetail -> {
                (state.router as ProductDetail).slug?.also {
                    startActivity(ProductDetailsActivity.createProductIntent(context, it, "Shopping Bag"))
                }
            }
            is FreeProduct -> {
                // Returns early while a free-gift sheet with this tag is still added, so repeated
                // router emissions do not stack sheets.
                if (childFragmentManager.findFragmentByTag("FreeGiftBottomSheet") != null &&
                    childFragmentManager.findFragmentByTag("FreeGiftBottomSheet")?.isAdded == true)
                    return
                (state.router as FreeProduct).let {
                    // show bottom sheet
                    FreeGiftBottomSheet.newInstance(
                        it.productIds,
                        it.parentProductId,
                        getFreeProductType(it.productType),
                        description = it.description ?: "",
                        productType = it.cartProductType,
                        shouldMoveToNextScreen = it.shouldMoveToNextScreen,
                        shouldClearViewFlag = it.shouldClearViewFlag
                    ).apply {
                        setFreeGiftInteractor(this@CartFragment)
                    }.show(childFragmentManager, "FreeGiftBottomSheet")
                }
            }
            is PromoCode -> {
                // The promo screen is added as a fragment only when this fragment has a fragment
                // manager; otherwise the instance is dropped.
                PromoCodeFragment.newInstance()
                    .apply {
                        setFragmentInteractor(this@CartFragment)
                        this@CartFragment.fragmentManager?.let {
                            this@CartFragment.addFragment(this)
                        }
                    }
            }
            is RemoveProductBottomsheet -> {
                val removeProductBottomsheet = state.router as RemoveProductBottomsheet
                // The product, its type and its cart position go to the sheet, which reports back
                // through RemoveProductBottomsheetInteractor, implemented here by removeProduct.
                RemoveProductBottomsheetFragment.newInstance(removeProductBottomsheet.product,
                    removeProductBottomsheet.productType, removeProductBottomsheet.cartPosition)
                    .apply {
                        setInteractor(this@CartFragment)
                    }.show(childFragmentManager, "RemoveProductBottomsheet")
            }
            is MiniPDP -> {
                 (state.router as  MiniPDP).let { miniPdp ->
                     miniPdp.productId?.also {
                         // Opens the mini product page for a single product id in the change-shade
                         // flow, passing the current SKU as oldSku. A null productId shows
                         // nothing.
                         FrequentlyBoughtProductBottomSheetFragment.newInstance(
                             listOfProductSlug = emptyList(),
                             listOfProductId = listOf(
                                 it
                             ),
                             freeGiftInteractor = null,
                             isProductId = true,
                             oldSku = miniPdp.productSKU,
                             miniPDPInteractor =  this,
                             calledFrom = MiniPDPCalledFrom.CHANGE_SHADE_FLOW
                         ).show(childFragmentManager,"FrequentlyBoughtProductBottomSheetFragment")
                     }
                 }
            }
            is MiniPDPForBucketCombo -> {
                (state.router as MiniPDPForBucketCombo).apply {
                    // Combo products open with their child products; a plain product opens on its
                    // own id.
                    FrequentlyBoughtProductBottomSheetFragment.newInstance(
                        listOfProductSlug = emptyList(),
                        listOfProductId = childProductIds ?: listOfNotNull(normalProductId),
                        comboProductId = comboProductId,
                        isComboProductPreOrder = isPreOrderProduct,
                        freeGiftInteractor = null,
                        isProductId = true,
                        miniPDPInteractor = this@CartFragment,
                        calledFrom = MiniPDPCalledFrom.UPSELL_NORMAL_COMBO_PRODUCT
                    ).show(childFragmentManager, "FrequentlyBoughtProductBottomSheetFragment")
                }
            }
            is MiniPDPForDsUpsellProduct -> {
                (state.router as MiniPDPForDsUpsellProduct).apply {
                    // A non-positive offerPrice is passed as null. The sheet is tagged with its
                    // class name.
                    val frequentlyBoughtProductBottomSheetFragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
                        listOfProductSlug = productSlug,
                        freeGiftInteractor = null,
                        miniPDPInteractor =  this@CartFragment,
                        calledFrom = MiniPDPCalledFrom.DS_UPSELL_PRODUCT,
                        offerId = offerId,
                        offerPrice = offerPrice.takeIf { it>0.0 },
                        dsVariant = dsUpsellVariant,
                        widgetTitle = dsUpsellKey
                    )
                    frequentlyBoughtProductBottomSheetFragment.show(childFragmentManager,frequentlyBoughtProductBottomSheetFragment::class.java.name)
                }
            }
        }
    }

    /**
     * A null or empty widget list leaves the adapter's current widgets in place; a non-empty list
     * replaces them.
     */
    private fun handleCartWidgets(widgets: CartViewModel.CartWidgets) {
        widgets.widgetList?.toMutableList()?.let {
            if (it.isNotEmpty()) {
                widgetAdapter.setWidgetList(it)
            }
        }

    }

    /**
     * The flag is ignored: each emission re-sends the cart analytics, built from the cart response
     * stored in shared preferences.
     */
    private fun onCartRefreshRequested(it: Boolean?) {
        sendCartAnalytics(sharedPreferencesManager.getCartMasterResponse())
    }

    /**
     * Turns each adapter interaction into one view-model call, or into a sheet or activity opened
     * here. Interaction types not matched do nothing.
     */
    private fun handleInteraction(interaction: CartInteraction) {
        when {
            interaction is IncreaseQuantity -> {
                cartViewModel.increaseQuantity(interaction.position, interaction.cartItemId)
            }
            interaction is DecreaseQuantity -> {
                cartViewModel.decreaseQuantity(interaction.position, interaction.cartItemId)
            }
            interaction is RemoveProduct -> {
                // A logged-in user removing an unlocked product goes through onRemoveItemClicked.
                // Logged-out users and locked positions go to onCartItemRemoved.
                if (sharedPreferencesManager.isLoggedIn() && !cartViewModel.isProductLocked(interaction.position)) {
                    if (!cartViewModel.isProductLocked(interaction.position)) {
                        cartViewModel.onRemoveItemClicked(interaction.position, interaction.cartItemId)
                    }
                } else {
                    cartViewModel.onCartItemRemoved(interaction.position, interaction.cartItemId)
                }
            }
            interaction is Header -> {
                // Header type 110 tracks the click and opens the upsell sheet with the header
                // message; type 109 applies the free gift at that position; other header types are
                // ignored.
                if (interaction.type == 110) {
                    AdobeAnalytics.trackUpsellTopClick(interaction.widgetTitle ?: "")
                    showUpsellBottomSheet(interaction.message)
                } else if (interaction.type == 109) {
                    cartViewModel.applyFreeGift(interaction.position)
                }
            }
            interaction is OpenProductDetails -> {
                cartViewModel.openProductDetail(interaction.product)
            }
            interaction is PromoCodeScreen -> {
                cartViewModel.onPromoCodeClicked(0)
            }
            interaction is LoginScreen -> {
                // While a flash-sale promo is applied, a login started from the promo code area
                // shows the flash-promo error instead. Other logins use request code 200 like the
                // Login route, so onActivityResult treats their results alike.
                if (interaction.fromPromoCode && cartViewModel.isFlashSalePromoApplied()) {
                    cartViewModel.showFlashPromoRemoveError()
                } else {
                    activity?.also {
                        startActivityForResult(
                            AuthenticationActivity.createFullIntent(it, DrawerActivity.LOGIN_FROM.DRAWER,
                                CartFragment::class.java.name, "Shopping Bag",
                                AuthenticationDisplayType.BOTTOMSHEET, false
                            ),
                            200
                        )
                    }
                }
            }
            interaction is BottomSheet -> {
                val bestPriceFragment = BestPriceFragment.newInstance()
                bestPriceFragment.setTargetFragment(this, 0)
                // requireFragmentManager throws when the fragment is not attached. This fragment
                // is the target of the best-price sheet.
                bestPriceFragment.show(requireFragmentManager(), "BestPrice")
            }
            interaction is ApplyGlammPoints -> {
                Logger.d("Apply GlammPoints : " + interaction.glammPoints)
                cartViewModel.applyGlamPoints(interaction.glammPoints)
            }
            interaction is ApplyPromoCode -> {
                // A flash-sale promo blocks applying a coupon; otherwise a null code is sent as an
                // empty string.
                if (cartViewModel.isFlashSalePromoApplied()) {
                    cartViewModel.showFlashPromoRemoveError()
                } else {
                    cartViewModel.applyCoupon(interaction.promocode ?: "")
                }
            }
            interaction is ReAddInvalidProduct -> {
                cartViewModel.handleDiscountError(interaction.errorMessage)
            }
            interaction is BucketUpsellOperation -> {
                // Only VIEW and ADD_TO_BAG lead to a call; other operations are ignored.
                when (interaction.operation) {
                    BucketUpsellOperationEnum.VIEW -> {
                        cartViewModel.onUpsellProductClicked(
                            interaction.product,
                            interaction.bucketUpsellViewType
                        )
                    }
                    BucketUpsellOperationEnum.ADD_TO_BAG -> {
                        cartViewModel.onUpsellAddClicked(interaction.product, interaction.bucketUpsellViewType)
                    }
                    else -> {
                    }
                }
            }
            interaction is SubscriptionInteraction -> {
                // isSelected picks between adding and removing the item with that subscription id.
                cartViewModel.updateProductQuantityBySku(interaction.subscriptionId, isAdd = interaction.isSelected)
            }
        }
    }

    // empty cart view
    private fun bindEmptyCartView() {
        // Fills the empty-bag layout with its image and localized texts. It is a no-op when the
        // binding or the included layout is null.
        binding?.let { groupCartBinding ->
            groupCartBinding.layoutCartEmpty?.let { layoutCartEmptyBinding ->

               imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("nsCart"),
                   layoutCartEmptyBinding.bagImage)
                // These texts come from the app-wide preferences manager, so they end up null when
                // App.sharedPreferencesManager is null.
                layoutCartEmptyBinding.bagEmptyText.text = App.sharedPreferencesManager?.getLocalizedString("oopsBagIsEmpty", R.string.oops_your_bag_is_empty)
                layoutCartEmptyBinding.emptyCartMessage.text = App.sharedPreferencesManager?.getLocalizedString("emptyCartMsg", R.string.empty_cart_message)
                layoutCartEmptyBinding.shopNowText.text = App.sharedPreferencesManager?.getLocalizedString("shopNow", R.string.shop_now)
                layoutCartEmptyBinding.shopNowText.setOnClickListener {
                    onShopNowClick(it)
                }
            }
        }
    }


    /**
     * Replaces this screen with the vendor category tabs through openCategoryTabs.
     */
    private fun onShopNowClick(view: View) {
        openCategoryTabs()
    }

    /**
     * A new dialog is shown unless one with the same tag is already visible. Any exception from
     * the lookup or from show is logged, and the progress indicator is hidden.
     */
    private fun showAutoAppliedPromo(amountSaved: Double?) {
        try {
            val promoCodeAutoAppliedFEDialog = childFragmentManager
                .findFragmentByTag(PromoCodeAutoAppliedFEDialog::class.java.name)
            if (promoCodeAutoAppliedFEDialog == null || !promoCodeAutoAppliedFEDialog.isVisible) {
                val dialog = PromoCodeAutoAppliedFEDialog.newInstance(amountSaved)
                dialog.show(childFragmentManager, PromoCodeAutoAppliedFEDialog::class.java.name)
            }
        } catch (e: Exception) {
            Logger.d(e.message)
            hideProgress()
        }
    }

    private fun showGoodPoints(goodPoints: Int) {
        binding?.tvGoodPointsCommission?.let {
            // Bounds are set to the drawable's intrinsic size so it can be drawn inside the
            // spannable text. A missing drawable leaves image null, and the null is passed into
            // the span.
            val image = ResourcesCompat.getDrawable(it.resources, R.drawable.ic_g3_gear, null)
            image?.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)
            it.text =
                sharedPreferencesManager.getSpannableText("cartGoodPoints",R.string.cart_good_point,
                    Pair("goodPointIcon",Triple(image as Any, false, true)),
                    Pair("glammPoints",Triple(goodPoints, true, false)),
                    Pair("goodPoints",Triple(sharedPreferencesManager.getLocalizedString("goodPoints",R.string.good_points_with_space), true, false))
                )
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Sends cart-view events only when the stored cart has at least one product. The Firebase
     * view_cart event below is logged for any non-null cart, including an empty one.
     */
    private fun sendCartAnalytics(cartResponse: CartMasterResponse?) {
        cartResponse?.data?.also { response ->
            if (response.cart != null && (response.cart!!.productCount ?: 0) > 0) {
                // The WebEngage map is built from the stored cart, discount, free gift and points
                // balance. The Clevertap branch below then rewrites its cart items in place before
                // sending.
                val map = PrepareAnalyticsMap.prepareCartProperties(
                    IxdaRoUtility.paiseToRupees(
                        response.cart!!.totalAmount ?: 0
                    ),
                    response.isPromoApplied,
                    response.cart!!.productCount,
                    (sharedPreferencesManager.getCartMasterResponse()?.data),
                    sharedPreferencesManager.getUserSpecificDiscount(),
                    sharedPreferencesManager.getFreeGiftProduct(),
                    sharedPreferencesManager.getGlammPointsBalance()
                ).toMutableMap()
                WebEngageAnalytics.trackCartViewed(map)
                // any non-null value means Clevertap is set up, whatever its flag
                isClevertapInitialized()?.also {
                    PrepareAnalyticsMap.replaceCartItems(
                        map, sharedPreferencesManager.getCartMasterResponse()?.data?.cart,
                        sharedPreferencesManager.getFreeGiftProduct(), false
                    )
                    ClevertapAnalytics.trackCartViewed(map)
                }
                // An empty list of frequently bought product names is reported as "NA".
                val frequentlyBoughtTogetherNames = if (response.frequentlyBoughtProductNames.isNotEmpty()) {
                    response.frequentlyBoughtProductNames
                } else {
                    "NA"
                }
                val totalQuantity = response.cart?.productCount ?: 0
                // subTotal adds the user discount and the extra charges to the subtotal. Example:
                // subtotal 500.0, discount 50.0 and charges 0.0 give 550.0. If paiseToRupees of
                // the gross amount gives 700.0, cartDiscount below becomes 150.0.
                val subTotal = (response.subTotalAmount ?: 0.0) +
                        (response.userSpecificDiscount?.computeUserDiscount() ?: 0.0) + response.additionalCharges
                AdobeAnalytics.trackCartSummary(
                    noOfItems = totalQuantity.toString(),
                    discountAmount = (AdobeAnalytics.calculateDiscountAmount(response) ?: 0).toString(),
                    productListString = CheckoutCartProductsModel.buildCartString(response),
                    cartGmv = subTotal.toString(),
                    cartMRP = IxdaRoUtility.paiseToRupees(
                        response.cart?.grossAmount ?: 0
                    ).toString(),
                    cartGWP = "$frequentlyBoughtTogetherNames",
                    eligibleOffer = response.userSpecificDiscount?.promoSpend ?: "NA",
                    netPayable = subTotal.toString(),
                    cartStockStatus = response.cart?.let { AdobeAnalytics.isCartInStock(it) }.toString(),
                    cartDiscount = (IxdaRoUtility.paiseToRupees(response.cart?.grossAmount ?: 0) - subTotal).toString(),
                    couponCode = "NA",
                    goodPointsEarnCartExperiment = firebaseRemoteConfig.getGpNewDesignOnCart(),
                    subscriptionModelsExperiment = if (firebaseRemoteConfig.isCompareCartEnabled()) {
                        "1"
                    } else {
                        "0"
                    },
                    autoApplyVariant = firebaseRemoteConfig.getRemoteString("autoApplyCouponFE") == "1",
                    autoApplied = false
                )
            }

            response.cart?.also { cart ->
                firebase.logViewCart(cart,
                    sharedPreferencesManager.getFreeGiftProduct(),
                    CartViewModel.calculateTotalPayable(sharedPreferencesManager),
                    sharedPreferencesManager.getMemberId() ?: ""
                )
            }
        }
    }



    /**
     * Replaces every scroll listener on the product list with one that watches the two upsell
     * widgets. The widgets are looked up in the items with the arguments 18 and 19, and each index
     * becomes -1 when no pair is found.
     */
    private fun attachWidgetScrollListener(
        cartItemNewData: List<CartItemNew>?
    ) {
        cartItemNewData?.also { items ->
            binding?.also { bnd ->
               val manager = bnd.rvProducts.layoutManager as LinearLayoutManager
               val firstUpsellWidgetCartItemNewPair = items.findCartItemWithIndex(18)
               val secondUpsellWidgetCartItemNewPair = items.findCartItemWithIndex(19)
                val firstWidgetFirstProductIndex = firstUpsellWidgetCartItemNewPair?.first?:-1
                val secondWidgetFirstProductIndex = secondUpsellWidgetCartItemNewPair?.first?:-1


                // This clears all scroll listeners on the list, not only the one added here, so
                // repeated view states never leave more than one.
                bnd.rvProducts.clearOnScrollListeners()
                bnd.rvProducts.addOnScrollListener(
                    CartFragmentAddScrollListenerForWidgetOnLoadEventClosure1x1x1(
                        firstWidgetFirstProductIndex,
                        secondWidgetFirstProductIndex,
                        manager,
                        firstUpsellWidgetCartItemNewPair,
                        this,
                        secondUpsellWidgetCartItemNewPair
                    )
                )
            }
        }

    }

    /**
     * Only the shop-now action reloads the cart; other empty-cart actions are ignored.
     */
    override fun onEmptyCartAction(isShopNow: Boolean) {
        if (isShopNow) {
            cartViewModel.refreshCart()
        }
    }

    /**
     * The value received as productType is passed on as the cart item id. A move to the wishlist
     * is reported as already successful.
     */
    override fun removeProduct(position: Int, productType: Int, isMoveToWishlist: Boolean) {
        if (isMoveToWishlist) onMoveToWishlist(position, productType, true)
        else cartViewModel.onCartItemRemoved(position, productType)
    }

    /**
     * Wishlist analytics and the confirmation message run only when isSuccess is true. The item is
     * removed from the cart in every case.
     */
    fun onMoveToWishlist(position: Int, cartItemId: Int, isSuccess: Boolean) {
        if (isSuccess) {
            AdobeAnalytics.trackShoppingBagAddToWishlist(
                cartViewModel.getCartItemTag(position, cartItemId)
            )
            val product = cartViewModel.getProductAt(position)
            product?.also {
                // A missing price or offer price counts as 0 before conversion.
                val defaultPrice = IxdaRoUtility.paiseToRupees(it.price ?: 0)
                val discountedPrice = IxdaRoUtility.paiseToRupees(it.offerPrice ?: 0)
                branchAnalytics.trackAddToWishlist(
                    it.name,
                    "",
                    it.sku,
                    defaultPrice,
                    if (sharedPreferencesManager.isLoggedIn())
                        sharedPreferencesManager.getUserId()
                    else
                        "",
                    discountedPrice,
                    it.categoryName ?: "",
                    it.brand?.name ?: "DefaultBrand"
                )
                facebookAnalytics.trackAddToWishlist(
                    it.sku,
                    defaultPrice,
                    discountedPrice
                )
                val wishlistPrice: Double
                val wishlistDiscount: Double
                // Firebase gets the offer price plus its saving only when the offer is positive
                // and different from the list price. Example: 500.0 and 400.0 give price 400.0 and
                // discount 100.0; an offer of 0.0 gives 500.0 and 0.0.
                if (defaultPrice != discountedPrice && discountedPrice > 0.0) {
                    wishlistPrice = discountedPrice
                    wishlistDiscount = defaultPrice - discountedPrice
                } else {
                    wishlistPrice = defaultPrice
                    wishlistDiscount = 0.0
                }
                firebase.logAddToWishlist(
                    it.productId,
                    it.name,
                    wishlistPrice,
                    it.brand?.name,
                    wishlistDiscount
                )
            }

            showMessage(
                sharedPreferencesManager.getLocalizedString("addedToWishlist",
                    R.string.added_to_wishlist
                )
            )
        }
        cartViewModel.onCartItemRemoved(position, cartItemId)
    }

    /**
     * Nothing happens when the response or its free-product list is null.
     */
    fun applyFreeProducts(response: UserSpecificDiscountResponse?) {
        if (response != null && response.freeProducts != null) {
            response.freeProducts?.also {
                cartViewModel.showPromoFreeGifts(it)
            }
        }
    }

    override fun openCategoryTabs() {
        replaceFragment(ProductCategoryTabsFragment.createForVendor())
    }

    /**
     * The sheet is shown only when the view model has at least one upsell product. Any sheet
     * already open is dismissed first, so only one is visible.
     */
    fun showUpsellBottomSheet(description: String?) {
        val cartUpsellBottomSheet = CartUpsellBottomFragment.newInstance()
        cartUpsellBottomSheet.interactor = this
        description?.also {
            cartUpsellBottomSheet.description = it
        }
        val products = cartViewModel.getUpsellProductList()
        if (products != null && products.size > 0) {
            cartUpsellBottomSheet.products = products
            dismissUpsellSheet()
            cartUpsellBottomSheet.show(
                childFragmentManager,
                CartUpsellBottomFragment.fragmentTag
            )
        }
    }

    private fun dismissUpsellSheet() {
        // dismissAllowingStateLoss also works after state has been saved. The cast assumes the
        // fragment with this tag is a CartUpsellBottomFragment.
        if (childFragmentManager.findFragmentByTag(CartUpsellBottomFragment.fragmentTag) != null &&
            childFragmentManager.findFragmentByTag(CartUpsellBottomFragment.fragmentTag)?.isAdded == true) {
            (childFragmentManager.findFragmentByTag(CartUpsellBottomFragment.fragmentTag) as CartUpsellBottomFragment)
                .dismissAllowingStateLoss()
        }
    }

    fun onRefresh() {
        cartViewModel.refreshCart()

    }

    /** A product added or its shade changed from the mini product page: the bag is loaded again. */
    override fun onProductAddedToCart(isAdded: Boolean) {
        if (isAdded) cartViewModel.refreshCart()
    }

    /**
     * An error is shown as a message and the data is ignored. Otherwise a non-null response is
     * handed to the view model as the new cart; with both null nothing happens.
     */
    override fun onCartUpdated(
        data: CartMasterResponse?,
        error: Throwable?) {
        error?.also {
            showErrorMessage(NetworkUtil.getErrorMessage(it))
        } ?: run {
            data?.let { cartViewModel.refreshCartWithResponse(it) }
        }
    }

    /**
     * Errors are only shown, except that isCartMasterCall always triggers onCartMasterLoaded. On
     * success without a stored user discount, the returned cart is used directly.
     */
    override fun openCartAfterProductAdded(
        productResponse: ProductResponse?,
        isCartMasterCall: Boolean,
        cartData: CartMasterResponse?,
        isPromoCodeCall: Boolean,
        e: Throwable?) {
        e?.also {
            showErrorMessage(NetworkUtil.getErrorMessage(it))
        } ?: run {
            cartData?.also { cartResponse ->
                sharedPreferencesManager.getUserSpecificDiscount()?.also { discount ->
                    if (discount.actions?.contains("removeFreeProduct") == true) {
                        val appliedCouponCode = sharedPreferencesManager.getCartMasterResponse().getPromoCodeName()
                        if (!appliedCouponCode.isNullOrBlank() &&
                            !App.getCouponCodeList().contains(
                                sharedPreferencesManager.getCartMasterResponse().getPromoCodeName())
                        ) {
                            cartViewModel.refreshCart()
                        } else {
                            cartViewModel.applyCoupon("")
                        }
                    } else cartViewModel.refreshCart()
                } ?: run {
                    cartViewModel.refreshCartFromResponse(cartResponse)
                }
            }
            // A promo-code call reloads once more with a null response, after any reload started
            // above.
            if (isPromoCodeCall) {
                Logger.d("promo code free product added")
                cartViewModel.refreshCartFromResponse(null)
            }
        }
        if (isCartMasterCall) {
            cartViewModel.onCartMasterLoaded()
        }
    }

    /**
     * Only a non-null offer list is acted on, passed to refreshCart; error and data are not used
     * here.
     */
    override fun onPromoCodeResponse(
        offerList: MutableList<CartItemNew>?,
        error: String,
        data: UserSpecificDiscountResponse?) {
        Logger.d("afterpromocoderesponse: $offerList")
        offerList?.also {
            cartViewModel.refreshCart(it)
        }
    }

    /**
     * Exposes the cart view model to the base class.
     */
    override fun getViewModel(): BaseViewModel {
        return cartViewModel
    }

    /**
     * Callback from the out-of-stock dialog: drops every invalid item from the cart.
     */
    override fun onRemoveAll() {
        cartViewModel.removeInvalidItems()
    }

    override fun setPresenter(presenter: HomeScreenContract.Presenter?) {
    }

    fun openCategory(productCategoryId: String) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A login started from this fragment with code 200 that returns result 188 goes straight
        // to guest checkout, with the extra flag set to true.
        if (requestCode == 200 && resultCode == 188) {
            startActivity(CheckoutActivity.createGuestCheckoutIntent(context, true))
        }
    }

    override fun openCollection(collectionSlug: String) {
    }


    fun showOrderDescription(orderDesc: String?) {
    }

    fun showPopup(image: String?, title: String?, message: String?, deeplinkUrl: String?, buttonMessage: String?) {
    }

    fun openUrl(url: String?) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before any lateinit field is read, which is why it comes right
        // after super.onCreate.
        App.appComponent.inject(this)
        cartViewModel.setIsHome(isHome = true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept until onDestroyView and the root view is returned; a null binding
        // yields a null view.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cart, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the super call so later callbacks do not reach a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Shopping Bag")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Shopping Bag")
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.tvShoppingBagValue.text = sharedPreferencesManager.getLocalizedString("shoppinBagValue",
                R.string.shopping_bag_value)
            binding.btnOrder.text = sharedPreferencesManager.getLocalizedString("placeOrder",
                R.string.place_order)
        }
        // The view model gets the same page data used by this fragment's tracking.
        cartViewModel.setAdobeEventData(adobeEventData)
        val context = requireContext()
        // Colours and the out-of-stock text are set before the adapter is attached to the list.
        cartAdapter.run {
            setPrimaryTextColor(ContextCompat.getColor(context, R.color.black))
            setSecondaryTextColor(ContextCompat.getColor(context, R.color.cool_grey))
            setTertiaryTextColor(ContextCompat.getColor(context, R.color.text_grey))
            setAccentColor(ContextCompat.getColor(context, R.color.colorAccent))
            setDividerColor(ContextCompat.getColor(context, R.color.white_four))
            setCardColor(ContextCompat.getColor(context, R.color.white))
            setOutOfStockText(sharedPreferencesManager.getLocalizedString("outOfStock",
                R.string.out_of_stock_response))
        }
        binding?.rvProducts?.adapter = cartAdapter

        binding?.btnOrder?.setOnClickListener { view1 ->
            onPlaceOrderClick(view1)
        }

        // Subscriptions are added to the base class's disposables and are made before the load
        // below starts. No error handler is given to any of them.
        disposables.run {
            add(cartAdapter.getInteractions().subscribe { cartInteraction ->
                handleInteraction(cartInteraction)
            })
            add(cartViewModel.observeViewState().subscribe { viewState ->
                onViewStateChanged(viewState)
            })
            add(cartViewModel.observeRouterState().subscribe { routerState ->
                handleRouterState(routerState)
            })
            add(cartViewModel.observeCartWidgets().subscribe { cartWidget ->
                handleCartWidgets(cartWidget)
            })
            add(cartViewModel.observeUpsellChanged().subscribe { refreshRequested ->
                onCartRefreshRequested(refreshRequested)
            })
        }

        // With a non-empty product_ids array in the arguments, those products are added to the
        // bag; in every other case, including a null or empty array or no arguments, the cart is
        // simply refreshed.
        arguments?.let {
            if(it.getStringArray("product_ids") !=null){
                val prodIds = it.getStringArray("product_ids")
                if(prodIds?.isNotEmpty() == true){

                    Logger.d("Products Ids To be Added : ${arguments?.getStringArray("product_ids")}")
                    cartViewModel.addProductsToCart(it.getStringArray("product_ids"))
                }else  cartViewModel.refreshCart()
            }else cartViewModel.refreshCart()

        } ?: run {
            cartViewModel.refreshCart()
        }

    }

    companion object {
        /**
         * Stores vendorCode in the arguments; with no product_ids key, onViewCreated just
         * refreshes the cart.
         */
        fun newInstance(vendorCode: String? = null) =
            CartFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "vendorCode",vendorCode
                    )
                 }
            }

        /**
         * onViewCreated reads the ids and adds them to the bag, unless the array is empty.
         */
        fun newInstanceForProducts(ids: Array<String>, vendorCode: String? = null)= CartFragment().apply {
            arguments = Bundle().apply {
                putStringArray("product_ids",ids)
                putString("vendorCode",vendorCode)
            }
        }
    }
}
