package com.ixdaro.ecommerce.product.collection.viewmodel

import com.ixdaro.ecommerce.v2.product.models.Product

class CollectionDetailsViewModelApplyFilterFromBottomSheetInvokeSuspendInlinedSortedByDescendingClosure1x2<T>: Comparator<Any?> {
    /**
     * Same descending order by selection (selected first) as its twin; a cast fails on any non-Product element.
     */
    override fun compare(p0: Any?, p1: Any?) = compareValues((p1 as Product).isSelected,(p0 as Product).isSelected)
}
