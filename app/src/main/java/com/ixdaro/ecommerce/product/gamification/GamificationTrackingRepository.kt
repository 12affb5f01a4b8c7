/*
 * Serves the gamification screens three remote operations as RxJava Singles: listing contests,
 * fetching user data for a key, and redeeming a reward for that key, with nothing subscribed until
 * the caller subscribes.
 */
package com.ixdaro.ecommerce.product.gamification

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData
import io.reactivex.Single
import javax.inject.Inject

/**
 * Thin wrapper that passes each call straight to V2RemoteDataStore, with no caching or mapping.
 */
class GamificationTrackingRepository@Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore){
    fun getContests(): Single<List<GamificationContestData>> = v2RemoteDataStore.fetchGamificationContests()
    fun getUserGamificationData(key: String): Single<List<UserGamificationData>> = v2RemoteDataStore.getUserGamificationData(key)
    /**
     * Unlike getUserGamificationData, this yields a single UserGamificationData rather than a list
     * for the key.
     */
    fun redeemReward(key: String, reward: String): Single<UserGamificationData> = v2RemoteDataStore.addGamificationReward(key, reward)
}
