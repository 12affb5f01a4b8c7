/*
 * Parcelable holder for one analysis result: average score, skin age and per-feature scores, all
 * optional.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkinAnalyserResponse(
    var avgScore: Int? = null,
    var skinAge: Int? = null,
    var analysedFeatures: HashMap<String, Int>? = null
): Parcelable
