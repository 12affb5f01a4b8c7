/*
 * Reads a list reply: a count plus a data list where both the list and each entry may be null.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class BiteSizedContentTagListResponse(@SerializedName("count") val count: Int?,
                                           @SerializedName("data") val data: List<BiteSizedContentTagListDataResponse?>?)
