/*
 * Gives each payment Type a fixed index and offers a reverse lookup from Type to constant, built
 * once in the companion's init block.
 */
package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.ecommerce.common.payment.Type

enum class PaymentItemTypeIndex(val index: Int, private val type: Type) {
    MRP(0, Type.MRP),
    ADDITIONAL_DISCOUNT(1, Type.ADDITIONAL_DISCOUNT),
    GLAMM_POINTS(2, Type.GLAMM_POINTS),
    DISCOUNT_COUPON_CODE(3, Type.DISCOUNT_COUPON),
    SUBSCRIPTION(4, Type.SUBSCRIPTION_NEXT_ORDER_DISCOUNT),
    SUBSCRIPTION_DISCOUNT(5, Type.SUBSCRIPTION_DISCOUNT),
    SHIPPING(6, Type.SHIPPING_CHARGES),
    SHIPPING_DISCOUNT(7, Type.SHIPPING_CHARGES_DISCOUNT);

    companion object {
        /**
         * Capacity equals the number of constants with a load factor of 1, so all eight entries
         * fit without a resize.
         */
        private val map: MutableMap<Type, PaymentItemTypeIndex> = HashMap(values().size, 1f)

        init {
            for (index in values()) {
                map.put(index.type, index)
            }
        }

        fun fromType(name: Type): PaymentItemTypeIndex {
            // Any Type that no constant maps throws IllegalArgumentException instead of returning
            // null.
            return map[name] ?: throw IllegalArgumentException("Invalid PaymentItemTypeIndex  $name")
        }
    }
}
