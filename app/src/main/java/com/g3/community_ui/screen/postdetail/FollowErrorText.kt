package com.g3.community_ui.screen.postdetail

import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R

/** Fallback text for a failed follow request, taken from remote config or the local resource. */
internal object FollowErrorText : () -> String? {
    override fun invoke(): String? {
        // Prefers the remote config string and passes the local resource as the second source, so
        // a missing remote value still yields text.
        return RemoteConfig.resolveString(
            RemoteConfig.config.somethingWentWrong,
            R.string.something_went_wrong
        )
    }
}
