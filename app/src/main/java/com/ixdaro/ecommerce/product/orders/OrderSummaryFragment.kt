/*
 * Shows the details of one order: shipping contact lines, payment amounts, a status-dependent set
 * of action buttons and banners, and the ordered products. It acts as the view for
 * OrderSummaryPresenter: onCreate unpacks either a parceled order or an order id and builds the
 * presenter, onViewCreated sets labels and calls populateViews, which either renders the order or
 * asks the presenter to fetch it, and the fetch comes back through showOrder. Button clicks go to
 * the presenter, whose callbacks open the cancellation screen, a confirmation screen, a payment
 * web view, or an invoice download. The order and orderId fields are the shared state:
 * showRetryPayment moves the id into orderId and clears order, so later steps fall back to
 * orderId.
 */
package com.ixdaro.ecommerce.product.orders

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParser
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentDisposable
import com.ixdaro.ecommerce.common.analytics.adobe.MyOrdersAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.ContainerViewModel
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.databinding.FragmentOrderSummaryBinding
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.product.model.OrderSummaryPresenter
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderFragment
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderCancellationReason
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse
import com.squareup.picasso.Callback
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import org.parceler.Parcels

/**
 * The override methods are presenter callbacks; each touches views only through the nullable
 * binding, so a callback that arrives after onDestroyView changes no view.
 */
class OrderSummaryFragment : BaseFragmentDisposable(), OrderSummaryContract.OrderSummaryView {

    /**
     * Null when the fragment was built from an id only, and again after showRetryPayment clears
     * it; populateViews then falls back to fetching by orderId.
     */
    private var order: OrderListingDataResponse? = null
    /**
     * Filled from the "v2orderId" argument, and overwritten by showRetryPayment with the current
     * order's id so that showCancellationReasons still has an id once order is null.
     */
    private var orderId: String? = null
    /**
     * Built in onCreate with whatever order the arguments held, possibly null; onDestroyView
     * unsubscribes it.
     */
    private var presenter: OrderSummaryPresenter? = null
    private var expandableItemManager: RecyclerViewExpandableItemManager? = null
    /**
     * Exists only while an invoice download runs; its ownerActivity is set in showInvoice because
     * dismissProgressDialog does nothing without it.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Set to null in onDestroyView, which turns every later binding?. access into a no-op.
     */
    private var binding: FragmentOrderSummaryBinding? = null

    /**
     * Scoped to the host activity rather than to this fragment, so the order and the retry-payment
     * flag set here can be read by other fragments in the same activity.
     */
    private val containerViewModel: ContainerViewModel by viewModels({ requireActivity() }, { viewModelFactory })


    companion object {
        @JvmStatic
        fun newInstance(order: OrderListingDataResponse) = OrderSummaryFragment().apply {
            val bundle = Bundle()
            // The key "order" must match the one onCreate checks with containsKey before
            // unwrapping.
            bundle.putParcelable("order", Parcels.wrap<OrderListingDataResponse>(order))
            arguments = bundle
        }

        @JvmStatic
        fun newInstanceFromOrderId(orderId: String) = OrderSummaryFragment().apply {
            val bundle = Bundle()
            // A fragment built this way has no order, so populateViews sends this id to
            // presenter.fetchOrder.
            bundle.putString("v2orderId", orderId)
            arguments = bundle
        }
    }

    /**
     * Despite its name, this acts only when the invoice number is non-blank: it shows the
     * manage-order card and invoice line and hides the cancel button, retry button and pending
     * banner. With a blank or null invoice number every visibility is left as it was.
     */
    private fun hideOrderActions() {
        binding?.let { binder ->
            if (order?.invoiceNumber?.isNotBlank() == true) {
                binder.manageOrderCardView.visibility = View.VISIBLE
                binder.invoiceLine.visibility = View.VISIBLE
                binder.btnReturnCancelOrder.visibility = View.GONE
                binder.btnRetryPayment.visibility = View.GONE
                binder.pendingStatus.root.visibility = View.GONE
            }
        }
    }

