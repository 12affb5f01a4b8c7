package com.ixdaro.ecommerce.product.bitesizedcontent

/** Which bite-sized content screen a host opens first. */
enum class BiteSizeContentFragmentType {
    BiteSizedContentTag,
    BiteSizedContentDescription
}
