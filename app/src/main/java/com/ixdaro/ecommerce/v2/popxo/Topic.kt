/*
 * Gson model for one topic, made of an id, a title and a list of CmsResponse entries under "cms".
 * cms is the only non-nullable property, and no property has a default.
 */
package com.ixdaro.ecommerce.v2.popxo

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.cart.models.CmsResponse

data class Topic (
        @SerializedName("id")
        var id: String?,
        @SerializedName("cms")
        var cms: List<CmsResponse>,
        @SerializedName("title")
        var title: String?
)
