package com.g3.community_ui.util.share

import android.content.Context
import com.g3.community_core.util.eventbus.G3ShareEvent
import com.g3.community_ui.util.branch.G3BranchUtil
import com.g3.community_ui.util.extension.copyToClipboard
import org.greenrobot.eventbus.EventBus

object G3ShareUtil {

    fun share(
        context: Context,
        shareInfo: ShareInfo,
        copyOnly: Boolean,
        showLoading: () -> Unit,
        hideLoading: () -> Unit,
        addLinkToPost: (String) -> Unit
    ) {
        val shareUrl = shareInfo.shareUrl
        val imageUrl = shareInfo.shareHashMap["\$og_image_url"].orEmpty()
        val postId = shareInfo.postId
        val postType = shareInfo.postType
        val topic = shareInfo.shareHashMap["topic"].orEmpty()
        // Built before any link exists so the generated-link path can reuse the image, post and
        // topic fields and swap only the url.
        val shareEvent = G3ShareEvent(
            shareUrl = shareUrl,
            imageUrl = imageUrl,
            id = postId,
            postType = postType,
            topic = topic
        )

        if (!shareUrl.isNullOrEmpty()) {
            if (copyOnly) {
                context.copyToClipboard(shareUrl)
            } else {
                // shareUrl already exists, post the share event
                EventBus.getDefault().post(shareEvent)
            }
        } else {
            // if no shareUrl, request for the shareUrl from branch and show loading
            showLoading()
            // Only this path shows loading. hideLoading runs on every callback, but a null or
            // empty link ends here with no copy and no event.
            G3BranchUtil.generateLink(context, shareInfo.shareHashMap) { shareLink ->
                // when share link is created, hide the loading
                hideLoading()
                // The new link goes to addLinkToPost before copying or posting, in both modes.
                if (!shareLink.isNullOrEmpty()) {
                    // add the link to the post
                    addLinkToPost(shareLink)

                    if (copyOnly) {
                        context.copyToClipboard(shareLink)
                    } else {
                        // post the share event with the new link
                        EventBus.getDefault().post(shareEvent.copy(shareUrl = shareLink))
                    }
                }
            }
        }
    }
}
