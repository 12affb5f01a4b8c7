package com.ixdaro.ecommerce.v2.orderlisting

import com.google.gson.annotations.SerializedName

/** Where an order's invoice can be downloaded. */
data class OrderInvoice(
    @SerializedName("invoiceUrl")
    val invoiceUrl: String? = null
)
