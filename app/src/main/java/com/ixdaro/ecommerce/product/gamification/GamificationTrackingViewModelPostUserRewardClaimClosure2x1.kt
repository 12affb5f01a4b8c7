/*
 * Resumes a suspended reward-claim call with the claimed record once the RxJava source emits it.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/* successful rewards claim and returned to caller with Result object */
internal class GamificationTrackingViewModelPostUserRewardClaimClosure2x1(
    private val continuation: Continuation<Result<List<UserGamificationData>>>
) : Consumer<UserGamificationData> {
    /**
     * Unlike the list consumers, this value is declared non-null, so there is no empty fallback.
     */
    override fun accept(t: UserGamificationData) {
        // The single record is wrapped in a one-element list to match the List result type, so
        // record r resumes as success of [r].
        continuation.resume(Result.success(listOf(t)))
    }
}
