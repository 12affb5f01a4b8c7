package com.g3.community_ui.util.branch

import android.content.Context
import android.net.Uri
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.R
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.util.remoteconfig.RemoteConfig
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

object G3BranchUtil {

    /**
     * Handles the result of generating a Branch link.
     * Passes the link URL to the callback or null if an error occurs.
     */
    private fun handleLinkResult(
        callback: (String?) -> Unit,
        url: String?,
        error: BranchError?
    ) {
        G3CommunityCore.instance.logger.log("Branch Link Error ---> $error")
        G3CommunityCore.instance.logger.log("Branch Link URL ---> $url")
        // An empty URL is treated the same as an error, so the callback only ever receives a
        // usable link or null.
        return if (error != null || url.isNullOrEmpty()) {
            callback.invoke(null)
        } else {
            callback.invoke(url)
        }
    }
    private fun buildWebUrl(postType: PostType, slug: String): String? {
        val baseUrl = RemoteConfig.resolveString(RemoteConfig.config.communityWebBaseUrl, R.string.blank)
        // Without a base URL or slug no web link is built, and the Branch params simply omit the
        // fallback URLs.
        if (baseUrl.isBlank() || slug.isBlank()) return null

        val uriBuilder = Uri.parse(baseUrl).buildUpon()

        when (postType) {
            // Live videos share the posts path with regular posts.
            PostType.POST, PostType.LIVE_VIDEO -> uriBuilder.appendPath("posts")
            PostType.QUESTION -> uriBuilder.appendPath("questions")
            PostType.POLL -> uriBuilder.appendPath("polls")
            else -> {
                // do nothing
            }
        }

        uriBuilder.appendPath(slug)
        G3CommunityCore.instance.logger.log(uriBuilder.build().toString())
        return uriBuilder.build().toString()
    }

    /**
     * Builds a parameter map for a Branch Universal Object link.
     *
     * @param postType The kind of content (post, question, poll, etc.).
     * @param slug The unique identifier for the content.
     * @param imageURL The preview/OG image URL.
     * @param metaDescription OG description.
     * @param topic Topic/category.
     * @return A HashMap containing link parameters.
     */
    fun buildBranchParams(
        postType: PostType,
        slug: String,
        imageURL: String?,
        metaDescription: String,
        topic: String
    ): HashMap<String, String> {
        val params = HashMap<String, String>()
        params.put("destination", "community")
        params.put("slug", slug)
        params.put("postType", postType.value)
        // The OG image key is left out entirely rather than set to an empty value.
        if (!imageURL.isNullOrBlank()) {
            params.put("\$og_image_url", imageURL)
        }
        params.put("\$og_description", metaDescription)
        params.put("action", "show")
        params.put("topic", topic)
        // "from" repeats the post type value alongside "postType".
        params.put("from", postType.value)

        val url = buildWebUrl(postType, slug)

        // One web URL fills every platform fallback plus both canonical key spellings, so all of
        // them point to the same page.
        if (!url.isNullOrBlank()) {
            params["\$desktop_url"] = url
            params["\$canonicalUrl"] = url
            params["\$canonical_url"] = url
            params["\$android_url"] = url
            params["\$ios_url"] = url
        }

        return params
    }

    /**
     * Generates a Branch link using the provided context and parameters.
     *
     * @param context The context used to initialize the Branch SDK.
     * @param params The map of parameters used to build the Branch link.
     * @param callback A lambda function to handle the generated link string or null if an error occurs.
     */
    fun generateLink(context: Context, params: HashMap<String, String>, callback: (String?) -> Unit) {
        val buo = BranchUniversalObject()
        val lp = LinkProperties()

        // Every entry, including the $-prefixed keys, goes in as a control parameter on the link
        // properties.
        params.forEach { entry ->
            lp.addControlParameter(entry.key, entry.value)
        }
        // The result arrives asynchronously through the callback, not as a return value.
        buo.generateShortUrl(context, lp) { url, error ->
            handleLinkResult(callback, url, error)
        }
    }
}
