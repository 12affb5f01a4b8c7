/*
 * Opens the reviews filter screen against a stubbed backend and checks what its view model builds:
 * the rating list's labels and star counts in order, one selected entry in each list, and both
 * selections back at "All" after Reset. The intent comes from the activity's own factory with the
 * unselected defaults, and the fragment is found inside the launched activity. Choices are then
 * made through the fragment's onFilterSelected before the reset button is clicked.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.v2.activereviews.models.FilterReviewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reviews filter lists its ratings by index (first "All", then five stars down to one); Reset picks the first of each list. */
@RunWith(RobolectricTestRunner::class)
class ReviewsFilterTest {

    /**
     * The rule serves the stub backend for the whole test.
     */
    @get:Rule
    val backend = StubBackend()

    @Test
    fun eachRatingShowsItsOwnStarsAndResetGoesBackToAll() {
        // What the reviews list passes while nothing is chosen (AllReviewsViewModel's defaults).
        val intent = ReviewsFilterActivity.createIntent(ApplicationProvider.getApplicationContext<App>(),
            FilterReviewModel("All", true, 0f, false), FilterReviewModel("All", true, 0f, true))
        val filter = launch<ReviewsFilterActivity>(intent).get()
        val screen = filter.findFragment<ReviewsFilterFragment>()!!
        val ratings = screen.viewModel.arylstFilterRatings
        // Label and star count are compared as pairs, so a correct label on a wrong star value
        // still fails.
        assertEquals(listOf("All" to 0f, "5 Star" to 5f, "4 Star" to 4f, "3 Star" to 3f, "2 Star" to 2f, "1 Star" to 1f),
            ratings.map { it.text to it.starCount })
        assertEquals("All", ratings.single { it.isSelected }.text)
        assertEquals("All", screen.viewModel.arylstFilterReviews.single { it.isSelected }.text)

        // Both lists are moved off index 0 first; without this, Reset would pass without having
        // anything to undo.
        screen.onFilterSelected(2, true)
        screen.onFilterSelected(1, false)
        filter.findViewById<View>(R.id.btnReset).performClick()
        assertEquals("All", screen.viewModel.selectedFilterRating.text)
        assertEquals("All", screen.viewModel.selectedFilterReview.text)
    }
}
