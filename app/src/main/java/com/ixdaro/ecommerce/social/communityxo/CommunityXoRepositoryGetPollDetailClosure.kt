/*
 * Loads one poll by id and returns its first poll item through the callback on the main thread,
 * firing a view-count call as a side effect once the load succeeds. The view-count call is
 * launched in the scope given to the constructor, not in launchScope. The repository only logs its
 * failures, so they never reach this callback.
 */
package com.ixdaro.ecommerce.social.communityxo

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.popxo.model.PollItem
import com.ixdaro.ecommerce.v2.popxo.model.PollsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope

internal class CommunityXoRepositoryGetPollDetailClosure (
    private val repository: CommunityXoRepository,
    private val pollId: String,
    private val scope: CoroutineScope,
    private val callback: (Resource<PollItem>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        val getPollDetailsSingle: Single<PollsResponse> = repository.v2RemoteDataStore
            .getPollsPage(pollId = pollId)
        val scheduledSingle = getPollDetailsSingle
            .doOnSuccess {
                // Runs before results move to the main thread; an exception here would fail the
                // Single and send an error to the callback instead of the poll.
                fetchPollViewCount(repository, scope, it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val disposable = scheduledSingle
            .subscribe(
                { notifyPollDetail(callback, it) },
                { notifyError(callback, it) }
            )
        repository.disposables.add(disposable)
    }

    private fun notifyPollDetail(
        callback: (Resource<PollItem>) -> Unit,
        it: PollsResponse
    ) {
        // A null or empty pollItem list gives a success holding null, not an error.
        callback(Resource.success(it.pollItem?.firstOrNull()))
    }

    private fun notifyError(callback: (Resource<PollItem>) -> Unit, it: Throwable) {
        ExceptionLogger.logException(it)
        callback(Resource.error(it.message ?: ""))
    }
    private fun fetchPollViewCount(repository: CommunityXoRepository,scope: CoroutineScope ,it: PollsResponse) {
        // With no poll item, the view-count call is still made, with an empty id.
        repository.makePollViewCountCall(it.pollItem?.firstOrNull()?.id ?: "", scope)

    }

}
