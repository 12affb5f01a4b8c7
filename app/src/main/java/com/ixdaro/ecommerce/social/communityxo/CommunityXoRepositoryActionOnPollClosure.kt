/*
 * Submits a poll action for one poll and reports the outcome once, as a Resource, through the
 * callback on the main thread. The subscription joins the repository's disposables, so disposeAll
 * on the repository stops the callback from firing; the launchScope argument is not used.
 */
package com.ixdaro.ecommerce.social.communityxo

import com.google.gson.JsonElement
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

internal class CommunityXoRepositoryActionOnPollClosure(
    private val repository: CommunityXoRepository,
    private val action: PollAction,
    private val pollId: String,
    private val callback: (Resource<JsonElement>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        val disposable = repository.v2RemoteDataStore.submitPollAction(action, pollId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { notifyResult(callback, it) },
                { notifyError(callback, it) }
            )
        repository.disposables.add(disposable)
    }

    /**
     * A null body becomes an error with a fixed message rather than a success.
     */
    private fun notifyResult(callback: (Resource<JsonElement>) -> Unit, it: JsonElement?) = it?.let {
        callback(Resource.success(it))
    } ?: callback(Resource.error("Something went wrong"))

    private fun notifyError(callback: (Resource<JsonElement>) -> Unit, it: Throwable) {
        ExceptionLogger.logException(it)
        // A throwable without a message yields an error with an empty string.
        callback(Resource.error(it.message ?: ""))
    }
}
