/*
 * Extension helpers over payment-method lists: one picks entries by a list of codes in that list's
 * order, and the other appends a manual UPI-ID row to the receiver.
 */
package com.ixdaro.ecommerce.common.data.local.model

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

/**
 * Output order follows topPaymentSourcesCodes; each code adds its first match, a code with no
 * match is skipped, a repeated code adds that entry again, and an entry with a null code never
 * matches.
 */
fun ArrayList<PaymentMode.ChildPaymentMethod>.filterTopPaymentMethods(
        topPaymentSourcesCodes: List<String>
) : ArrayList<PaymentMode.ChildPaymentMethod> {

        val topPaymentSourceCodesList = ArrayList<PaymentMode.ChildPaymentMethod>()

        topPaymentSourcesCodes.forEach { code ->
                find { it.code.equals(code) }?.run {
                        topPaymentSourceCodesList.add(this)
                }
        }

        return topPaymentSourceCodesList
}

/**
 * Mutates the receiver and returns that same list rather than a copy.
 */
fun MutableList<PaymentMode.ChildPaymentMethod>.addUpiIdEntry(mPrefs: SharedPreferencesManager): List<PaymentMode.ChildPaymentMethod> {
        val enterUpiId = mPrefs.getStringResolved("enterUPIId", R.string.enter_upi_id)
        add(
                PaymentMode.ChildPaymentMethod(
                        code = null, name = enterUpiId, isIntentType = false))
        return this
}
