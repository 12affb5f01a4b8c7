package com.ixdaro.ecommerce.qrcode

import android.net.Uri

/** Told what a scanned code holds: a link, or something that is not a valid product code. */
interface CheckkResult {
    fun onInvalidCode(result: String?)
    fun onUriScanned(uri: Uri)
}
