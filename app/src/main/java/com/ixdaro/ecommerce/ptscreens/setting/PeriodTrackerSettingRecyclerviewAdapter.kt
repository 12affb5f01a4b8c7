/*
 * Shows questionnaire questions as settings rows, each with a title, an optional subtitle and an
 * input field that is either a date picker or a dropdown of choices. setQuestions replaces the
 * whole list and redraws it, and onBindViewHolder passes each question to its view holder, whose
 * bind sets up the field according to the question's design type. Answers go out through the
 * interactor's onAnswerChanged, both when the user picks a value and when bind fills in a default
 * for an unanswered question, so binding a row can itself trigger that callback.
 */
package com.ixdaro.ecommerce.ptscreens.setting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionDesignType
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.showDatePicker
import com.ixdaro.ecommerce.databinding.ItemPeriodTrackerSettingBinding
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone

class PeriodTrackerSettingRecyclerviewAdapter(
    private val interactor: PeriodTrackerSettingInteractor
) : RecyclerView.Adapter<PeriodTrackerSettingRecyclerviewAdapter.PeriodTrackerSettingRecyclerviewViewHolder>() {

    /**
     * Replaced as a whole by setQuestions and never changed item by item.
     */
    private var questions: List<QuestionnaireResponse> = emptyList()

    override fun getItemCount() = questions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PeriodTrackerSettingRecyclerviewViewHolder {
        val binding = ItemPeriodTrackerSettingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PeriodTrackerSettingRecyclerviewViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestions(questionnaireResponse: List<QuestionnaireResponse>) {
        questions = questionnaireResponse
        // The list is swapped with no diffing, so every row is rebound, and rows without an answer
        // report their defaults again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PeriodTrackerSettingRecyclerviewViewHolder, position: Int) {
        // A position past the end of the list leaves the holder as it was.
        questions.getOrNull(position)?.let(holder::bind)
    }

    inner class PeriodTrackerSettingRecyclerviewViewHolder(
        private val binding: ItemPeriodTrackerSettingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(question: QuestionnaireResponse) {
            // isInvisible keeps the title's space when it is blank, while the subtitle below fully
            // collapses.
            binding.titleText.isInvisible = question.title.isBlank()
            binding.titleText.text = question.title

            binding.subtitleText.isVisible = !question.description.isBlank()
            binding.subtitleText.text = question.description

            when (question.designType) {
                QuestionDesignType.DATE_PICKER -> {
                    // Holders are recycled across design types, so the dropdown icon set in the
                    // other branch has to be cleared here.
                    binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    binding.textInputLayout.endIconDrawable = null
                    val choice = question.choices?.firstOrNull()
                    // Stored answers use yyyy-MM-dd; when there is no choice or it can't be
                    // parsed, date is null and the else branch falls back to today.
                    val date = DateUtil.parseLocalDate(choice?.choice ?: "", "yyyy-MM-dd")
                    val today = DateUtil.today()
                    // A stored date is only reformatted for display and is not reported; only the
                    // today fallback is sent to the interactor, on every bind of an unanswered
                    // date row.
                    val selectedDate = if (date != null) {
                        val formattedDate = DateUtil.formatLocalDate(date, "dd/MM/yyyy")
                        Choice(formattedDate, formattedDate, selected = true)
                    } else {
                        val todayChoice = Choice(
                            DateUtil.formatLocalDate(today, "dd/MM/yyyy"),
                            DateUtil.formatLocalDate(today, "dd/MM/yyyy"),
                            selected = true
                        )
                        interactor.onAnswerChanged(question, todayChoice)
                        todayChoice
                    }
                    binding.autoCompleteTextView.setText(selectedDate.label, false)

                    // Taps on the surrounding layout are passed on to the text field.
                    binding.textInputLayout.setOnClickListener {
                        binding.autoCompleteTextView.performClick()
                    }

                    // Starts on the first of the current month and goes back previousMonths
                    // months; a missing or non-numeric value counts as 0. For example, "3" gives
                    // the first day of the month three months earlier.
                    val fromDate = DateUtil.today().withDayOfMonth(1)
                        .minusMonths((question.meta?.previousMonths?.toIntOrNull() ?: 0).toLong())
                    val toDate = DateUtil.today()
                        .minusMonths((question.meta?.nextMonths?.toIntOrNull() ?: 0).toLong())
                    // Calendar months are zero-based, hence monthValue - 1; the time-of-day fields
                    // keep the current time.
                    val minCalendar = Calendar.getInstance(TimeZone.getDefault())
                        .apply { set(fromDate.year, fromDate.monthValue - 1, fromDate.dayOfMonth) }
                    val maxCalendar = Calendar.getInstance(TimeZone.getDefault())
                        .apply { set(toDate.year, toDate.monthValue - 1, toDate.dayOfMonth) }
                    binding.autoCompleteTextView.showDatePicker(
                        getSelectedCalendar(),
                        R.style.my_dialog_theme, System.currentTimeMillis(),
                        minCalendar.timeInMillis
                    ) {
                        interactor.onAnswerChanged(
                            question, Choice(
                                DateUtil.convertDateFormat(
                                    binding.autoCompleteTextView.text.toString(),
                                    "dd/MM/yyyy", "yyyy-MM-dd"
                                ), DateUtil.convertDateFormat(
                                    binding.autoCompleteTextView.text.toString(),
                                    "dd/MM/yyyy", "yyyy-MM-dd"
                                ), selected = true
                            )
                        )
                    }
                }
                else -> {
                    // Restores the dropdown icon that a recycled date-picker row may have removed.
                    binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
                    binding.textInputLayout.endIconDrawable = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_period_tracker_drop_down)
                    // With no choices, the dropdown is empty and no default answer is sent.
                    val choices = question.choices ?: emptyList()
                    // Adapter positions match indexes in choices because the labels are mapped one
                    // to one, with null labels shown as empty.
                    val adapter = ArrayAdapter(
                        binding.root.context, R.layout.item_period_tracker_setting_drop_down,
                        R.id.tv_dropdown, choices.map { it.label.orEmpty() }
                    )
                    binding.autoCompleteTextView.setAdapter(adapter)
                    binding.autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
                        val choice = choices.getOrNull(position)
                        // Shows the label, a space and any postfix, such as "28 days" for label
                        // "28" and postfix "days".
                        binding.autoCompleteTextView.setText(
                            "${choice?.label} ${question.meta?.postfix ?: ""}",
                            false
                        )
                        // copy marks the picked choice as selected without changing the question's
                        // own list.
                        choice?.let { interactor.onAnswerChanged(question, it.copy(selected = true)) }
                    }
                    // If several choices are marked selected, the first one is used.
                    val selected = choices.find { it.selected == true }
                    if (selected != null) {
                        binding.autoCompleteTextView.setText(
                            "${selected.label} ${question.meta?.postfix ?: ""}",
                            false
                        )
                    } else {
                        // When nothing is selected, the first choice becomes the default and is
                        // reported to the interactor during binding.
                        choices.firstOrNull()?.let { choice ->
                            interactor.onAnswerChanged(question, choice.copy(selected = true))
                            binding.autoCompleteTextView.setText(
                                "${choice.label} ${question.meta?.postfix ?: ""}", false
                            )
                        }
                    }
                }
            }
        }

        // Calendar for the date currently shown in the field, or today if it can't be parsed
        private fun getSelectedCalendar(): Calendar {
            // Falls back to today when the field is empty or not in dd/MM/yyyy.
            val date: LocalDate = DateUtil.parseLocalDate(binding.autoCompleteTextView.text.toString(), "dd/MM/yyyy") ?: DateUtil.today()
            return Calendar.getInstance(TimeZone.getDefault())
                .apply { set(date.year, date.monthValue - 1, date.dayOfMonth) }
        }
    }
}
