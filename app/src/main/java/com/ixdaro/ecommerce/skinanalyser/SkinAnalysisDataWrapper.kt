/*
 * Carries one feature name and its score between Android components: @Parcelize writes and reads
 * both constructor properties, and equals and hashCode compare exactly those two.
 */
package com.ixdaro.ecommerce.skinanalyser

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
class SkinAnalysisDataWrapper(
    private val feature: String,
    private val score: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkinAnalysisDataWrapper) return false

        if (feature != other.feature) return false
        if (score != other.score) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feature.hashCode()
        // The score is added as it is, so a feature hash h with score 5 gives 31*h + 5.
        result = 31 * result + score
        return result
    }

    override fun toString(): String {
        return "SkinAnalysisDataWrapper(feature=$feature, score=$score)"
    }

}
