/*
 * Turns new baby details into a user-info edit by wrapping them in a MetaRequest inside an
 * EditUserInfoRequest, sends it for the stored user's id, and returns the remote data store's
 * response flow unchanged.
 */
package com.ixdaro.ecommerce.bbc.onboarding

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.v2.profile.models.EditUserInfoRequest
import com.ixdaro.ecommerce.v2.request.MetaRequest
import com.ixdaro.ecommerce.v2.socials.models.BabyDetailsResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BabyOnboardingRepository @Inject constructor(
    private val prefs: SharedPreferencesManager,
    private val remoteDataStore: V2RemoteDataStore,
) {

    /**
     * A missing stored user does not stop the call; orEmpty supplies the id instead.
     */
    suspend fun updateBabyDetails(babyDetailsResponse: BabyDetailsResponse): Flow<BaseResponse> =
        remoteDataStore.editUserInfo(
            prefs.user?.getUserId().orEmpty(),
            EditUserInfoRequest(
                meta = MetaRequest(
                    babyDetails = babyDetailsResponse,
                ),
            ),
        )
}
