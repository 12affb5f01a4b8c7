package com.ixdaro.ecommerce.product.orders

import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderCancellationReason
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse

/**
 * One order's summary screen and its presenter: the order, its invoice, the reasons it can be
 * cancelled for, cancelling or returning it, and paying again.
 */
interface OrderSummaryContract {

    interface OrderSummaryView : BaseView<OrderSummaryPresenter> {
        fun showProgress()

        fun hideProgress()

        fun showOrder(order: OrderListingDataResponse)

        fun showInvoice(invoiceUrl: String, orderNumber: String)

        fun showCancellationReasons(orderCancellationReason: List<OrderCancellationReason>)

        /** No reasons came to choose from: the cancel is asked for without one. */
        fun showNoCancellationReasons()

        fun onCancelRequested()

        fun showRetryPayment(data: RetryPaymentResponseData?)

        /** The order was cancelled: logged under its number. */
        fun onOrderCancelled(orderNumber: String)

        /** The order after a cancel or return, handed back to the screen that opened it. */
        fun showUpdatedOrder(order: OrderListingDataResponse?)
    }

    interface OrderSummaryPresenter {
        fun unsubscribe()
    }
}
