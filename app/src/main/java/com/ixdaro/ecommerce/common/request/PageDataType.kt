package com.ixdaro.ecommerce.common.request

/** How a preference question is answered; the names are the question types the backend sends. */
enum class PageDataType {
    range,
    singleselect,
    multiselect
}
