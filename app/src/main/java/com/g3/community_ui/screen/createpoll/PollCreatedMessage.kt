/*
 * Shows a long toast confirming that a poll was created, passing the remote-config
 * pollCreatedSuccessfully value and the bundled poll_created_successfully string to
 * RemoteConfig.resolveString.
 */
package com.g3.community_ui.screen.createpoll

import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.util.extension.showLongToast

class PollCreatedMessage(
    private val fragment: G3CreatePollFragment
) {

    suspend fun show() {
        val config = RemoteConfig.config
        val messageRes = config.pollCreatedSuccessfully

        // requireContext throws if the fragment is not attached, so call show only while it is.
        fragment.requireContext().showLongToast(
            RemoteConfig.resolveString(
                messageRes,
                R.string.poll_created_successfully
            )
        )
    }
}
