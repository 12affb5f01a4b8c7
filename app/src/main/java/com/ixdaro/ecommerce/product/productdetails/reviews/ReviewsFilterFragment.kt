/*
 * Shows two single-choice lists, one of ratings and one of review filters, seeded from the
 * selections passed in its arguments, and returns the chosen pair to its host activity. Taps from
 * both lists reach one handler, which flips selection flags in the view model's lists and hands
 * each list back to its adapter. List entries come from stored JSON when it parses, and from
 * bundled string arrays otherwise. Apply writes both selections into a result intent under the
 * same keys used for the arguments, then finishes the activity; Reset picks the first entry in
 * each list.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentReviewsFilterBinding
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.OnReviewFilterClickListener
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.ReviewFilterAdapter
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel
import com.ixdaro.ecommerce.v2.activereviews.models.FilterReviewModel
import org.json.JSONArray
import javax.inject.Inject

class ReviewsFilterFragment : BaseFragmentViewModel(), OnReviewFilterClickListener,
  View.OnClickListener {

  /**
   * Nullable so it can be dropped in onDestroyView; every access uses safe calls, so any call
   * after the view is gone does nothing.
   */
  private var binding: FragmentReviewsFilterBinding? = null
  /**
   * Both adapters report to this fragment and are told apart by the isRatingFilter flag; they are
   * created in the setup methods, which must run before any load or tap reaches them.
   */
  private lateinit var reviewFilterAdapter: ReviewFilterAdapter
  private lateinit var ratingFilterAdapter: ReviewFilterAdapter

  /**
   * Filled by injection in onCreate, so getViewModel and all view code must run only after
   * onCreate.
   */
  @Inject
  lateinit var viewModel: ReviewsFilterViewModel
  override fun getViewModel(): BaseViewModel {
    return viewModel
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.appComponent.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The layout gets the view model for its expressions, with this fragment as lifecycle owner
    // for any observed data.
    binding = FragmentReviewsFilterBinding.inflate(inflater, container, false)
    binding?.lifecycleOwner = this
    binding?.viewModel = viewModel
    return binding?.root
  }

  override fun onDestroyView() {
    // Cleared before super so the fragment keeps no views once they are destroyed.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Order matters: the arguments set the selected models before the lists are built, and both
    // adapters exist before the load methods pass them data, since they are lateinit and would
    // throw otherwise.
    viewModel.initialize(requireActivity())
    readFilterArguments()
    setupLabels()
    setupRatingRecycler()
    setupReviewRecycler()
    setupClickListeners()
    loadRatingFilterItems()
    loadReviewFilterItems()
  }


  private fun readFilterArguments() {
    arguments?.let {
      // Both keys must be present; the non-null casts throw if either value is missing.
      // newInstance always puts both.
      viewModel.selectedFilterReview = it.getSerializable(ReviewsFilterActivity.selectedReviewKey) as FilterReviewModel
      viewModel.selectedFilterRating = it.getSerializable(ReviewsFilterActivity.selectedRatingKey) as FilterReviewModel
    }
  }


  private fun setupClickListeners() {
    binding?.btnApply?.setOnClickListener(this)
    binding?.btnReset?.setOnClickListener(this)
  }

  private fun loadRatingFilterItems() {
    // Falls back to the bundled ratings when the stored list is missing or malformed
    val array = try {
      // The stored value is read as a JSON array of strings, one per list entry; any parse failure
      // lands in the catch.
      JSONArray(sharedPreferencesManager.getString("filterRatingItems", "")).let {
        Array<String>(it.length()) { index ->
          JSONArray(sharedPreferencesManager.getString("filterRatingItems", "")).getString(index)
        }
      }
    } catch (e: Exception) {
      requireActivity().resources.getStringArray(R.array.arr_rating)
    }
    // The view model builds its rating list from these labels, and the adapter shows that list as
    // is.
    viewModel.createRatingFilters(array)
    ratingFilterAdapter.setFilterReviews(viewModel.arylstFilterRatings)
  }

  private fun loadReviewFilterItems() {
    // Falls back to the bundled review filters when the stored list is missing or malformed
    val array = try {
      JSONArray(sharedPreferencesManager.getString("filterReviewItems", "")).let {
        Array(it.length()) { index ->
          JSONArray(sharedPreferencesManager.getString("filterReviewItems", "")).getString(index)
        }
      }
    } catch (e: Exception) {
      requireActivity().resources.getStringArray(R.array.arr_reviews)
    }
    // Same path as the ratings, filling the review list that the second adapter shows.
    viewModel.createReviewFilters(array)
    reviewFilterAdapter.setFilterReviews(viewModel.arylstFilterReviews)
  }

  private fun setupLabels() {
    binding?.reviewTitle?.text =
      sharedPreferencesManager.getStringResolved("Reviews", R.string.reviews)
    binding?.ratingTitle?.text =
      sharedPreferencesManager.getStringResolved("rating", R.string.rating)
    binding?.btnApply?.text =
      sharedPreferencesManager.getStringResolved("apply", R.string.apply)
    binding?.btnReset?.text =
      sharedPreferencesManager.getStringResolved("Reset", R.string.btn_reset)
  }

  private fun setupRatingRecycler() {
    ratingFilterAdapter = ReviewFilterAdapter()
    ratingFilterAdapter.onReviewFilterClickListener = this
    binding?.ratingFilterList?.let {
      with(it) {
        layoutManager = LinearLayoutManager(context)
        adapter = ratingFilterAdapter
      }
    }

  }

  private fun setupReviewRecycler() {
    reviewFilterAdapter = ReviewFilterAdapter()
    reviewFilterAdapter.onReviewFilterClickListener = this
    binding?.reviewFilterList?.let {
      with(it) {
        layoutManager = LinearLayoutManager(context)
        adapter = reviewFilterAdapter
      }
    }
  }

  companion object {

    fun newInstance(
      selectedFilterReview: FilterReviewModel,
      selectedFilterRating: FilterReviewModel
    ): ReviewsFilterFragment {
      return ReviewsFilterFragment().apply {
        arguments = Bundle().apply {
          putSerializable(ReviewsFilterActivity.selectedReviewKey, selectedFilterReview)
          putSerializable(ReviewsFilterActivity.selectedRatingKey, selectedFilterRating)
        }
      }
    }

  }

  /**
   * Keeps exactly one entry selected: for position 2 in a five-entry list, entry 2 gets isSelected
   * true, the other four false, and entry 2 becomes the selected rating or review. If position
   * matches no index, every entry is cleared and the earlier selection stays in the view model.
   * The whole list is then passed to the adapter to redraw.
   */
  override fun onFilterSelected(position: Int, isRatingFilter: Boolean) {
    when (isRatingFilter) {
      true -> {
        viewModel.arylstFilterRatings.forEachIndexed { index, filterReviewModel ->
          if (index == position) {
            filterReviewModel.isSelected = true
            viewModel.selectedFilterRating = filterReviewModel
          } else {
            filterReviewModel.isSelected = false
          }
          viewModel.arylstFilterRatings.set(index, filterReviewModel)
        }
        ratingFilterAdapter.setFilterReviews(viewModel.arylstFilterRatings)
      }
      false -> {
        viewModel.arylstFilterReviews.forEachIndexed { index, filterReviewModel ->
          if (index == position) {
            filterReviewModel.isSelected = true
            viewModel.selectedFilterReview = filterReviewModel
          } else {
            filterReviewModel.isSelected = false
          }
          viewModel.arylstFilterReviews.set(index, filterReviewModel)
        }
        reviewFilterAdapter.setFilterReviews(viewModel.arylstFilterReviews)
      }
    }
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.btnApply -> {
        // Analytics run before the result is set, with both selections already final.
        viewModel.trackFilterAnalytics()
        val intent = Intent().apply {
          putExtra(ReviewsFilterActivity.selectedReviewKey, viewModel.selectedFilterReview)
          putExtra(ReviewsFilterActivity.selectedRatingKey, viewModel.selectedFilterRating)
        }
        // The host activity receives both selections and then closes.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
      }
      R.id.btnReset -> {
        // Reset goes through the tap path so flags, stored selection and adapters change together.
        onFilterSelected(0, true)
        onFilterSelected(0, false)
      }
    }
  }
}
