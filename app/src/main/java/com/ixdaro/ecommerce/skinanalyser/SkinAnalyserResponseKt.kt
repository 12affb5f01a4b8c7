/*
 * Turns a list of analysis entries into a feature-to-score map, where a repeated feature keeps the
 * last score seen.
 */
@file:JvmName("SkinAnalyserResponseKt")

package com.ixdaro.ecommerce.skinanalyser

import com.renvivel.perfectlib.SkinAnalysisData

fun List<SkinAnalysisData>.toScoreMap(): HashMap<String, Int> {
    return HashMap<String, Int>().also { map ->
        this.forEach { data ->
            map[data.feature] = data.score
        }
    }
}
