/*
 * Gson model holding a brand's frontend logo string, which is null when the key is absent.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName

data class BrandImages(
        @SerializedName("frontendLogo")
        var frontendLogo : String? = null
)
