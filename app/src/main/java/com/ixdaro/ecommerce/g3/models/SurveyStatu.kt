/*
 * Gson model for one survey status entry with an index, a name and a slug.
 */
package com.ixdaro.ecommerce.g3.models

import com.google.gson.annotations.SerializedName

data class SurveyStatu(
    @SerializedName("index")
    var index: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("slug")
    var slug: String?
)
