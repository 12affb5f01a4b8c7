/*
 * Exercises the reviews section of the product page against StubBackend: the section's rating and
 * first reviews, Show more, the review sheet, the all-reviews list with its rating filter, and
 * posting a review. The drawn helper scrolls the enclosing NestedScrollView to a view before
 * testing its visibility, and drawnText applies that to every TextView in the window. The filter
 * test builds the ratings header cell by hand, launches the filter activity from the recorded
 * intent, and returns its result to the page itself. The posting test checks the new review by
 * querying the backend.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.product.openProduct
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.RatingsAdapter
import com.ixdaro.ecommerce.product.startAtHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: the product page's reviews open the list, a rating filter narrows it, and a member rates the category's sub-ratings and posts a new review. */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsTest {

    /**
     * The stub backend serves reviews and ratings and exposes its server for sign-in and direct
     * reads.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * Waits until the reviews fragment has a view, then returns it.
     */
    private fun ProductDetailsActivity.reviewsSection(): ProductReviewsParentFragment {
        idleUntil("the reviews section") { findFragment<ProductReviewsParentFragment>()?.view != null }
        return findFragment()!!
    }

    /**
     * In the list's ConcatAdapter, adapter 0 is the ratings header and adapter 1 the reviews, so
     * this counts reviews only.
     */
    private fun AllReviewsFragment.reviewCount(): Int =
        (requireView().findViewById<RecyclerView>(R.id.rvAllReviews).adapter as ConcatAdapter).adapters[1].itemCount

    /** Scrolls the view into the page, as a member does, and tells whether it is drawn with a size. */
    private fun drawn(view: View): Boolean {
        // If the view sits inside a NestedScrollView, the page scrolls so the view's top is at its
        // top; without this, views below the fold would count as not drawn.
        generateSequence(view.parent) { it.parent }.filterIsInstance<NestedScrollView>().firstOrNull()?.let { page ->
            page.scrollTo(0, Rect().also { page.offsetDescendantRectToMyCoords(view, it) }.top)
        }
        return view.isShown && view.getGlobalVisibleRect(Rect())
    }

    /**
     * The text must match a TextView's whole text, and that view must be drawn.
     */
    private fun ProductDetailsActivity.drawnText(text: String) =
        window.decorView.descendants().any { it is TextView && it.text.toString() == text && drawn(it) }

    @Test
    fun thePageShowsItsRatingAndFirstReviewsAndShowMoreAddsTheNext() {
        val page = startAtHome().openProduct("matte-lipstick-ruby")
        val average = page.reviewsSection().requireView().findViewById<TextView>(R.id.tvAverageRating)
        // The shades' four reviews: their rating, and the newest three of them on the page.
        idleUntil("the rating and the first reviews") { page.drawnText("Based on 4 ratings") && page.drawnText("Stays on through lunch.") }
        // The average must read 4.0 and be drawn on screen.
        assertTrue(average.text.toString() == "4.0" && drawn(average))
        val showMore = page.findViewById<View>(R.id.tvShowMoreReviews)
        // Before Show more, the fourth review is not drawn, while the Show more button is.
        assertTrue(!page.drawnText("Fades after a few hours.") && drawn(showMore))
        showMore.performClick()
        idleUntil("the fourth review") { page.drawnText("Fades after a few hours.") }
    }

    @Test
    fun writeAReviewOnThePageOpensTheReviewSheet() {
        val page = startAtHome().openProduct("matte-lipstick-ruby")
        val write = page.reviewsSection().requireView().findViewById<View>(R.id.writeAReview)
        // Exactly one shown TextView may read Write a review.
        assertTrue("Write a review is drawn once", drawn(write) && page.window.decorView.descendants().count { it is TextView && it.isShown && it.text.toString() == "Write a review" } == 1)
        write.performClick()
        // The sheet must be shown with some part on screen, not just attached.
        idleUntil("the review sheet") { page.findFragment<WriteReviewBottomSheet>()?.view?.let { it.isShown && it.getGlobalVisibleRect(Rect()) } == true }
    }

    @Test
    fun allReviewsListAndARatingFilterNarrowsThem() {
        val page = startAtHome().openProduct("matte-lipstick-ruby")
        // Clicking the reviews header opens the list of all reviews.
        page.reviewsSection().requireView().findViewById<View>(R.id.tvReviewsHeader).performClick()

        idleUntil("the reviews") { page.findFragment<AllReviewsFragment>()?.view?.let { page.findFragment<AllReviewsFragment>()!!.reviewCount() > 0 } == true }
        val all = page.findFragment<AllReviewsFragment>()!!
        assertEquals(4, all.reviewCount()) // the backend keeps four reviews of the matte lipsticks

        // The ratings header (the list's first cell) holds the filter button: its cell is made and bound as the list would.
        val list = all.requireView().findViewById<RecyclerView>(R.id.rvAllReviews)
        @Suppress("UNCHECKED_CAST")
        val ratings = (list.adapter as ConcatAdapter).adapters[0] as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The header is built only after the ratings response has arrived, so it binds with data.
        idleUntil("the average rating") { (ratings as RatingsAdapter).ratingResponse != null }
        // The holder is created and bound by hand, which attaches its filter button's click
        // handler even though the list may not have laid the cell out.
        val header = ratings.createViewHolder(list, ratings.getItemViewType(0))
        ratings.bindViewHolder(header, 0)
        header.itemView.findViewById<View>(R.id.tvFilter).performClick()
        // Robolectric keeps one queue of started activities for the whole app: take the filter screen's start.
        val asked = generateSequence { shadowOf(page).nextStartedActivityForResult }
            .first { it.intent.component?.className == ReviewsFilterActivity::class.java.name }
        // The filter screen is launched from the recorded intent, so it receives the extras the
        // page sent.
        val filter = launch<ReviewsFilterActivity>(asked.intent).get()
        val filterScreen = filter.findFragment<ReviewsFilterFragment>()!!
        // The four-star option is found by its starCount rather than by a fixed position.
        val fourStars = filterScreen.viewModel.arylstFilterRatings.indexOfFirst { it.starCount == 4f }
        filterScreen.onFilterSelected(fourStars, true)
        filter.findViewById<View>(R.id.btnApply)!!.performClick()
        // The filter's result intent is delivered back to the page with RESULT_OK, as the
        // framework would do when the filter screen finishes.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent)

        // Two of the four reviews have four stars.
        idleUntil("the two four-star reviews") { all.reviewCount() == 2 }
    }

    @Test
    fun aSignedInMemberRatesTheCategorysSubRatingsAndTheNewReviewPosts() {
        AccountTestBackend.signIn(backend.server, "9876543210")
        val page = startAtHome().openProduct("matte-lipstick-ruby")
        page.reviewsSection().requireView().findViewById<View>(R.id.writeAReview).performClick()

        idleUntil("the review sheet") { page.findFragment<WriteReviewBottomSheet>()?.view != null }
        val sheet = page.findFragment<WriteReviewBottomSheet>()!!.requireView()
        // The lips category's sub-ratings, each to be rated.
        val labels = listOf(R.id.tvSubRatingOneLabel, R.id.tvSubRatingTwoLabel, R.id.tvSubRatingThreeLabel).map { sheet.findViewById<TextView>(it) }
        // The labels become visible once the category's sub-ratings have loaded.
        idleUntil("the sub-ratings") { labels.all { it.visibility == View.VISIBLE } }
        assertEquals(listOf("Colour payoff", "Long wear", "Comfort"), labels.map { it.text.toString() })
        // All three sub-ratings and the main rating are set directly on the rating views before
        // submitting.
        listOf(R.id.subRatingOne, R.id.subRatingTwo, R.id.subRatingThree).forEach { sheet.findViewById<CustomRatingBarView>(it).rating = 5f }
        sheet.findViewById<CustomRatingBarView>(R.id.ratingProduct).rating = 4f
        sheet.findViewById<EditText>(R.id.etReviewTitle).setText("Stays on")
        sheet.findViewById<EditText>(R.id.etReviewContent).setText("Lasts the whole day.")
        sheet.findViewById<View>(R.id.btnSubmit).performClick()

        // The sheet closing after the submit is the page's sign that the post went through.
        idleUntil("the sheet to close after posting") { page.findFragment<WriteReviewBottomSheet>() == null }
        // The filter is URL-encoded JSON selecting product reviews tagged lip-matte, the category
        // of this lipstick.
        val reviews = AccountTestBackend.get(backend.server, "customer-reviews-ms/v2/activeReviews?filter=" +
            java.net.URLEncoder.encode("""{"where":{"itemType":"product","itemTag":"lip-matte"}}""", "UTF-8"))
        assertEquals(true, reviews.contains("Lasts the whole day."))
    }
}
