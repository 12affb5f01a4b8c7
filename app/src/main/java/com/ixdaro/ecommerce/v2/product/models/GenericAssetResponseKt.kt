package com.ixdaro.ecommerce.v2.product.models

import com.ixdaro.ecommerce.product.model.ProductBannerItem

/**
 * Returns image banners first and video banners second; assets of any other type are dropped.
 */
fun List<GenericAssetResponse>.partitionBanners(): Pair<ArrayList<ProductBannerItem>, ArrayList<ProductBannerItem>> {
    val progressBannerItemList = arrayListOf<ProductBannerItem>()
    val contentBannerItemList = arrayListOf<ProductBannerItem>()
    var videoItem : ProductBannerItem? = null
    forEach {
        if(it.type == ProductKeys.image.key){
            // A missing image URL gives an empty string rather than skipping the asset.
            progressBannerItemList.add(ProductBannerItem(imageUrl = it.imageUrl?.image1200x1200 ?: "", videoUrl = "", title = ""))
        }

        if(it.type == ProductKeys.video.key && it.properties?.thumbnailUrl != null && it.url != null) {
            // Only thumbnail and url are checked above, so a video asset must also carry a name.
            val videoItemTmp = ProductBannerItem(imageUrl = it.properties!!.thumbnailUrl!!, videoUrl = it.url!!, title = it.name!!)
            if(videoItem == null) {
                videoItem = videoItemTmp
            }
            contentBannerItemList.add(videoItemTmp)
        }
    }
    // The first video goes second in the image banners, or last when there are fewer than two
    if(videoItem != null){
        // Images [A,B,C] with video V give [A,V,B,C]; [A] gives [A,V].
        if(progressBannerItemList.isNotEmpty() && progressBannerItemList.size > 1) {
            progressBannerItemList.add(1, videoItem!!)
        }
        else {
            progressBannerItemList.add(videoItem!!)
        }
    }

    return progressBannerItemList to contentBannerItemList
}

/**
 * The product page's banner items from its assets (null entries skipped), as [partitionBanners]:
 * first every image (with the first video) as a thumbnail item, second the video banners.
 */
fun toBannerItems(assets: List<GenericAssetResponse?>): Pair<ArrayList<ProductBannerItem>, ArrayList<ProductBannerItem>> =
    assets.filterNotNull().partitionBanners()
