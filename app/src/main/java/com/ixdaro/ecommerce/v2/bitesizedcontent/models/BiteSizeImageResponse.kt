/*
 * Describes one image by name, type, URL and optional size properties, mapped from JSON by Gson;
 * every field is nullable, so absent keys arrive as null.
 */
package com.ixdaro.ecommerce.v2.bitesizedcontent.models

import com.google.gson.annotations.SerializedName

data class BiteSizeImageResponse(@SerializedName("name") val name: String?,
                                 @SerializedName("properties") val properties: BiteSizeImagePropertiesResponse?,
                                 @SerializedName("type") val type: String?,
                                 @SerializedName("url") val url: String?)
