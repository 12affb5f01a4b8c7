/*
 * Shows review images in a paged RecyclerView using one of two layouts, chosen once by the
 * detailed flag for the whole adapter. In list mode each cell loads a rounded image and reports
 * its position to itemClickListener. In detailed mode each cell shows the image, rating, reviewer
 * name, formatted date and review text. It also wires previous and next buttons to the shared
 * clickListener and offers read-more, which expands the text through animateTextViewHeight. The
 * diff callback below decides which rows rebind when a new paged list arrives.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpHomepageBinding
import com.ixdaro.ecommerce.databinding.ItemReviewImageDetailBinding

class ReviewImagesCollectionListAdapter(
    private val imageLoaderGlide: ImageLoaderGlide,
    private val detailed: Boolean = false,
    private val itemClickListener: ReviewImageItemClickListener? = null,
    private val clickListener: View.OnClickListener? = null
) :
    PagedListAdapter<ReviewImageItem, RecyclerView.ViewHolder>(diffCallback) {

    // Expands the text view from its current height to its full measured height
    @SuppressLint("Recycle")
    private fun animateTextViewHeight(textView: TextView) {
        // This height comes from the collapsed line limits, and pinning it before lifting maxLines
        // stops the view from snapping to full size before the animation starts.
        val originalHeight = textView.measuredHeight
        textView.height = originalHeight
        textView.maxLines = Integer.MAX_VALUE
        // Measuring again at the same exact width with unbounded height makes measuredHeight the
        // height of every line of the text.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(textView.measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        val newHeight = textView.measuredHeight
        // The animator calls TextView.setHeight on each frame, growing the view from the collapsed
        // height to the full height over 250 ms.
        val anim = ObjectAnimator.ofInt(textView, "height", originalHeight, newHeight)
        anim.setDuration(250)
        anim.start()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A PagedList can hold null placeholders, so item may be null, and both bind methods
        // accept that.
        val item = getItem(position)
        // The holder type comes from onCreateViewHolder, which chooses by detailed rather than
        // viewType, so only one of these branches ever runs in a given adapter.
        when (holder) {
            is ReviewImagesCollectionDetailsViewHolder -> {
                holder.bind(item = item)
            }
            is ReviewImagesCollectionListViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (detailed) {
            ReviewImagesCollectionDetailsViewHolder(
                ItemReviewImageDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ReviewImagesCollectionListViewHolder(
                ItemPhotoslurpHomepageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ReviewImageItem>() {
            // Identity relies on ReviewImageItem's own equals.
            override fun areItemsTheSame(
                oldItem: ReviewImageItem,
                newItem: ReviewImageItem
            ): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ReviewImageItem,
                newItem: ReviewImageItem

            ): Boolean {
                // Contents match only when both image strings are non-blank and equal with case
                // counted. For example, "a.jpg" against "a.jpg" gives true, but null or blank on
                // either side gives false, so such rows always rebind.
                val oldText = oldItem.image ?: ""
                val newText = newItem.image ?: ""
                return if (oldText.isNotBlank() && newText.isNotBlank()) {
                    oldText.equals(newText, false)
                } else {
                    false
                }
            }
        }
    }

    inner class ReviewImagesCollectionListViewHolder(private val binding: ItemPhotoslurpHomepageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reviewImageItem: ReviewImageItem?) {
            val images = reviewImageItem?.image
            // A null item passes a null image to the loader, with a corner radius of 30.
            imageLoaderGlide.loadImageWithCornerRadius(
                images,
                binding.postImage,
                30
            )
            binding.postText?.visibility = View.GONE
            binding.root.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it follows the
                // holder's current place in the list.
                this@ReviewImagesCollectionListAdapter.itemClickListener?.onItemClicked(position = position)
            }
        }
    }

    inner class ReviewImagesCollectionDetailsViewHolder(private val binding: ItemReviewImageDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These limits are captured once from the inflated layout, which lets bind restore
         * collapsed lines after an earlier expansion on a recycled holder.
         */
        private val collapsedMinLines = binding.review.minLines
        private val collapsedMaxLines = binding.review.maxLines

        fun bind(item: ReviewImageItem?) {
            item?.let {
                // The reset is needed because animateTextViewHeight sets maxLines to
                // Integer.MAX_VALUE on this same view.
                binding.review.minLines = collapsedMinLines
                binding.review.maxLines = collapsedMaxLines
                // The rating is shown in Float form, so a value of 4 displays as "4.0".
                binding.rating.text = it.rating?.toFloat().toString()
                binding.review.text = it.reviewContent ?: ""
                binding.customerName.text = it.reviewerInfo?.firstName ?: ""
                // The date is parsed from the ISO-style UTC pattern and reformatted as day, short
                // month name and year.
                binding.date.text =
                    DateUtil.formatDate(it.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy")

                imageLoaderGlide.loadGif(it.image ?: "", binding.reviewImage)

                // itemCount is the adapter's current count, so the navigation buttons appear only
                // when there are at least two items.
                if (itemCount > 1) {
                    binding.previousButton.visibility = View.VISIBLE
                    binding.nextButton.visibility = View.VISIBLE
                } else {
                    binding.previousButton.visibility = View.GONE
                    binding.nextButton.visibility = View.GONE
                }

                // Both buttons share one listener, which has to tell them apart by the clicked
                // view.
                clickListener?.let { clickListener ->
                    binding.previousButton.setOnClickListener(clickListener)
                    binding.nextButton.setOnClickListener(clickListener)
                }

                // lineCount is only valid after layout, so the read-more check waits for the next
                // global layout. The listener removes itself on its first call, so it runs once
                // per bind, and text longer than 2 lines shows readMore.
                binding.review.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.review.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (binding.review.lineCount > 2) {
                            binding.readMore.visibility = View.VISIBLE
                        } else {
                            binding.readMore.visibility = View.GONE
                        }
                    }
                })
                // A debounced tap hides readMore and expands the review to its full height.
                binding.review.setOnDebouncedClickListener {
                    binding.readMore.visibility = View.GONE
                    this@ReviewImagesCollectionListAdapter.animateTextViewHeight(binding.review)
                }
            }
        }
    }
}
