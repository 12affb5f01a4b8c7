package com.ixdaro.ecommerce.product.cart2

/**
 * Which upsell the bag shows under its items, chosen by the remote config variant
 * cartBucketUpsellVariant: the free-shipping buckets (NUCLEUS) or the DS service's widget, each
 * with or without the personalised picks row.
 */
enum class WidgetOnCartType(val variant: Int) {
    NUCLEUS(1),
    DS_UPSELL(2),
    NUCLEUS_PERSONALIZED_PICKS(3),
    DS_UPSELL_PERSONALIZED_PICKS(4)
}

/** An unknown variant is NUCLEUS. */
fun Int.toWidgetOnCartType(): WidgetOnCartType =
    WidgetOnCartType.values().firstOrNull { it.variant == this } ?: WidgetOnCartType.NUCLEUS
