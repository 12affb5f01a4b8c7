/*
 * Lists product questions. Each row shows the asker's avatar, name, text and formatted post time,
 * plus an optional answer block with its author, text and a collapsed preview. setQuestions
 * replaces the backing copy and redraws the list. Each bind resets the answer's line limits,
 * counts its lines after layout to decide on a "read more" label, and registers a block that
 * expands the answer with a height animation. mPrefs, imageLoader and the click listener are
 * lateinit fields the owner must assign, and mPrefs and imageLoader must be set before any row
 * binds.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.runAfterDelay
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPdpQuestionBinding
import com.ixdaro.ecommerce.v2.activereviews.models.QuestionsPDPModelResponse
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * mContext supplies the dimension, colour and drawable used for the answer avatar's border.
 */
class QuestionsPDPAdapter(
    private val mContext: Context
)
    : RecyclerView.Adapter<QuestionsPDPAdapter.QuestionsPDPViewHolder>() {

    private val TAG: String = QuestionsPDPAdapter::class.java.simpleName
    lateinit var mPrefs: SharedPreferencesManager
    lateinit var imageLoader: ImageLoaderGlide
    private var arylstQuestions: ArrayList<QuestionsPDPModelResponse> = ArrayList()
    lateinit var onQuestionsPDPClickListener: OnQuestionsPDPClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionsPDPViewHolder {
        val binding = ItemPdpQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionsPDPViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestionsPDPViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Only the click listener is optional: a tap with no listener set is ignored, while
            // binding before mPrefs or imageLoader are set throws.
            if (::onQuestionsPDPClickListener.isInitialized) {
                onQuestionsPDPClickListener.onQuestionClicked(position)
            }
        }
        val questionsPDPModel = arylstQuestions[position]
        holder.bind(questionsPDPModel)
    }

    override fun getItemCount(): Int {
        Timber.tag(TAG).d("arylstQuestions.size:${arylstQuestions.size}")
        return arylstQuestions.size
    }

    fun setQuestions(arylstQuestions: ArrayList<QuestionsPDPModelResponse>) {
        // Keeps a copy of the caller's list, so the caller's list is never cleared here.
        this.arylstQuestions = ArrayList(arylstQuestions)
        notifyDataSetChanged()
    }

    inner class QuestionsPDPViewHolder(val binding: ItemPdpQuestionBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * The question and answer profile blocks share ids, so each lookup is scoped to its own
         * block to keep the views apart. The lookups run once per holder, not once per bind.
         */
        val imgvwQuestionUser = binding.profileInfoView.findViewById<CircleImageView>(R.id.ivAvatar)
        val userNameView = binding.profileInfoView.findViewById<TextView>(R.id.tvUserName)
        val postedTimeView = binding.profileInfoView.findViewById<TextView>(R.id.tvFeedPostedTime)

        val imgvwAnswerUser = binding.profileInfo.findViewById<CircleImageView>(R.id.ivAvatar)
        val answerUserNameView = binding.profileInfo.findViewById<TextView>(R.id.tvUserName)
        val answerPostedTimeView = binding.profileInfo.findViewById<TextView>(R.id.tvFeedPostedTime)
        /**
         * These limits are captured from the freshly inflated layout before any expansion. Each
         * bind uses them to restore the collapsed limits on a recycled holder that was expanded
         * earlier.
         */
        private val collapsedMinLines = binding.txtvwAnswer.minLines
        private val collapsedMaxLines = binding.txtvwAnswer.maxLines

        fun bind(questionsPDPModel: QuestionsPDPModelResponse) {
            Timber.tag(TAG).d("questionsPDPModel:$questionsPDPModel")
            // Using Int.MAX_VALUE as the max line count lets the answer grow to all of its lines
            // when expanded.
            val maxLines = Int.MAX_VALUE
            var ansHeight = 0

            // The label gets an ellipsis prefix, so a resolved text X is shown as "...X".
            val readMoreText = mPrefs.getStringResolved(
                "readMore",
                R.string.read_more
            )
            binding.readMoreText.text ="..."+ readMoreText
            binding.answerLabel.text = mPrefs.getStringResolved("pdpAnswerlbl", R.string.answer_placeholder)
            val userInfo = questionsPDPModel.userInfo
            userInfo?.run {
                userNameView.text = this.userName ?: ""
                imageLoader.loadCircularImageFromUrl(this.userImage ?: "", imgvwQuestionUser)
            }
            val quest = questionsPDPModel.post
            binding.questionText.text = quest ?: ""
            // Times arrive as UTC with milliseconds and a trailing Z. They are shown as the day,
            // short month and year, then "at" and a 12-hour time.
            questionsPDPModel.createdAt?.run {
                val userReviewTime = DateUtil.fromGMTToCustomFormatWithoutPlus(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy 'at' h:mm a")
                postedTimeView.text = userReviewTime
            }
            binding.txtvwAnswer.minLines = collapsedMinLines
            binding.txtvwAnswer.maxLines = collapsedMaxLines
            // With no answer, the answer block is hidden and cleared so a recycled holder does
            // not show an earlier answer.
            if (questionsPDPModel.answer == null) {
                binding.profileInfo.visibility = View.GONE
                binding.txtvwAnswer.text = ""
                binding.readMoreText.visibility = View.GONE
            }
            questionsPDPModel.answer?.run {
                binding.profileInfo.visibility = View.VISIBLE
                answerUserNameView.text = this.userName ?: ""
                // The border width is the 1sdp dimension rounded to whole pixels, so 2.6px becomes
                // 3.
                imgvwAnswerUser.borderWidth = mContext.resources.getDimension(R.dimen._1sdp).roundToInt()
                imgvwAnswerUser.setBorderColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                imgvwAnswerUser.background = AppCompatResources.getDrawable(mContext, R.drawable.circle_yello_white_border)
                imageLoader.loadCircularImageFromUrl(this.userImage ?: "", imgvwAnswerUser)
                binding.txtvwAnswer.text = this.text

                ansHeight = binding.txtvwAnswer.measuredHeight
                // Show the "read more" label only when the answer runs past two lines
                binding.txtvwAnswer.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.txtvwAnswer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val count = binding.txtvwAnswer.lineCount
                        // The listener removes itself first, so it counts lines only once per
                        // bind. An answer with a lineCount of 3 shows the label, and one with 2
                        // hides it.
                        if (count > 2){
                            binding.readMoreText.visibility = View.VISIBLE
                        } else {
                            binding.readMoreText.visibility = View.GONE
                        }
                    }
                })

                // Expand the answer to its full length
                binding.txtvwAnswer.runAfterDelay {
                    binding.readMoreText.visibility = View.GONE
                    animateTextExpand(binding.txtvwAnswer, maxLines, ansHeight)
                }

                // Unlike the question time, a missing answer time is not skipped; it is passed on
                // as an empty string.
                val formattedTime = DateUtil.fromGMTToCustomFormatWithoutPlus(this.createdAt ?: "","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy 'at' h:mm a")
                answerPostedTimeView.text = formattedTime

            }
        }
    }

    /**
     * Pins the view at its current height and lifts the line limit. It then measures at the same
     * width with unbounded height to find the full height, and animates the height between the two
     * values over 250 ms.
     */
    fun animateTextExpand(contentTextView: TextView, fullLines: Int, heightHint: Int) {
        val originHeight = contentTextView.measuredHeight
        // Fixing the height first stops the view from jumping to its full size before the
        // animation starts.
        contentTextView.height = originHeight
        contentTextView.maxLines = fullLines
        contentTextView.measure(
                View.MeasureSpec.makeMeasureSpec(contentTextView.measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // ObjectAnimator calls the view's setHeight through the "height" property name. For
        // example, a measured height of 80px growing to 200px animates from 80 to 200.
        val animator = ObjectAnimator.ofInt(contentTextView, "height", originHeight, contentTextView.measuredHeight)
        animator.duration = 250
        animator.start()
    }
}
