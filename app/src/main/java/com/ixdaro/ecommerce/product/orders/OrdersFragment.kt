/*
 * Shows the user's orders in one RecyclerView. It uses either a banner plus an order list or, when
 * the remote config flag shouldShowWidgetOnMyOrder is on, a widget page where each order becomes a
 * personalized widget merged with widgets loaded by NewWidgetViewModel. Order pages arrive through
 * OrderTrackingViewModel.orderListing, observed from onCreate; each page is appended to orders,
 * and notifyOrderCount passes orders.size to the view model as the skip value. The orders and
 * widgets lists are the shared state that scrolling, exchange, reorder, summary results and retry
 * payment read or reset. Row callbacks open tracking, exchange and summary screens, reorder
 * through AddV2ProductToCartUsecase, and send paid orders to a confirmation screen or the payment
 * web page.
 */
package com.ixdaro.ecommerce.product.orders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.google.gson.JsonParser
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.MyOrdersAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.databinding.FragmentOrdersBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.WidgetType
import com.ixdaro.ecommerce.newwidget.utility.toPersonalizedWidget
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.orderlisting.OrderListingResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import org.json.JSONObject
import javax.inject.Inject

/**
 * Acts as the callback target for the order rows, the banner and the exchange dialog, so most of
 * its public overrides are entered from adapters or dialogs rather than from the lifecycle.
 */
