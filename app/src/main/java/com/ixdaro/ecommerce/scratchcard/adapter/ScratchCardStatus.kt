package com.ixdaro.ecommerce.scratchcard.adapter

/**
 * Scratch card states; the ordinal is the server's statusId.
 */
enum class ScratchCardStatus {
    INACTIVE,
    ACTIVE,
    SCRATCHED,
    REDEEMED,
    EXPIRED
}
