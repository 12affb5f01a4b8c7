/*
 * Describes one referred person by level, name and registration date, each a public nullable
 * string left null when its key is absent; the date stays raw text.
 */
package com.ixdaro.ecommerce.product.response.mynetowk

import com.google.gson.annotations.SerializedName

data class ReferralDetails(
    @SerializedName("level")
    var level: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("registrationDate")
    var registrationDate: String? = null) {

  override fun toString(): String {
    return "DataItem{" +
            "level = '" + level + '\''.toString() +
            ",name = '" + name + '\''.toString() +
            ",registrationDate = '" + registrationDate + '\''.toString() +
            "}"
  }
}
