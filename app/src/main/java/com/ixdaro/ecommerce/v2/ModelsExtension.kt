/*
 * Extension helpers that pick an image URL of a requested size from a list of asset responses.
 */
package com.ixdaro.ecommerce.v2

import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.ProductKeys

/**
 * Returns the URL for the chosen size from the first non-null asset whose type equals
 * ProductKeys.image.key. Later image assets are not checked, even when that size is missing. A
 * null list, no image asset, or a null imageUrl all yield "".
 */
fun List<GenericAssetResponse?>?.findImageUrl(size: ImageSize): String {
    this?.forEach {
        if (it != null && it.type == ProductKeys.image.key) {
            return when (size) {
                ImageSize.Img200x200 -> it.imageUrl?.image200x200?:""
                ImageSize.Img400x400 -> it.imageUrl?.image400x400?:""
                ImageSize.Img800x800 -> it.imageUrl?.image800x800?:""
                ImageSize.Img1200x1200 -> it.imageUrl?.image1200x1200?:""
                ImageSize.Img1278x119 -> it.imageUrl?.image1278x119?:""
                ImageSize.Img1920x1920 -> it.imageUrl?.image1920x1920?:""
                ImageSize.Img600x600 -> it.imageUrl?.image600x600?:""
                ImageSize.Img768x432 -> it.imageUrl?.image768x432?:""
            }
        }
    }
    return ""
}

/** The URL of the first image asset for [size]; null when there is none (unlike findImageUrl's ""). */
fun List<GenericAssetResponse?>.imageUrlFor(size: ImageSize): String? =
    findImageUrl(size).takeIf { it.isNotEmpty() }
