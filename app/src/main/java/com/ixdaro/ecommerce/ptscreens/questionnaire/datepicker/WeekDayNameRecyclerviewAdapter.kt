/*
 * Fills a RecyclerView with the locale's short weekday names, one item each. Each item inflates
 * item_calendar_day_name and sets its tv_day_name text from the list at that position.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.datepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import java.text.DateFormatSymbols

/**
 * shortWeekdays is indexed by Calendar day constants starting at 1, so entry 0 is empty. The
 * filter drops it and leaves seven names, Sunday first.
 */
class WeekDayNameRecyclerviewAdapter(
    private val listOfShortWeekDayName: List<String> =
        DateFormatSymbols().shortWeekdays.filter { it.isNullOrBlank().not() }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = listOfShortWeekDayName.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_calendar_day_name, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_day_name)?.let {
            // A position past the list shows empty text. If the layout has no tv_day_name, nothing
            // is set.
            it.text = listOfShortWeekDayName.elementAtOrNull(position) ?: ""
        }
    }
}
