/*
 * Adapts Android's TextWatcher to one callback that receives the whole text after each edit; the
 * before-change and during-change notifications do nothing.
 */
package com.ixdaro.ecommerce.common.utility

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val callback: Function1<String, Unit>) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // A null Editable arrives as the text "null".
        callback.invoke(p0.toString())
    }

}
