/*
 * Wraps an image's size object, read by Gson from the JSON key "size".
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class BiteSizeImagePropertiesResponse(@SerializedName("size") val size: BiteSizeImageSizeResponse)
