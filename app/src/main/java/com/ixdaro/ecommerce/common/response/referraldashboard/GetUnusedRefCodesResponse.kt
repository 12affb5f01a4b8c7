/*
 * Models a reply listing unused referral codes, where each nested entry pairs a coupon and amount
 * with the referred child's details.
 */
package com.ixdaro.ecommerce.common.response.referraldashboard

data class GetUnusedRefCodesResponse(
    var data: List<UnusedReferralCode>? = null
) {
    /**
     * Every field is nullable with a null default, so absent keys stay null.
     */
    data class UnusedReferralCode(
        var amount: Double? = null,
        var childName: String? = null,
        var childRegisteredOn: String? = null,
        var consumerId: Int? = null,
        var couponCode: String? = null,
        var orderPurchased: String? = null
    )
}
