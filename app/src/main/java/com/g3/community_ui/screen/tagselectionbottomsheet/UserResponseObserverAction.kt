/*
 * Maps each user-response state onto the tag selection sheet: the initial state is skipped,
 * loading shows the progress bar, and error hides it. Success hides the bar, dismisses the sheet
 * and hands the adapter's current list and selected tags to the fragment's callback, if one is
 * set.
 */
package com.g3.community_ui.screen.tagselectionbottomsheet

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.g3.community_core.analytics.ProfileAnalytics
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import kotlinx.coroutines.launch

internal class UserResponseObserverAction(
    private val fragment: TagSelectionBottomSheetFragment
) {
    suspend operator fun invoke(value: NetworkResult<UserResponse>) {
        if (value is NetworkResult.InitialState) return
        if (value is NetworkResult.Loading) {
            fragment.binding?.progressBar?.visibility = View.VISIBLE
        } else if (value is NetworkResult.Error) {
            fragment.binding?.progressBar?.visibility = View.GONE
        } else if (value is NetworkResult.Success) {

            if (fragment.isForOnboarding) {
                // The analytics call runs in its own coroutine, so the dismiss and callback below
                // do not wait for it to finish.
                fragment.lifecycleScope.launch {
                    ProfileAnalytics.trackTagsSubmitted()
                }
            }

            fragment.binding?.progressBar?.visibility = View.GONE

            fragment.dismiss()

            fragment.callback?.invoke(
                fragment.adapterRef.currentList,
                fragment.adapterRef.selectedTags
            )
        }
    }
}
