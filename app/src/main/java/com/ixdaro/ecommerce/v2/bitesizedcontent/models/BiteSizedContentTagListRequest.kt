/*
 * Builds a list query: limit and skip are sent as given for paging, where filters by one tag, and
 * order lists sort keys. Gson by default leaves null fields out of its output.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class BiteSizedContentTagListRequest(@SerializedName("limit") val limit: Int?,
                                          @SerializedName("skip") val skip: Int?,
                                          @SerializedName("where") val where: BiteSizedContentTagListWhereRequest?,
                                          @SerializedName("order") val order: List<String>?)
