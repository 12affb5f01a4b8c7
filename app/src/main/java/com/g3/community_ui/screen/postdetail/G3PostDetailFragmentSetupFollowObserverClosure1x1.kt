/*
 * Reacts to each follow request result on the post detail screen by toggling the follow icon's
 * clickability and a blocking loader around the request. Loading locks the icon and shows the
 * loader, while Error and Success unlock it and hide the loader; any other result type is ignored.
 */
package com.g3.community_ui.screen.postdetail

import com.g3.community_core.data.model.follow.FollowResponse
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_ui.util.extension.showLongToast

internal class G3PostDetailFragmentSetupFollowObserverClosure1x1(
    private val fragment: G3PostDetailFragment
) : suspend (NetworkResult<FollowResponse?>) -> Unit {
    override suspend fun invoke(result: NetworkResult<FollowResponse?>) {
        when (result) {
            is NetworkResult.Loading -> {
                fragment.genericBinding?.postProfileView?.ivFollowing?.isClickable = false
                fragment.showBlockingLoader()
            }

            is NetworkResult.Error -> {
                fragment.genericBinding?.postProfileView?.ivFollowing?.isClickable = true
                fragment.hideLoader()
                // The toast shows the result message passed through ifBlankOrDefault with
                // FollowErrorText, and orEmpty turns a null outcome into an empty string.
                fragment.requireContext().showLongToast(
                    result.message
                        .ifBlankOrDefault(FollowErrorText).orEmpty()
                )
            }

            is NetworkResult.Success -> {
                fragment.genericBinding?.postProfileView?.ivFollowing?.isClickable = true
                fragment.hideLoader()
                fragment.updateFollowIcon()
            }

            else -> Unit
        }
    }
}
