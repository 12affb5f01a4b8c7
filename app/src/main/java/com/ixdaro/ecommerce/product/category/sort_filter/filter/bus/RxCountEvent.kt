package com.ixdaro.ecommerce.product.category.sort_filter.filter.bus

/** Posted on RxBus with the number of filters now selected. */
data class RxCountEvent(val count: Int) {
    companion object {
        fun eventAddCount(count: Int) = RxCountEvent(count)
    }
}
