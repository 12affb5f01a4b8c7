/*
 * Shows one product rating summary card in a RecyclerView, built from the mutable ratingResponse
 * and ratingsVisible fields. Nothing here notifies the adapter when those fields change, so
 * changes appear only after a rebind. onBindViewHolder hides the whole card while ratingResponse
 * is null. Otherwise it fills in the average, the count and the labels through mPrefs, rebuilds
 * one HorizontalSubRatingView row for each positive sub-rating, and passes filter taps to
 * clickListener.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.HorizontalSubRatingView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.response.product.AverageRatingOfProductResponse
import com.ixdaro.ecommerce.databinding.LayoutProductRatingsBinding

class RatingsAdapter(
    val mPrefs: SharedPreferencesManager,
    val clickListener: View.OnClickListener) :
    RecyclerView.Adapter<RatingsAdapter.RatingsViewHolder>() {

    /**
     * Null means there is no rating data, which keeps the card hidden (GONE).
     */
    var ratingResponse: AverageRatingOfProductResponse? = null
    /**
     * When true the no-reviews label is shown; it is read only while binding.
     */
    var ratingsVisible: Boolean = false

    override fun onBindViewHolder(holder: RatingsViewHolder, position: Int) {
        val binding = holder.binding


        if (this.ratingResponse == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.tvAverageRating.text = ratingResponse!!.avgRating.toString()
            binding.ratingProduct.rating = ratingResponse!!.avgRating
            binding.tvNoOfRatings.text = mPrefs.getStringWithSpans("pdpBasedOnRating", R.string.lbl_based_on_rating,
                    "ratingCount" to Pair(ratingResponse!!.totalCount.toString(), false))
            binding.tvAllReviews.text = mPrefs.getStringResolved("allReviews", R.string.all_reviews)
            binding.tvFilter.text = mPrefs.getStringResolved("filter", R.string.filter)
            binding.tvNoReviews.text = mPrefs.getStringResolved("pdpNoReviews", R.string.lbl_no_reviews)

            binding.tvFilter.setOnClickListener(clickListener)

            // The same binding is reused across rebinds, so old sub-rating rows are cleared first
            // to avoid stacking duplicates.
            binding.llSubRatings.removeAllViews()
            ratingResponse!!.subRating?.let {
                // Sum of the positive sub-rating values: {A: 4.0, B: 0.0} adds one row and gives
                // 4.0, so the group is shown, while all-zero values give 0.0 and hide it.
                var noOfVotes = 0.0
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                for (o in it.keys) {
                    val category = o
                    val rating = it[o]
                    // Categories with a null or non-positive rating are skipped and get no row.
                    if(rating != null && rating > 0.0) {
                        val horizontalSubRatingView = HorizontalSubRatingView(binding.root.context)
                        horizontalSubRatingView.layoutParams = lp
                        horizontalSubRatingView.setUpSubRatingCategory(category, rating)
                        binding.llSubRatings.addView(horizontalSubRatingView)
                        noOfVotes += rating
                    }
                }
                if(noOfVotes > 0.0) {
                    binding.tvWhatCustomersThink.text = mPrefs.getStringResolved("customersThinksTitle", R.string.lbl_what_customers_think)
                    binding.groupSubRatings.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE, so the group still takes its layout space.
                    binding.groupSubRatings.visibility = View.INVISIBLE
                }
            }
            if(ratingsVisible) {
                binding.tvNoReviews.visibility = View.VISIBLE
            } else {
                binding.tvNoReviews.visibility = View.GONE
            }
            binding.root.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingsViewHolder {
        return RatingsViewHolder(LayoutProductRatingsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        // Always one item: the single summary card.
        return 1
    }

    inner class RatingsViewHolder constructor(val binding: LayoutProductRatingsBinding) :
            RecyclerView.ViewHolder(binding.root) {
    }
}
