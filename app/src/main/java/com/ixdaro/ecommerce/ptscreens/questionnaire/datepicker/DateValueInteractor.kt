/*
 * Callback for a picked calendar date, which may arrive as null.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.datepicker

import com.ixdaro.ecommerce.ptscreens.util.CalendarDateData

interface DateValueInteractor {
    fun onDateSelected(data: CalendarDateData?)
}
