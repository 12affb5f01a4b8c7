/*
 * Binds one order from the order listing into a recycled row. It fills the header texts, the
 * amount, the first product's name and image, the delivery date and a row of action buttons whose
 * set depends on the order's numeric status. bind is the single entry point. It first maps the
 * status to a tracking stage (0, 1, 2 or the raw id), then calls updatePendingStatus,
 * addActionButtons and updateStatusView, and ends by passing that stage to the status view.
 * Because the holder is reused for other orders, each step rewrites the visibility and text of the
 * views it owns. Button clicks go to the nullable adapter listener, and most are also reported to
 * MyOrdersAnalytics.
 */
package com.ixdaro.ecommerce.product.orders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.MyOrdersAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemProductLiveBinding
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse
import kotlin.math.roundToInt

/**
 * mPrefs supplies every label and the pending or failed colors. adapterListener receives every
 * click action, and when it is null those actions do nothing (only the analytics calls still run).
 */
class OrderListViewHolder(
    private val binding: ItemProductLiveBinding,
    private val mPrefs: SharedPreferencesManager,
    private val adapterListener: V2OrderAdapterInterface?
) : RecyclerView.ViewHolder(binding.root) {

    private val logTag = OrderListViewHolder::class.java.canonicalName

    /**
     * textColor is a color resource id and background is a drawable resource id; both are resolved
     * here through ContextCompat, so callers pass R.color and R.drawable ids, not resolved values.
     */
    private fun createActionButton(
        context: Context,
        text: String,
        textColor: Int,
        background: Int
    ): Button {
        return Button(context).apply {
            this.text = text
            setTypeface(ResourcesCompat.getFont(context, R.font.proxima_nova_semibold), Typeface.NORMAL)
            this.background = ContextCompat.getDrawable(context, background)
            isAllCaps = false
            gravity = Gravity.CENTER
            includeFontPadding = false
            setTextColor(ContextCompat.getColor(context, textColor))
            // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX; passing the same
            // number as SP would scale it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen._10_g3_ssp)
            )
            // Each button gets weight 1.0, so the buttons that are actually added share the row's
            // space under LinearLayout weight rules instead of sizing to their text.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f
            )
            // TextView.minHeight and View.minimumHeight are separate constraints, and the default
            // button style can set either. Both are zeroed so the 10dp vertical padding alone
            // decides the button height.
            minHeight = 0
            minimumHeight = 0
            val paddingHorizontal = Utility.dpToPixels(context, 2f).roundToInt()
            val paddingVertical = Utility.dpToPixels(context, 10f).roundToInt()
            setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )
        }
    }

    /**
     * Counts how many items exist beyond the one shown in the row, using products plus
     * freeProducts minus one; preProduct is not counted. Example: 2 products and 1 free product
     * give 2, shown as "+2 more". An order with no items gives -1, which bind treats as nothing
     * extra.
     */
    private fun getExtraItemCount(order: OrderListingDataResponse): Int {
        val productsSize = order.products?.size ?: 0
        val freeProductsSize = order.freeProducts?.size ?: 0
        return (productsSize + freeProductsSize) - 1
    }


    /**
     * Turns products into the maps handed to addProductsToCart. Any product with a null id or a
     * null type is dropped, so the result can be shorter than the input. Example: a pre-order
     * product with id 42, quantity 2 and type X gives productId 42, quantity 2, type 3 and
     * subProductType X; a normal product gets type 1.
     */
    private fun buildProductMaps(products: List<OrderListingProductResponse>): List<HashMap<String, Any?>> {
        return products.mapNotNull { product ->
            val productId = product.id ?: return@mapNotNull null
            val subType = product.type ?: return@mapNotNull null

            hashMapOf<String, Any?>(
                "productId" to productId,
                "quantity" to product.getQuantityInt(),
                "type" to if (product.isPreOrder() == true) 3 else 1,
                "subProductType" to subType
            )
        }
    }

    /**
     * Scans the ORDER_STATUS entries in declaration order and resolves the first one whose value
     * equals statusId through mPrefs, using its statusString key and resource. An id that matches
     * no entry yields an empty string, so the label view ends up blank rather than throwing.
     */
    private fun getStatusLabel(statusId: Int): String {
        for (status in Constants.ORDER_STATUS.values()) {
            if (status.value == statusId) {
                return mPrefs.getStringResolved(status.statusString.first, status.statusString.second)
            }
        }
        return ""
    }

    /**
     * @param status tracking status id handed to track order
     * @param position adapter position handed to re-order
     */
    @SuppressLint("WrongConstant", "RestrictedApi")
    private fun addActionButtons(
        layout: LinearLayout,
        response: OrderListingDataResponse,
        status: Int,
        position: Int
    ) {
        // The holder is recycled, so the buttons from the previous order must be removed first.
        // Without this, every bind would append another set of buttons to the row.
        layout.removeAllViews()
        val context = layout.context

        // All six buttons are built on every bind, but only the ones for the current status are
        // added below. The list order fixes the indexes read just after.
        val buttons = listOf(
            createActionButton(
                context,
                mPrefs.getStringResolved("needHelp", R.string.need_help),
                R.color.light_salmon,
                R.drawable.btn_border_4dp
            ),
            createActionButton(
                context,
                mPrefs.getStringResolved("reOrder", R.string.re_order),
                R.color.white,
                R.drawable.btn_4dp_rounded
            ),
            createActionButton(
                context,
                mPrefs.getStringResolved("trackOrderNormal", R.string._track_order),
                R.color.colorAccent,
                R.drawable.btn_border_4dp
            ),
            createActionButton(
                context,
                mPrefs.getStringResolved("exchangeProduct", R.string.exchange_product),
                R.color.colorAccent,
                R.drawable.btn_border_4dp
            ),
            createActionButton(
                context,
                mPrefs.getStringResolved("viewDetails", R.string.view_details),
                R.color.colorAccent,
                R.drawable.btn_border_4dp
            ),
            createActionButton(
                context,
                mPrefs.getStringResolved("retryPayment", R.string.retry_payment),
                R.color.white,
                R.drawable.btn_4dp_rounded
            )
        )

        val needHelpBtn = buttons[0]
        val reOrderBtn = buttons[1]
        val trackOrderBtn = buttons[2]
        val exchangeBtn = buttons[3]
        val viewDetailsBtn = buttons[4]
        val retryPaymentBtn = buttons[5]



        // This is the order's own status id, which chooses the buttons. It is separate from the
        // status parameter, which is the tracking stage forwarded only to track order.
        val orderStatus = response.statusIdInt


        needHelpBtn.setOnClickListener {
            onNeedHelpClicked(response, it)
        }

        trackOrderBtn.setOnClickListener {
            onTrackOrderClicked(response, status, it)
        }

        viewDetailsBtn.setOnClickListener {
            onViewDetailsClicked(response, it)
        }

        exchangeBtn.setOnClickListener {
            onExchangeClicked(response, it)
        }

        reOrderBtn.setOnClickListener {
            onReOrderClicked(position, response, it)
        }

        retryPaymentBtn.setOnClickListener {
            onRetryPaymentClicked(response, it)
        }

        // Need help button comes first for every status
        setButtonMargins(needHelpBtn)
        // Need help is always added first. When it is hidden it is set INVISIBLE rather than GONE,
        // so it still takes its share of the row and the other buttons keep the same positions and
        // widths.
        layout.addView(needHelpBtn)
        // Need help button is visible only when enabled in preferences
        if (mPrefs.isShowVerloopOnMyOrdersEnabled) {
            needHelpBtn.setOnClickListener {  onNeedHelpClicked(response, it) }
            needHelpBtn.visibility = VISIBLE
        } else {
            needHelpBtn.setOnClickListener(null)
            needHelpBtn.visibility = INVISIBLE
        }

        // Here is the logic to show the Button in accordance with the orderStatus
        when (orderStatus) {
            // These statuses end up with need help, view details and re-order. A completed order
            // also gets exchange before view details when hasExchange is true. Example: a
            // completed order with an exchange shows four children: need help, exchange, view
            // details, re-order.
            Constants.ORDER_STATUS.COMPLETED.value, Constants.ORDER_STATUS.CANCELLED.value, Constants.ORDER_STATUS.FAILED.value, Constants.ORDER_STATUS.EXPIRED.value, Constants.ORDER_STATUS.RETURN_COMPLETED.value,
            Constants.ORDER_STATUS.REPLACED.value
            -> {
                buttons.forEach {
                    setButtonMargins(it)
                }

                if(orderStatus == Constants.ORDER_STATUS.COMPLETED.value) {
                    // Show Exchange Button if the completed order allows an exchange
                    if (response.hasExchange) {
                        layout.addView(exchangeBtn)
                        exchangeBtn.setOnClickListener {
                            onExchangeClicked(response, it)
                        }
                    }
                }

                // Add View details

                layout.addView(viewDetailsBtn)

                // Add ReOrder BTN

                layout.addView(reOrderBtn)
            }
            // Pending approval and pre-order rows show only need help and view details.
            Constants.ORDER_STATUS.PENDING_APPROVAL.value, Constants.ORDER_STATUS.PRE_ORDER.value -> {
                // here we need to add view details for pending approval and Preorder status

                buttons.forEach {
                    setButtonMargins(it)
                }

                layout.addView(viewDetailsBtn)
            }
            // A pending order shows need help, view details and retry payment. Retry payment
            // forwards the order id, not the order number.
            Constants.ORDER_STATUS.PENDING.value -> {
                // Show View Details and Retry Payment buttons

                buttons.forEach {
                    setButtonMargins(it)
                }


                layout.addView(viewDetailsBtn)
                layout.addView(retryPaymentBtn)
            }

            else -> {
                // Add Track Order Btn
                buttons.forEach {
                    setButtonMargins(it)
                }

                // Every remaining status, including any id not listed above, shows need help, view
                // details and track order.
                layout.addView(viewDetailsBtn)
                layout.addView(trackOrderBtn)

            }
        }
    }

    /**
     * Gathers products, preProduct and freeProducts in that order. Null entries are skipped, and
     * each remaining item is copied with inStock set to false. buildProductMaps then drops items
     * without an id or type before the list goes to the listener with this row's adapter position.
     */
    private fun onReOrderClicked(position: Int, order: OrderListingDataResponse, view: View) {
        val allProducts = mutableListOf<OrderListingProductResponse>()
        allProducts.addAll(order.products?.mapNotNull { it?.copy(inStock = false) } ?: emptyList())
        allProducts.addAll(order.preProduct?.mapNotNull { it?.copy(inStock = false) } ?: emptyList())
        allProducts.addAll(order.freeProducts?.mapNotNull { it?.copy(inStock = false) } ?: emptyList())

        adapterListener?.addProductsToCart(
            productList = buildProductMaps(allProducts),
            position = position
        )

        // Adobe Analytics
        MyOrdersAnalytics().trackReorder()
    }

    /**
     * Hands the order's id to the listener's searchOrders as the order number, then records the
     * retry event.
     */
    private fun onRetryPaymentClicked(order: OrderListingDataResponse, view: View) {
        adapterListener?.searchOrders(
            orderNumber = order.id
        )

        // Adobe Analytics
        MyOrdersAnalytics().trackRetry()
    }




    /**
     * Passes only the order number; unlike the other handlers it records no analytics event.
     */
    private fun onNeedHelpClicked(order: OrderListingDataResponse, view: View) {
        adapterListener?.openOrderRoute(
            orderNumber = order.orderNumber
        )
    }

    /**
     * status is the tracking stage computed in bind (0, 1, 2 or the raw status id), passed through
     * as orderPosition.
     */
    private fun onTrackOrderClicked(order: OrderListingDataResponse, status: Int, view: View) {
        adapterListener?.showTrackingStatus(
            order = order,
            orderPosition = status
        )
        // Adobe Analytics
        MyOrdersAnalytics().trackOrderTracking()
    }

    private fun onViewDetailsClicked(order: OrderListingDataResponse, view: View) {
        openOrderDetails(order)
        // Adobe Analytics
        MyOrdersAnalytics().trackOrderDetails()
    }

    /**
     * Exchange opens the order through openOrderDetail. View details instead goes through
     * openOrderDetails, which calls openOrderScreen.
     */
    private fun onExchangeClicked(order: OrderListingDataResponse, view: View) {
        adapterListener?.openOrderDetail(
            order = order
        )
    }

    /**
     * Chooses which one of three views describes the status: statusView, the single text line
     * tvDetailThree, or the pending banner. Every branch sets all three visibilities, because a
     * recycled row may still show the view chosen for a previous order.
     */
    private fun updateStatusView(response: OrderListingDataResponse, binding: ItemProductLiveBinding) {
        val orderStatus = response.statusIdInt
        val context = binding.root.context

        when {
            // Pending orders use the banner filled in by updatePendingStatus, and the other two
            // views are hidden.
            orderStatus == Constants.ORDER_STATUS.PENDING.value -> {
                binding.statusView.visibility = GONE
                binding.tvDetailThree.visibility = GONE
                binding.pendingStatusBinding.root.visibility = VISIBLE
            }
            orderStatus == Constants.ORDER_STATUS.PENDING_APPROVAL.value || orderStatus == Constants.ORDER_STATUS.PRE_ORDER.value -> {
                binding.statusView.visibility = GONE
                binding.tvDetailThree.visibility = VISIBLE
                binding.pendingStatusBinding.root.visibility = GONE
                // Pre-order text uses the accent color and pending approval uses black.
                binding.tvDetailThree.text = getStatusLabel(orderStatus)
                if (orderStatus == Constants.ORDER_STATUS.PRE_ORDER.value) {
                    binding.tvDetailThree.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                } else {
                    binding.tvDetailThree.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                // Clears any status dot left on this recycled text view by one of the dated
                // branches below.
                binding.tvDetailThree.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            orderStatus == Constants.ORDER_STATUS.COMPLETED.value -> {
                binding.statusView.visibility = GONE
                binding.tvDetailThree.visibility = VISIBLE
                binding.pendingStatusBinding.root.visibility = GONE
                // Uses the actual delivery date when it is present and not blank, otherwise the
                // last update time. The ISO-style timestamp is reformatted to weekday, day, month
                // and year, and an unparseable or null result becomes an empty string inside the
                // placeholder.
                val date = DateUtil.formatDate(
                    date = if(!response.actualDeliveredDate.isNullOrBlank())
                        response.actualDeliveredDate else response.updatedAt,
                    fromPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    toPattern = "EEE, dd MMM yyyy"
                ) ?: ""
                binding.tvDetailThree.text = mPrefs.getStringWithSpans(
                    "deliveredOnPlaceHolder",
                    R.string.delivered_on_placeholder,
                    "deliveredDate" to Pair(date, true))
                // A colored dot drawn before the text marks the outcome. Its padding is set here
                // because the branches that clear the drawable do not reset it.
                binding.tvDetailThree.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.circle_sea_green_8dp), null, null, null)
                binding.tvDetailThree.compoundDrawablePadding = context.resources.getDimension(R.dimen._5sdp).toInt()
            }
            orderStatus == Constants.ORDER_STATUS.REPLACED.value -> {
                binding.statusView.visibility = GONE
                binding.tvDetailThree.visibility = VISIBLE
                binding.pendingStatusBinding.root.visibility = GONE
                // A replaced order has no separate delivery field here, so updatedAt is the date
                // shown.
                val date = DateUtil.formatDate(
                    date = response.updatedAt,
                    fromPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    toPattern = "EEE, dd MMM yyyy"
                ) ?: ""
                binding.tvDetailThree.text = mPrefs.getStringWithSpans(
                    "replacedOnPlaceholder",
                    R.string.replaced_on_placeholder,
                    "deliveredDate" to Pair(date, true))
                binding.tvDetailThree.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.circle_coral_three_8dp), null, null, null)
                binding.tvDetailThree.compoundDrawablePadding = context.resources.getDimension(R.dimen._5sdp).toInt()
            }
            // Failed and expired orders reuse the pending banner; updatePendingStatus picks the
            // failed color for them.
            orderStatus == Constants.ORDER_STATUS.FAILED.value || orderStatus == Constants.ORDER_STATUS.EXPIRED.value -> {
                binding.statusView.visibility = GONE
                binding.tvDetailThree.visibility = GONE
                binding.pendingStatusBinding.root.visibility = VISIBLE
            }
            orderStatus == Constants.ORDER_STATUS.CANCELLED.value || orderStatus == Constants.ORDER_STATUS.RETURN_COMPLETED.value -> {
                binding.statusView.visibility = GONE
                binding.tvDetailThree.visibility = VISIBLE
                binding.pendingStatusBinding.root.visibility = GONE
                // Cancelled and return completed orders share one placeholder, with the update
                // time as the cancellation date.
                val date = DateUtil.formatDate(
                    date = response.updatedAt,
                    fromPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    toPattern = "EEE, dd MMM yyyy"
                ) ?: ""
                binding.tvDetailThree.text = mPrefs.getStringWithSpans(
                    "cancelledOnPlaceHolder",
                    R.string.cancelled_on,
                    "cancelledDate" to Pair(date, true))
                binding.tvDetailThree.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.circle_coral_three_8dp), null, null, null)
                binding.tvDetailThree.compoundDrawablePadding = context.resources.getDimension(R.dimen._5sdp).toInt()
            }
            orderStatus == Constants.ORDER_STATUS.RETURN_INITIATED.value -> {
                binding.statusView.visibility = GONE
                binding.tvDetailThree.visibility = VISIBLE
                binding.pendingStatusBinding.root.visibility = GONE
                val date = DateUtil.formatDate(
                    date = response.updatedAt,
                    fromPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    toPattern = "EEE, dd MMM yyyy"
                ) ?: ""
                // Return initiated shows a pickup placeholder filled with the update time.
                binding.tvDetailThree.text = mPrefs.getStringWithSpans(
                    "replaceInitiatedOnPlaceHolder",
                    R.string.replace_pick_up_on_placeholder,
                    "replacedPickUpOnDate" to Pair(date, true))
                binding.tvDetailThree.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.circle_coral_three_8dp), null, null, null)
                binding.tvDetailThree.compoundDrawablePadding = context.resources.getDimension(R.dimen._5sdp).toInt()
            }
            else -> {
                // Any other status, such as in transit or confirmed, shows the statusView, whose
                // texts and stage bind fills in.
                binding.statusView.visibility = VISIBLE
                binding.tvDetailThree.visibility = GONE
                binding.pendingStatusBinding.root.visibility = GONE
            }
        }
    }

    private fun openOrderDetails(response: OrderListingDataResponse) {
        adapterListener?.openOrderScreen(response)
    }

    /**
     * Sets start and end margins of 3sdp on a button. This only works because createActionButton
     * always gives LinearLayout.LayoutParams; other params types are left unchanged.
     */
    private fun setButtonMargins(
        button: Button
    ) {
        val params = button.layoutParams
        if (params is LinearLayout.LayoutParams) {
            params.marginEnd = button.context.resources.getDimension(R.dimen._3sdp).toInt()
            params.marginStart = button.context.resources.getDimension(R.dimen._3sdp).toInt()
        }
    }

    /**
     * Runs for every order, not only pending ones, so the banner content is ready whenever
     * updateStatusView shows it. Pending status picks pendingLabelColor and every other status
     * picks failedLabelColor.
     */
    private fun updatePendingStatus(binding: ItemProductLiveBinding, response: OrderListingDataResponse) {
        val pendingBinding = binding.pendingStatusBinding
        val orderStatus = response.statusIdInt
        val color: String = if (orderStatus == Constants.ORDER_STATUS.PENDING.value) {
            mPrefs.getColor("pendingLabelColor")
        } else {
            mPrefs.getColor("failedLabelColor")
        }
        val drawable = AppCompatResources.getDrawable(pendingBinding.root.context, R.drawable.rounded_corners_4dp_white)
        // A blank color leaves the background, label color and dot untouched, so the layout's own
        // styling stays in place.
        if (color.isNotBlank()) {
            drawable?.setTint(Color.parseColor(color))
            pendingBinding.background.background = drawable
            pendingBinding.label.setTextColor(Color.parseColor(color))
            val circleDrawable = AppCompatResources.getDrawable(pendingBinding.root.context, R.drawable.circle_coral_three_8dp)
            circleDrawable?.setTint(Color.parseColor(color))
            pendingBinding.dot.setImageDrawable(circleDrawable)
        }
        // Label and message are always rewritten. A null label becomes empty, and the message goes
        // through fromHtmlSafe, so HTML in paymentMessage is rendered rather than shown raw.
        pendingBinding.label.text = response.paymentLabel ?: ""
        pendingBinding.message.text = IxdaRoUtility.fromHtmlSafe(response.paymentMessage)
    }

    @SuppressLint("SetTextI18n")
    fun bind(position: Int, order: OrderListingDataResponse, imageLoaderGlide: ImageLoaderGlide) {
        // Order section: live or completed
        val status: OrderStatus

        // Status ID for track order
        val trackingStatusId: Int


        // Completed orders go to the completed section, all others are live
        status = if (order.statusIdInt != Constants.ORDER_STATUS.COMPLETED.value) {
            // In Transit Section is In-Live Order
            OrderStatus.ORDER_LIVE
        } else {
            // Completed Section
            OrderStatus.ORDER_COMPLETE
        }

        // The shown item is the first element of products, else of preProduct, else of
        // freeProducts. An empty list or a null first element falls through to the next list, and
        // id stays null if all three fail.
        var id = order.products?.firstOrNull()
            ?: order.preProduct?.firstOrNull()
            ?: order.freeProducts?.firstOrNull()

        // A null status id is treated as 0 before matching. The branches reduce the many status
        // ids to the tracking stage used by track order and statusView.setPosition.
        when (val statusId = order.statusIdInt ?: 0) {
            /*
                 * Pending, Pending Approval, Pre Order, Processing & Confirmed = Then Status = 0 (Order Confirmed)
             */

            Constants.ORDER_STATUS.PENDING.value, Constants.ORDER_STATUS.PENDING_APPROVAL.value, Constants.ORDER_STATUS.PRE_ORDER.value, Constants.ORDER_STATUS.PROCESSING.value, Constants.ORDER_STATUS.CONFIRMED.value -> trackingStatusId = 0

            /*
               * In Transit, Out For Delivery, Ready To Ship, Return to Origin and Return Initiated then status ID will be 1
            */

            Constants.ORDER_STATUS.IN_TRANSIT.value, Constants.ORDER_STATUS.OUT_FOR_DELIVERY.value, Constants.ORDER_STATUS.READY_TO_SHIP.value, Constants.ORDER_STATUS.RETURN_TO_ORIGIN.value, Constants.ORDER_STATUS.RETURN_INITIATED.value -> {
                // Only in-transit statuses write this label.
                binding.statusView.txtInTransit?.text = getStatusLabel(statusId)
                trackingStatusId = 1
            }



            /*
                * Completed and Replaced has status ID = 2 according to track ID
            */

            Constants.ORDER_STATUS.COMPLETED.value, Constants.ORDER_STATUS.REPLACED.value -> {
                trackingStatusId = 2
            }

            else -> {
                // Other statuses keep their own status id
                trackingStatusId = statusId
            }
        }

        // Special case pending, failed and expired orders
        updatePendingStatus(binding, order)

        // addActionButtons must run after the when block, because it needs trackingStatusId for
        // the track order click.
        addActionButtons(binding.llActionBtn, order, trackingStatusId, position)
        updateStatusView(order, binding)



        // The creation time is shown as month, day and year in the secondary line.
        binding.tvSecondary.text = DateUtil.formatDate(order.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy")



        // managing the order status from header
        if (order.statusIdInt != Constants.ORDER_STATUS.PROCESSING.value) {
            // The first step label reads confirmed for every status except processing, which shows
            // its own status label.
            binding.statusView.txtConfirmed?.text = mPrefs.getStringResolved("confirmed", R.string.confirmed)
        } else {
            binding.statusView.txtConfirmed?.text = mPrefs.getStringResolved(Constants.ORDER_STATUS.PROCESSING.statusString.first, Constants.ORDER_STATUS.PROCESSING.statusString.second)
        }

        binding.tvPrimary.text = mPrefs.getStringResolved("amountPayable",R.string.amount_payable)
        // A missing payment block counts as 0. The parsed amount is divided by the app's price
        // divisor before formatting. Example: if parseOrderAmount returns 149900 and the divisor
        // is 100, the row shows the formatted value of 1499.0.
        val totalAmount = (order.paymentDetails?.parseOrderAmount() ?: 0).toDouble()
        val amount = totalAmount / App.getPriceDivisor()
        binding.tvDetailOne.text = IxdaRoUtility.formatPrice(amount)

        // The order id line is hidden when the order number is null or blank, so no bare "Order ID
        // - " prefix is shown.
        if(!order.orderNumber.isNullOrBlank()) {
            binding.tvDetailTwo.visibility = VISIBLE
            binding.tvDetailTwo.text = mPrefs.getStringResolved("orderId", R.string.order_id) + " - " + (order.orderNumber ?: "")
        } else {
            binding.tvDetailTwo.visibility = GONE
        }
        // When the chosen item has no name, the name and image come from the first entry of that
        // item's own freeProducts. If that is missing too, an empty string is used for both.
        if (id?.name.isNullOrEmpty()) {
            binding.tvDetailFour.text = id?.freeProducts?.firstOrNull()?.name ?: ""
            imageLoaderGlide.loadImageWithOption(id?.freeProducts?.firstOrNull()?.imageUrl ?: "", binding.ivImage,true)
        } else {
            binding.tvDetailFour.text = id?.name ?: ""
            imageLoaderGlide.loadImageWithOption(id?.imageUrl, binding.ivImage,true)
        }
        // Example: with 3 products and no free products the count is 2, and the line reads "+2
        // more".
        val extraProductCount = getExtraItemCount(order)
        if (extraProductCount > 0) {
            binding.tvDetailFive.visibility = VISIBLE
            binding.tvDetailFive.text = "+$extraProductCount ${mPrefs.getStringResolved("more", R.string.more)}"
        } else {
            binding.tvDetailFive.visibility = GONE
        }

        // Only completed orders are labelled delivered; every other status, including a null one,
        // gets the estimated delivery label.
        when (status) {
            // Live Section
            OrderStatus.ORDER_LIVE -> {
                binding.statusView.txtEstimatedDelivery?.text = mPrefs.getStringResolved("estDelivery", R.string.est_delivery)
            }
            // Completed section
            OrderStatus.ORDER_COMPLETE -> {
                binding.statusView.txtEstimatedDelivery?.text = mPrefs.getStringResolved("delivered", R.string.delivered)
            }
        }

        // A confirmed or ready-to-ship free product order with a non-blank meta id shows
        // dsExpectedDeliveryDate exactly as received when it is present. Otherwise it falls back
        // to the formatted expected delivery date used for all other orders.
        if(order.getMetaId().isNullOrBlank().not() && order.isFreeProductOrder) {
            if(order.statusIdInt == Constants.ORDER_STATUS.CONFIRMED.value || order.statusIdInt == Constants.ORDER_STATUS.READY_TO_SHIP.value) {
                binding.statusView.txtDeliveryDate?.text = order.dsExpectedDeliveryDate.let { if(it.isNullOrBlank())  DateUtil.formatDate(order.expectedDeliveryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy") else it}
            } else {
                binding.statusView.txtDeliveryDate?.text = DateUtil.formatDate(order.expectedDeliveryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy")
            }
        } else {
            binding.statusView.txtDeliveryDate?.text = DateUtil.formatDate(order.expectedDeliveryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy")
        }


        // Passing the stage last means statusView receives it after its texts have been set for
        // this order.
        binding.statusView.setPosition(trackingStatusId)
    }
}
