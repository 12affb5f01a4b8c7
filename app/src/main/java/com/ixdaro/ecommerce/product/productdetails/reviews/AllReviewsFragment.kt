/*
 * Shows a rating summary above a paged list of reviews in one RecyclerView by chaining a ratings
 * adapter and a reviews adapter in a ConcatAdapter. Fragment arguments carry product ids, a
 * product tag and a vendor code into the view-model factory. The view model's averageRating and
 * reviews LiveData then drive both adapters. onCreate injects dependencies and reads the vendor
 * code. onViewCreated builds the adapters before observing, then starts the first load. Scrolling
 * to the bottom pages in more reviews, and a filter screen opened for result clears and refilters
 * the list.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.DividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentAllReviewsBinding
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.RatingsAdapter
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModel
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModelFactory
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData
import com.ixdaro.ecommerce.v2.activereviews.models.FilterReviewModel
import com.orhanobut.logger.Logger
import javax.inject.Inject

class AllReviewsFragment : BaseFragmentViewModel(), View.OnClickListener,
    ProductReviewsAdapter.PostProductReviewClickListener {

    /**
     * Filled by App.appComponent.inject in onCreate; setupViews needs it to build the reviews
     * adapter.
     */
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Both adapters are assigned in setupViews; the observers call into them, so observing before
     * setupViews would throw UninitializedPropertyAccessException.
     */
    private lateinit var ratingsAdapter: RatingsAdapter
    private lateinit var reviewsAdapter: ProductReviewsAdapter
    /**
     * Read under the same "vendorCode" key that newInstance writes; null when the caller passed
     * none.
     */
    private var vendorCode: String? = null
    /**
     * Nullable and cleared in onDestroyView so the fragment does not hold view references while it
     * outlives its view.
     */
    private var binding : FragmentAllReviewsBinding? = null
    /**
     * Because of the addAdapter order in setupViews, the ratings rows come first and the review
     * rows follow.
     */
    private val concatAdapter = ConcatAdapter()

    override fun getViewModel(): BaseViewModel = viewModel20

    private fun readVendorCode() {
        arguments?.let {
            vendorCode = it.getString("vendorCode")
        }
    }

    /**
     * The factory lambda runs once, when the view model is first created, and captures vendorCode
     * at that moment. Missing arguments fall back to empty id lists and an empty tag.
     */
    private val viewModel20: AllReviewsViewModel by viewModels {
        val existProductIdsForRatings = arguments?.getStringArrayList(productIdsForRatingsKey) ?: arrayListOf()
        val fromProductsProductIdsForReviews = arguments?.getStringArrayList(productIdsForReviewKey) ?: arrayListOf()
        val productTag = arguments?.getString(productTagKey) ?: ""
        AllReviewsViewModelFactory(existProductIdsForRatings, fromProductsProductIdsForReviews,productTag,vendorCode)
    }

    /**
     * Observe the view model's live data for
     * - average rating
     * - reviews
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observers are removed with the view and do not pile
        // up when the view is recreated.
        viewModel20.averageRating.observe(viewLifecycleOwner) { averageRating ->
            updateRatings(averageRating)
        }

        viewModel20.reviews.observe(viewLifecycleOwner) { reviews ->
            updateReviews(reviews)
        }
    }

    private fun setupViews() {
        // When binding is null, nothing is set up and both adapters stay uninitialized.
        binding?.rvAllReviews?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The !! throws if the divider drawable cannot be resolved.
            addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.divider_pale_grey_1dp
                    )!!
                )
            )

            // setup adapters
            ratingsAdapter = RatingsAdapter(sharedPreferencesManager, clickListener = this@AllReviewsFragment)
            reviewsAdapter = ProductReviewsAdapter(sharedPreferencesManager, imageLoaderGlide)

            concatAdapter.apply {
                addAdapter(ratingsAdapter)
                addAdapter(reviewsAdapter)
            }
            adapter = concatAdapter

            // handle scroll listener to load more reviews
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load more reviews when the user reaches the bottom
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !canScrollVertically(1)) {
                        // Check if we are already loading more reviews
                        // to avoid duplicate requests or unnecessary calls
                        if (!viewModel20.isLoadingMore()) {
                            val reviewList = viewModel20.reviews.value
                            val totalCount = viewModel20.getTotalReviews()
                            val currentCount = reviewList?.size ?: 0
                            // For example, 10 loaded of 25 total triggers loadMoreReviews, while
                            // 25 of 25 stops paging.
                            if (currentCount < totalCount) {
                                viewModel20.loadMoreReviews()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Only the filter view is handled. It passes the current review and rating selections into the
     * filter screen, whose result returns under the same request code to onActivityResult.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tvFilter -> {
                    startActivityForResult(
                        ReviewsFilterActivity.createIntent(
                            requireActivity(),
                            viewModel20.getSelectedFilterReview(),
                            viewModel20.getSelectedFilterRating()
                        ),
                        ReviewsFilterActivity.requestCode
                    )
                }
            }
        }
    }


    /**
     * Both requests start together, and each result arrives independently through its observer.
     */
    private fun loadInitialData() {
        viewModel20.fetchAverageRating()
        viewModel20.loadReviews()
    }

    /**
     * A response with null data is ignored, so the ratings row keeps its previous content.
     */
    private fun updateRatings(ratingData: AverageRatingResponseData) {
        ratingData.data?.let {
            ratingsAdapter.ratingResponse = it
            ratingsAdapter.notifyItemChanged(0)
        }
    }

    /**
     * The whole review list is replaced, so every row is rebound rather than notified by range.
     */
    private fun updateReviews(reviews: ArrayList<ActiveReviewsDataDataResponse>) {
        reviewsAdapter.setReviews(
            mList = reviews,
            mPostProductClickListener = this
        )
        reviewsAdapter.notifyDataSetChanged()
        // The ratings row is flagged visible only when the list is empty. For example, the empty
        // list posted before refiltering sets it true until results arrive.
        ratingsAdapter.ratingsVisible = reviews.isEmpty()
        ratingsAdapter.notifyItemChanged(0)
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the readers in this fragment.
         */
        private const val productIdsForRatingsKey = "product_ids_for_ratings"
        private const val productIdsForReviewKey = "product_ids_for_reviews"
        private const val productTagKey = "product_tag"
        private const val vendorCodeKey = "vendorCode"

        @JvmStatic
        fun newInstance(productIdsForRatings: ArrayList<String>, productIdsForReviews: ArrayList<String>, productTag : String, vendorCode: String?): AllReviewsFragment {
            val fragment = AllReviewsFragment()
            val args = Bundle()
            args.putStringArrayList(productIdsForRatingsKey, productIdsForRatings)
            args.putStringArrayList(productIdsForReviewKey, productIdsForReviews)
            args.putString(productTagKey, productTag)
            args.putString(vendorCodeKey,vendorCode)
            fragment.arguments = args
            return fragment
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without data, leave the current filters and list
        // unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ReviewsFilterActivity.requestCode -> {
                    /// handle filtered reviews here
                    val selectedRating = data.getSerializableExtra(ReviewsFilterActivity.selectedRatingKey) as FilterReviewModel
                    val selectedReview = data.getSerializableExtra(ReviewsFilterActivity.selectedReviewKey) as FilterReviewModel
                    viewModel20.setSelectedFilterRating(selectedRating)
                    viewModel20.setSelectedFilterReview(selectedReview)
                    Logger.d("Filtered rating: ${viewModel20.getSelectedFilterRating()}")
                    Logger.d("Filtered review: ${viewModel20.getSelectedFilterReview()}")

                    // Clears the list before refiltering so the observer shows an empty state and
                    // paging counts start from zero. postValue delivers asynchronously on the main
                    // thread.
                    viewModel20.reviews.postValue(arrayListOf())

                    viewModel20.filterReviews()

                }

            }
        }
    }

    /**
     * Injection must come before onViewCreated, which uses imageLoaderGlide.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        readVendorCode()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAllReviewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again when the filter or image screen closes, so each return is tracked as
        // another view.
        AdobeAnalytics.trackAllReviewsView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must precede observeViewModel because the observers call the adapters it
        // creates.
        setupViews()
        observeViewModel()
        loadInitialData()
    }

    /**
     * A reviewPosition of -1 means no review was resolved, so nothing opens.
     */
    override fun onImageClick(imagePosition: Int, reviewPosition: Int) {
        if (reviewPosition != -1) {
            // An out-of-range review or image index throws here, and the exception is caught and
            // only logged.
            try {
                val review = viewModel20.reviews.value?.get(reviewPosition)
                review?.let {
                    val reviewImageItem = ReviewImageItem(
                        rating = it.rating,
                        reviewContent = it.reviewContent,
                        reviewerInfo = it.reviewerInfo,
                        createdAt = it.createdAt,
                        image = review.meta?.nonBlankImages?.get(imagePosition).orEmpty(),
                        productTag = requireArguments().getString(productTagKey)
                    )
                    // The detail screen receives a one-item list and starts at index 0.
                    startActivity(ReviewImageDetailsActivity.createIntent(requireContext(), arrayListOf(reviewImageItem), 0, vendorCode))
                }
            } catch (e: Exception) {
                Logger.d("Failed to open image. ${e.message}")
            }
        }
    }


}
