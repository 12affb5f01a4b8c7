/*
 * Holds a category's id, name, slug and description, filled by Gson from same-named JSON keys;
 * @Parcelize generates Parcelable support for passing it between Android components.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CategoryDetails(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("description")
    var description: String? = null
): Parcelable
