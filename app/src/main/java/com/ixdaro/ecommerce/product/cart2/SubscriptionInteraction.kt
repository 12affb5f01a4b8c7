/*
 * Reports a subscription being selected or deselected as a cart interaction.
 */
package com.ixdaro.ecommerce.product.cart2

data class SubscriptionInteraction(
    val isSelected: Boolean,
    val subscriptionId: String,
) : CartInteraction()
