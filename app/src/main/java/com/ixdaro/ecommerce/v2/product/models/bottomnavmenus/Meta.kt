/*
 * Gson-read metadata holding a single optional target flag.
 */
package com.ixdaro.ecommerce.v2.product.models.bottomnavmenus

import com.google.gson.annotations.SerializedName

data class Meta (
        @SerializedName("target") val target: Boolean? = null
)
