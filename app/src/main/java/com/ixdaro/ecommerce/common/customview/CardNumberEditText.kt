/*
 * Each edit makes the watcher rebuild the text from its digits alone and write it back only when
 * it differs. The formatting flag keeps that write from being formatted again.
 */
package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The card number field: digits shown in groups of 4 as typed ("4111 1111 1111 1111"), at most 19
 * digits. [cardNumber] gives the digits only.
 */
class CardNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * True only while the watcher writes its own text, so the nested afterTextChanged that replace
     * triggers returns at once.
     */
    private var formatting = false

    /** The typed digits, spaces removed. */
    val cardNumber: String
        get() = text?.toString().orEmpty().filter { it.isDigit() }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Caps input at 19 + 19/4 = 23 characters: 19 digits fit in five chunks, which need four
        // spaces.
        filters = arrayOf(InputFilter.LengthFilter(MAX_DIGITS + MAX_DIGITS / 4))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                val digits = s.filter { it.isDigit() }.take(MAX_DIGITS)
                val grouped = digits.chunked(4).joinToString(" ")
                // Text already in grouped form is left alone; pasting "41111111" yields "4111
                // 1111", which differs and is written back.
                if (grouped != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, grouped)
                    formatting = false
                }
            }
        })
    }

    companion object {
        private const val MAX_DIGITS = 19
    }
}
