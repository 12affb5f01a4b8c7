/*
 * Reacts to a Boolean by changing which of the activity's cart, offers and wishlist menu items are
 * visible.
 */
package com.ixdaro.ecommerce.skinanalyser

internal class SkinAnalyserActivitySetObserversClosure2x1(
    private val activity: SkinAnalyserActivity
) : suspend (Boolean) -> Unit {

    /**
     * Updates cart/offers/wishlist visibility
     *
     */
    override suspend fun invoke(value: Boolean) {
        if (value) {
            activity.setCartMenuVisible(true)
            activity.setOffersMenuVisible(false)
            activity.setWishlistMenuVisible(false)
        } else {
            // False hides only the cart item, and offers and wishlist keep their current
            // visibility.
            activity.setCartMenuVisible(false)
        }
    }
}
