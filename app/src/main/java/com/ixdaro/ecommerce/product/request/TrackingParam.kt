/*
 * Gson tracking payload: device defaults to Android, while tracking id, identity and marketing
 * cloud visitor id default to null.
 */
package com.ixdaro.ecommerce.product.request

import com.google.gson.annotations.SerializedName

data class TrackingParam(
    @SerializedName("device")
    val device: String = "Android",
    @SerializedName("tracking_id")
    val trackingId: String? = null,
    @SerializedName("identity")
    val identity: String? = null,
    @SerializedName("marketing_cloud_visitor_id")
    val marketingCloudVisitorId: String? = null
)
