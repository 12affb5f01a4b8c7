/*
 * Renders one calendar month per list item for period history. setDates supplies dates that each
 * stand for a month, and bind builds that month's grid from buildCalendarDates. When periodData
 * has a start date, length and cycle length, bind attaches the matching day data from
 * periodCalendarDays to each dated cell. The merged cells go to a nested
 * PeriodTrackerHistoryCalendarRecyclerviewAdapter, weekday names go to a second nested list, and
 * the localized month name becomes the header. The periodData given at construction is shared by
 * every holder.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.databinding.ItemQuestionnaireCalendarBinding
import com.ixdaro.ecommerce.ptscreens.questionnaire.datepicker.WeekDayNameRecyclerviewAdapter
import com.ixdaro.ecommerce.ptscreens.util.buildCalendarDates
import com.ixdaro.ecommerce.ptscreens.util.periodCalendarDays
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class PeriodTrackerHistoryRecyclerviewAdapter(
    private val periodData: PeriodData?
) : RecyclerView.Adapter<PeriodTrackerHistoryRecyclerviewAdapter.PeriodTrackerHistoryViewHolder>() {

    /**
     * Replaced wholesale by setDates; each entry only matters for its month and year, since bind
     * spans the whole month around it.
     */
    private var dates: List<LocalDate> = listOf()

    override fun onBindViewHolder(holder: PeriodTrackerHistoryViewHolder, position: Int) {
        // getOrNull leaves the holder unbound instead of throwing if position falls outside dates.
        dates.getOrNull(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodTrackerHistoryViewHolder {
        return PeriodTrackerHistoryViewHolder(
            ItemQuestionnaireCalendarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDates(listOfCalendarMonthData: List<LocalDate>) {
        this.dates = listOfCalendarMonthData
        // The whole list is redrawn because the new list may differ from the old one at any
        // position.
        notifyDataSetChanged()
    }

    override fun getItemCount() =
        dates.size

    inner class PeriodTrackerHistoryViewHolder(
        private val binding: ItemQuestionnaireCalendarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: LocalDate) {

            with(binding.weekDayNames) {
                // A new weekday-name adapter is set on every bind, so a recycled holder never
                // keeps a previous one.
                adapter = WeekDayNameRecyclerviewAdapter()
            }

            // lengthOfMonth gives the real month length, so for any date in a 30-day month the
            // range is day 1 to day 30, and February follows leap years.
            val firstDate = date.withDayOfMonth(1)
            val lastDate = date.withDayOfMonth(date.lengthOfMonth())

            // All three period fields must be non-null; if any is missing, no period data is
            // computed and every cell is built plain.
            val monthData = if(periodData?.periodStartDate == null || periodData.periodLength == null || periodData.periodCycleLength == null) {
                null
            } else {
                periodCalendarDays(
                    startDate = firstDate,
                    endDate = lastDate,
                    periodStartDate = periodData.periodStartDate,
                    periodLength = periodData.periodLength,
                    periodCycleLength = periodData.periodCycleLength
                )
            }
            // The grid cells, each with an optional date and display text, come from
            // buildCalendarDates with today passed as the selected date.
            val currentCalendarData =
                date.buildCalendarDates(selectedDate = DateUtil.today())
            val list = mutableListOf<PeriodHistoryData>()

            // An empty period result is handled the same way as a missing one.
            if (monthData.isNullOrEmpty()) {
                currentCalendarData.forEach {
                    list.add(PeriodHistoryData(date = it.date, periodTrackerDashboardData = null, text = it.text))
                }
            } else {
                currentCalendarData.forEach {
                    // Cells without a date still get added, only without period data, so the list
                    // keeps the same order and count as currentCalendarData.
                    if (it.date != null) {
                        // firstOrNull scans monthData once per dated cell and uses only the first
                        // entry whose date matches; a day with no entry gets null.
                        list.add(
                            PeriodHistoryData(
                                date = it.date,
                                periodTrackerDashboardData = monthData.firstOrNull { data -> data.date == it.date },
                                text = it.text
                            )
                        )
                    } else {
                        list.add(PeriodHistoryData(date = it.date, periodTrackerDashboardData = null, text = it.text))
                    }
                }
            }
            // A new nested adapter is created on each bind from the merged list.
            val historyAdapter = PeriodTrackerHistoryCalendarRecyclerviewAdapter(list)
            with(binding.weekDayValues) {
                adapter = historyAdapter
            }

            // The header uses the full month name in the device's default locale.
            binding.monthName.text = date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())

        }
    }


}
