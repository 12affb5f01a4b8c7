/*
 * Cart interaction for a gift wrap option picked at a list position. Equality is written by hand,
 * so two events match only when both the position and the item match.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.common.response.ResponseOfferProduct

class GiftWrapSelected (
    var position: Int,
    var giftWrapItem: ResponseOfferProduct
) : CartInteraction() {
    override fun toString(): String {
        return "GiftWrapSelected(position=$position, giftWrapItem=$giftWrapItem)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftWrapSelected) return false

        if (position != other.position) return false
        if (giftWrapItem != other.giftWrapItem) return false

        return true
    }

    /**
     * Mixes position with the item's hash using 31, over the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + giftWrapItem.hashCode()
        return result
    }

}
