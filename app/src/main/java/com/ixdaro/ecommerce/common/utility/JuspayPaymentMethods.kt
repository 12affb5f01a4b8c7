package com.ixdaro.ecommerce.common.utility

/** The payment_method_type Juspay is sent for each payment option. */
enum class JuspayPaymentMethods(val type: String) {
    NetBanking("NB"),
    Card("CARD"),
    UPI("UPI"),
    WALLET("WALLET"),
    CRED("CRED")
}
