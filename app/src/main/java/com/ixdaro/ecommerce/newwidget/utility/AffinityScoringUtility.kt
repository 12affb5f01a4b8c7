/*
 * Computes a weighted affinity score for a widget multimedia child by comparing its attributes
 * with a user's affinity profile. List attributes score match, noMatch or bannerGeneric from the
 * match config. Price and discount read a nested config instead. Each score is multiplied by a
 * percentage weight from the weights config, and the results are summed.
 */
package com.ixdaro.ecommerce.newwidget.utility

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetMultimediaChildMeta
import com.ixdaro.ecommerce.common.utility.orZero
import com.ixdaro.ecommerce.v2.socials.models.UserAffinityResponse
import org.json.JSONObject

private fun lookupListMatchScore(
    feedValues: List<String>?,
    userValues: List<String>?
): Float {
    val match = App.affinityMatchConfig()?.optInt("match").orZero()
    val noMatch = App.affinityMatchConfig()?.optInt("noMatch").orZero()
    val banner = App.affinityMatchConfig()?.optInt("bannerGeneric").orZero()

    return when {
        // If either list is null or empty, the score is the generic banner value, not noMatch.
        feedValues.isNullOrEmpty() || userValues.isNullOrEmpty() -> banner.toFloat()

        // One shared value is enough, e.g. feed [a, b] and user [b] scores match.
        feedValues.any { it in userValues.toSet() } -> match.toFloat()
        else -> noMatch.toFloat()
    }
}

// The user's value selects the outer config object, the feed's value the score inside it
private fun lookupNestedScore(
    feedKey: String?,
    userKey: String?
): Float {
    // Either key missing gives 0, so an absent price or discount affinity adds nothing.
    if (feedKey.isNullOrEmpty() || userKey.isNullOrEmpty()) return 0F

    val configJson = App.affinityNestedConfig() ?: JSONObject()
    if (!configJson.has(userKey ?: "")) return 0F

    // A user key whose value is not a JSON object also scores 0.
    val inner = configJson.get(userKey ?: "") as? JSONObject ?: return 0F

    return if (inner.has(feedKey)) inner.optInt(feedKey ?: "").toFloat() else 0F
}

/**
 * A weight key missing from the config returns 0, which removes that term from the sum.
 */
private fun lookupWeight(key: String): Float {
    val weights = App.affinityWeights() ?: JSONObject()
    return if (weights.has(key)) weights.optInt(key).toFloat() else 0F
}

fun WidgetMultimediaChildMeta.calculateAffinity(
    user: UserAffinityResponse?,
    bannerScore: Float?
): Float {
    // Per-match scores
    val categoryScore      = lookupListMatchScore(category,         user?.category)
    val brandScore         = lookupListMatchScore(brand,            user?.brand)
    val priceScore         = lookupNestedScore   (priceAffinity,    user?.price)
    val discountScore      = lookupNestedScore   (discountAffinity, user?.discount)
    val marketingScore     = lookupListMatchScore(marketingChannel, user?.marketingChannel)
    val concernScore       = lookupListMatchScore(concern,          user?.concern)
    val ingredientScore    = lookupListMatchScore(ingredients,      user?.ingredients)
    // Banner score is scaled by 100 before weighting, e.g. 0.4 becomes 40.
    val bannerFinalScore   = (bannerScore ?: 0f) * 100

    // Weighted contributions
    val w1 = categoryScore     * lookupWeight("category")          / 100
    val w2 = brandScore        * lookupWeight("brand")             / 100
    val w3 = priceScore        * lookupWeight("price")             / 100
    val w4 = discountScore     * lookupWeight("discount")          / 100
    val w5 = marketingScore    * lookupWeight("marketing_channel") / 100
    val w6 = concernScore      * lookupWeight("concern")           / 100
    val w7 = ingredientScore   * lookupWeight("ingredients")       / 100
    val w8 = bannerFinalScore  * lookupWeight("bannerscore")       / 100

    // Each term is score times weight percent, e.g. category score 10 with weight 30 contributes
    // 3.
    return w1 + w2 + w3 + w4 + w5 + w6 + w7 + w8
}
