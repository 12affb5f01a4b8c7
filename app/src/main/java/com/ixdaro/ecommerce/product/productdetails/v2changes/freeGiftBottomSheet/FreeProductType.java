/*
 * Names the two kinds of free product: a single product or a whole category.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet;

public enum FreeProductType {
    SINGLE_PRODUCT,
    CATEGORY_FREE_PRODUCT
}
