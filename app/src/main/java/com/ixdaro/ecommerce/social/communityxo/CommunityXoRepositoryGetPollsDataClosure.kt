/*
 * Fetches one page of polls from the remote store and reports the outcome through a callback
 * instead of returning it. The request runs on the IO scheduler and the result is delivered on the
 * Android main thread. The subscription is added to the repository's disposables so it is held
 * with the repository's other subscriptions.
 */
package com.ixdaro.ecommerce.social.communityxo

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.popxo.model.PollItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

internal class CommunityXoRepositoryGetPollsDataClosure(
    private val repository: CommunityXoRepository,
    private val page: Int,
    private val limit: Int,
    private val isUserLoggedIn: Boolean,
    private val sortBy: String,
    private val callback: (Resource<List<PollItem>>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The auth token is sent only for a logged-in user. Invoke returns as soon as the
        // subscription starts, so finishing it does not mean the polls have arrived.
        repository.disposables.add(
            repository.v2RemoteDataStore.getPollsPage(
                page = page,
                size = limit,
                bearerToken = if (isUserLoggedIn) repository.mPrefs.getAuthToken() else null,
                sortBy = sortBy,
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { pollsResponse ->
                        callback.invoke(Resource.success(pollsResponse.pollItem ?: listOf()))
                    },
                    {
                        ExceptionLogger.logException(it)
                        callback.invoke(Resource.error(it.message ?: ""))
                    }
                )
        )
    }
}