class OrdersFragment : BaseInteractorFragment(), V2OrderAdapterInterface, OrderBannerInteractor,
    ExchangeProductFragment.ExchangeProductDismissListener {

    /**
     * Filled by App.appComponent.inject in onAttach, so it is ready from onCreate onward; only
     * addProductsToCart uses it.
     */
    @Inject
    lateinit var addV2ProductToCartUsecase: AddV2ProductToCartUsecase

    /**
     * Set in onCreateView and nulled first in onDestroyView; every view access goes through
     * binding?., so observers that fire without a view still change data but draw nothing.
     */
    private var binding: FragmentOrdersBinding? = null
    private var orderAdapter: V2OrderAdapter? = null
    /**
     * True when the last page held exactly 10 orders; observeWidgets passes !hasMore as the
     * last-page flag, so widgets placed past the list end wait until a short page arrives.
     */
    private var hasMore: Boolean = false
    /**
     * Assigned in setupRecyclerView, which runs from onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * Handed to the widget view model in loadWidgetContent; its screenName is also what
     * logWidgetAnalytics compares with CART.
     */
    override val adobeEventData: AdobeEventData? =
        AdobeEventData(
            screenName = "MY_ORDERS",
            pageName = "myOrders",
            pageLocation = "myOrders",
            subSection = "my account",
            cta = "",
            newAssetType = "my account",
            assetType = "my account"
        )

    /**
     * Built on first use, which only happens in the plain layout, where it sits ahead of the order
     * adapter in a ConcatAdapter.
     */
    private val bannerAdapter: OrderBannerAdapter by lazy {
        OrderBannerAdapter(sharedPreferencesManager, imageLoaderGlide, this)
    }

    /**
     * Scoped to this fragment rather than its view, so its state survives view recreation; it is
     * also what getViewModel returns.
     */
    private val orderTrackingViewModel: OrderTrackingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OrderTrackingViewModel::class.java)
    }

    /**
     * All order pages loaded so far, in arrival order; row positions from the adapter index into
     * it, and clearing it before notifyOrderCount restarts loading from a skip of 0.
     */
    private val orders: MutableList<OrderListingDataResponse> = mutableListOf()

    private val widgetViewModel: NewWidgetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NewWidgetViewModel::class.java)
    }

    /**
     * Display list of the widget layout, holding order widgets and loaded personalized widgets in
     * display order and matched by id; entries may be null, so lookups use it?.id.
     */
    private val widgets: MutableList<PersonalizedWidget?> = mutableListOf()

    private val canonicalName = OrdersFragment::class.java.canonicalName

    private var widgetMode: Int = 0

    /**
     * Created in onViewCreated before setupRecyclerView, so the widget layout has an adapter to
     * install.
     */
    private var widgetPageAdapter: NewWidgetPageAdapter? = null


    /**
     * Places every loaded widget at its meta position; widgets beyond the current list
     * are only appended once the last page of orders is loaded.
     */
    private fun mergeWidgets(isLastPage: Boolean) {
        if (shouldShowWidgets()) {
            widgetViewModel.getWidgetResultsList().forEach { widget ->
                widget ?: return@forEach
                // A widget with no meta.position counts as position 0, the front of the list.
                val priority = widget.meta?.position ?: 0
                val existingWidgetIdx: Int = widgets.indexOfFirst {
                    it?.id == widget.id
                }

                // Example with 5 entries: a new widget at position 2 is inserted at index 2 and
                // pushes the rest down; one at position 7 is skipped now and appended only when
                // isLastPage is true, so a later merge retries it.
                if (existingWidgetIdx == -1) {
                    if (widgets.size > priority)
                        widgets.add(priority, widget)
                    else if (isLastPage)
                        widgets.add(widget)
                } else if (priority != existingWidgetIdx && widgets.size > priority) {
                    widgets.removeAt(existingWidgetIdx)
                    widgets.add(priority, widget)
                } else {
                    // Reached when the widget already sits at its position or its position lies
                    // past the list end; it is refreshed in place without moving.
                    widgets[existingWidgetIdx] = widget
                }
            }
            widgetViewModel.refreshWidgets()
            // The whole list is handed to the adapter again after every merge.
            widgetPageAdapter?.replaceItems(widgets)
        }
    }

    /**
     * Reflects only whether the last page was full (10 orders), not a total reported by the
     * server.
     */
    fun isHasMore(): Boolean = hasMore

    // The next page of orders: the page load starts from the orders already shown.
    fun refreshOrderCount() = notifyOrderCount()

    // After the last page the widgets still waiting for their place are appended.
    fun refreshWidgets(showLoadingShimmer: Boolean) = mergeWidgets(true)

    /**
     * Public entry that logs analytics for the widgets currently fully on screen.
     */
    fun triggerReportVisible() = reportVisibleOrders()

    /**
     * Sends the number of orders already held as the skip value: 0 on first load and after
     * orders.clear().
     */
    private fun notifyOrderCount() {
        orderTrackingViewModel.setOrderSkipItem(orders.size)
    }

    /**
     * The checks run in order. A deep link or the gamification setting always leads to the game
     * confirmation; otherwise a payment details code found in gamificationDiscountCodes does.
     * Anything else, including a missing code read as "", shows the normal confirmation.
     */
    private fun routeAfterPayment(response: V2OrderResponse, isDeepLinking: Boolean = false) {
        val paymentDetailsCode = response.data?.getPaymentDetailsCode() ?: ""
        when {
            isDeepLinking || sharedPreferencesManager.isGamificationEnabled() -> {
                showGameConfirmation(response, isDeepLinking)
            }
            paymentDetailsCode.isNotEmpty() && isGamificationCode(paymentDetailsCode) -> {
                showGameConfirmation(response, isDeepLinking)
            }
            else -> {
                showOrderConfirmation(response)
            }
        }
    }

    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null

    /**
     * Built once on first call and registered on the view lifecycle, so the first call must come
     * after the view exists (setupWidgetAdapter in onViewCreated); it is bound to the orders list
     * present at that moment.
     */
    private fun getExoPlayerObserver(): ExoPlayerLifecycleObserver {
        return exoPlayerObserver ?: run {
            val observer = ExoPlayerLifecycleObserver(binding?.ordersList)
            exoPlayerObserver = observer
            viewLifecycleOwner.lifecycle.addObserver(observer)
            observer
        }
    }

    private fun updateOrderList(data: List<OrderListingDataResponse?>?) {
        // A null page is treated as empty and null entries are dropped, so a page of 10 with one
        // null counts as 9 and ends paging.
        val orderData = data?.filterNotNull() ?: ArrayList()
        // a full page means more orders may follow
        hasMore = orderData.size == 10
        // Each new order gets its hasExchange flag before it is stored, so adapters see the flag
        // together with the row.
        orderData.forEach { order ->
            order.hasExchange = hasExchangeable(order)
        }
        orders.addAll(orderData)
        if (shouldShowWidgets()) {
            // Every held order, not just the new page, is converted again. Orders that yield no
            // widget are skipped, one whose id is already in widgets replaces that entry in place,
            // and others are appended at the end.
            orders.forEach { order ->
                order.toPersonalizedWidget()?.let { widget ->
                    order.id.let { id ->
                        val existingWidgetIdx =
                            widgets.indexOfFirst { it?.id == id }
                        if (existingWidgetIdx == -1) widgets.add(widget)
                        else widgets[existingWidgetIdx] = widget
                    }
                }
            }

            // A slug is requested after every page: wgMyOrders when any order exists,
            // wgMyOrdersEmpty otherwise; the result comes back through observeWidgets.
            if (orders.size > 0) {
                loadWidgetContent(firebaseRemoteConfig.getRemoteString("wgMyOrders"))
            } else {
                loadWidgetContent(firebaseRemoteConfig.getRemoteString("wgMyOrdersEmpty"))

            }
        }
        // With orders the list is shown. With no orders the widget layout still shows the list so
        // the empty-state widgets fill it, and only the plain layout falls back to ordersLayout.
        binding?.apply {
            if (orders.isNotEmpty()) {
                ordersLayout.visibility = View.GONE
                ordersList.visibility = View.VISIBLE
                if (shouldShowWidgets())
                    widgetPageAdapter?.replaceItems(widgets)
                else
                    orderAdapter?.submitList(orders.toList())
            } else if (shouldShowWidgets()) {
                ordersLayout.visibility = View.GONE
                ordersList.visibility = View.VISIBLE
            } else {
                ordersLayout.visibility = View.VISIBLE
                ordersList.visibility = View.GONE
            }
        }
    }

    /**
     * Config tags come from the returnProductConfig preference; an empty tag list, a null order or
     * an order past its return window yields false.
     */
    private fun hasExchangeable(order: OrderListingDataResponse?): Boolean {
        val exchangeabeConfig =
            ExchangeProductViewModel.parseReturnProductTags(
                sharedPreferencesManager.getPreferenceString("returnProductConfig", "")
            )

        var anyExchangeable = false
        for (config in exchangeabeConfig) {
            order?.let {
                // Throws if the order has no updatedAt (the date the window is counted from).
                if (ExchangeProductViewModel.isWithinReturnWindow(it.updatedAt!!)) {
                    val prodList = it.products
                    prodList?.plus(it.preProduct!!)

                    prodList?.forEach { product ->
                        if (product?.productTag != null && product.productTag.equals(config.asString, true)) {
                            // replacement (8) and gift (2) products cannot be exchanged
                            if (product.replaceProductType != 8
                                && product.replaceProductType != 2
                            ) {
                                "Order:product.productTag:${product.productTag}"
                                // Example: with config ["shoe"] and a product tagged SHOE of
                                // replaceProductType 1 inside the window, the result is true; tag
                                // matching ignores case.
                                anyExchangeable = true
                            }
                        }
                    }
                } else {
                    // The window depends only on the order, so this branch gives the same answer
                    // for every tag.
                    anyExchangeable = false
                }
            }
        }
        "Order:hasExchange:${anyExchangeable}"

        return anyExchangeable
    }

    /**
     * Passes this as both widget interactor and analytics interactor, so widget clicks and cart
     * adds come back into overrides here such as addDsProductToCart.
     */
    private fun setupWidgetAdapter() {
        widgetPageAdapter = NewWidgetPageAdapter(
            imageLoader = imageLoaderGlide,
            sharedPreferencesManager = sharedPreferencesManager,
            currentDate = "",
            firebase = firebase,
            gson = gson,
            interactor = this,
            analyticsInteractor = this,
            widgetSpacing = 0,
            product = null,
            slug = null,
            remoteConfig = firebaseRemoteConfig,
            exoPlayerObserver = getExoPlayerObserver()
        )
    }

    /**
     * A missing id, order number or waybill is sent as an empty string; the sheet is shown only
     * while a fragment manager is available, otherwise the tap does nothing.
     */
    override fun showTrackingStatus(order: OrderListingDataResponse, orderPosition: Int) {
        val orderId = order.id ?: ""
        val orderNumber = order.orderNumber ?: ""
        val waybillNumber = order.wayBillNumber ?: ""
        val trackingFragment =
            OrderTrackingFragment.newInstance(orderId, orderPosition, orderNumber, waybillNumber)
        fragmentManager?.let {
            trackingFragment.show(it, "OrderTrackingStatus")
        }
    }

    /**
     * Opening an order from the list shows the exchange dialog for it.
     */
    override fun openOrderDetail(order: OrderListingDataResponse) {
        showExchangeDialog(order)
    }

    /**
     * The route is JSON held in a localized string. The JSONObject constructor throws
     * JSONException if that text is not valid JSON, and nothing happens when the host is not a
     * BaseActivityCustomer.
     */
    override fun openRouter() {
        val routeMyOrders = sharedPreferencesManager.getLocalizedString(
            "myOrdersRouter",
            com.ixdaro.ecommerce.R.string.my_orders_router
        )
        if (activity is BaseActivityCustomer) {
            activity?.let {
                Router2.routeFromJson(it as BaseActivityCustomer, JSONObject(routeMyOrders))
            }
        }
    }

    /**
     * The cart add itself runs in the widget view model; its progress and result arrive through
     * productCartLiveData and handleProductResult.
     */
    override fun addDsProductToCart(product: Product, widgetTitle: String, data: EventsData?) {
        super.addDsProductToCart(product, widgetTitle, data)
        widgetViewModel.addDSProductToCart(product, widgetTitle, data)
    }

    /**
     * adobeEventData is set first so the refresh started by the new slug carries this screen's
     * analytics data.
     */
    private fun loadWidgetContent(slug: String) {
        if (shouldShowWidgets()) {
            widgetViewModel.adobeEventData = adobeEventData
            widgetViewModel.setWidgetSlugAndRefresh(slug, true)
        }
    }

    /**
     * Logs a page-load event only for a PersonalizedWidget at a valid adapter position whose
     * widgetMetaInfo is JSON with algorithm "api". Any other item returns silently, and exceptions
     * are logged, not thrown.
     */
    private fun logWidgetAnalytics(pos: Int) {
        try {
            if (adobeEventData?.screenName.equals("CART", true)) return
            val adapter = widgetPageAdapter ?: return
            if (pos <= -1 || pos >= adapter.currentList.size) return

            val widget = adapter.currentList[pos] as? PersonalizedWidget ?: return
            val metaInfo = widget.widgetMetaInfo ?: return
            if (!metaInfo.isValidJson()) return

            val jsonObject = JSONObject(metaInfo)
            if (jsonObject.optString("algorithm", "") != "api") return

            val widgetTitle = widget.title ?: ""
            val widgetType = widget.eventData?.type?.type ?: ""
            AdobeAnalytics.trackPageLoad(
                dsWidgetTitle = widgetTitle,
                dsWidgetType = widgetType,
                screenName = "",
                data = widget.eventData?.adobeEventData,
                dSUpsellVariant = widget.eventData?.variant,
                extraValue = widget.eventData?.variantKey,
                extraKey = null,
                upsellTagsVisibility = null,
                productTagsFlag = widget.eventData?.dsProductFlag,
                personalisedPicksForYou = null,
                personalisedPicksShowTags = null
            )
        } catch (e: Exception) {
            Logger.d("Exception: ${e.message}")
        }
    }

    /**
     * Example: if items 2 to 5 are fully visible, each is logged. If only item 2 is fully visible,
     * or the last position is NO_POSITION, only item 2 is logged. Nothing is logged when no item
     * is fully visible.
     */
    private fun reportVisibleOrders() {
        val layoutManager = binding?.ordersList?.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
            if (lastVisibleItemPosition > firstVisibleItemPosition)
                for (index in firstVisibleItemPosition..lastVisibleItemPosition)
                    logWidgetAnalytics(index)
            else
                logWidgetAnalytics(firstVisibleItemPosition)
        }
    }

    /**
     * Builds a comma-joined analytics string from productList, then products, then preProduct.
     * With a null productList an empty string is sent, and the !! throws when products or
     * preProduct is null while productList is set.
     */
    private fun trackExchangeOrders(response: OrderListingDataResponse) {
        val orderProduct = response.productList
        val prodList: List<OrderListingProductResponse?>? =
            orderProduct?.let { orderProduct + response.products!! + response.preProduct!! }
        val exchangeOrders = StringBuilder()
        prodList?.forEach {
            it ?: return@forEach
            val replaceProductType = it.replaceProductType
            // Gift (2) and replacement (8) products are built with the third flag set and others
            // without it; two products give "first,second".
            val products = if (replaceProductType == 2 ||
                replaceProductType == 8
            ) CheckoutCartProductsModel.buildOrderListingString(it, false, true)
            else CheckoutCartProductsModel.buildOrderListingString(it, false, false)
            if (exchangeOrders.isNotEmpty()) {
                exchangeOrders.append(",")
            }
            exchangeOrders.append(products)
        }

        "AdobeAnalytics:openExchangeOrders:${exchangeOrders}"
        MyOrdersAnalytics().trackExchange(exchangeOrders.toString())
    }

    private fun scrollToLoadedWidgets() {
        // Waits one second on lifecycleScope, which is tied to the fragment rather than its view,
        // so binding is read only after the wait and a destroyed view makes the check skip.
        lifecycleScope.launch {
            delay(1000)

            val currentPosition = (binding?.ordersList?.layoutManager as? LinearLayoutManager)
                ?.findFirstCompletelyVisibleItemPosition()

            // Example: if item 2 is the first fully visible item and any of widgets 0 to 5 is not
            // a PRODUCT widget, the list scrolls smoothly to the top. From item 4 onward, or with
            // only product widgets up front, it stays put.
            if (currentPosition != null && currentPosition < 4) {
                var shouldScroll = false
                widgets.forEachIndexed { index, widget ->
                    if (index < 6 && widget?.widgetType != WidgetType.PRODUCT) {
                        shouldScroll = true
                    }
                }
                if (shouldScroll)
                    binding?.ordersList?.smoothScrollToPosition(0)
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter is chosen once here from the remote flag, so a later flag change does not
        // switch the layout of this view; orderAdapter is created in both modes.
        val mLayoutManager = LinearLayoutManager(requireContext())
        scrollListener = OrdersFragmentSetupRecyclerViewClosure(mLayoutManager, this)
        orderAdapter = V2OrderAdapter(imageLoaderGlide, sharedPreferencesManager, this)
        binding?.ordersList?.apply {
            layoutManager = mLayoutManager
            adapter = if (shouldShowWidgets()) {
                widgetPageAdapter
            } else
                ConcatAdapter(bannerAdapter, orderAdapter!!)
            addOnScrollListener(scrollListener)
        }
    }

    private fun observeOrderListing() {
        // Observed with the fragment as owner from onCreate, so it stays active across view
        // recreation.
        orderTrackingViewModel.orderListing.observe(this, Observer {
            when (it?.status) {
                Status.LOADING -> orderTrackingViewModel.showLoading(true)
                Status.SUCCESS -> {
                    orderTrackingViewModel.showLoading(false)
                    val orderListing = it.data as OrderListingResponse?
                    updateOrderList(orderListing?.data)
                }
                Status.ERROR -> orderTrackingViewModel.handleError(it.throwable)
                else -> {
                }
            }
        })
        orderTrackingViewModel.retryPaymentData.observe(this, Observer {
            when (it?.status) {
                Status.LOADING -> orderTrackingViewModel.showLoading(true)
                Status.SUCCESS -> {
                    orderTrackingViewModel.showLoading(false)
                    val retryPaymentResponseData = it.data as RetryPaymentResponseData?
                    retryPaymentResponseData?.let { it1 ->
                        orders.removeAll(orders)
                        // A confirmed order goes to a confirmation screen built from orderData
                        // with the message "Success". Otherwise the payment link, if present,
                        // opens in a web view; with neither, nothing is shown.
                        if (it1.orderMarkedConfirmed == true) {
                            it1.orderData?.let { it ->
                                routeAfterPayment(V2OrderResponse(it, null, "Success"))
                            }
                        } else {
                            it1.paymentLink?.let { paymentLink ->
                                replaceFragment(
                                    IxdaRoWebViewFragment.newInstance(
                                        tag = "",
                                        url = paymentLink
                                    )
                                )
                            }
                        }
                    }
                }
                Status.ERROR -> orderTrackingViewModel.handleError(it.throwable)
                else -> {
                }
            }
        })
    }

    private fun observeWidgets() {
        // On each successful widget load the merge is told it is the last page only when hasMore
        // is false, then the scroll-to-top check is scheduled; other statuses are ignored.
        widgetViewModel.widgetListLiveData.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    mergeWidgets(!hasMore)
                    scrollToLoadedWidgets()
                }
                else -> {
                }
            }
        })
    }

    private fun observeProductResult() {
        widgetViewModel.productCartLiveData.observe(viewLifecycleOwner, Observer {
            handleProductResult(it)
        })
    }

    /**
     * A success must carry a Product, because the cast throws otherwise; an error shows the result
     * message in a snackbar.
     */
    private fun handleProductResult(result: Result<*>) {
        when (result.status) {
            Result.Status.LOADING -> {
                showLoading()
            }
            Result.Status.SUCCESS -> {
                hideLoading()
                val product = result.data as Product
                onProductAddedToBag(product)
            }
            Result.Status.ERROR -> {
                hideLoading()
                showSnackbar(result.message)
            }
            else -> {
                // ignore other Results
            }
        }

    }


    /**
     * Each start reports the screen and whether the widget layout is enabled.
     */
    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("My Orders")
        MyOrdersAnalytics()
            .trackWidgetOnMyOrder(shouldShowWidgets())
    }

    /**
     * Read from remote config on every call rather than cached, so each check uses whatever value
     * is active at that moment.
     */
    private fun shouldShowWidgets(): Boolean {
        return firebaseRemoteConfig.getBoolean("shouldShowWidgetOnMyOrder")
    }

    /**
     * Order matters here. The widget adapter must exist before setupRecyclerView installs an
     * adapter, and notifyOrderCount asks for the first page only once the list is ready.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupWidgetAdapter()
        binding?.apply {
            ordersTitle.text = sharedPreferencesManager.getLocalizedString(
                "startShoppingNow",
                com.ixdaro.ecommerce.R.string.start_shopping_now
            )
            imageLoaderGlide.loadImage(
                sharedPreferencesManager.getImageUrl("nsOrders"),
                iconImage
            )
            setupRecyclerView()
            notifyOrderCount()
            ordersTitle.setOnClickListener {
                onShopNowClicked(it)
            }
        }
        observeWidgets()
        observeProductResult()
    }

    private fun onShopNowClicked(view: View) {
        openProductCategories()
    }

    /**
     * Replaces this screen with the vendor category tabs.
     */
    private fun openProductCategories() {
        replaceFragment(ProductCategoryTabsFragment.createForVendor())
    }

    /**
     * Analytics are sent before the dialog, and order.id!! throws when the order has no id. The
     * dismiss listener is set only when the dialog is shown, which is what lets onDismissExchange
     * run here.
     */
    private fun showExchangeDialog(order: OrderListingDataResponse) {
        trackExchangeOrders(order)
        val exchangeFragment = ExchangeProductFragment.newInstance(order, order.id!!)
        fragmentManager?.let {
            exchangeFragment.exchangeProductDismissListener = this@OrdersFragment
            exchangeFragment.show(it, ExchangeProductFragment::class.java.simpleName)
        }
    }

    /**
     * Request code 10 is matched in onActivityResult; the source label depends on whether the host
     * is the drawer activity.
     */
    override fun openOrderScreen(orderData: OrderListingDataResponse) {
        startActivityForResult(
            ContainerActivity.newOrderSummaryIntent(
                requireContext(),
                orderData,
                if (activity is DrawerActivity) "My Orders" else "My Profile"
            ), 10
        )
    }

    override fun addProductsToCart(
        productList: List<HashMap<String, Any?>>,
        position: Int
    ) {
        // Loading is hidden in both callbacks, and the subscription is kept in disposables so
        // onDestroyView can cancel it.
        showLoading()
        // productList is cast to non-null values without a check. orders[position] is read on
        // success, so position must still be a valid index into orders when the response arrives.
        addV2ProductToCartUsecase
            .addProductListToCart(productList as List<HashMap<String, Any>>, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CartMasterResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(cartMasterResponse: CartMasterResponse) {
                    hideLoading()
                    showSnackbar(getString(com.ixdaro.ecommerce.R.string.product_added_to_cart))
                    orderTrackingViewModel.trackReorder(
                        sharedPreferencesManager, productList,
                        orders[position]
                    )
                    // Makes the host activity rebuild its options menu once the cart has changed.
                    activity?.invalidateOptionsMenu()
                }

                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                    hideLoading()
                    showErrorSnackbar(NetworkUtil.getErrorMessage(e))
                }
            })
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("My Orders")
    }

    /**
     * Only request code 10, the order summary, is handled here; a missing result or an id not
     * among the held orders leaves orders unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10 -> {
                val updatedData = data?.getParcelableExtra<OrderListingDataResponse>(
                    "orderDetailResult"
                )
                val position = orders.indexOfFirst {
                    // Matched by the order id, not position, since the list may have changed while
                    // the summary screen was open.
                    it.id == updatedData?.id
                }
                if (position != -1 && updatedData != null) {
                    orders[position] = updatedData
                    // Only the order adapter is given the changed list again (it shows a copy of
                    // what it was given), so in widget mode the change is stored but not redrawn here.
                    orderAdapter?.submitList(orders.toList()) ?: return
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * The preference is read as a JSON array of strings and matched exactly, case included, so
     * ["WIN10"] matches "WIN10" but not "win10". A missing preference or bad JSON gives false,
     * with the parse error logged.
     */
    fun isGamificationCode(discountCode: String): Boolean {
        val gamificationCodes =
            sharedPreferencesManager.getPreferenceString("gamificationDiscountCodes", "")
        try {
            if (gamificationCodes.isNotEmpty()) {
                val codes = JsonParser.parseString(gamificationCodes)
                codes.asJsonArray.forEach {
                    if (it.asString == discountCode)
                        return true
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return false
    }

    /**
     * Replaces this screen; the game confirmation receives isDeepLinking as given.
     */
    fun showGameConfirmation(
        order: V2OrderResponse,
        isDeepLinking: Boolean
    ) {
        val bookingConfirmationFragment =
            OrderConfirmationGameFragment.newInstance(order, isDeepLinking)
        replaceFragment(bookingConfirmationFragment)
    }

    /**
     * The normal confirmation always receives false for its second argument.
     */
    fun showOrderConfirmation(order: V2OrderResponse) {
        val bookingConfirmationFragment =
            OrderConfirmationFragment.newInstance(order, false)
        replaceFragment(bookingConfirmationFragment)
    }

    /**
     * Injection runs in onAttach, before onCreate, so the injected fields are ready when
     * observeOrderListing runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent
            .inject(this)
    }

    /**
     * binding is cleared before super so later callbacks find no view; pending reorder
     * subscriptions are disposed with the view and viewCache is emptied.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        clearViews()
    }

    override fun getViewModel(): BaseViewModel {
        return orderTrackingViewModel
    }

    /**
     * The route comes from the verloopMyOrdersRoute config with orderNumber added. Bad JSON
     * becomes an empty object, and routing happens only when a non-empty destination is present.
     */
    override fun openOrderRoute(orderNumber: String?) {
        val routes = sharedPreferencesManager.getConfigValue("verloopMyOrdersRoute", "")

        val routesObj = try {
            JSONObject(routes).apply {
                put("orderNumber", orderNumber)
            }
        } catch (ex: Exception) {
            JSONObject("{}")
        }

        if (routesObj.has("destination") && routesObj.getString("destination")
                .isNotEmpty()
        ) {
            Router2.routeFromJson(requireActivity() as BaseActivityCustomer, routesObj)
        }
    }

    /**
     * After the exchange dialog closes, held orders are dropped and loading starts again from a
     * skip of 0.
     */
    override fun onDismissExchange() {
        orders.clear()
        notifyOrderCount()
    }

    /**
     * Registered here, before any view exists, so the first page requested from onViewCreated is
     * already observed.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        observeOrderListing()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the root to the container
        // itself.
        binding =
            FragmentOrdersBinding.inflate(inflater, container, false)
        return binding
            ?.root
    }

    /**
     * Null order numbers are ignored; others go to the view model as the retry order id.
     */
    override fun searchOrders(orderNumber: String?) {
        if (orderNumber != null)
            orderTrackingViewModel.setRetryOrderId(orderNumber)
    }

    companion object {
        @JvmStatic
        fun newInstance() = OrdersFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * Emptied by clearViews, which onDestroyView calls.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()


    override fun clearViews() {
        viewCache.clear()
    }
}
