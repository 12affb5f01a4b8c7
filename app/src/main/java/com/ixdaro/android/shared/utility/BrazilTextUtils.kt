/*
 * Turns typed text into the ddd.ddd.ddd-dd pattern and hands the reformatted string to a callback,
 * without changing the field itself. A TextWatcher saves the length before each edit. It compares
 * that with the length after, to tell typing from deleting. Then it checks the new length against
 * fixed separator positions.
 */
package com.ixdaro.android.shared.utility

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class BrazilTextUtils {
    /**
     * Receives the reformatted text; the receiver decides whether to write it back, which would
     * trigger the watcher again.
     */
    interface TextUpdate {
        fun onTextFormatted(text: String)
    }

    /**
     * Length of the text just before the current edit, shared between beforeTextChanged and
     * onTextChanged so the latter can detect a deletion.
     */
    var previousLength = 0
    private fun addFormattingWatcher(editText: EditText, textUpdate: TextUpdate) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousLength = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var newText: String = ""
                val value = s.toString()
                val isDeleting = previousLength > (s?.length ?: 0)
                val testValue = s.toString()
                // A separator is appended only while typing forward, so backspacing "123." down to
                // "123" does not add the dot back.
                if (value.length == 3 && !isDeleting) {
                    newText = value + "."
                }

                // Handles length 4 reached without the separator, even while deleting: e.g. "1234"
                // becomes "123.4" through insertCharAt at index 3.
                if (value.length == 4) {
                    val lastChar = value.substring(value.length - 1)
                    if (lastChar != ".") {
                        newText =
                            Utility.insertCharAt(
                                value,
                                ".",
                                3
                            )
                    }
                }

                if (value.length == 7 && !isDeleting) {
                    newText = value + "."
                }

                if (value.length == 8) {
                    val lastChar = value.substring(value.length - 1)
                    if (lastChar != ".") {
                        newText =
                            Utility.insertCharAt(
                                value,
                                ".",
                                7
                            )
                    }
                }

                // The last separator is a dash, at index 11, so "123.456.789" becomes
                // "123.456.789-".
                if (value.length == 11 && !isDeleting) {
                    newText = value + "-"
                }

                if (value.length == 12) {
                    val lastChar = value.substring(value.length - 1)
                    if (lastChar != "-") {
                        newText =
                            Utility.insertCharAt(
                                value,
                                "-",
                                11
                            )
                    }
                }

                // An empty result means no separator position matched, so the callback is skipped.
                if(newText.isNotEmpty()) {
                    textUpdate.onTextFormatted(newText)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    fun attachFormatter(etCPF: EditText, textUpdate: TextUpdate) {
        addFormattingWatcher(etCPF, textUpdate)
    }

    companion object
}
