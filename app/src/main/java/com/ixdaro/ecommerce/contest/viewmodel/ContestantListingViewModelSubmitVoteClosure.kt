package com.ixdaro.ecommerce.contest.viewmodel

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.v2.contest.ContestantVoteRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Sends a vote for the given user together with the current UTM parameters and
 * publishes the voted contestant, or null when the request fails.
 */
internal class ContestantListingViewModelSubmitVoteClosure(
    private val webEngageUserId: String,
    private val viewModel: ContestantListingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // If App.getUtmParameters() is null, every UTM field is sent as null, and the request still
            // goes out with the user id and referral code.
            val requestParam = ContestantVoteRequest(
                webEngageUserId,
                App.getUtmParameters()?.getSource(),
                App.getUtmParameters()?.getMedium(),
                App.getUtmParameters()?.getCampaign(),
                App.getUtmParameters()?.getContent(),
                App.getUtmParameters()?.getTerm(),
                App.getReferralCode()
            )
            repository.submitContestantVote(
                requestParam
            )
                .onStart { showProgressBar(true) }
                .catch {
                    ExceptionLogger.logException(it)
                    handleErrorWithFlow(it)
                    // Observers read null as a failed vote, so they must treat null as a failure
                    // and not as an empty result.
                    contestantLiveData.value = null
                }
                .collectLatest {
                    // collectLatest cancels unfinished handling of an earlier emission when a
                    // newer one arrives, so only the latest result is published.
                    showProgressBar(false)
                    contestantLiveData.value = it
                }
        }
    }
}
