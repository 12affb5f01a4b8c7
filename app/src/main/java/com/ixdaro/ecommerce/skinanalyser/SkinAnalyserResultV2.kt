/*
 * Holds one skin-analysis result as read from JSON with Gson. Each property takes the value under
 * the key named in its @SerializedName, and a key missing from the JSON leaves that property null.
 * The nested list holds SkinAnalysisDataV2 entries, so equality and hashing here compare those
 * entries field by field. equals, hashCode and toString all cover the same nine properties, so
 * equal objects always give equal hashes.
 */
package com.ixdaro.ecommerce.skinanalyser

import com.google.gson.annotations.SerializedName

class SkinAnalyserResultV2 {
    @SerializedName("backgroundImgUrl")
    val backgroundImgUrl : String? = null
    @SerializedName("skinAnalysisData")
    val skinAnalysisData : List<SkinAnalysisDataV2>? = null
    /**
     * The three ratings, like outOfScore below, are kept as raw strings, and nothing here parses
     * them to numbers.
     */
    @SerializedName("rating1")
    val rating1 : String? = null
    @SerializedName("rating2")
    val rating2 : String? = null
    @SerializedName("rating3")
    val rating3 : String? = null
    @SerializedName("howItWorks")
    val howItWorks : String? = null
    @SerializedName("yourOverAll")
    val yourOverAll : String? = null
    @SerializedName("skinHealth")
    val skinHealth : String? = null
    @SerializedName("outOfScore")
    val outOfScore : String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also returns false for null, so the field checks below only run against
        // another instance of this class.
        if (other !is SkinAnalyserResultV2) return false

        if (backgroundImgUrl != other.backgroundImgUrl) return false
        // List equality goes element by element in order, so two results with the same entries in
        // a different order are not equal.
        if (skinAnalysisData != other.skinAnalysisData) return false
        if (rating1 != other.rating1) return false
        if (rating2 != other.rating2) return false
        if (rating3 != other.rating3) return false
        if (howItWorks != other.howItWorks) return false
        if (yourOverAll != other.yourOverAll) return false
        if (skinHealth != other.skinHealth) return false
        if (outOfScore != other.outOfScore) return false

        return true
    }

    override fun hashCode(): Int {
        // Null properties count as 0, and each step multiplies by 31 before adding, so a result
        // whose properties are all null hashes to 0.
        var result = backgroundImgUrl?.hashCode() ?: 0
        result = 31 * result + (skinAnalysisData?.hashCode() ?: 0)
        result = 31 * result + (rating1?.hashCode() ?: 0)
        result = 31 * result + (rating2?.hashCode() ?: 0)
        result = 31 * result + (rating3?.hashCode() ?: 0)
        result = 31 * result + (howItWorks?.hashCode() ?: 0)
        result = 31 * result + (yourOverAll?.hashCode() ?: 0)
        result = 31 * result + (skinHealth?.hashCode() ?: 0)
        result = 31 * result + (outOfScore?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SkinAnalyserResultV2(backgroundImgUrl=$backgroundImgUrl, " +
                "skinAnalysisData=$skinAnalysisData, " +
                "rating1=$rating1, rating2=$rating2, " +
                "rating3=$rating3, howItWorks=$howItWorks, " +
                "yourOverAll=$yourOverAll, " +
                "skinHealth=$skinHealth, outOfScore=$outOfScore)"
    }

}
