/*
 * Turns a TextWatcher into an RxJava ObservableEmitter source, emitting the full text as a String
 * after every edit.
 */
package com.ixdaro.ecommerce.common.authentication

import android.text.Editable
import android.text.TextWatcher

import io.reactivex.ObservableEmitter

class CreateProfileFragmentTextWatcherFunClosure internal constructor(private val emitter: ObservableEmitter<String>) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no implementation
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no implementation
    }

    /**
     * Only this callback emits; the other two are no-ops.
     */
    override fun afterTextChanged(s: Editable?) {
        emitter.onNext(s.toString())
    }
}
