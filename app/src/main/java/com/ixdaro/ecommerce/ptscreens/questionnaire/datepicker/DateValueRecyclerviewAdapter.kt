/*
 * Binds one calendar day cell per CalendarDateData and styles it by whether it is selected and
 * whether its date is after today. A click sends the interactor a copy of the day marked as
 * selected. DatePickerRecyclerviewAdapter feeds the lists through submitList, and DIFF_CALLBACK is
 * handed to the ListAdapter base class in the common utility package.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.ptscreens.util.CalendarDateData

class DateValueRecyclerviewAdapter(
    private val interactor: DateValueInteractor
) : ListAdapter<CalendarDateData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /***********************************************
         * DIFF CALLBACK
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CalendarDateData>() {

            // The identity and content checks are the same: both compare date and isSelected. A
            // cell whose selection flips therefore counts as a different item, not as a changed
            // one.
            override fun areItemsTheSame(
                oldItem: CalendarDateData,
                newItem: CalendarDateData
            ): Boolean {
                return oldItem.date == newItem.date
                        &&
                        oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(
                oldItem: CalendarDateData,
                newItem: CalendarDateData
            ): Boolean {
                return oldItem.date == newItem.date
                        &&
                        oldItem.isSelected == newItem.isSelected
            }
        }
    }

    /**************************************
     * ON DAY CLICK
     */
    private fun onDayClick(dayData : CalendarDateData?, view: View) {
        // Sends a copy with isSelected set to true; if dayData is null, null is passed through to
        // onDateSelected.
        interactor.onDateSelected(
            dayData?.copy(
                isSelected = true
            )
        )
    }

    /******************************************
     * BIND VIEW HOLDER
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // get day data
        val dayData = currentList.getOrNull(position)

        // UI
        val itemView = holder.itemView
        // Views are looked up by id on every bind, and the safe calls below tolerate a missing
        // view.
        val tvDayValue = itemView.findViewById<TextView>(R.id.tv_day_value)
        val viewSelectedDay = itemView.findViewById<View>(R.id.view_selected_day)

        // select font
        val fontId = when(dayData?.isSelected == true) {
            // A null item is styled like an unselected day.
            true -> R.font.proxima_nova_semibold
            else -> R.font.proxima_nova_regular
        }

        // select color
        val colorId = when {
            dayData?.isSelected == true -> R.color.white
            // Selection is checked before the future-date grey, so a selected future date would
            // still be white. Past dates, today and cells without a date use the primary text
            // color.
            dayData?.date?.isAfter(DateUtil.today()) == true -> R.color.text_grey
            else -> R.color.colorPrimaryText
        }

        // apply stuff
        tvDayValue?.typeface = ResourcesCompat.getFont(
            itemView.context,
            fontId
        )
        tvDayValue?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                colorId
            )
        )

        // set day text
        tvDayValue?.text = "${dayData?.text.orEmpty()}"
        // The highlight is hidden only when isSelected is explicitly false, so a null item leaves
        // it visible.
        viewSelectedDay?.visibility = if(dayData?.isSelected == false) View.INVISIBLE else View.VISIBLE
        // Only dates on or before today are enabled, and a null date disables the cell. For
        // example, with today as 10 May, 10 May is enabled and 11 May is disabled.
        itemView.isEnabled = dayData?.date?.isAfter(DateUtil.today()) == false
        // A disabled view does not fire its click listener, so only enabled days reach onDayClick.
        itemView.setOnClickListener {
            onDayClick(
                dayData = dayData,
                view = it
            )
        }
    }

    /**********************************************
     * on create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A plain anonymous holder is enough because onBindViewHolder finds its views by id each
        // time.
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_calendar_day_value, parent, false
            )
        ) {}
    }
}
