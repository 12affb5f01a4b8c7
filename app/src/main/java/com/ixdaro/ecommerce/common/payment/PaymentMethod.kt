package com.ixdaro.ecommerce.common.payment

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.model.PaymentMode
import com.ixdaro.ecommerce.v2.product.models.PaymentLayoutData

/**
 * A payment method row of the payment list. The server's entry for the method is written onto the
 * constant when the list is built (fields, bank or wallet list, downtime, layout).
 */
enum class PaymentMethod(private val icon: Int) : PaymentMethodInterface {
    CREDIT_CARD(R.drawable.credit_card),
    DEBIT_CARD(R.drawable.credit_card),
    CREDIT_DEBIT_CARD_FOR_BIN(R.drawable.credit_card),
    NETBANKING(R.drawable.bag_ic_netbanking),
    UPI(R.drawable.bag_ic_upi),
    WALLET(R.drawable.bag_ic_wallet),
    PAYTM(R.drawable.bag_ic_wallet),
    SIMPL(R.drawable.bag_ic_wallet),
    CRED(R.drawable.bag_ic_wallet),
    CASH(R.drawable.bag_ic_cash),
    GIFT_CARD(R.drawable.ic_giftbox_12);

    var saveCardEnabled: Boolean? = null
    var fields: List<String>? = null
    var data: ArrayList<PaymentMode.ChildPaymentMethod>? = null
    var layoutData: PaymentLayoutData? = null
    var downTime: PaymentMethodDownTime? = null
    var autoExpand: Boolean? = null

    /** The banks or wallets offered under this method. */
    val childPaymentMethods: ArrayList<PaymentMode.ChildPaymentMethod>?
        get() = data

    override fun getIcon(): Int = icon
}
