/*
 * Names each kind of row in the bag's payment summary and ties it to its label. The pair has the
 * same shape as the arguments the payment adapter passes to getLocalizedString: a key that is
 * looked up first, and a bundled string id.
 */
package com.ixdaro.ecommerce.common.payment

import com.ixdaro.ecommerce.R

/**
 * Kind of a payment summary row; stringResource is the translation key and the fallback string id
 * of its label.
 */
enum class Type(val stringResource: Pair<String, Int>) {
    MRP("mrp" to R.string.bag_summary_mrp),
    DISCOUNT("discount" to R.string.bag_summary_discount),
    ADDITIONAL_DISCOUNT("additionalDiscount" to R.string.bag_summary_additional_discount),
    /**
     * The key is couponDiscount, not the constant's name, so a label must be found through
     * stringResource.first and never through name.
     */
    DISCOUNT_COUPON("couponDiscount" to R.string.bag_summary_coupon_discount),
    GLAMM_POINTS("glammPointsApplied" to R.string.bag_summary_glamm_points),
    GLAMM_POINTS_EARNED("glammPointsEarned" to R.string.bag_summary_glamm_points_earned),
    SUBSCRIPTION_DISCOUNT("subscriptionDiscount" to R.string.bag_summary_subscription_discount),
    SUBSCRIPTION_NEXT_ORDER_DISCOUNT("nextOrderDiscount" to R.string.bag_summary_next_order_discount),
    SHIPPING_CHARGES("shippingCharges" to R.string.bag_summary_shipping_charges),
    SHIPPING_CHARGES_DISCOUNT("shippingChargesDiscount" to R.string.bag_summary_shipping_discount),
    TOTAL_AMOUNT("totalAmount" to R.string.bag_summary_total_amount),
    YOU_SAVED("youSaved" to R.string.bag_summary_you_saved)
}
