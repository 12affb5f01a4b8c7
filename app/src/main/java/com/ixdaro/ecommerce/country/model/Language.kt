/*
 * Describes one language option read from JSON by Gson, with every server field nullable and a
 * local selection flag, parcelable for passing between Android components.
 */
package com.ixdaro.ecommerce.country.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Language(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("default")
        val default: Boolean? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("translatedLabel")
        val translatedLabel: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("urlLang")
        val urlLang: String? = null,
        @SerializedName("isSelected")
        var isSelected: Boolean = false
) : Parcelable
