/*
 * Models a daily tip for one metric type together with its per-language CMS entries, and picks out
 * the English content.
 */
package com.ixdaro.ecommerce.v2.product.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class DailyTipResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("metricType")
    var metricType: MetricType? = null,
    @SerializedName("cms")
    var cms: List<DailyTipCmsResponse>? = null
) {
    fun getEnglishContent(): DailyTipContentResponse? {
        // Content of the first CMS entry whose languages include English
        return cms?.firstOrNull {
            // Blank codes are dropped and the rest uppercased with Locale.ROOT, so "en" matches. A
            // null languages list never matches, and the result is null if nothing matches.
            val cmsLang = it?.languages?.filter { !it.isNullOrBlank() }?.map { it.uppercase(Locale.ROOT) } ?: listOf()
            cmsLang.contains("EN")
        }?.content
    }
}
