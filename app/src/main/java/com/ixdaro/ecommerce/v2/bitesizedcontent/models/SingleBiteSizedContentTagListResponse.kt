/*
 * Reads a reply whose data is one content item rather than a list, alongside a count.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class SingleBiteSizedContentTagListResponse(@SerializedName("count") val count: Int?,
                                           @SerializedName("data") val data: BiteSizedContentTagListDataResponse?)
