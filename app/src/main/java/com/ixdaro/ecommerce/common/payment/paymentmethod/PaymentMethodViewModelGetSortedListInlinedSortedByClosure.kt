/*
 * Comparator ordering payment methods by ascending position.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod

import com.ixdaro.ecommerce.v2.product.models.PaymentMethodData
import java.util.Comparator

class PaymentMethodViewModelGetSortedListInlinedSortedByClosure : Comparator<PaymentMethodData> {
    /**
     * Example: positions 3 and 1 give a positive result, so the item at position 1 sorts first.
     */
    override fun compare(o1: PaymentMethodData, o2: PaymentMethodData): Int = compareValues(o1.position, o2.position)
}
