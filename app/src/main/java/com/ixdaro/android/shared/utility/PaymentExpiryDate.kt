/*
 * Formats a card expiry field as the user types. Each edit reaches afterTextChanged in
 * expiryWatcher. That method leaves the text alone when it already parses as MM/yy, and otherwise
 * pads, slashes, trims or clears the month part with setText. Each setText fires the watcher again
 * on the new text. previousText carries the last seen text so a later pass can tell that a slash
 * was deleted, and getMonth and getYear split the final text on the slash.
 */
package com.ixdaro.android.shared.utility

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Expiry field that auto-formats input into MM/yy and blocks suggestions, long-press and
 * selection.
 */
class PaymentExpiryDate : AppCompatEditText {
    /**
     * Starts empty, so the first two typed digits are treated as a fresh month.
     */
    private var previousText: String = ""
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Returning false stops the keyboard from offering word suggestions for this field.
     */
    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    private fun initView(){
        // Property initializers run before each constructor body, so expiryWatcher is already set
        // when it is registered here.
        addTextChangedListener(expiryWatcher)
        isLongClickable = false
        setTextIsSelectable(false)
    }

    private val expiryWatcher = object : TextWatcher {
        // The setText calls below fire this method again with the new text; e.g. "05" becomes
        // "05/", and the nested pass matches no branch and only records "05/" in previousText.
        override fun afterTextChanged(s: Editable) {
            val strData = s.toString()
            // A successful parse means the text is already a full MM/yy value, so no reformatting
            // runs in that case.
            val sdf = SimpleDateFormat("MM/yy", Locale.GERMANY)
            try {
                sdf.parse(strData)
            } catch (e: ParseException) {
                // Two digits with no slash before means the month was just typed: a valid month
                // gets "/" appended, anything over 12 clears the field.
                if (s.length == 2 && !previousText.contains("/")) {
                    if (s.toString().toInt() <= 12) {
                        this@PaymentExpiryDate.setText((this@PaymentExpiryDate.text.toString()) + "/")
                        // After each rewrite the cursor is moved to the end, so typing continues
                        // after the inserted slash.
                        this@PaymentExpiryDate.setSelection(this@PaymentExpiryDate.text.toString().length)
                    } else {
                        this@PaymentExpiryDate.setText("")
                        this@PaymentExpiryDate.setSelection(this@PaymentExpiryDate.text.toString().length)
                    }
                } else if (s.length == 2 && previousText.contains("/") && s.toString().toIntOrNull() != null) {
                    val month = s.toString().toInt()
                    if (month <= 12) {
                        // Reached when the slash was just deleted, e.g. "05/" to "05"; the month
                        // digit before the slash is removed too, leaving "0".
                        this@PaymentExpiryDate.setText(
                            this@PaymentExpiryDate.text.toString().substring(0, 1)
                        )
                        this@PaymentExpiryDate.setSelection(this@PaymentExpiryDate.text.toString().length)
                    } else {
                        this@PaymentExpiryDate.setText("")
                        this@PaymentExpiryDate.setSelection(this@PaymentExpiryDate.text.toString().length)
                    }
                } else if (s.length == 1 && s.toString().toIntOrNull() != null) {
                    val month = s.toString().toInt()
                    // e.g. "3" becomes "03/"; "0" and "1" stay as typed because a second month
                    // digit may follow.
                    if (month > 1) {
                        this@PaymentExpiryDate.setText(
                            ("0" + this@PaymentExpiryDate.text).plus("/")
                        )
                        this@PaymentExpiryDate.setSelection(this@PaymentExpiryDate.text.toString().length)
                    }
                }
                // Stored only on the failed-parse path and used on the next edit to detect slash
                // deletion.
                previousText = this@PaymentExpiryDate.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    fun getMonth(): Month? {
        var month: Month? = null
        val string = text.toString()
        if(!TextUtils.isEmpty(string)) {
            val strings = string.split("/")
            // Returns null unless the text has exactly one slash.
            if(strings.size == 2) {
                month = Month.parseMonth(strings[0])
            }
        }
        return month
    }

    fun getYear(): Year? {
        var year: Year? = null
        val string = text.toString()
        if(!TextUtils.isEmpty(string)) {
            val strings = string.split("/")
            // Uses the same split as getMonth, taking the part after the slash.
            if(strings.size == 2) {
                year = Year.parseYear(strings[1])
            }
        }
        return year
    }
}
