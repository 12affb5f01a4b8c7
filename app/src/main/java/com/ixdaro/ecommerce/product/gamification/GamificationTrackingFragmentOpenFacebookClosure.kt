/*
 * Acts as a suspending function value that builds a Facebook link share for the URL and shows a
 * ShareDialog over the fragment's activity, switching to the main dispatcher only to show it.
 */
package com.ixdaro.ecommerce.product.gamification

import android.net.Uri
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GamificationTrackingFragmentOpenFacebookClosure(
    private val url: String?,
    private val fragment: GamificationTrackingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // A null url is parsed as an empty string, so the builder always receives a Uri.
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url?:""))
            .build()

        val shareDialog = ShareDialog(fragment.requireActivity())
        withContext(Dispatchers.Main){
            shareDialog.show(content)
        }

    }
}
