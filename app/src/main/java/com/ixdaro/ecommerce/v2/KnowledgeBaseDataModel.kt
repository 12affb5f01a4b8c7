/*
 * Parcelable Gson envelope holding one knowledge-base category under responseData; statusCode and
 * message are private, and the category is nullable.
 */
package com.ixdaro.ecommerce.v2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class KnowledgeBaseDataModel(
        @SerializedName("statusCode")
        private val statusCode: Int,
        @SerializedName("message")
        private val message: String,
        @SerializedName("responseData")
        val responseDataCategory: KnowledgeBaseCategoryModel?
) :Parcelable
