package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

import com.ixdaro.ecommerce.v2.cart.models.Card

/**
 * The saved-cards screen behind a card row's edit and delete buttons.
 */
interface SavedCardListener {
    fun onEditCard(card: Card)

    fun onDeleteCard(card: Card)
}
