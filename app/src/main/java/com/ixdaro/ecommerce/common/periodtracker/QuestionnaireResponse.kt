/*
 * Models one questionnaire question that Gson reads from JSON and Android passes as a Parcelable.
 * Every field is nullable, so absent keys stay null. `title` and `description` work out display
 * text on each read and give an empty string, not null, when both sources lack text.
 */
package com.ixdaro.ecommerce.common.periodtracker

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * JSON keys differ from some property names: `id` accepts either "_id" or "questionId", and
 * `designType` reads "type".
 */
@Parcelize
data class QuestionnaireResponse(
    @SerializedName("choices")
    val choices: List<Choice>?,
    @SerializedName("_id", alternate = ["questionId"])
    val id: String?,
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("question")
    val question: String?,
    @SerializedName("required")
    val required: Int?,
    @SerializedName("shortDescription")
    val shortDescription: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("type")
    val designType: QuestionDesignType?,
    @SerializedName("isSkipRadioBtnEnabled")
    val isSkipRadioBtnChecked: Boolean?,
    @SerializedName("answer")
    val answers: List<String>?
) : Parcelable {
    // Prefers the meta short title, falling back to the question text
    val title: String
        get() = if (meta?.shortTitle.isNullOrBlank()) question.orEmpty() else meta?.shortTitle.orEmpty()

    // Prefers the meta short description, falling back to the question's own one
    val description: String
        get() = if (meta?.shortDescription.isNullOrBlank()) shortDescription.orEmpty() else meta?.shortDescription.orEmpty()
}
