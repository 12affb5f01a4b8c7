package com.ixdaro.ecommerce.xowall

/** How the wall's widget list changed, so the list redraws only what it must. */
enum class RecyclerViewChangeType {
    ITEM_CHANGED,
    ITEM_REMOVED,
    DATASETCHANGED
}
