/*
 * Sends a gender and date-of-birth change for the stored user, then mirrors that change into the
 * locally saved user so later reads from preferences match what was sent. The callback gets
 * success before preferences are updated. A failure carries both a network error message and the
 * throwable.
 */
package com.ixdaro.ecommerce.social.communityxo

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.profile.models.EditUserDobGender
import com.ixdaro.ecommerce.v2.request.MisInfoRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

internal class CommunityXoRepositoryEditUserProfileClosure(
    private val repository: CommunityXoRepository,
    private val gender: EditUserDobGender,
    private val callback: (Resource<UserResponse>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // With no stored user, the request is sent with an empty user id.
        val disposable = repository.v2RemoteDataStore.editUserProfile(repository.mPrefs.getUser()?.getUserId() ?: "", gender)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    callback(Resource.success(it))
                    val user = repository.mPrefs.getUser()
                    // If no user is stored, null is passed to setUser. A null meta stays null and
                    // a null registrationInfo stays null, so misInfo is written whenever meta
                    // exists, but dob only when both meta and registrationInfo exist.
                    repository.mPrefs.setUser(user?.copy(
                        meta = user.meta?.copy(
                            misInfo = MisInfoRequest(gender.gender),
                            registrationInfo = user.meta?.registrationInfo?.copy(
                                dob = gender.dob
                            )
                        )
                    ))
                },
                {
                    ExceptionLogger.logException(it)
                    callback(Resource.failure(NetworkUtil.getErrorMessage(it), it))
                }
            )
        repository.disposables.add(disposable)
    }
}
