/*
 * Holds one analysed skin feature read by Gson, with name, icon, colour and feature taken from
 * their annotated JSON keys. score has no annotation and is a var, so Gson matches it by its field
 * name, and code may also set it after parsing. equals and hashCode use all five fields, score
 * included.
 */
package com.ixdaro.ecommerce.skinanalyser

import com.google.gson.annotations.SerializedName

class SkinAnalysisDataV2 {
    @SerializedName("name")
    val name : String? = null
    @SerializedName("iconUrl")
    val iconUrl : String? = null
    @SerializedName("color")
    val progressColor : String? = null
    @SerializedName("feature")
    val feature : String? = null
    var score : Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkinAnalysisDataV2) return false

        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (progressColor != other.progressColor) return false
        if (feature != other.feature) return false
        // Because score is mutable, changing it after the object is stored in a hash-based
        // collection changes its hash, and the object may then not be found there.
        if (score != other.score) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (progressColor?.hashCode() ?: 0)
        result = 31 * result + (feature?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The name field is printed under the label displayName.
        return "SkinAnalysisDataV2(" +
                "displayName=$name, " +
                "iconUrl=$iconUrl, " +
                "progressColor=$progressColor, " +
                "feature=$feature, " +
                "score=$score)"
    }

}
