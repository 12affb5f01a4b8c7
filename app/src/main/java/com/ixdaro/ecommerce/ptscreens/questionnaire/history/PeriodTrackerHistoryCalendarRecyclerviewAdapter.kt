/*
 * Shows one calendar day cell per entry of the constructor list, inflating item_calendar_day_value
 * for every row. onCreateViewHolder builds a plain holder, and onBindViewHolder looks the entry up
 * by position, writes its text, colours it white for period days, and shows a tinted marker only
 * when the entry has a surface tint. The diff callback compares CalendarDateData, yet the row
 * count and bound values come from the constructor list.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.history

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.ptscreens.util.CalendarDateData
import com.ixdaro.ecommerce.ptscreens.util.PTDashboardDataType

class PeriodTrackerHistoryCalendarRecyclerviewAdapter(
    private val listOfDayValue: List<PeriodHistoryData>
) : ListAdapter<CalendarDateData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Items match by date alone, and a change in isSelected with the same date counts as a
         * content change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CalendarDateData>() {
            override fun areItemsTheSame(oldItem: CalendarDateData, newItem: CalendarDateData): Boolean =
                oldItem.date == newItem.date

            override fun areContentsTheSame(oldItem: CalendarDateData, newItem: CalendarDateData): Boolean =
                oldItem.date == newItem.date && oldItem.isSelected == newItem.isSelected
        }
    }

    /**
     * The count is the size of the constructor list, so the number of rows is fixed when the
     * adapter is built.
     */
    override fun getItemCount(): Int = listOfDayValue.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar_day_value, parent, false)
        // An anonymous holder is enough because each bind looks its views up with findViewById.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position gives null, which binds empty text, the primary text colour and
        // an invisible marker.
        val dayValue = listOfDayValue.getOrNull(position)
        holder.itemView.apply {
            val tvDateValue: TextView? = findViewById(R.id.tv_day_value)
            val isPeriod = dayValue?.periodTrackerDashboardData?.type == PTDashboardDataType.PERIOD
            tvDateValue?.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isPeriod) R.color.white else R.color.colorPrimaryText
                )
            )
            val viewSelectedDay: View? = findViewById(R.id.view_selected_day)
            tvDateValue?.text = dayValue?.text ?: ""

            val colorRes = dayValue?.periodTrackerDashboardData?.surfaceTint
            // INVISIBLE rather than GONE keeps the marker's layout space when there is no tint.
            viewSelectedDay?.visibility = if (colorRes == null) View.INVISIBLE else View.VISIBLE
            colorRes?.let {
                // surfaceTint is treated as a colour resource id and resolved against the item
                // view's context.
                val colorInt = ContextCompat.getColor(context, it)
                viewSelectedDay?.backgroundTintList = ColorStateList.valueOf(colorInt)
            }
        }
    }
}
