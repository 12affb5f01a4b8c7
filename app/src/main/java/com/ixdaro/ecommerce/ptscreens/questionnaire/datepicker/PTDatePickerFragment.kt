/*
 * Shows one date question from a questionnaire as a vertical list of months and stores the picked
 * day back into the questionnaire view model. The question index comes from the arguments set by
 * newInstance. Each read of currentResponse looks up the view model's list at that index, so -1 or
 * an out-of-range index gives null and an empty title. After the view is created, the question
 * text is bound, months around today are built and the list scrolls to the current month. The
 * adapter reports taps through onDateSelected, which marks the date and saves it as a choice.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerDatePickerBinding
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel
import com.ixdaro.ecommerce.ptscreens.util.CalendarDateData
import com.ixdaro.ecommerce.ptscreens.util.CalendarMonthData
import java.time.LocalDate

class PTDatePickerFragment : BaseFragmentViewModel(), DateValueInteractor {

    private var binding: FragmentPeriodTrackerDatePickerBinding? = null
    private var questionPosition = -1

    /**
     * When the parent is a QuestionnaireContainerFragment, the view model is scoped to it, so
     * every question page shares its questionnaire list and selections. Otherwise this fragment
     * gets its own instance.
     */
    private val viewModelLazy = lazy {
        val parent = parentFragment
        if (parent is QuestionnaireContainerFragment) {
            ViewModelProvider(parent, viewModelFactory)[QuestionnaireContainerViewModel::class.java]
        } else {
            ViewModelProvider(this, viewModelFactory)[QuestionnaireContainerViewModel::class.java]
        }
    }

    private val containerViewModel: QuestionnaireContainerViewModel
        get() = viewModelLazy.value

    override fun getViewModel(): BaseViewModel = containerViewModel

    private val currentResponse: QuestionnaireResponse?
        get() = containerViewModel.questionnaireList.elementAtOrNull(questionPosition)

    /**
     * The adapter receives this fragment as its DateValueInteractor, so date taps come back
     * through onDateSelected.
     */
    private val adapter = DatePickerRecyclerviewAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key fall back to -1, which makes currentResponse null.
        questionPosition = arguments?.getInt(PT_DATE_PICKER_POSITION, -1) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeriodTrackerDatePickerBinding.inflate(inflater, container, false)
        // The assertion holds because binding was assigned on the line above. onDestroyView clears
        // it so the view is not kept after it is destroyed.
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindQuestion()
    }

    private fun setupCalendar() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PTDatePickerFragment.adapter
        }

        // Offsets run from minus previousMonths to plus nextMonths, each parsed from meta text,
        // with 0 for a missing or non-numeric value. For example, "2" and "1" give offsets -2..1,
        // which is four months from two months ago to next month. With both at 0, only the current
        // month is listed.
        val months = ((0 - (currentResponse?.meta?.previousMonths?.toIntOrNull() ?: 0))..(0 + (currentResponse?.meta?.nextMonths?.toIntOrNull() ?: 0))).map {
            CalendarMonthData(
                DateUtil.today().plusMonths(it.toLong()),
                null
            )
        }

        adapter.setMonths(months)
        // Comparing first-of-month dates finds the current month's entry whatever today's day is.
        // In the example above it is at index 2, which equals previousMonths.
        val today = DateUtil.today().withDayOfMonth(1)
        val todayPosition = months.indexOfFirst { it.date.withDayOfMonth(1) == today }

        scrollToQuestion(todayPosition)
    }

    private fun scrollToQuestion(position: Int) {
        // -1 means no month matched the current one, so no scroll happens.
        if (position == -1) return

        try {
            // Posting defers the scroll until after layout, so the recycler view's children exist
            // and have positions.
            binding?.nestedScrollView?.post {
                scrollToChild(position)
            }
        } catch (_: Throwable) {
        }
    }

    private fun scrollToChild(position: Int) {
        // Scrolls to the y of the recycler child at that index. If that child isn't laid out, the
        // scroll goes to 0.
        binding?.nestedScrollView?.scrollTo(
            0,
            binding?.recyclerView?.getChildAt(position)?.y?.toInt() ?: 0
        )
    }

    override fun onDateSelected(data: CalendarDateData?) {
        // Taps without a date are ignored. Otherwise the adapter updates its selection before the
        // date is stored.
        if (data?.date != null) {
            adapter.setSelectedDate(data)
            saveSelectedDate(data.date)
        }
    }

    private fun bindQuestion() {
        binding?.questionLayout?.tvTitle?.text = currentResponse?.title ?: ""
        binding?.questionLayout?.tvDescription?.text = currentResponse?.description ?: ""
        // The description is hidden when it is null or blank.
        binding?.questionLayout?.tvDescription?.isVisible = currentResponse?.description.isNullOrBlank().not()

        setupCalendar()
    }

    private fun saveSelectedDate(date: LocalDate?) {
        // The same yyyy-MM-dd string fills both of the first two Choice fields. currentResponse
        // may be null here if the index was invalid.
        containerViewModel.selectChoice(
            questionnaire = currentResponse,
            selectedChoice = Choice(
                DateUtil.formatLocalDate(date, "yyyy-MM-dd"),
                DateUtil.formatLocalDate(date, "yyyy-MM-dd"),
                null,
                true
            )
        )
    }

    companion object {
        private const val PT_DATE_PICKER_POSITION = "questionPosition"

        @JvmStatic
        fun newInstance(position: Int) = PTDatePickerFragment().apply {
            arguments = Bundle().apply {
                putInt(PT_DATE_PICKER_POSITION, position)
            }
        }
    }
}
