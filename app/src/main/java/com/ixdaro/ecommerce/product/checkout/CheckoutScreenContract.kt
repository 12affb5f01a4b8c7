/*
 * Declares what the checkout view and its presenter exchange. The presenter's requests cover
 * addresses, cash on delivery, Simpl and payment-method eligibility, guest tokens, orders,
 * signatures, status polling, VPA checks and card tokens; the view's callbacks carry the outcomes.
 * Several view methods have default bodies that route to another method: showLoader to
 * showLoadingOverlay, showCheckoutError to showErrorMessage, onPaymentSuccess to payUsingPG, and
 * the two-argument onOrderPlaced to the one-argument form. A view that implements only those
 * target methods still receives these calls.
 */
package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.common.constants.Constants.PayModeEcom
import com.ixdaro.ecommerce.common.payment.paymentmethod.PGMode
import com.ixdaro.ecommerce.common.request.SimplEligibilityRequest
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.ecommerce.v2.product.models.PaymentLayoutData
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodEligibilityRequest
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import org.json.JSONObject

/**
 * The checkout screen and its presenter: addresses, cash on delivery, the payment methods offered,
 * placing the order and following its payment. A view hears only what it overrides; the rest does
 * nothing.
 */
interface CheckoutScreenContract {

    interface View : BaseView<Presenter> {
        fun showLoader() {
            showLoadingOverlay()
        }

        fun showLoadingOverlay()

        fun hideLoader()

        fun onAddressesLoaded(addressResponses: List<AddressResponse>)

        /**
         * Availability may arrive as null, and by default it is ignored.
         */
        fun onCodAvailability(isCod: Boolean?) {}

        fun onSimplEligibility(simplEligibilityResponse: SimplEligibilityResponse?, amount: Double?)

        fun onPaymentLayoutLoaded(paymentLayoutData: PaymentLayoutData?)

        fun onGuestMobileVerified()

        fun onProceedWithAddress(fetchSimpl: Boolean?)

        fun onVpaVerified(jsonObject: JSONObject)

        fun onVpaError(errorMessage: String)

        fun onCardTokenReceived(token: String)

        fun showCheckoutError(message: String?) {
            showErrorMessage(message)
        }

        fun showErrorMessage(message: String?)

        fun onNetworkError(e: Throwable?)

        fun onRetryRequested()

        /**
         * By default a verified signature is ignored; a view that needs it overrides this.
         */
        fun onSignatureVerified(order: V2OrderResponse, pgMode: PGMode, payModeEcom: PayModeEcom) {}

        /** The gateway order is placed: the member now pays it through the gateway. */
        fun onPaymentSuccess(order: V2OrderResponse, pgMode: PGMode, payModeEcom: PayModeEcom) {
            // The order and both modes pass through unchanged. payUsingPG also accepts null modes,
            // which this path never sends.
            payUsingPG(order, pgMode, payModeEcom)
        }

        fun onPaymentModeSelected(order: V2OrderResponse, pgMode: PGMode, selectedPayModeEcom: PayModeEcom)

        /**
         * By default paymentMethod is dropped; a view overrides this form to use it.
         */
        fun onOrderPlaced(order: V2OrderResponse, paymentMethod: String) {
            onOrderPlaced(order)
        }

        fun onOrderPlaced(order: V2OrderResponse)

        /**
         * Does nothing by default.
         */
        fun onOrderProcessing(order: V2OrderResponse) {}

        fun openPendingScreen(order: V2OrderResponse, pgMode: PGMode?, payModeEcom: PayModeEcom?)

        fun payUsingPG(order: V2OrderResponse, pgMode: PGMode?, payModeEcom: PayModeEcom?)

        fun payUsingWallet(order: V2OrderResponse)

        fun payUsingCash()
    }

    interface Presenter : BasePresenter {
        fun onDestroy()

        fun loadAddresses(consumerId: String)

        /**
         * couponCode and codReference may be null, while addressId and parentRefCode are required.
         */
        fun checkCodAvailability(couponCode: String?, codReference: String?, addressId: String, parentRefCode: String)

        fun fetchSimplEligibility(request: SimplEligibilityRequest)

        fun fetchPaymentMethodEligibility(request: PaymentMethodEligibilityRequest)

        fun requestGuestToken(mobileNumber: String)

        fun verifyPaymentSignature(order: V2OrderResponse, pgMode: PGMode, paymentData: JSONObject)

        /**
         * pgMode may be null here, while verifyPaymentSignature takes a non-null one.
         */
        fun createOrder(paymentJson: JSONObject?, payModeEcom: PayModeEcom, pgMode: PGMode?, addressResponse: AddressResponse)

        fun pollOrderStatus(order: V2OrderResponse, orderId: String)

        fun validateVpa(vpa: String, jsonObject: JSONObject)

        fun generateCardToken(cardData: JSONObject?, juspayMerchantKey: String)
    }
}
