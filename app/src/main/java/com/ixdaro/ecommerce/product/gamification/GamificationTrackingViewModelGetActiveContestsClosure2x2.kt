/*
 * Turns an RxJava error callback into an error Result that resumes the waiting coroutine, so the
 * exception is not thrown into the caller.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/* active contests error and returned back to caller with Result object */
internal class GamificationTrackingViewModelGetActiveContestsClosure2x2(
    private val continuation: Continuation<Result<List<GamificationContestData>>>
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Keeps both the message from NetworkUtil.getErrorMessage and the throwable itself, so
        // callers can show the text and still inspect the cause.
        continuation.resume(Result.error(NetworkUtil.getErrorMessage(t), throwable = t))
    }
}
