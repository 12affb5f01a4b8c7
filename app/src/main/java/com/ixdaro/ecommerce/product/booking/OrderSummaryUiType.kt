package com.ixdaro.ecommerce.product.booking

/**
 * The layout of the order confirmation's rewards block, chosen by the remote config variant
 * orderSummaryVariantBountyMyReward: 2 is the upfront rewards layout, 3 the bounty one, any other
 * value the plain my-rewards layout.
 */
enum class OrderSummaryUiType(val variant: Int) {
    MY_REWARDS(1),
    MY_REWARDS_UPFRONT_REWARDS(2),
    BOUNTY(3)
}

fun Int.uiType(): OrderSummaryUiType =
    OrderSummaryUiType.values().firstOrNull { it.variant == this } ?: OrderSummaryUiType.MY_REWARDS
