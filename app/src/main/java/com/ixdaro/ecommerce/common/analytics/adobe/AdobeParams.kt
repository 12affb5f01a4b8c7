package com.ixdaro.ecommerce.common.analytics.adobe

/** Values the Adobe events send for the login method and the payment mode. */
object AdobeParams {

    enum class LoginType(val value: String) {
        OTP("OTP"),
        GOOGLE("Google"),
        FACEBOOK("Facebook")
    }

    enum class PaymentMode(val value: String) {
        NETBANK("Netbanking"),
        WALLET("Wallet"),
        CRED_OR_DEBIT_CARD("Credit/Debit Card"),
        UPI("UPI"),
        PAYTM("Paytm"),
        COD("COD"),
        SIMPL("Simpl")
    }
}
