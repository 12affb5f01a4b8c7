/*
 * Shows product reviews in a RecyclerView, one row per review, with its rating, title, text,
 * reviewer name, date and any attached images. setReviews supplies the list, the image-tap
 * listener and a count that only the first row can show. Each bind resets the review text to the
 * layout's collapsed line limits. After layout, a read-more label appears when the text runs past
 * two lines. Tapping the text animates it to full height through expandText. Image taps inside a
 * row's nested image list are forwarded to the listener with the image index and the row position.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebounceClick
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.databinding.ItemProductReviewBinding
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImageListener
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.orhanobut.logger.Logger
import javax.inject.Inject

class ProductReviewsAdapter @Inject
constructor(
    private val mPrefs: SharedPreferencesManager,
    val imageLoader: ImageLoaderGlide
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Stays null until setReviews is called, and getItemCount reports 0 while it is null.
    private var reviewList: List<ActiveReviewsDataDataResponse>? = null
    private var listener: PostProductReviewClickListener? = null
    private val tag: String  = ProductReviewsAdapter::class.java.simpleName
    // Holds the position argument given to setReviews, -1 by default; only a value above 0 is
    // shown, as the count on row 0.
    var selectedPosition: Int = -1
        private set
    companion object {
    }

    interface PostProductReviewClickListener {
        fun onImageClick(imagePosition: Int, reviewPosition: Int)
    }

    // Acts as the PostSelectedImageListener of its own nested image adapter, so image taps come
    // back here before reaching the outer listener.
    inner class ProductReviewViewHolder(val binding: ItemProductReviewBinding): RecyclerView.ViewHolder(binding.root),
        PostSelectedImageListener {
        private val rvImages: RecyclerView = this.binding.rvImages
        /**
         * Updated on every bind so that forwarded taps carry the position this recycled holder
         * currently shows.
         */
        private var reviewPosition: Int = -1
        /**
         * Read once from the inflated layout, before any expansion, so a rebind can undo the
         * Int.MAX_VALUE line limit that expandText sets.
         */
        private val collapsedMinLines = binding.tvReview.minLines
        private val collapsedMaxLines = binding.tvReview.maxLines

        /**
         * Builds a new horizontal adapter in selection mode on every bind, with this holder as its
         * listener.
         */
        private fun setImages(list: ArrayList<String>) {
            val layoutManager = LinearLayoutManager(this.binding.root.context, RecyclerView.HORIZONTAL, false)
            val adapter = PostSelectedImagesAdapter(imageLoader)
            adapter.setSelectionMode(true)
            adapter.setReviewImages(list, this)
            adapter.postSelectedImageListener = this
            rvImages.apply {
                this.layoutManager = layoutManager
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                this.adapter = adapter
            }
        }

        override fun onImageSelectionChanged(position: Int, isCallImages: Boolean) {
            listener?.onImageClick(position, reviewPosition)
        }

        /**
         * The position is stored before the null check, so a null item still updates
         * reviewPosition but leaves the row's views unchanged.
         */
        fun bindTo(mItem: ActiveReviewsDataDataResponse?, position: Int) {
            reviewPosition = position

            if (mItem == null) {
                return
            }
            binding.apply {
                tvReview.minLines = collapsedMinLines
                tvReview.maxLines = collapsedMaxLines
                mItem.rating?.apply {
                    // Drops the fraction before display, so a rating of 4.7 becomes 4 and is shown
                    // as "4.0".
                    ratingText.text = this.toInt().toFloat().toString()
                }
                tvReviewTitle.showIf(!mItem.reviewTitle.isNullOrEmpty())
                tvReviewTitle.text = mItem.reviewTitle.toString()
                if (mItem.reviewContent.isNullOrEmpty().not()) {
                    tvReview.text = mItem.reviewContent
                } else {
                    tvReview.text = ""
                }
                if (mItem.reviewerInfo != null) {
                    if (mItem.reviewerInfo!!.firstName.isNullOrEmpty().not()) {
                        customerName.text = mItem.reviewerInfo!!.firstName
                    } else {
                        customerName.text = ""
                    }
                }
                // Parses createdAt as an ISO-8601 UTC timestamp with milliseconds and shows it as
                // day, abbreviated month and year.
                mItem.createdAt?.let {
                    reviewDate.text =
                        DateUtil.formatDate(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd MMM yyyy"
                        )
                }
                val textViewHeight = tvReview.measuredHeight
                // Waits for the next layout pass so lineCount reflects the newly bound text. The
                // listener removes itself, so it runs once per bind. For example, text wrapping to
                // three lines shows the read-more label, while two lines hide it.
                tvReview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.tvReview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (binding.tvReview.lineCount > 2) {
                            binding.readMore.visibility = View.VISIBLE
                        } else {
                            binding.readMore.visibility = View.GONE
                        }
                    }
                })
                // The tap hides the label and lifts the line limit, animating the text open.
                binding.tvReview.setDebounceClick {
                    binding.readMore.visibility = View.GONE
                    expandText(binding.tvReview, Int.MAX_VALUE, textViewHeight)
                }
                // The image list is shown only when the review has at least one non-blank image,
                // and is hidden otherwise.
                val reviewImages = mItem.meta?.nonBlankImages ?: emptyList<String>()
                if (reviewImages.isNotEmpty()) {
                    binding.rvImages.visibility = View.VISIBLE
                    setImages(reviewImages as ArrayList<String>)
                } else {
                    binding.rvImages.visibility = View.GONE
                }
                // For example, after setReviews(list, l, 12), row 0 shows reviews_count_rated with
                // count set to 12. Every other row, and row 0 when the value is -1 or 0, clears
                // and hides the field so recycled views do not keep it.
                if (position == 0 && selectedPosition > 0) {
                    binding.ratingCount.text = mPrefs.getStringWithPlaceholders(
                        "countRated",
                        R.string.reviews_count_rated, "count" to selectedPosition
                    )
                    binding.ratingCount.visibility = View.VISIBLE
                } else {
                    binding.ratingCount.text = ""
                    binding.ratingCount.visibility = View.GONE
                }
            }
        }
    }
    // Pins the current measured height, removes the line limit, and remeasures at the same exact
    // width with unspecified height to find the full text height. It then animates the "height"
    // property between the two over 250 ms, for example from 80 px with two lines to 240 px with
    // six.
    fun expandText(contentTextView: TextView, maxLines: Int, startHeight: Int) {
        val endHeight = contentTextView.measuredHeight
        contentTextView.height = endHeight
        contentTextView.maxLines = maxLines
        contentTextView.measure(
            View.MeasureSpec.makeMeasureSpec(
                contentTextView.measuredWidth,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            )
        )
        val animator = ObjectAnimator.ofInt(contentTextView, "height", endHeight, contentTextView.measuredHeight)
        animator.duration = 250
        animator.start()
    }
    // Only stores the list, listener and count; it does not refresh the view by itself.
    fun setReviews(
        mList: List<ActiveReviewsDataDataResponse>,
        mPostProductClickListener: PostProductReviewClickListener,
        position: Int = -1
    ) {
        reviewList = mList
        listener = mPostProductClickListener
        selectedPosition = position
    }

    override fun getItemCount(): Int {
        return reviewList?.size?:0
    }

    // Every holder comes from onCreateViewHolder, which only makes ProductReviewViewHolder, so the
    // cast matches the single view type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.d(tag, "onBindViewHolder: $reviewList")
        (holder as ProductReviewViewHolder).bindTo(reviewList?.get(position), position)
    }

    // The read-more label is resolved once per holder under the "readMore" key with
    // R.string.read_more, and is prefixed with "...", rather than being set on every bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ProductReviewViewHolder(binding)
        val readMoreText = mPrefs.getStringResolved("readMore", R.string.read_more)
        holder.binding.readMore.text="..." + readMoreText
        return holder
    }

}
