/*
 * Lists a question's choices as rows, each with a label and a checkbox or radio icon. The icon
 * depends on the question's design type and the choice's selected flag. A tap on the row or on the
 * icon sends the interactor a copy of the choice with its selection inverted. The adapter never
 * changes its own list after a tap, so the caller must call submitChoices again to show the new
 * state.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.selector

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionDesignType
import com.ixdaro.ecommerce.databinding.ItemPeriodTrackerCheckboxSelectorBinding

class PeriodTrackerSelectorAdapter(
    private val interactor: PeriodTrackerSelectorInteractor,
    private val designType: QuestionDesignType?
) : RecyclerView.Adapter<PeriodTrackerSelectorAdapter.PeriodTrackerSelectorViewHolder>() {
    /**
     * The adapter's own copy of the choices, replaced only by submitChoices.
     */
    private val choices: MutableList<Choice> = mutableListOf()

    inner class PeriodTrackerSelectorViewHolder(private val binding: ItemPeriodTrackerCheckboxSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        fun bind(choice: Choice) {
            binding.title.text = choice.label.orEmpty()
            binding.stateIcon.setImageDrawable(ContextCompat.getDrawable(context, choice.getCheckboxIcon()))
            // The listeners are set on every bind, so a recycled row always reports the choice it
            // currently shows.
            binding.root.setOnClickListener { onRowClick(choice, it) }
            binding.stateIcon.setOnClickListener { onIconClick(choice, it) }
        }

        private fun onRowClick(choice: Choice, view: View) {
            // A null selected counts as unselected: null or false gives true, and true gives
            // false.
            interactor.onChoiceSelected(choice.copy(selected = choice.selected != true))
        }

        private fun onIconClick(choice: Choice, view: View) {
            interactor.onChoiceSelected(choice.copy(selected = choice.selected != true))
        }
    }

    /**
     * A MULTI_SELECT question gets checkbox icons and a SINGLE_SELECT question gets radio icons.
     * Any other design type, including null, always shows the unchecked checkbox, even when the
     * choice is selected.
     */
    private fun Choice.getCheckboxIcon(): Int {
        val isSelected = selected == true
        return when {
            (designType == QuestionDesignType.MULTI_SELECT && !isSelected) -> R.drawable.ic_period_tracker_questionnaire_unchecked_cb
            (designType == QuestionDesignType.MULTI_SELECT && isSelected) -> R.drawable.ic_period_tracker_questionnaire_checked_cb
            (designType == QuestionDesignType.SINGLE_SELECT && isSelected) -> R.drawable.ic_period_tracker_questionnaire_checked_rb
            (designType == QuestionDesignType.SINGLE_SELECT && !isSelected) -> R.drawable.ic_period_tracker_questionnaire_unchecked_rb
            else -> R.drawable.ic_period_tracker_questionnaire_unchecked_cb
        }
    }

    override fun onBindViewHolder(holder: PeriodTrackerSelectorViewHolder, position: Int) {
        holder.bind(choices[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodTrackerSelectorViewHolder {
        return PeriodTrackerSelectorViewHolder(
            ItemPeriodTrackerCheckboxSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitChoices(listOfChoice: List<Choice>) {
        choices.clear()
        choices.addAll(listOfChoice)
        // The whole list is redrawn because there is no diffing against the old contents.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return choices.size
    }
}