    /**
     * Bag and total amounts both come from parseOrderAmount divided by
     * App.getCurrencyMultiplier(); for example 12345 with a multiplier of 100 gives 123.45 in
     * both, with formatPriceRaw used for the bag and formatPrice for the total. A missing
     * payment-details object shows 0.
     */
    private fun showPaymentInfo() {
        binding?.let { binding ->
            binding.tvBagAmount.text = IxdaRoUtility.formatPriceRaw(
                (order?.paymentDetails?.parseOrderAmount() ?: 0).toDouble().div(App.getCurrencyMultiplier())
            )
            binding.tvTotalAmount.text = IxdaRoUtility.formatPrice(
                (order?.paymentDetails?.parseOrderAmount() ?: 0).toDouble().div(App.getCurrencyMultiplier())
            )
            // Takes the first payment mode whose type equals "glamm" ignoring case; its amount is
            // not divided by the currency multiplier, and 0.00 is shown when there is no such
            // mode.
            binding.tvGlammPointsAmount.text = IxdaRoUtility.formatPriceRaw(
                order?.paymentDetails?.paymentMode?.find { it?.type.equals("glamm", true) }?.parseAmount()?.toDouble()?:0.00
            )
            // joinToString uses ", " between entries, so types "cod" and "glamm" show as "cod,
            // glamm"; a null type adds an empty entry.
            binding.tvPayMode.text = order?.paymentDetails?.paymentMode?.joinToString { it?.type ?: "" }

        }
    }

    /**
     * Each contact line prefers the order's shipping address value and falls back to the stored
     * user profile; the name falls back when blank, while phone and email fall back only when
     * empty.
     */
    private fun showAddress() {
        val address = order
            ?.address
            ?.shippingAddress
            ?.consumerName ?: ""
        binding?.newAddressLayout?.let { newAddressLayout ->
            if(address.isNotBlank()) {
                newAddressLayout.thirdLineText.text = address
            } else {
                newAddressLayout.thirdLineText.text = sharedPreferencesManager.getUser()?.displayName ?: ""
            }

            val phone = order?.address?.shippingAddress?.phoneNumberValue ?: ""
            if(phone.isNotEmpty()) {
                newAddressLayout.fourthLineText.text = phone
            } else {
                newAddressLayout.fourthLineText.text = sharedPreferencesManager.getUser()?.phoneNumber ?: ""
            }

            val email = order?.address?.shippingAddress?.emailValue ?: ""
            if(email.isNotEmpty()) {
                newAddressLayout.secondLineText.text = email
            } else {
                newAddressLayout.secondLineText.text = sharedPreferencesManager.getUser()?.email ?: ""
            }

            // The address line has no profile fallback and is empty when the order has no shipping
            // address.
            newAddressLayout.firstLineText.text = order?.address?.shippingAddress?.formatAddress(sharedPreferencesManager) ?: ""
        }
    }

    /**
     * Lists are concatenated in the order paid, free, pre-order, which is the order the adapter
     * receives them in. Each call builds a new expandable manager and adapter, so rendering again
     * replaces the previous list.
     */
    private fun setupProductList(
        products:List<OrderListingProductResponse>,
        freeProducts:List<OrderListingProductResponse>,
        preProducts:List<OrderListingProductResponse>
    ) {
        val mergedList = mutableListOf<OrderListingProductResponse>()
        mergedList.addAll(products)
        mergedList.addAll(freeProducts)
        mergedList.addAll(preProducts)
        // The null argument means no saved expansion state is restored; all groups start expanded
        // instead.
        expandableItemManager = RecyclerViewExpandableItemManager(null).apply {
            setDefaultGroupsExpandedState(true)
        }
        val myItemAdapter = V2OrderCartItemAdapter(
            mergedList,
            imageLoader,
            sharedPreferencesManager
        )
        binding?.let { binding ->
            binding.productsRecyclerView.adapter = expandableItemManager?.createWrappedAdapter(myItemAdapter)
            expandableItemManager?.attachRecyclerView(binding.productsRecyclerView)
        }
    }

    /**
     * The game confirmation screen is chosen when any of three holds: the caller's flag, the
     * game-confirmation preference, or the response data id appearing in the gamification code
     * list; otherwise the plain confirmation opens. With both flags false and an id not in the
     * list, openOrderConfirmation runs.
     */
    private fun proceedToConfirmation(response: V2OrderResponse, hasGameDiscount: Boolean = false) {
        var discountCode = ""
        if(response.data?.id != null) {
            discountCode = response.data?.id.orEmpty()
        }
        if(hasGameDiscount ||
            sharedPreferencesManager.isGameOrderConfirmationEnabled() ||
            (discountCode.isNotEmpty() && isGamificationDiscount(discountCode))) {
            openGameConfirmation(response, hasGameDiscount)
        } else {
            openOrderConfirmation(response)
        }
    }

