/*
 * A Gson-mapped record with a list of Detail items, an id and a slug; every field is nullable and
 * defaults to null.
 */
package com.ixdaro.ecommerce.common.utility

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("details")
        val details: List<Detail>? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("slug")
        val slug: String? = null
)
