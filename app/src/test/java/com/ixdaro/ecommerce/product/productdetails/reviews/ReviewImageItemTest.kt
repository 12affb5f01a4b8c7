/*
 * Checks toReviewImageItems as a plain JUnit test: each non-blank image of a review becomes one
 * item that carries the review's fields, the given product ids, the total and the page, and blank
 * or missing images give no items.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsMeta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The review images screen shows one item per image of a review: blank image entries are left out
 * and every item carries the review and the paging state it came from.
 */
class ReviewImageItemTest {

    @Test
    fun eachNonBlankImageOfAReviewBecomesOneItemWithThePagingState() {
        // The middle image is a single space, the blank entry that must be left out.
        val review = ActiveReviewsDataDataResponse(
            reviewId = "r1",
            rating = 4,
            reviewContent = "Lovely shade",
            isreportAbuse = true,
            meta = ActiveReviewsMeta(images = listOf("https://img/1.jpg", " ", "https://img/2.jpg"))
        )
        val productIds = arrayListOf("p1", "p2")

        val items = review.toReviewImageItems(productIds, total = 12, page = 3)

        // Two of the three entries remain, in their original order.
        assertEquals(listOf("https://img/1.jpg", "https://img/2.jpg"), items.map { it.image })
        items.forEach {
            assertEquals("r1", it.reviewId)
            assertEquals(4, it.rating)
            assertEquals("Lovely shade", it.reviewContent)
            assertEquals(true, it.isReportAbuse)
            assertEquals(productIds, it.productIds)
            assertEquals(12, it.totalReviewsForIds)
            assertEquals(3, it.currentPageSkip)
        }
    }

    @Test
    fun aReviewWithoutImagesGivesNoItems() {
        // A review built without meta gives an empty list, and so does one whose images are all
        // empty or whitespace.
        assertTrue(ActiveReviewsDataDataResponse(reviewId = "r2").toReviewImageItems(arrayListOf("p1"), 1, 0).isEmpty())
        assertTrue(
            ActiveReviewsDataDataResponse(meta = ActiveReviewsMeta(images = listOf("", "  ")))
                .toReviewImageItems(arrayListOf("p1"), 1, 0).isEmpty()
        )
    }
}
