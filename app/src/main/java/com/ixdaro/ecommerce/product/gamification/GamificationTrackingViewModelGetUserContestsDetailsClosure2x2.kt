/*
 * Turns a failed user-contest-details request into an error Result and resumes the suspended
 * caller with it instead of throwing.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/* user contest details error and returned back to caller with Result object */
internal class GamificationTrackingViewModelGetUserContestsDetailsClosure2x2(
    private val continuation: Continuation<Result<List<UserGamificationData>>>
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The readable message and the raw throwable travel together in the Result, so callers can
        // both display and examine the failure.
        continuation.resume(Result.error(NetworkUtil.getErrorMessage(t), throwable = t))
    }
}
