package com.ixdaro.ecommerce.common.utility

/** The offer banners the order-confirmation screen can show. */
enum class FlavorConfigurableOrderOffersEnum {
    GOOD_POINTS_EARNED,
    COMMUNITY,
    REFER_AND_EARN,
    SCRATCH_CARD
}

/**
 * What this app flavour turns on. This build has one flavour, which shows the good-points and
 * community banners after an order.
 */
object FlavorConfigurationUtil {
    private val enabledOrderOffers = listOf(
        FlavorConfigurableOrderOffersEnum.GOOD_POINTS_EARNED,
        FlavorConfigurableOrderOffersEnum.COMMUNITY
    )

    fun getEnabledOrderOffers(): List<FlavorConfigurableOrderOffersEnum> = enabledOrderOffers
}
