/*
 * Gson and Parcelable model of a CMS entry, as listed under CartDiscount.cms.
 */
package com.ixdaro.ecommerce.v2.cart.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CmsResponse (

  @SerializedName("content") var content : ContentResponse? = null,
  @SerializedName("id") var id : String? = null,
  @SerializedName("languages") var languages : List<String>? = null,
  @SerializedName("metadata") var metadata : MetadataResponse? = null
) : Parcelable
