/*
 * Handles the reply to a credit-points request for a ShareToAppsBottomSheet. The subscription goes
 * into the sheet's disposables. A message in the response data is shown as a short toast and
 * announced as GlammPointsCredited on the sheet's rxBus. Errors are only logged.
 */
package com.ixdaro.ecommerce.common

import android.content.Context
import android.widget.Toast
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.v2.creditpoints.response.V2CreditPointsResponse
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class CreditPointsObserver(private val sheet: ShareToAppsBottomSheet, private val context: Context) : SingleObserver<V2CreditPointsResponse> {
    override fun onSubscribe(d: Disposable) {
        sheet.disposables.add(d)
    }

    override fun onSuccess(v2CreditPointsResponse: V2CreditPointsResponse) {
        v2CreditPointsResponse.data
        val response = v2CreditPointsResponse.data.message
        // A null message means no toast and no event is posted.
        if (response != null) {
            Toast.makeText(context, response, Toast.LENGTH_SHORT).show()
            sheet.rxBus.post(ShareToAppsBottomSheet.GlammPointsCredited())
        }
    }

    override fun onError(e: Throwable) {
        ExceptionLogger.logException(e)
    }
}
