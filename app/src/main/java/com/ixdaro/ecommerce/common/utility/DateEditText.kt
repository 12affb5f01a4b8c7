package com.ixdaro.ecommerce.common.utility

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A date-of-birth field: not typed into; a tap opens a date picker bounded by [minDate] and
 * [maxDate] that writes the chosen date as dd/MM/yyyy.
 */
class DateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    /** The earliest date allowed (1900-01-01 by default). */
    var minDate: Date = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1, 0, 0, 0) }.time

    /** The latest date allowed (today by default). */
    @JvmField var maxDate: Date = Date()

    fun setMaxDate(date: Date) {
        maxDate = date
    }

    /** Makes the field open the bounded date picker on a tap instead of taking typed text. */
    fun setupDateInput() {
        isFocusable = false
        isClickable = true
        isLongClickable = false
        setOnClickListener { showPicker() }
    }

    private fun showPicker() {
        val format = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH)
        val start = Calendar.getInstance().apply {
            time = text?.toString()?.let { runCatching { format.parse(it) }.getOrNull() } ?: maxDate
        }
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            val chosen = Calendar.getInstance().apply { set(year, month, day) }
            setText(format.format(chosen.time))
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = minDate.time
        dialog.datePicker.maxDate = maxDate.time
        dialog.show()
    }

    companion object {
        const val DATE_PATTERN = "dd/MM/yyyy"
    }
}
