/*
 * Carries the single tag sent as the where filter of a list query.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class BiteSizedContentTagListWhereRequest(@SerializedName("tag") val tag: String?)
