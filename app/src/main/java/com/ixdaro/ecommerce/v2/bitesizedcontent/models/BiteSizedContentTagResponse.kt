/*
 * Reads a reply holding a count and a nullable list of plain tag strings.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class BiteSizedContentTagResponse(@SerializedName("count") val count: Int?,
                                       @SerializedName("data") val data: List<String>?)
