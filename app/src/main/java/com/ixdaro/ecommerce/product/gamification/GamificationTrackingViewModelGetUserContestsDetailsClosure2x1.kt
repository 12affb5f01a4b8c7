/*
 * Resumes a suspended caller with the user's contest details as a success Result once the RxJava
 * source delivers them.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/* successful user-contest details and returned to caller with Result object */
internal class GamificationTrackingViewModelGetUserContestsDetailsClosure2x1(
    private val continuation: Continuation<Result<List<UserGamificationData>>>
) : Consumer<List<UserGamificationData>> {
    /**
     * The list may be null here because the parameter is declared nullable.
     */
    override fun accept(t: List<UserGamificationData>?) {
        // Null is mapped to an empty list, so a missing payload still counts as success, for
        // example null resumes as success of [].
        continuation.resume(Result.success(t ?: emptyList()))
    }
}
