/*
 * Gson-mapped, Parcelable knowledge-base question entry; only question and answer are public,
 * while the ids, tutorialUrl and timestamps are private.
 */
package com.ixdaro.ecommerce.v2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class KnowledgeBaseQuestionModel(
        @SerializedName("statusId")
        private val statusId: Int,
        @SerializedName("_id")
        private val questionId: String,
        @SerializedName("categoryId")
        private val catId: String,
        @SerializedName("question")
        val question: String,
        @SerializedName("answer")
        val answer: String,
        @SerializedName("tutorialUrl")
        private val tutorialUrl: String,
        @SerializedName("createdAt")
        private val createdAt: String,
        @SerializedName("updatedAt")
        private val updatedAt: String
        ) :Parcelable
