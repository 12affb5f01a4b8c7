/*
 * Holds an image's height and width as nullable integers read from JSON.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class BiteSizeImageSizeResponse(@SerializedName("height") val height: Int?,
                                     @SerializedName("width") val width: Int?)
