/*
 * Turns an RxJava success callback back into a suspended coroutine by holding the caller's
 * continuation and resuming it with the active contests as a success Result.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/* successful active contests and returned to caller with Result object */
internal class GamificationTrackingViewModelGetActiveContestsClosure2x1(
    private val continuation: Continuation<Result<List<GamificationContestData>>>
) : Consumer<List<GamificationContestData>> {
    /**
     * The parameter is nullable, so a null emission can reach this point.
     */
    override fun accept(t: List<GamificationContestData>?) {
        // A null list becomes an empty success, so null resumes as success of [] rather than as an
        // error.
        continuation.resume(Result.success(t ?: emptyList()))
    }
}
