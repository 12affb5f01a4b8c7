/*
 * Gson and parcelable model of one selectable option: its value, display label, optional image and
 * a selected flag read from the JSON key isSelected.
 */
package com.ixdaro.ecommerce.common.periodtracker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Choice(

    @SerializedName("choice")
    val choice: String?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("isSelected")
    val selected: Boolean?

): Parcelable
