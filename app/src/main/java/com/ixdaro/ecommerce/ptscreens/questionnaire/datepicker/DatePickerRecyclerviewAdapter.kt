/*
 * Shows one calendar page per month, and each page holds its own day-grid adapter listing that
 * month's dates with the selected date marked. setMonths must run first: it stores the months and
 * adds one DateValueRecyclerviewAdapter per month, and bind and refreshDayAdapter later pick that
 * adapter by the same index. setSelectedDate writes the new date into every month's data but
 * resubmits day lists only for the month of the old selection and the month of the new one. Day
 * clicks from every grid go to the single DateValueInteractor passed in.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.datepicker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.ItemQuestionnaireCalendarBinding
import com.ixdaro.ecommerce.ptscreens.util.CalendarDateData
import com.ixdaro.ecommerce.ptscreens.util.CalendarMonthData
import com.ixdaro.ecommerce.ptscreens.util.buildCalendarDates
import java.time.format.TextStyle
import java.util.Locale

class DatePickerRecyclerviewAdapter(
    private val dateValueInteractor: DateValueInteractor
) : RecyclerView.Adapter<DatePickerRecyclerviewAdapter.DatePickerRecyclerviewViewHolder>() {

    private var months = emptyList<CalendarMonthData>()
    /**
     * Indexed in parallel with months, so a month page reuses the adapter at its own position each
     * time it is bound.
     */
    private val dayAdapters = mutableListOf<DateValueRecyclerviewAdapter>()


    /************************************
     * UPDATE DAY ADAPTER
     */
    private fun refreshDayAdapter(position: Int) = dayAdapters.getOrNull(position)?.let { dayAdapter ->
        months.getOrNull(position)?.let { monthData ->
            dayAdapter.submitList(
                monthData.date.buildCalendarDates(
                    selectedDate = monthData.selectedDate
                )
            )
        }
    }

    /***********************************
     * BIND VIEW HOLDER
     */
    override fun onBindViewHolder(holder: DatePickerRecyclerviewViewHolder, position: Int) {
        // Positions outside the months list are ignored instead of throwing.
        months.getOrNull(position)?.let { monthData ->
            holder.bind(
                calendarMonthData = monthData
            )
        }
    }

    /*************************************************
     * DATEPICKER VIEW HOLDER
     */
    inner class DatePickerRecyclerviewViewHolder(
        private val binding: ItemQuestionnaireCalendarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /*******************************************
         * FILL UI USING DATA
         */
        fun bind(calendarMonthData: CalendarMonthData) {
            binding.apply {
                // A new week-day name adapter is created on every bind.
                weekDayNames.adapter = WeekDayNameRecyclerviewAdapter()
                // bindingAdapterPosition picks this month's own day adapter; if none exists at
                // that index, the grid gets a null adapter and shows no days.
                weekDayValues.adapter = dayAdapters.getOrNull(bindingAdapterPosition)?.apply {
                    submitList(calendarMonthData.date.buildCalendarDates(calendarMonthData.selectedDate))
                }
                // The month name uses the full form in the device's default locale, so a date in
                // March shows as "March" under an English locale.
                monthName.text = calendarMonthData.date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            }
        }
    }

    /**********************************************************
     * CREATE VIEW HOLDER
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerRecyclerviewViewHolder {
        return DatePickerRecyclerviewViewHolder(
            binding = ItemQuestionnaireCalendarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /***********************************************************************
     * SELECT DATE
     */
    fun setSelectedDate(currentItem: CalendarDateData) {
        // Nothing happens before setMonths has supplied months, or when the clicked cell has no
        // date. The last month's selectedDate stands for the previous selection, which works
        // because every month is given the same selectedDate below. Months are matched on their
        // first-of-month date, so 14 March and 2 March both map to the March page.
        if(months.isNotEmpty() && currentItem.date != null) {

            // lookup previous selected date
            val previousSelectedDate = months.last().selectedDate

            // get month of the previous selected date
            val previousMonthIndex = months.indexOfFirst { data ->
                data.date.withDayOfMonth(1) == previousSelectedDate?.withDayOfMonth(1)
            }

            // get actual selected month
            val currentMonthIndex = months.indexOfFirst { data ->
                data.date.withDayOfMonth(1) == currentItem.date.withDayOfMonth(1)
            }

            // update months with new selected date value
            months = months.map { monthData ->
                monthData.copy(
                    selectedDate = currentItem.date
                )
            }

            // when selected date is in same month
            // update only that month, otherwise
            // update both the previous and the current month
            if(previousMonthIndex == currentMonthIndex && currentMonthIndex != RecyclerView.NO_POSITION) {
                // indexOfFirst returns -1 when no month matches, the same value as
                // RecyclerView.NO_POSITION. For example, moving from 3 March to 20 March gives
                // equal indexes, so only March is resubmitted.
                refreshDayAdapter(currentMonthIndex)
            }
            else {
                // Moving from 3 March to 2 April refreshes March here and April below. If there
                // was no earlier selection, or it lies outside the listed months, the index is -1
                // and this step is skipped.
                if(previousMonthIndex != RecyclerView.NO_POSITION) {
                    refreshDayAdapter(previousMonthIndex)
                }
                if(currentMonthIndex != RecyclerView.NO_POSITION) {
                    refreshDayAdapter(currentMonthIndex)
                }
            }
        }
    }


    /*****************************************************
     * SET MONTHS DATA
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMonths(listOfCalendarMonthData: List<CalendarMonthData>) {
        // set months
        months = listOfCalendarMonthData

        // create day adapters on per month
        listOfCalendarMonthData.forEach {
            // Each month's day adapter shares the same interactor, so a click in any month reaches
            // one handler.
            dayAdapters.add(DateValueRecyclerviewAdapter(dateValueInteractor))
        }

        // notify
        notifyDataSetChanged()
    }

    /**********************************
     * ITEM COUNT
     */
    override fun getItemCount() = months.size
}
