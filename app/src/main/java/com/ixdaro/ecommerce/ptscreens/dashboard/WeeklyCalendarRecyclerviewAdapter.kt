/*
 * Renders a list of days for the dashboard's weekly calendar and reports taps back through the
 * interactor. The whole list is replaced through updateWeekDays, which redraws every item. Each
 * item shows the short weekday name and the day of month. It also shows a top marker when the day
 * is selected and a bottom bar tinted with the day's surfaceTint color.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ItemWeeklyCalendarBinding
import com.ixdaro.ecommerce.ptscreens.util.PTDashboardDataType
import java.time.format.TextStyle
import java.util.Locale

class WeeklyCalendarRecyclerviewAdapter(
    private val interactor: WeeklyCalendarInteractor
): RecyclerView.Adapter<WeeklyCalendarRecyclerviewAdapter.WeeklyCalendarRecyclerviewViewHolder>() {
    private var weekDays = mutableListOf<WeeklyCalendarData>()

    inner class WeeklyCalendarRecyclerviewViewHolder(
        private val binding: ItemWeeklyCalendarBinding
    ): RecyclerView.ViewHolder(binding.root) {
        private val context : Context = binding.root.context
        fun bind(weeklyCalendarData: WeeklyCalendarData) {
            val day = weeklyCalendarData.periodTrackerDashboardData.date
            // The short name follows the device locale, for example Mon in English; the date is
            // only the day of month, so the fifth shows 5.
            binding.tvWeekDay.text = day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            binding.tvDate.text = day.dayOfMonth.toString()
            // INVISIBLE rather than GONE keeps the space the marker takes.
            binding.viewTop.visibility = if (weeklyCalendarData.isSelected)
                View.VISIBLE
            else
                View.INVISIBLE
            val color = weeklyCalendarData.periodTrackerDashboardData.surfaceTint
            if (color != null) {
                // surfaceTint is a color resource id, resolved against this item's context.
                val colorValue = ContextCompat.getColor(context, color)

                binding.viewBottom.visibility = View.VISIBLE
                binding.viewBottom.backgroundTintList = ColorStateList.valueOf(colorValue)
                // Only period days use the tint for the date text; other tinted days set it to the
                // primary text color. Days without a tint leave the text color as it was.
                if (weeklyCalendarData.periodTrackerDashboardData.type == PTDashboardDataType.PERIOD) {
                    binding.tvDate.setTextColor(colorValue)
                } else {
                    binding.tvDate.setTextColor(
                        ContextCompat.getColor(context, R.color.colorPrimaryText))
                }
            } else {
                binding.viewBottom.visibility = View.INVISIBLE
            }

            // The listener is set again on every bind, so a recycled view reports the day it now
            // shows.
            binding.root.setOnClickListener {
                interactor.onDaySelected(weeklyCalendarData)
            }
        }
    }

    override fun onBindViewHolder(holder: WeeklyCalendarRecyclerviewViewHolder, position: Int) {
        holder.bind(weekDays[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WeeklyCalendarRecyclerviewViewHolder {
        val binding = ItemWeeklyCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WeeklyCalendarRecyclerviewViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWeekDays(listOfWeekDays: List<WeeklyCalendarData>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list
        // don't change what is shown.
        weekDays.clear()
        weekDays.addAll(listOfWeekDays)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return weekDays.size
    }
}
