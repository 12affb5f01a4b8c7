/*
 * Opens links outside the app. openInCustomTab builds a titled, shareable custom tab pinned to one
 * browser package. If anything it does throws, it falls back to openUri, which fires a plain
 * ACTION_VIEW intent. openUri shows an error toast for non-hierarchical URIs and logs any
 * exception instead of propagating it.
 */
package com.g3.community_ui.util.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R

// Uri.openUri extension attempts to open Uri using an Intent
fun Uri.openUri(context: Context) {
    try {
        // Opaque URIs such as "mailto:x" are not hierarchical and get the error toast instead of
        // an intent.
        if (isHierarchical) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = this@openUri
                }
            )
        } else {
            context.showLongToast(
                RemoteConfig.resolveString(
                    RemoteConfig.config.somethingWentWrong,
                    R.string.something_went_wrong
                )
            )
        }

    } catch (t: Throwable) {
        // Launch failures, such as no activity handling the intent, are only logged with an empty
        // message.
        G3CommunityCore.instance.logger.error("", t)
    }
}

// Attempts to open a link in a CustomTab (and falls back to Intent launch if necessary)
fun Uri.openInCustomTab(context: Context) {
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
        val customIntent: CustomTabsIntent = builder.build()
        // Pinning the package makes launchUrl throw when that browser is absent, which triggers
        // the fallback below.
        customIntent.intent.setPackage("com.android.chrome")
        customIntent.launchUrl(context, this)
    } catch (t: Throwable) {
        // The fallback runs before logging, so the link still opens even though the error is
        // recorded.
        openUri(context)
        G3CommunityCore.instance.logger.error("", t)
    }

}
