/*
 * Wraps the lookbook payload under the response's top-level "data" key.
 */
package com.ixdaro.ecommerce.v2.lookbook.models

import com.google.gson.annotations.SerializedName

data class LookbookMasterResponse(

    @SerializedName("data")
    val lookbookDataResponse: LookbookDataResponse? = null
)
