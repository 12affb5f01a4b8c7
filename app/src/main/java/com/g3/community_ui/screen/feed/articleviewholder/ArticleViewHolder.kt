/*
 * Fills one article row of the feed from a post, taking its byline and read-time text from
 * remote-config templates with string-resource defaults. Each bind also sets a row click that
 * passes the post's app link to the shared feed interactor.
 */
package com.g3.community_ui.screen.feed.articleviewholder

import android.net.Uri
import android.view.View
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.util.datetime.DateUtil
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.databinding.ItemArticleBinding
import com.g3.community_ui.screen.feed.FeedInteractor
import com.g3.community_ui.screen.feed.postgenericholder.PostGenericViewHolder
import com.g3.community_ui.util.extension.loadImageWithPlaceholder

class ArticleViewHolder(
    private val binding: ItemArticleBinding,
    private val feedInteractor: FeedInteractor
) : PostGenericViewHolder (binding.root) {

    /**
     * A null or blank app link is skipped, so clicking such a row does nothing; otherwise the link
     * is parsed into a Uri for the interactor.
     */
    private fun openArticleLink(data: PostResponse, holder: ArticleViewHolder, view: View) {
        val articleLink = data.appLink.orEmpty()
        if (articleLink.isNotBlank()) {
            holder.feedInteractor.onLinkClick(Uri.parse(articleLink))
        }
    }

    override fun bind(data: PostResponse, position: Int) {
        binding.ivArticleThumbnail.loadImageWithPlaceholder(data.jetpackFeaturedMediaUrl.orEmpty())
        binding.tvArticleReadTime.text = data.articleTitle?.rendered.orEmpty()

        // Fills the "name" slot of the byline template with the first coauthor's display name, or
        // an empty string when there are no coauthors.
        with(RemoteConfig) {
            binding.tvArticleAuthor.text = format(
                resolveString(config.byPlaceholder, R.string.by_placeholder),
                "name" to data.coauthors?.firstOrNull()?.displayName.orEmpty()
            )
        }

        // Reads the modified GMT timestamp as ISO-style date-time with milliseconds and shows it
        // as day, short month name and four-digit year.
        binding.tvArticleDate.text = DateUtil.reformatDate(
            data.modifiedGmt.orEmpty(),
            "uuuu-MM-dd'T'HH:mm:ss.SSS",
            "dd MMM yyyy"
        )

        // A missing read time counts as 1, so a null value renders the template with "1".
        with(RemoteConfig) {
            binding.tvArticleReadTime.text = format(
                resolveString(config.readTimePlaceholder, R.string.read_time_placeholder),
                "time" to (data.readTime ?: 1).toString()
            )
        }

        // The listener is replaced on every bind, so a recycled row opens the link of the post it
        // now shows.
        binding.root.setOnClickListener { openArticleLink(data, this, it) }
    }
}
