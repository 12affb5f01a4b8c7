/*
 * Holds one flat record per review image, with the review fields copied onto each one, and
 * converts a review response into such records. The records are Serializable so that a list of
 * them can travel in an Intent extra. Paging data, such as product ids, total and page, is stored
 * on every record.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.activereviews.models.ReviewerInfoResponse

import java.io.Serializable
import java.util.ArrayList

/**
 * All fields are mutable and nullable apart from currentPageSkip, which defaults to 0; productTag
 * is not set by toReviewImageItems, so it stays null there.
 */
data class ReviewImageItem(
    var createdAt: String? = null,
    var helpfulCountLength: Int? = null,
    var ishelpful: Boolean? = null,
    var isReportAbuse: Boolean? = null,
    var itemId: String? = null,
    var itemType: String? = null,
    var rating: Int? = null,
    var reportAbuseCountLength: Int? = null,
    var reviewContent: String? = null,
    var reviewId: String? = null,
    var reviewTitle: String? = null,
    var reviewerId: String? = null,
    var reviewerInfo: ReviewerInfoResponse? = null,
    var statusId: Int? = null,
    var updatedAt: String? = null,
    var vendorCode: String? = null,
    var image: String? = null,
    var containImage: String? = null,
    var productIds: ArrayList<String>? = null,
    var totalReviewsForIds: Int? = null,
    var currentPageSkip: Int = 0,
    var productTag: String? = null
) : Serializable

/**
 * Expands one review into one item per non-blank image. A review with three images gives three
 * items that differ only in image and share every other value, including the passed productIds
 * list, total and page.
 */
fun ActiveReviewsDataDataResponse.toReviewImageItems(
    productIds: ArrayList<String>,
    total: Int,
    page: Int
): ArrayList<ReviewImageItem> {
    val list = ArrayList<ReviewImageItem>()
    // A null meta or a null image list skips the loop, so the result is an empty list.
    this.meta?.nonBlankImages?.forEach {
        list.add(
            ReviewImageItem(
                createdAt = this.createdAt,
                helpfulCountLength = this.helpfulCountLength,
                ishelpful = this.ishelpful,
                isReportAbuse = this.isreportAbuse,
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
                totalReviewsForIds = total,
                currentPageSkip = page
            )
        )
    }
    // A new list is always returned, even when it is empty; the same productIds instance is shared
    // by every item in it.
    return list
}