    /**
     * Dismissing a dialog whose activity is finishing or destroyed can throw, so dismissal happens
     * only while the owner activity is alive and the fragment is active. Without an owner activity
     * nothing is dismissed.
     */
    private fun dismissProgressDialog() {
        progressDialog?.let {
            val activity = it.ownerActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed && isFragmentActive()) {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no bundle was set; both factory methods always set one.
        if (requireArguments().containsKey("order")) {
            order =
                Parcels.unwrap<Any>(arguments?.getParcelable("order")) as? OrderListingDataResponse
        }
        // Stays null for fragments made with newInstance.
        orderId = arguments?.getString("v2orderId")

        // Injection must happen before the presenter is built, because it receives the lateinit
        // v2RemoteDataStore, which throws if read before injection.
        App.appComponent.inject(this)
        // After this, the parceled order lives only in the order field; anything still needed from
        // the arguments must already have been read.
        arguments?.clear()
        presenter = OrderSummaryPresenter(this, order, v2RemoteDataStore)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The dialog is dismissed and presenter work stopped before the binding is released, so no
     * download dialog or pending request outlives the view.
     */
    override fun onDestroyView() {
        dismissProgressDialog()
        presenter?.unsubscribe()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        MyOrdersAnalytics().trackOrderDetailsPage()
    }

    /**
     * The progress indicator is shown and the list's layout manager set before populateViews,
     * because populateViews hides the indicator and installs the adapter. Labels come from
     * preference strings with a string resource fallback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setProgressVisible(true)

        setupRecyclerView()

        binding?.run {
            tvBagAmountLabel.text = getPreferenceString("bagAmount", R.string.bag_amount)
            tvShippingAddressHeader.text =
                getPreferenceString("shippingAddress", R.string.shipping_address)
            tvTotalAmountLabel.text = getPreferenceString("amountPayable", R.string.amount_payable)
            tvGlammPoints.text = getPreferenceString("ixdaroPoints", R.string.good_points)
            payModeLabel.text = getPreferenceString("modeOfPayment", R.string.mode_of_payment)
            tvInvoiceLabel.text = getPreferenceString("invoiceNo", R.string.invoice_no)
            tvOrderDateLabel.text = getPreferenceString("orderDate", R.string.order_date)
            txtExpectedDeliveryDate.text =
                getPreferenceString("expectedDeliveryDate", R.string.expected_delivery_date)
            btnInvoice.text = getPreferenceString("viewInvoice", R.string.view_invoice)
            btnReturnCancelOrder.text = getPreferenceString("cancelOrder", R.string.cancel_order)
            btnRetryPayment.text = getPreferenceString("retryPayment", R.string.retry_payment)
            populateViews()
            btnInvoice.setOnClickListener { downloadInvoice() }
            // The presenter answers with showCancellationReasons or showNoCancellationReasons.
            btnReturnCancelOrder.setOnClickListener { presenter?.fetchCancellationReasons() }
            btnRetryPayment.setOnClickListener {
                // Retry is offered only for an order with an id; the analytics event is sent after
                // the request is issued.
                order?.id?.let { id ->
                    presenter?.retryPayment(id)
                    MyOrdersAnalytics().trackViewDetailsRetry()
                }
            }
        }

        hideOptionalGroup()

    }

    /**
     * Presenter callback after fetchOrder. Because order is set first, the populateViews call
     * takes the rendering branch and does not fetch again.
     */
    override fun showOrder(order: OrderListingDataResponse) {
        this.order = order
        containerViewModel.setOrder(order)
        populateViews()
    }

    /**
     * The preference holds a JSON array of strings; with ["A","B"] stored, "B" returns true and
     * "C" false. An empty preference skips parsing, and malformed JSON, a non-array value or a
     * non-string element before a match is logged and yields false.
     */
    fun isGamificationDiscount(discountCode: String): Boolean {
        var isGamificationDiscount = false
        val gamificationDiscountCodesJson = sharedPreferencesManager.getStringValue("gamificationDiscountCodes", "")
        try {
            if (gamificationDiscountCodesJson.isNotEmpty()) {
                val discountCodesList = JsonParser.parseString(gamificationDiscountCodesJson).asJsonArray
                for (discountCodeElement in discountCodesList) {
                    if (discountCodeElement.asString == discountCode) {
                        isGamificationDiscount = true
                        break
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        return isGamificationDiscount
    }

    fun openGameConfirmation(order: V2OrderResponse, hasGameDiscount: Boolean) {
        replaceFragment(OrderConfirmationGameFragment.newInstance(order, hasGameDiscount))
    }

    fun openOrderConfirmation(order: V2OrderResponse) {
        replaceFragment(OrderConfirmationFragment.newInstance(order, false))
    }

    /**
     * Below Android Q, a missing write permission is requested first: granting it fetches the
     * invoice and refusing it shows a toast. Otherwise the invoice is fetched straight away. In
     * every case nothing is fetched when the order has no id.
     */
    @SuppressLint("RxLeakedSubscription")
    fun downloadInvoice() {
        val permitted: MutableList<String> = ArrayList<String>()
        if (!IxdaRoUtility.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // With scoped storage (Android Q and later) no write permission is requested
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permitted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        // Throws if the fragment is not attached; this runs from the invoice button while the view
        // exists.
        val activity: FragmentActivity = this.activity!!
        val rxPermissions = RxPermissions(activity)
        if (!permitted.isEmpty()) {
            // requestEach emits one result per requested permission; only one is requested, so
            // fetchInvoice runs at most once per click.
            rxPermissions.requestEach(*permitted.toTypedArray()).subscribe({ permission ->
                if (permission.granted) {
                    order?.id?.let { presenter?.fetchInvoice(it) }
                } else {
                    Toast.makeText(
                        this.activity,
                        getPreferenceString("needStoragePermission", R.string.need_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }, { e: Throwable? -> })
        } else {
            order?.id?.let { presenter?.fetchInvoice(it) }
        }
    }

    /**
     * Only records the cancellation with BranchAnalytics; the screen is updated through
     * showUpdatedOrder.
     */
    override fun onOrderCancelled(orderNumber: String) {
        context?.let {
            with(BranchAnalytics(it)) {
                trackCancelOrder(orderNumber)
            }
        }
    }

    override fun hideProgress() {
        binding?.progressDialog?.visibility = View.GONE
    }

    override fun showProgress() {
        binding?.progressDialog?.visibility = View.VISIBLE
    }

    /**
     * When this fragment is the only back stack entry, the updated order is returned to the caller
     * under "orderDetailResult" with result code 10 and the activity finishes; otherwise the
     * fragment is popped.
     */
    override fun showUpdatedOrder(order: OrderListingDataResponse?) {
        if(fragmentManager?.backStackEntryCount == 1) {
            val intent = Intent()
            intent.putExtra("orderDetailResult", order)
            activity?.setResult(10, intent)
            activity?.finish()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    override fun onCancelRequested() {
        showCancelDialog()
    }

    /**
     * With no reasons available, the same yes/no confirmation is shown and confirming goes
     * straight to requestCancelOrReturn.
     */
    override fun showNoCancellationReasons() = showCancelDialog()

    /**
     * The current id is saved into orderId before order is cleared, so cancellation can still use
     * it. A confirmed order is wrapped in a V2OrderResponse with status "Success" and sent to
     * proceedToConfirmation without the game flag; otherwise the retry flag is set on the shared
     * view model and the payment link opens in IxdaRoWebViewFragment, with an empty first
     * argument.
     */
    override fun showRetryPayment(data: RetryPaymentResponseData?) {
        data?.let {
            order?.let { currentOrder -> orderId = currentOrder.id }
            order = null
            if (it.orderMarkedConfirmed == true) {
                it.orderData?.let { orderData ->
                    val v2OrderResponse = V2OrderResponse(orderData, null, "Success")
                    proceedToConfirmation(v2OrderResponse)
                }
            } else {
                containerViewModel.setRetryPayment(true)
                it.paymentLink?.let { paymentLink ->
                    replaceFragment(IxdaRoWebViewFragment.newInstance("", paymentLink))
                }

            }
        }
    }

    /**
     * The file name is the localized prefix, the order number and ".pdf"; a prefix "Invoice_" and
     * number "1001" give "Invoice_1001.pdf". The dialog is indeterminate and cancelable, and both
     * download outcomes dismiss it.
     */
    override fun showInvoice(invoiceUrl: String, orderNumber: String) {
        val pdfFileName = getPreferenceString("invoiceFileName", R.string.ixdaro_invoice) + orderNumber + ".pdf"
        progressDialog = ProgressDialog.show(
            context,
            getPreferenceString("downloadingPdf", R.string.downloading_pdf),
            pdfFileName,
            true,
            true
        )
        // dismissProgressDialog checks this owner activity and skips dismissal when it is null.
        progressDialog?.ownerActivity = requireActivity()
        IxdaRoUtility.downloadInvoice(context!!, invoiceUrl, pdfFileName, object: Callback {
            override fun onError(e: Exception?) {
                dismissProgressDialog()
            }
            override fun onSuccess() {
                dismissProgressDialog()
            }
        })
    }

    override fun showCancellationReasons(orderCancellationReason: List<OrderCancellationReason>) {
        // Falls back to orderId when order was cleared by showRetryPayment; the order number is
        // then empty.
        addFragment(CancelOrderFragment.newInstance(orderCancellationReason, order?.id ?: orderId.orEmpty(), order?.orderNumber.orEmpty()), true)
    }

    /**
     * Yes asks the presenter to cancel or return the order; both buttons close the dialog.
     */
    fun showCancelDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getPreferenceString("cancelOrder", R.string.cancel_order))
        builder.setMessage(getPreferenceString("confirmCancelOrder", R.string.confirm_cancel_order))
        builder.setPositiveButton(
            getPreferenceString("yes", R.string.yes)
        ) { dialog, which ->
            presenter?.requestCancelOrReturn()
            dialog.dismiss()
        }
        builder.setNegativeButton(
            getPreferenceString("no", R.string.no)
        ) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Timestamps in the ISO pattern with milliseconds and a literal Z are shown in day, short
     * month, year form. In the when block, the first matching status wins and sets the manage
     * card, invoice line, retry button and pending banner.
     */
    @SuppressLint("SetTextI18n")
    fun showOrderDetails(order: OrderListingDataResponse) {
        binding?.apply {
            if (!order.orderNumber.isNullOrBlank()) {
                tvOrderId.visibility = View.VISIBLE
                tvOrderId.text = "${sharedPreferencesManager.getLocalizedString("orderId", R.string.order_id)} - ${order.orderNumber.orEmpty()}"
            } else {
                tvOrderId.visibility = View.GONE
            }

            val orderDate = DateUtil.getStringForDate(order.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM, yyyy")
            tvOrderDate.text = orderDate
            tvOrderDateBottom.text = orderDate
            txtExpectedDeliveryDateValue.text =
                DateUtil.getStringForDate(order.expectedDeliveryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM, yyyy")
            when {
                order.statusIdInt == Constants.ORDER_STATUS.PENDING.value -> {
                    manageOrderCardView.visibility = View.GONE
                    invoiceLine.visibility = View.VISIBLE
                    btnRetryPayment.visibility = View.VISIBLE
                    pendingStatus.root.visibility = View.VISIBLE
                }
                // Cancelled and return-completed orders show none of the actions or the banner.
                order.statusIdInt == Constants.ORDER_STATUS.CANCELLED.value ||
                order.statusIdInt == Constants.ORDER_STATUS.RETURN_COMPLETED.value -> {
                    manageOrderCardView.visibility = View.GONE
                    invoiceLine.visibility = View.GONE
                    btnRetryPayment.visibility = View.GONE
                    pendingStatus.root.visibility = View.GONE
                }
                // Failed and expired orders keep the banner visible, which updateStatusLabel
                // colors with the failed color.
                order.statusIdInt == Constants.ORDER_STATUS.FAILED.value ||
                order.statusIdInt == Constants.ORDER_STATUS.EXPIRED.value -> {
                    manageOrderCardView.visibility = View.GONE
                    invoiceLine.visibility = View.GONE
                    btnRetryPayment.visibility = View.GONE
                    pendingStatus.root.visibility = View.VISIBLE
                }
                order.statusIdInt == Constants.ORDER_STATUS.RETURN_COMPLETED.value -> {
                    manageOrderCardView.visibility = View.GONE
                    invoiceLine.visibility = View.GONE
                    btnRetryPayment.visibility = View.GONE
                    pendingStatus.root.visibility = View.GONE
                }
                // Completed orders and every unmatched status go through hideOrderActions, so
                // their actions appear only when an invoice number exists.
                order.statusIdInt == Constants.ORDER_STATUS.COMPLETED.value -> hideOrderActions()
                // A confirmed order with pre-order products does not match here and falls to the
                // else branch.
                order.statusIdInt == Constants.ORDER_STATUS.CONFIRMED.value && !order.hasPreProducts -> {
                    manageOrderCardView.visibility = View.VISIBLE
                    invoiceLine.visibility = View.VISIBLE
                    btnRetryPayment.visibility = View.GONE
                    pendingStatus.root.visibility = View.GONE
                }
                else -> hideOrderActions()
            }
            val invoiceNumber = order.invoiceNumber

            tvInvoiceNumber.text = order.invoiceNumber

            // The invoice group follows the invoice number alone, whichever status branch ran
            // above.
            invoiceGroup.setVisible(!invoiceNumber.isNullOrBlank())
        }
    }

    /**
     * PENDING uses the pending color and every other status the failed color. Color.parseColor
     * throws on a string it cannot parse, and a blank color leaves the default styling; the label
     * and message texts are set in both cases.
     */
    private fun updateStatusLabel(order: OrderListingDataResponse) {
        binding?.let { binder ->
            binder.pendingStatus.let { item ->
                var color = if (order.statusIdInt == Constants.ORDER_STATUS.PENDING.value) {
                    sharedPreferencesManager.getColorCode("pendingLabelColor")
                } else {
                    sharedPreferencesManager.getColorCode("failedLabelColor")
                }
                val background = AppCompatResources.getDrawable(
                    item.root.context,
                    R.drawable.rounded_corners_4dp_white
                )
                if (color.isNotBlank()) {
                    background?.setTint(Color.parseColor(color))
                    item.message.background = background
                    item.label.setTextColor(Color.parseColor(color))
                    val circle = AppCompatResources.getDrawable(
                        item.root.context,
                        R.drawable.circle_coral_three_8dp
                    )?.apply {
                        setTint(Color.parseColor(color))
                    }

                    item.dot.setImageDrawable(circle)
                }
                item.label.text = order.paymentLabel.orEmpty()
                item.message.text =
                    IxdaRoUtility.fromHtmlSafe(order.paymentMessage)
            }
        }
    }

    /**
     * Nested scrolling is turned off so the product list scrolls with its parent instead of on its
     * own.
     */
    private fun setupRecyclerView() {
        binding?.run {
            productsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            productsRecyclerView.setHasFixedSize(true)
            productsRecyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Renders from the in-memory order when there is one; otherwise asks the presenter to load it
     * by id, and showOrder calls back here once the order is set. With neither an order nor an
     * id, nothing is drawn and the progress indicator stays visible.
     */
    private fun populateViews() {
        order?.run {
            showAddress()
            showPaymentInfo()
            showOrderDetails(this)
            updateStatusLabel(this)
            setProgressVisible(false)
            // Items are copied with isFreeProduct true only for the free list and false for the
            // others; null items are dropped and a null list becomes empty.
            setupProductList(
                    this.products?.mapNotNull { orderProduct -> orderProduct?.copy(isFreeProduct = false) }?.toMutableList() ?: mutableListOf(),
                    this.freeProducts?.mapNotNull { orderProduct -> orderProduct?.copy(isFreeProduct = true) }?.toMutableList() ?: mutableListOf(),
                    this.preProduct?.mapNotNull { orderProduct -> orderProduct?.copy(isFreeProduct = false) }?.toMutableList() ?: mutableListOf()
            )
        } ?: orderId?.let { presenter?.fetchOrder(it) }
    }

    /**
     * The group is only ever hidden here; when good points are enabled its layout visibility is
     * kept.
     */
    private fun hideOptionalGroup() {
        if(sharedPreferencesManager.isGoodPointsEnabled().not()) {
            binding?.goodPointsGroup?.visibility = View.GONE
        }
    }

    /**
     * Controls the same view as showProgress and hideProgress.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding?.progressDialog?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
