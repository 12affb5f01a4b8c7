/*
 * Returns the URL at the requested size for the first asset whose type is exactly "image" in a
 * nullable list, skipping null entries.
 */
package com.g3.community_core.data.model.media

/**
 * @suppress No need to add Documentation
 */
fun List<GenericAssetResponse?>?.getImageUrlForSize(imageSize: ImageSize) =
    this?.firstOrNull { it?.type == "image" }?.imageUrl?.let {
        // A null URL for the chosen size ends as an empty string through the elvis, as does a null
        // list, no image asset or no imageUrl.
        when(imageSize){
            ImageSize.Img200x200 -> it.get_200x200Url()
            ImageSize.Img400x400 -> it.get_400x400Url()
            ImageSize.Img600x600 -> it.get_600x600Url()
            ImageSize.Img768x432 -> it.get_768x432Url()
            ImageSize.Img800x800 -> it.get_800x800Url()
            ImageSize.Img1200x1200 -> it.get_1200x1200Url()
            ImageSize.Img1920x1920 -> it.get_1920x1920Url()
            ImageSize.Img1278x119 -> it.get_1278x119Url()
        }
    }?: ""
