/*
 * Holds the inner payload: the looks (JSON key "data"), a count and relational data, each null
 * when absent.
 */
package com.ixdaro.ecommerce.v2.lookbook.models

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.v2.product.models.ProductMasterDataRelationalDataResponse

data class LookbookDataResponse(

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("data")
    val lookDataResponses: List<LookDataResponse>? = null,

    @SerializedName("relationalData")
    val relationalData: ProductMasterDataRelationalDataResponse? = null
)
