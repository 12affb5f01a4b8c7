package com.ixdaro.ecommerce.qrcode.utility.barcodescanning

import android.net.Uri
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.qrcode.CheckkResult
import javax.inject.Inject

/**
 * Turns the text of a detected code into a result: a code that parses as a link with a scheme is
 * reported as scanned, anything else (blank text included) as invalid. Nothing is reported after stop.
 */
class BarcodeScanningProcessor(private var result: CheckkResult?) {

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    fun onCodeDetected(rawValue: String?) {
        val listener = result ?: return
        val uri = rawValue?.takeIf { it.isNotBlank() }?.let { Uri.parse(it.trim()) }
        if (uri?.scheme.isNullOrEmpty()) listener.onInvalidCode(rawValue) else listener.onUriScanned(uri!!)
    }

    fun stop() {
        result = null
    }
}
