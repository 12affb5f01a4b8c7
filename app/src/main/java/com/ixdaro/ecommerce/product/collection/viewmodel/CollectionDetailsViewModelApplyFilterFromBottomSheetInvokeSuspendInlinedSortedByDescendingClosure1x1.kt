package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.Product

class CollectionDetailsViewModelApplyFilterFromBottomSheetInvokeSuspendInlinedSortedByDescendingClosure1x1<T>: Comparator<Any?> {
    /**
     * Arguments are swapped so selected products come first; non-Product items throw
     * ClassCastException.
     */
    override fun compare(p0: Any?, p1: Any?) = compareValues((p1 as Product).isSelected,(p0 as Product).isSelected)
}
