package com.ixdaro.ecommerce.product.productdetails.reviews

import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse

/**
 * Expands one review into one item per non-blank image, copying the review's fields into each
 * item. A review with three images yields three items sharing the same reviewId; a null meta or no
 * images yields an empty list.
 */
fun ActiveReviewsDataDataResponse.toReviewImageItems(
    productIds: ArrayList<String>,
    page: Int,
    pageSize: Int
): ArrayList<ReviewImageItem> {
    val list = ArrayList<ReviewImageItem>()
    // The paging arguments are stored on every item so a later screen can resume paging from the
    // same position.
    this.meta?.nonBlankImages?.forEach {
        list.add(
            ReviewImageItem(
                createdAt = this.createdAt,
                helpfulCountLength = this.helpfulCountLength,
                ishelpful = this.ishelpful,
                isreportAbuse = this.isreportAbuse,
                itemId = this.itemId,
                itemType = this.itemType,
                rating = this.rating,
                reportAbuseCountLength = this.reportAbuseCountLength,
                reviewContent = this.reviewContent,
                reviewId = this.reviewId,
                reviewTitle = this.reviewTitle,
                reviewerId = this.reviewerId,
                reviewerInfo = this.reviewerInfo,
                statusId = this.statusId,
                updatedAt = this.updatedAt,
                vendorCode = this.vendorCode,
                image = it,
                containImage = this.containImage,
                productIds = productIds,
                page = page,
                pageSize = pageSize
            )
        )
    }
    return list
}
