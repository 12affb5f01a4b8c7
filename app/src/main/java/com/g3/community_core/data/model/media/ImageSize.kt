package com.g3.community_core.data.model.media

/** Image renditions the asset service serves. */
enum class ImageSize {
    Img200x200,
    Img400x400,
    Img600x600,
    Img768x432,
    Img800x800,
    Img1200x1200,
    Img1920x1920,
    Img1278x119
}
