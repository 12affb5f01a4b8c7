/*
 * Shows questionnaire choices as rows with an image, a label and a checkbox or radio icon.
 * setChoices copies a list in and redraws everything. bind loads each image through
 * imageLoaderGlide and picks the icon from questionDesignType and the choice's selected flag. Taps
 * don't change the list here; they hand the interactor a copy with the flag flipped, and in this
 * program the fragment answers by calling setChoices again.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionDesignType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPeriodTrackerImageSelectorBinding
import com.ixdaro.ecommerce.ptscreens.questionnaire.selector.PeriodTrackerSelectorInteractor

class PTImageSelectorAdapter(
    private val interactor: PeriodTrackerSelectorInteractor,
    private val questionDesignType: QuestionDesignType?,
    private val imageLoaderGlide: ImageLoaderGlide
) : RecyclerView.Adapter<PTImageSelectorAdapter.PTImageSelectorViewHolder>() {

    /**
     * Owned by the adapter; setChoices copies into it, so later changes to the caller's list don't
     * show here until setChoices runs again.
     */
    private val choices = mutableListOf<Choice>()

    override fun onBindViewHolder(holder: PTImageSelectorViewHolder, position: Int) {
        // Direct indexing is fine because positions come from getItemCount, which is choices.size.
        holder.bind(choices[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PTImageSelectorViewHolder {
        return PTImageSelectorViewHolder(
            ItemPeriodTrackerImageSelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setChoices(listOfChoice: List<Choice>) {
        choices.clear()
        choices.addAll(listOfChoice)
        notifyDataSetChanged()
    }

    override fun getItemCount() =
        choices.size

    /**
     * A null selected flag counts as unselected, and a null or other design type falls back to the
     * unchecked checkbox; for example SINGLE_SELECT with selected true gives the checked radio
     * button.
     */
    private fun getChoiceIcon(choice: Choice): Int =
        when {
            questionDesignType == QuestionDesignType.MULTI_SELECT && choice.selected != true -> R.drawable.ic_period_tracker_questionnaire_unchecked_cb
            questionDesignType == QuestionDesignType.MULTI_SELECT && choice.selected == true -> R.drawable.ic_period_tracker_questionnaire_checked_cb
            questionDesignType == QuestionDesignType.SINGLE_SELECT && choice.selected == true -> R.drawable.ic_period_tracker_questionnaire_checked_rb
            questionDesignType == QuestionDesignType.SINGLE_SELECT && choice.selected != true -> R.drawable.ic_period_tracker_questionnaire_unchecked_rb
            else -> R.drawable.ic_period_tracker_questionnaire_unchecked_cb
        }

    inner class PTImageSelectorViewHolder(
        private val binding: ItemPeriodTrackerImageSelectorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(choice: Choice) {
            // A null image passes an empty string to the loader, and a null label shows empty
            // text.
            imageLoaderGlide.loadImageWithRadius(choice.image ?: "", binding.placeholder)
            binding.title.text = choice.label ?: ""
            binding.state.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    getChoiceIcon(choice)
                )
            )
            // Root and icon share the same action, and listeners are reset on each bind so a
            // recycled view refers to its current choice; the copy turns null or false into true
            // and true into false.
            binding.root.setOnClickListener {
                interactor.onChoiceSelected(choice.copy(selected = choice.selected != true))
            }
            binding.state.setOnClickListener {
                interactor.onChoiceSelected(choice.copy(selected = choice.selected != true))
            }
        }
    }

}
