/*
 * Wraps a tracking JSON reply: status flag, code, message and name around the list of TrackingData
 * scans, all nullable.
 */
package com.ixdaro.ecommerce.product.model

import com.google.gson.annotations.SerializedName

data class TrackingDataResponse(
    @SerializedName("code")
    var code: Int? ,
    @SerializedName("data")
    var data: List<TrackingData>? ,
    @SerializedName("message")
    var message: String? ,
    @SerializedName("name")
    var name: String? ,
    @SerializedName("status")
    var status: Boolean?
)
