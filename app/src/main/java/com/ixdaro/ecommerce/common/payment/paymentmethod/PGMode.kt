package com.ixdaro.ecommerce.common.payment.paymentmethod

/**
 * The payment gateway mode an order is paid through.
 */
enum class PGMode {
    CREDIT,
    DEBIT,
    NET_BANKING,
    WALLET,
    UPI,
    VPA,
    CRED
}
