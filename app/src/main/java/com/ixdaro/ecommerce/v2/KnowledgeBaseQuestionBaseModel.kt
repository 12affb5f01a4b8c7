/*
 * Parcelable Gson envelope whose responseData key maps to a nullable list of knowledge-base
 * questions, read through responseDataCategory; statusCode and message stay private.
 */
package com.ixdaro.ecommerce.v2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class KnowledgeBaseQuestionBaseModel(
        @SerializedName("statusCode")
        private val statusCode: Int,
        @SerializedName("message")
        private val message: String,
        @SerializedName("responseData")
        val responseDataCategory: List<KnowledgeBaseQuestionModel>?
) :Parcelable
