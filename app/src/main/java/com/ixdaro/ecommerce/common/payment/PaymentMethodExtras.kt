/*
 * A sealed set of PaymentMethodInterface entries: a saved card, which may be null, and a header
 * title. Both return -1 from getIcon.
 */
package com.ixdaro.ecommerce.common.payment

import com.ixdaro.ecommerce.v2.cart.models.Card

sealed class PaymentMethodExtras : PaymentMethodInterface {
    data class SavedCard(
        val mSavedCard: Card? = null
    ) : PaymentMethodExtras() {
        override fun getIcon(): Int = -1
    }

    data class HeaderText(
        val mTitle: String
    ) : PaymentMethodExtras() {
        override fun getIcon(): Int = -1
    }
}
