/*
 * Handles each follow-request result for a poll details fragment by driving the loader, the view
 * model and error toasts. Loading shows a blocking loader. Both success and error clear the view
 * model's feed-loading flag and hide the loader. Success passes the follow status to the view
 * model, and error shows a long toast.
 */
package com.g3.community_ui.screen.feed

import com.g3.community_core.data.model.follow.FollowResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.util.extension.showLongToast

internal class G3PollDetailsFragmentSetupFollowObserverClosure1x1(
    private val fragment: G3PollDetailsFragment
) : suspend (NetworkResult<FollowResponse?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<FollowResponse?>) {
        when (result) {
            is NetworkResult.InitialState -> {}

            is NetworkResult.Loading -> {
                fragment.showBlockingLoader()
            }

            is NetworkResult.Success -> {
                fragment.viewModel.feedLoading = false
                fragment.hideLoader()
                result.let {
                    // When the response data is null, the status passed to
                    // updateFollowStatusOfPoll is null rather than false.
                    fragment.viewModel.updateFollowStatusOfPoll(it.data?.isSuccessStatus())
                }
            }

            is NetworkResult.Error -> {
                fragment.viewModel.feedLoading = false
                fragment.hideLoader()

                // If the server message is blank, the lambda supplies a remote-config string
                // backed by a string resource. A null result becomes an empty message.
                fragment.requireContext().showLongToast(
                    result.message.ifBlankOrDefault {
                        RemoteConfig.resolveString(
                            RemoteConfig.config.somethingWentWrong,
                            R.string.something_went_wrong
                        )
                    } ?: ""
                )
            }
        }
    }
}
