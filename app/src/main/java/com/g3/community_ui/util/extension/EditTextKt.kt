/*
 * EditText helpers for blank-field validation and a text-change callback, plus a coroutine
 * debounce for rapid events.
 */
package com.g3.community_ui.util.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(scope: CoroutineScope, destinationFunction: (T) -> Unit, delayMillis: Long = 300L): (T) -> Unit {

    var job: Job? = null

    // Each call cancels the pending job, so only the last value of a burst arrives; calls at 0,
    // 100 and 250 ms with the 300 ms default deliver only the third, at 550 ms.
    return { param ->
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            destinationFunction(param)
        }
    }
}

fun EditText.validateNotBlank(errorString: String): Boolean {
    // The error is cleared on the next edit, so the message disappears once the user types.
    this.addTextChangedCallback {
        this.error = null
    }
    // Text made only of whitespace counts as blank.
    return if(this.text.trim().isBlank()){
        this.error = errorString
        false
    } else{
        true
    }
}

fun EditText.addTextChangedCallback(cb: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            cb(s.toString())
        }
    })
}
