/*
 * Gson model of one referred contact with a local selection flag.
 */
package com.ixdaro.ecommerce.common.request.contacts

import com.google.gson.annotations.SerializedName

data class Referral (
    @SerializedName("contact")
    var contact: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("isSelected")
    @Transient
    var isSelected: Boolean
)
