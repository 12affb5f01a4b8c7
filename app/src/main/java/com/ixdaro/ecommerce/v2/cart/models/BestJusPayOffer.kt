/*
 * Carries an offer id with its cashback, discount, merchant discount and total offered amounts,
 * all kept as JSON strings, so none are parsed into numbers here.
 */
package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

data class BestJusPayOffer (
        @SerializedName("cashback_amount")
        val cashback_amount: String? = null,
        @SerializedName("discount_amount")
        val discount_amount: String? = null,
        @SerializedName("merchant_discount_amount")
        val merchant_discount_amount: String? = null,
        @SerializedName("offer_id")
        val offer_id: String? = null,
        @SerializedName("total_offered_amount")
        val total_offered_amount: String? = null
)
