/*
 * Gson-mapped, Parcelable knowledge-base category record; only catId, read from the JSON key _id,
 * is public.
 */
package com.ixdaro.ecommerce.v2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class KnowledgeBaseCategoryModel(
        @SerializedName("statusId")
        private val statusId: Int,
        @SerializedName("_id")
        val catId: String,
        @SerializedName("categoryName")
        private val categoryName: String,
        @SerializedName("vendorCode")
        private val vendorCode: String,
        @SerializedName("description")
        private val description: String,
        @SerializedName("createdAt")
        private val createdAt: String,
        @SerializedName("updatedAt")
        private val updatedAt: String
        ) :Parcelable
