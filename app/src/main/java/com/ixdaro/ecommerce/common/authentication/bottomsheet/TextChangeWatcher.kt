/*
 * TextWatcher that pushes the full text into an RxJava emitter after every edit, turning an input
 * field into a stream of strings.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.ObservableEmitter

class TextChangeWatcher(private val emitter: ObservableEmitter<String>) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        emitter.onNext(editable.toString())
    }

    override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }


}
