package com.ixdaro.ecommerce.scratchcard.adapter

/**
 * Row kinds of the scratch card list; the ordinal is the adapter's view type.
 */
enum class ScratchCardType {
    HEADER,
    UNSCRATCHED,
    DISCOUNT,
    REFUND,
    XO_POINTS,
    INACTIVE,
    EXPIRED,
    REDEEMED
}
