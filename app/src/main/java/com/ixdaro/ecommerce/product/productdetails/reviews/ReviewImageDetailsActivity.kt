/*
 * Shows review images full-screen in a horizontal pager that moves one image at a time. It opens
 * on the image the caller picked. createIntent packs the review items, the picked position and a
 * vendor code into an Intent. onCreate reads them back and builds the list UI, then observes the
 * view model, which is seeded from those items. Order matters in onCreate: the extras must be read
 * before the lazily created view model is first used, because its factory reads them. The Previous
 * and Next controls step the pager by one position from the first fully visible image.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.android.shared.BaseActivity
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ActivityReviewImageDetailsBinding
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModelFactory
import com.orhanobut.logger.Logger

import javax.inject.Inject

class ReviewImageDetailsActivity : BaseActivity(), View.OnClickListener {
    private var vendorCode: String? = null
    /**
     * Filled from the Intent in readIntentExtras, or empty when the extra is missing; the view
     * model factory reads it, so it must be set before viewModel is first touched.
     */
    private lateinit var existingReviewItemsList: ArrayList<ReviewImageItem>
    /**
     * Start position still to apply; -1 means nothing is pending, both before any is given and
     * after the first scroll has used it.
     */
    private var clickedItemPosition = -1
    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    private var binding: ActivityReviewImageDetailsBinding? = null

    // The factory is seeded from the first review item passed in the intent
    private val viewModel: ReviewImagesCollectionListViewModel by viewModels {
        // Defaults used when the list is empty: no product ids, a null item list and an empty tag.
        var productIds = ArrayList<String>()
        var defaultClickedReviewItemImagePath: ArrayList<ReviewImageItem>? = null
        var productTag = ""

        if (existingReviewItemsList.isNotEmpty()) {
            // Only the first item's product ids and tag seed the factory; a null on that item
            // keeps the empty default.
            productIds = existingReviewItemsList[0].productIds ?: productIds
            defaultClickedReviewItemImagePath = existingReviewItemsList
            productTag = existingReviewItemsList[0].productTag ?: productTag
        }

        ReviewImagesCollectionListViewModelFactory(
            productIds,
            defaultClickedReviewItemImagePath,
            productTag,
            vendorCode
        )
    }

    private lateinit var reviewImagesCollectionListAdapter: ReviewImagesCollectionListAdapter

    private fun setupViews() {
        binding?.appBarNoScroll?.toolbar?.apply {
            title = ""
            setNavigationIcon(R.drawable.close_button)
            setBackgroundColor(resources.getColor(R.color.black))
            setNavigationOnClickListener { onNavigationClick() }
        }
        binding?.recyclerView?.let {
            // Built here because it needs the injected imageLoader, so this must run after inject;
            // this activity handles its item clicks through onClick.
            reviewImagesCollectionListAdapter =
                ReviewImagesCollectionListAdapter(imageLoader, clickListener = this, detailed = true)
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = reviewImagesCollectionListAdapter

            // Snapping makes each fling settle on exactly one image, so the list acts as a pager.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(it)
        }
    }

    private fun onNavigationClick() {
        goBack()
    }

    private fun readIntentExtras() {
        intent?.let {
            vendorCode = it.getStringExtra("vendorCode")
            // A missing or null extra gives an empty list rather than null, so the lateinit field
            // is always set when an Intent exists.
            existingReviewItemsList =
                it.getSerializableExtra("EXISTING_REVIEWS_LIST") as ArrayList<ReviewImageItem>?
                    ?: ArrayList()
            clickedItemPosition = it.getIntExtra("CLICKED_ITEM_POSITION", -1)
        }
    }

    private fun observeReviews() {
        // First access to viewModel happens here, which runs the factory lambda above.
        viewModel.getReviewImages().observe(this) { reviews ->
            reviewImagesCollectionListAdapter.submitList(reviews)
            // Scrolls only on the first list received; clearing the position stops later updates
            // from jumping back, for example to 3 again after the user has swiped on.
            if (clickedItemPosition != -1) {
                binding?.recyclerView?.scrollToPosition(clickedItemPosition)
                clickedItemPosition = -1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding comes first, then injection, extras, views and observation; setupViews needs
        // imageLoader and the observer needs the adapter it creates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_image_details)
        App.appComponent.inject(this)
        readIntentExtras()
        setupViews()
        observeReviews()
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                R.id.ivPrevious -> {
                    val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager? ?: return
                    // Returns RecyclerView.NO_POSITION (-1) when no item is fully on screen, as in
                    // mid-scroll.
                    val firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // Covers both position 0 and NO_POSITION, so Previous does nothing on the
                    // first image or mid-scroll.
                    if (firstCompletelyVisibleItem > 0) { // ensuring within bounds
                        binding?.recyclerView?.smoothScrollToPosition(firstCompletelyVisibleItem - 1)
                    }
                }
                R.id.ivNext -> {
                    val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager? ?: return
                    val firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstCompletelyVisibleItem == RecyclerView.NO_POSITION) return // ensuring within bounds
                    // With 5 items and position 3 it scrolls to 4; at position 4 it stays put.
                    if (firstCompletelyVisibleItem < reviewImagesCollectionListAdapter.itemCount - 1) {
                        binding?.recyclerView?.smoothScrollToPosition(firstCompletelyVisibleItem + 1)
                    }
                }
                else -> {
                    Logger.d("On click not handled.")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so its views are not held after destruction.
        binding = null
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            existingReviewsList: ArrayList<ReviewImageItem>,
            clickedItemPosition: Int,
            vendorCode: String?
        ): Intent {
            return Intent(context, ReviewImageDetailsActivity::class.java).apply {
                putExtra("EXISTING_REVIEWS_LIST", existingReviewsList)
                putExtra("CLICKED_ITEM_POSITION", clickedItemPosition)
                putExtra("vendorCode", vendorCode)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the page is tracked again each time the activity returns to the
        // foreground.
        AdobeAnalytics.trackReviewImageDetailPage()
    }
}
