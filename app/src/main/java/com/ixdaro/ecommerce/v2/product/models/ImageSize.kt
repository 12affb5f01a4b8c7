package com.ixdaro.ecommerce.v2.product.models

/** The image renditions the asset service offers. */
enum class ImageSize {
    Img200x200,
    Img400x400,
    Img600x600,
    Img768x432,
    Img800x800,
    Img1200x1200,
    Img1278x119,
    Img1920x1920
}
