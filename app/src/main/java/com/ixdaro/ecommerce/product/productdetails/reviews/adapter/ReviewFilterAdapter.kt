/*
 * Lists review filter options, each with a title, an optional star bar and a checked state, and
 * reports taps to onReviewFilterClickListener. setFilterReviews swaps in a new list and redraws
 * every row. Each bound row's click passes its index and that item's isRating flag to the
 * listener.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.RawFilterRatingBinding
import com.ixdaro.ecommerce.v2.activereviews.models.FilterReviewModel

class ReviewFilterAdapter : RecyclerView.Adapter<ReviewFilterAdapter.ReviewFilterViewHolder>() {
    /**
     * Starts empty, so no rows appear until setFilterReviews is called.
     */
    private var arylstFilterReview: ArrayList<FilterReviewModel> = ArrayList()
    lateinit var onReviewFilterClickListener: OnReviewFilterClickListener


    /**
     * Taps are dropped while the lateinit listener is unassigned, which avoids an
     * UninitializedPropertyAccessException.
     */
    private fun onFilterItemClick(index: Int, view: View) {
        if (::onReviewFilterClickListener.isInitialized) {
            onReviewFilterClickListener.onFilterSelected(index, arylstFilterReview[index].isRating)
        }
    }

    override fun onBindViewHolder(holder: ReviewFilterViewHolder, position: Int) {
            holder.itemView.setOnClickListener { this.onFilterItemClick(position, it) }
            holder.bind(arylstFilterReview[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewFilterViewHolder {
        val binding = RawFilterRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewFilterViewHolder(binding)
    }

    fun setFilterReviews(arylstFilterReview: ArrayList<FilterReviewModel>) {
        // Keeps the caller's list itself, not a copy, so later edits to that list reach this
        // adapter.
        this.arylstFilterReview = arylstFilterReview
        notifyDataSetChanged()
    }

    override fun getItemCount() = arylstFilterReview.size

    inner class ReviewFilterViewHolder(private val binding: RawFilterRatingBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(filterReviewModel: FilterReviewModel){
            binding.titleText.text = filterReviewModel.text
            if(filterReviewModel.isRating){
                // Rating filters with a zero star count hide the bar, and non-rating filters
                // always hide it; both branches set the checked state from isSelected.
                if(filterReviewModel.starCount==0f){
                    binding.ratingBar.visibility = View.GONE
                }else{
                    binding.ratingBar.visibility = View.VISIBLE
                }
                binding.ratingBar.rating = filterReviewModel.starCount
                binding.selectionButton.isChecked = filterReviewModel.isSelected
            }else {
                binding.ratingBar.visibility = View.GONE
                binding.selectionButton.isChecked = filterReviewModel.isSelected
            }
        }
    }
}
