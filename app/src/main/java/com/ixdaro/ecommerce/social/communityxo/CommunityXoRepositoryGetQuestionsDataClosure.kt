/*
 * Fetches one page of community questions for the given sort order and passes the result to a
 * callback, wrapped as success or error. The auth token is attached only when the user is logged
 * in. The call runs on the IO scheduler with results delivered on the main thread. The
 * subscription is kept in the repository's disposables, and any failure is logged before the error
 * is reported.
 */
package com.ixdaro.ecommerce.social.communityxo

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.popxo.model.QuestionsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

internal class CommunityXoRepositoryGetQuestionsDataClosure(
    private val repository: CommunityXoRepository,
    private val isLoggedIn: Boolean,
    private val page: Int,
    private val limit: Int,
    private val sortBy: String,
    private val callback: (Resource<List<QuestionsResponse>>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.disposables.add(
            repository.v2RemoteDataStore.getQuestionsPage(
                page = page,
                size = limit,
                bearerToken = if (isLoggedIn) repository.mPrefs.getAuthToken() else null,
                sortBy = sortBy,
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // Here the emitted value is itself the list, so a null response becomes an
                        // empty success list.
                        callback.invoke(Resource.success(it ?: listOf()))
                    },
                    {
                        ExceptionLogger.logException(it)
                        // A throwable without a message yields an empty string, so the error
                        // always carries non-null text.
                        callback.invoke(Resource.error(it.message ?: ""))
                    }
                )
        )
    }
}
