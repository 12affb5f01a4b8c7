/*
 * Drives an order summary screen: each public method starts one request through V2RemoteDataStore
 * on the io scheduler, delivers the result on the Android main thread, and reports progress, data
 * or errors back to the view. Every subscription is added to one CompositeDisposable, so
 * unsubscribe can end all pending calls at once. orderListingData is the shared state: fetchOrder
 * replaces it with the server copy, fetchInvoice needs it to be non-null, and
 * requestCancelOrReturn and updateOrder read its status, id and order number. Call fetchOrder, or
 * pass the data at construction, before the cancel, return or invoice actions, or they send
 * nothing.
 */
package com.ixdaro.ecommerce.product.model

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.orders.OrderSummaryContract
import com.ixdaro.ecommerce.product.request.RequestUpdateOrder
import com.ixdaro.ecommerce.v2.GenericResponse
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData
import com.ixdaro.ecommerce.v2.orderlisting.OrderInvoice
import com.ixdaro.ecommerce.v2.orderlisting.SingleOrderListResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderCancellationReason
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderCancellationResponse
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * orderListingData may be null at construction and is reassigned by fetchOrder, so every reader
 * goes through a safe call.
 */
class OrderSummaryPresenter(
    private val mView: OrderSummaryContract.OrderSummaryView,
    private var orderListingData: OrderListingDataResponse?,
    private val v2RemoteDataStore: V2RemoteDataStore
) : OrderSummaryContract.OrderSummaryPresenter {
    /**
     * Holds every in-flight subscription; once unsubscribe disposes it, any Disposable added later
     * is disposed at once, so this presenter cannot start working requests again.
     */
    private val disposables = CompositeDisposable()


    fun fetchCancellationReasons() {
        mView.showProgress()
        v2RemoteDataStore.fetchOrderCancellation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<OrderCancellationResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(orderDetail: OrderCancellationResponse) {
                    mView.hideProgress()
                    val data = orderDetail.data
                    // The cast reuses the response's own list instead of copying it, so the Other
                    // entry is appended to that list; for example, two reasons with isOtherAllowed
                    // true give three rows, while null reasons with isOtherAllowed false give an
                    // empty list.
                    val listReason: MutableList<OrderCancellationReason> =
                        if (!data?.reasons.isNullOrEmpty()) {
                            data?.reasons as MutableList<OrderCancellationReason>
                        } else {
                            mutableListOf()
                        }

                    if (data?.isOtherAllowed == true)
                        listReason.add(
                            OrderCancellationReason(
                                text = "Other"
                            )
                        )

                    if (listReason.isNotEmpty()) {
                        mView.showCancellationReasons(listReason)
                    } else {
                        mView.showNoCancellationReasons()
                    }

                }

                // A failed request also shows the no-reasons state, so the view still gets an
                // answer; the string is passed to NetworkUtil as a tag for this call.
                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                    mView.hideProgress()
                    mView.showNoCancellationReasons()
                    NetworkUtil.handleError(e, mView, "getOrderCancellationReasons", null)
                }
            })
    }

    fun fetchInvoice(orderId: String) {
        mView.showProgress()
        // Without cached order data no request is made and the method ends right after
        // showProgress.
        if (orderListingData != null) {
            v2RemoteDataStore.fetchOrderInvoice(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<GenericResponse<OrderInvoice>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(orderInvoiceGenericResponse: GenericResponse<OrderInvoice>) {
                        mView.hideProgress()
                        val invoice = orderInvoiceGenericResponse.data
                        val invoiceUrl = invoice?.invoiceUrl

                        // A missing or empty URL shows nothing; the invoice number falls back to
                        // an empty string when the cached order has none.
                        if (!invoiceUrl.isNullOrEmpty()) {
                            mView.showInvoice(invoiceUrl, orderListingData?.invoiceNumber ?: "")
                        }
                        Logger.d("invoice data $orderInvoiceGenericResponse")
                    }

                    override fun onError(e: Throwable) {
                        ExceptionLogger.logException(e)
                        mView.hideProgress()
                        NetworkUtil.handleError(e, mView, "getCategories", null)
                    }
                })
        }
    }

    fun fetchOrder(orderId: String) {
        v2RemoteDataStore.fetchSingleOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SingleOrderListResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(orderDetail: SingleOrderListResponse) {
                    mView.hideProgress()
                    // A response without data leaves the cached order untouched; otherwise later
                    // cancel, return and invoice calls use this fresh copy.
                    orderDetail.data?.let {
                        orderListingData = it
                        mView.showOrder(it)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                    mView.hideProgress()
                    NetworkUtil.handleError(e, mView, "getCategories", null)
                }
            })
    }

    fun retryPayment(orderId: String) {
        mView.showProgress()
        // The retry request body is a single-entry map keyed orderId.
        val map = hashMapOf<String, String>("orderId" to orderId)
        v2RemoteDataStore.retryPayment(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<RetryPaymentResponseData> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: RetryPaymentResponseData) {
                    mView.hideProgress()
                    mView.showRetryPayment(response)
                }

                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                    mView.hideProgress()
                    NetworkUtil.handleError(e, mView, "retryPaymentFailed", null)
                }
            })
    }

    fun requestCancelOrReturn() {
        // CONFIRMED orders are cancelled and COMPLETED orders move to RETURN_INITIATED; any other
        // status, or no cached order, does nothing and shows no progress.
        if (orderListingData?.statusIdInt == Constants.ORDER_STATUS.CONFIRMED.value) {
            updateOrder(RequestUpdateOrder(Constants.ORDER_STATUS.CANCELLED.value))
        } else if (orderListingData?.statusIdInt == Constants.ORDER_STATUS.COMPLETED.value) {
            updateOrder(RequestUpdateOrder(Constants.ORDER_STATUS.RETURN_INITIATED.value))
        }
    }

    override fun unsubscribe() {
        // Only the first call disposes; later calls find the composite already disposed and do
        // nothing.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    private fun updateOrder(request: RequestUpdateOrder) {
        mView.showProgress()
        // The request is sent only when the cached order has a non-blank id and the request
        // carries a status id; otherwise nothing happens after showProgress.
        orderListingData?.id?.let {
            if (it.isNotBlank() && request.statusId != null) {
                // cancelOrder serves both cancellation and return, and the status id passed
                // decides which one the server applies.
                v2RemoteDataStore.cancelOrder(it, request.statusId, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<GenericResponse<OrderListingDataResponse>> {
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }

                        override fun onSuccess(orderListingDataResponse: GenericResponse<OrderListingDataResponse>) {
                            mView.hideProgress()
                            // onOrderCancelled fires only for the CANCELLED status, so a return
                            // reaches the view only through showUpdatedOrder; the cached
                            // orderListingData is not replaced by this response.
                            if (request.statusId == Constants.ORDER_STATUS.CANCELLED.value) {
                                mView.onOrderCancelled(orderListingData?.orderNumber ?: "")
                            }
                            mView.showUpdatedOrder(orderListingDataResponse.data)
                        }

                        override fun onError(e: Throwable) {
                            ExceptionLogger.logException(e)
                            mView.hideProgress()
                            NetworkUtil.handleError(
                                e,
                                mView,
                                "cancel order",
                                null
                            )
                        }
                    })
            }
        }
    }
}
