package com.ixdaro.ecommerce.v2.cart.models

import com.google.gson.annotations.SerializedName

/**
 * Only applicableSubscriptions is kept; the data parameter is discarded.
 */
class SubscriptionResponse(
    @SerializedName("applicableSubscriptions")
    val applicableSubscriptions: SubscriptionData? = null,
    // accepted by the constructor but not stored
    data: SubscriptionData? = null
)
