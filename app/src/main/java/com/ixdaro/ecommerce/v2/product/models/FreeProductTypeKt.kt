package com.ixdaro.ecommerce.v2.product.models

import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType

/**
 * The kind of a free-product offer from its server type: "productTag" offers any product of the
 * listed tag, any other type (such as "id") the listed products themselves.
 */
fun getFreeProductType(type: String?): FreeProductType =
    if (type == "productTag") FreeProductType.CATEGORY_FREE_PRODUCT else FreeProductType.SINGLE_PRODUCT

fun String?.toFreeProductType(): FreeProductType = getFreeProductType(this)

@JvmName("toFreeProductTypeOf")
fun toFreeProductType(type: String?): FreeProductType = getFreeProductType(type)

fun String?.freeProductTypeOf(): FreeProductType = getFreeProductType(this)
