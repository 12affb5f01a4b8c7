/*
 * Top-level Gson model for a tag lookup: a record count and its DataItem list.
 */
package com.ixdaro.ecommerce.product.response.tag

import com.google.gson.annotations.SerializedName

data class TagResponse(

    @field:SerializedName("totalRecords")
    var totalRecords: Int,

    @field:SerializedName("data")
    var data: List<DataItem>?
)
