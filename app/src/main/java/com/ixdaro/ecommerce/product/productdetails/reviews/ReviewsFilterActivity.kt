/*
 * Hosts ReviewsFilterFragment under a toolbar whose close icon acts as back. Callers build the
 * launch Intent with createIntent, which stores the current review and rating filter models as
 * Serializable extras. onCreate binds the layout, injects dependencies, sets up the toolbar, and
 * then reads both extras and hands them to a new fragment.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.ActivityReviewsFilterBinding
import com.ixdaro.ecommerce.v2.activereviews.models.FilterReviewModel
import com.orhanobut.logger.Logger
import java.util.Locale

class ReviewsFilterActivity : BaseActivityCustomer() {

    private var binding: ActivityReviewsFilterBinding? = null

    companion object {
        /**
         * Callers can pass this request code when starting the activity for a result.
         */
        val requestCode = 1002
        /**
         * createIntent and handleIntent must use the same keys.
         */
        val selectedReviewKey = "SELECTED_FILTER_REVIEW"
        val selectedRatingKey = "SELECTED_FILTER_RATING"

        @JvmStatic
        fun createIntent(
            context: Context,
            selectedFilterReview: FilterReviewModel,
            selectedFilterRating: FilterReviewModel
        ): Intent {
            return Intent(
                context, ReviewsFilterActivity::class.java
            ).apply {
                this.putExtra(selectedReviewKey, selectedFilterReview)
                this.putExtra(selectedRatingKey, selectedFilterRating)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reviews_filter)
        binding?.lifecycleOwner = this
        // Injection runs before initToolbar, which reads sharedPreferencesManager.
        App.appComponent.inject(this)
        initToolbar()
        handleIntent(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing binding drops the reference to the destroyed views.
        binding = null
    }


    private fun setupToolbarNavigation(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { this.onBackPressed() }
    }

    private fun handleIntent(intent: Intent?) {
        Logger.d("***** handleIntent Called : $intent")
        // Both extras are expected to be present, as createIntent puts them; a missing one makes
        // the non-null cast throw.
        val selectedReview = intent?.getSerializableExtra(selectedReviewKey) as FilterReviewModel
        val selectedRating = intent?.getSerializableExtra(selectedRatingKey) as FilterReviewModel
        val fragment = ReviewsFilterFragment.newInstance(selectedReview, selectedRating)
        this.addFragment(fragment)
    }

    private fun initToolbar() {
        setSupportActionBar(binding?.toolbar)
        // The cart, share and retake menu items are hidden on this screen.
        setCartMenuVisible(false)
        setShareMenuVisible(false)
        setRetakeMenuVisible(false)
        supportActionBar?.run {
            // The title is the translation for "filters", with R.string.filters passed along, and
            // it is upper-cased in the default locale.
            title = sharedPreferencesManager.getTranslation(
                "filters",
                R.string.filters
            ).uppercase(Locale.getDefault())
        }
        binding?.toolbar?.let { setupToolbarNavigation(it) }
    }

    /**
     * The share action does nothing here.
     */
    override fun onShareClicked() {

    }
}
