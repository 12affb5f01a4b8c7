/*
 * Holds a city's id, name and State, parcelable so it can travel inside Address. Each field
 * defaults to null.
 */
package com.ixdaro.ecommerce.common.data.local.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class City (
    @SerializedName("cityId")
    val cityId: Long? = null ,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("state")
    val state: State? = null
) : Parcelable
