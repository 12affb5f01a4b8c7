package com.ixdaro.ecommerce.common.analytics.adobe

/**
 * Holds the parts of an icid string; version and position start at "1".
 */
class IcidData {
    var channel: String? = null
    var source: String? = null
    var medium: String? = null
    var campaign: String? = null
    var content: String? = null
    var version: String? = "1"
    var position: String? = "1"

    // Joins the parts with underscores; content is appended only when not blank, position only when positive
    fun buildIcid(): String {

        // Null parts are interpolated as the text "null". Example: channel "app", source "home",
        // medium "banner", campaign "sale", and version "1" give "app_home_banner_sale_1".
        var icid = "${channel}_${source}_${medium}_${campaign}_${version}"

        content?.let { it ->
            if (it.isNotBlank()) {
                icid = "${icid}_${it}"
            }
        }

        position?.let {
            // A position that is not an integer makes toInt throw NumberFormatException. Position
            // "0" or below leaves the string unchanged, while "3" adds "_3".
            if (it.toInt() > 0) {
                icid = "${icid}_${position}"
            }
        }

        return icid;
    }

    companion object {
        val homeName = "home"
        val homepageName = "homepage"
        val glammstudioName = "glammstudio"
        val glammstudioAlias = "glammstudio"
        val shoppingBagName = "shopping bag"
        val shoppingBagAlias = "shopping bag"
        val productName = "product"
        val productDescriptionName = "product description"
        val brandName = "brand"
        val studioName = "studio"
        val wallName = "wall"
        val wallAlias = "wall"
        val tvcName = "TVC"
        val andShraddhaKapoorTag = "and|ShraddhaKapoor"

        /** The icid of a visit no campaign or widget brought: the app's own home page. */
        fun defaultIcid(): String = homepageName

        fun defaultIcidSource(): String = homeName
    }
}
