package com.ixdaro.ecommerce.product.productdetails.v2files

/** The two swatch layouts of a shades list, as RecyclerView view types. */
object ShadePlaceHolderType {
    fun circleType() = 0
    fun squareType() = 1
}
