package com.ixdaro.ecommerce.skinanalyser

import com.renvivel.perfectlib.SkinAnalysisData

/** The SDK's per-feature reports as feature name to score, in report order. */
fun List<SkinAnalysisData>.toAnalysisReports(): HashMap<String, Int> {
    val reports = LinkedHashMap<String, Int>()
    forEach { reports[it.feature] = it.score }
    return reports
}
