/*
 * Turns a failed reward claim into an error Result and resumes the waiting coroutine with it
 * rather than letting the exception reach the caller.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/* reward claim error and returned back to caller with Result object */
internal class GamificationTrackingViewModelPostUserRewardClaimClosure2x2(
    private val continuation: Continuation<Result<List<UserGamificationData>>>
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The message comes from NetworkUtil.getErrorMessage, and the original throwable is
        // attached so its type and cause stay available to the caller.
        continuation.resume(Result.error(NetworkUtil.getErrorMessage(t), throwable = t))
    }
}
