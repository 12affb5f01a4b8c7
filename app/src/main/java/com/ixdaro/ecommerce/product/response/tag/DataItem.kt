/*
 * Gson model for one entry of a tag lookup: its index, type, id, version and found metadata, with
 * the nested Source payload from "_source".
 */
package com.ixdaro.ecommerce.product.response.tag

import com.google.gson.annotations.SerializedName

data class DataItem(

    @field:SerializedName("found")
    var found: Boolean?,

    @field:SerializedName("_index")
    var index: String?,

    @field:SerializedName("_type")
    var type: String?,

    @field:SerializedName("_source")
    var source: Source?,

    @field:SerializedName("_id")
    var id: String?,

    @field:SerializedName("_version")
    var version: Int?
)
