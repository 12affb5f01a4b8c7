package com.ixdaro.ecommerce.common.share

/** How a share card lays out its text. */
enum class DesignType {
    CENTER_ALIGNMENT,
    RIGHT_ALIGNMENT
}
