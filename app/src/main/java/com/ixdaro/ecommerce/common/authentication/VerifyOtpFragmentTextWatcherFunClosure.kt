/*
 * Bridges an EditText into an RxJava Observable. After every edit the field's full current text is
 * pushed to the emitter, with no filtering, so repeated or intermediate values are all emitted.
 */
package com.ixdaro.ecommerce.common.authentication

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.ObservableEmitter

class VerifyOtpFragmentTextWatcherFunClosure internal constructor(private val emitter: ObservableEmitter<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Emits the whole text rather than the changed part.
        emitter.onNext(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
