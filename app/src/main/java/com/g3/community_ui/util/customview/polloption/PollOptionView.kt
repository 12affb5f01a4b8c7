/*
 * A poll option row that inflates its own layout and shows the option's text. For submitted or
 * inactive polls it also shows the vote percentage as a label and on a progress bar. setOption
 * always starts from clearOption's blank state and then turns on only the widgets that the poll
 * status calls for.
 */
package com.g3.community_ui.util.customview.polloption

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.g3.community_core.data.model.poll.PollStatus
import com.g3.community_ui.databinding.ItemPollOptionBinding

class PollOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ItemPollOptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun clearOption() {
        binding.tvOptionText.text = ""
        binding.tvOptionProgress.text = ""
        binding.pollProgressBar.progress = 0
        binding.tvOptionProgress.visibility = View.INVISIBLE
        binding.ivPollSubmitted.visibility = View.INVISIBLE
        binding.ivPollUnsubmitted.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun setOption(pollStatus: PollStatus, optionText: String, percentage: Int, showSubmitted: Boolean) {
        // Resetting first means a reused row never keeps a percentage or a submitted tick from the
        // option it showed before.
        clearOption()
        binding.apply {
            tvOptionText.text = optionText
            // Any status other than SUBMITTED or INACTIVE keeps the cleared state, showing only
            // the text and the unsubmitted icon.
            when (pollStatus) {
                PollStatus.SUBMITTED -> {
                    // Only the option flagged by showSubmitted gets the tick, but every option of
                    // a submitted poll shows its share; for example, 42 gives the label 42% and a
                    // progress value of 42.
                    if (showSubmitted) binding.ivPollSubmitted.visibility = View.VISIBLE
                    tvOptionProgress.text = "$percentage%"
                    tvOptionProgress.visibility = View.VISIBLE
                    pollProgressBar.progress = percentage
                    ivPollUnsubmitted.visibility = View.GONE
                }

                PollStatus.INACTIVE -> {
                    tvOptionProgress.text = "$percentage%"
                    tvOptionProgress.visibility = View.VISIBLE
                    pollProgressBar.progress = percentage
                    // showSubmitted is ignored here, so an inactive poll never shows the tick.
                    ivPollSubmitted.visibility = View.INVISIBLE
                    ivPollUnsubmitted.visibility = View.GONE
                }

                else -> {}

            }
        }
    }
}
