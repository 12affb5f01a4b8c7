package com.ixdaro.ecommerce.product.booking

import android.net.Uri
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the share dialog for a link; a null url becomes an empty string before parsing.
 */
class OrderConfirmationGameFragmentOpenFacebookClosure(
    private val url: String?,
    private val fragment: OrderConfirmationGameFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url ?: ""))
            .build()
        // Built with the fragment's current activity; the fragment must still be attached.
        val shareDialog = ShareDialog(fragment.requireActivity())
        // The dialog has to be shown on the main thread
        withContext(Dispatchers.Main) {
            shareDialog.show(content)
        }
    }
}
