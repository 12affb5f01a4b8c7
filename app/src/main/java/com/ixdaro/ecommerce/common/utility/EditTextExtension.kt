/*
 * Extension helpers for text fields: a required-field check that shows its error on the enclosing
 * TextInputLayout, a length cap, and a date picker that fills the field with a dd/MM/yyyy string
 * when the user picks a date.
 */
package com.ixdaro.ecommerce.common.utility

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.text.InputFilter
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun TextInputEditText.isNotNullOrEmpty(@StringRes errorStringId: Int): Boolean {
    val errorMessage = context.getString(errorStringId)
    // Assumes the field's grandparent is a TextInputLayout; the cast throws otherwise.
    val textInputLayout = parent.parent as TextInputLayout
    textInputLayout.isErrorEnabled = false
    addTextChangeListener {
        textInputLayout.error = null
    }
    // Trimming makes whitespace-only input count as empty.
    return if (this.text.toString().trim().isEmpty()) {
        textInputLayout.error = errorMessage
        false
    } else {
        true
    }
}

fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing input filter with this single length filter.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

@SuppressLint("SetTextI18n")
fun EditText.showDatePicker(
    calendar: Calendar? = null,
    @StyleRes themeResId: Int? = null,
    maxDate: Long? = null,
    minDate: Long? = null,
    onDateSet: (() -> Unit )? = null
) {
    // Without a calendar the dialog opens on today's date; the dialog is built once here and
    // reused by every later click.
    val calendarInstance = calendar ?: Calendar.getInstance(TimeZone.getDefault())
    val datePickerDialog = DatePickerDialog(
        context,
        themeResId ?: 0,
        { _, year, month, dayOfMonth ->
            val date: Calendar = Calendar.getInstance(TimeZone.getDefault())
            date.set(Calendar.YEAR, year)
            // DatePicker months are zero-based like Calendar.MONTH, so month index 2 with day 5
            // formats as 05/03/ followed by the year.
            date.set(Calendar.MONTH, month)
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            setText(SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH).format(date.time))
            onDateSet?.invoke()
        },
        calendarInstance.get(Calendar.YEAR),
        calendarInstance.get(Calendar.MONTH),
        calendarInstance.get(Calendar.DAY_OF_MONTH)
    )
    maxDate?.let {
        datePickerDialog.datePicker.maxDate = it
    }
    minDate?.let {
        datePickerDialog.datePicker.minDate = it
    }

    this.setOnClickListener {
        hideKeyboard(context, this)
        datePickerDialog.show()
    }
}
