/*
 * Lets the community feed's own post rows appear in the widget list. create picks a row class and
 * layout from the widget design and wraps the row. bind forwards the widget's post to that row.
 * The page interactor given to create is cast to FeedInteractor and passed into the row, so the
 * row's callbacks reach the page. The wrapper's itemView is the row's itemView, so the list shows
 * the feed row itself.
 */
package com.ixdaro.ecommerce.xowall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_ui.databinding.ItemArticleBinding
import com.g3.community_ui.databinding.ItemPollBinding
import com.g3.community_ui.databinding.ItemPostBinding
import com.g3.community_ui.databinding.ItemQuestionBinding
import com.g3.community_ui.screen.feed.FeedInteractor
import com.g3.community_ui.screen.feed.articleviewholder.ArticleViewHolder
import com.g3.community_ui.screen.feed.pollviewholder.PollViewHolder
import com.g3.community_ui.screen.feed.postgenericholder.PostGenericViewHolder
import com.g3.community_ui.screen.feed.postviewholder.PostViewHolder
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.WidgetDesign
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * A community post on a widget page (the wall's social widgets, made by postWidget): the community
 * feed's own row for the post the widget carries, its taps answered by the page, which is a
 * FeedInteractor (BaseInteractorFragment).
 */
class SocialPostViewHolder private constructor(private val row: PostGenericViewHolder) :
    PersonalizedWidgetBaseViewHolder(row.itemView) {

    /**
     * Of all the arguments, only widget.actualItem and widgetPosition are used. When actualItem is
     * not a PostResponse, nothing is bound.
     */
    override fun bind(
        widget: PersonalizedWidget,
        presenter: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        prefs: SharedPreferencesManager,
        widgetPosition: Int,
        shop: Product?,
        source: String?,
        remoteConfig: FirebaseRemoteConfig
    ) {
        (widget.actualItem as? PostResponse)?.let { row.bind(it, widgetPosition) }
    }

    companion object {
        /** The row of the design, with the layout the community feed gives that post type. */
        fun create(design: WidgetDesign, parent: ViewGroup, interactor: BasePageInteractor): SocialPostViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Unchecked cast: an interactor that is not a FeedInteractor throws ClassCastException
            // here, before any row is built.
            val feedInteractor = interactor as FeedInteractor
            return SocialPostViewHolder(
                when (design) {
                    // SOCIAL_ARTICLE, SOCIAL_POLL_TEXT and SOCIAL_QUESTION each get their own
                    // layout. Any other design, social or not, falls to the generic post layout in
                    // the else branch.
                    WidgetDesign.SOCIAL_ARTICLE -> ArticleViewHolder(ItemArticleBinding.inflate(inflater, parent, false), feedInteractor)
                    // Each binding is inflated with attachToRoot false, since the RecyclerView
                    // attaches the row itself. The poll and question rows take the binding's root
                    // view rather than the binding.
                    WidgetDesign.SOCIAL_POLL_TEXT -> PollViewHolder(ItemPollBinding.inflate(inflater, parent, false).root, null, feedInteractor)
                    WidgetDesign.SOCIAL_QUESTION -> PostViewHolder(ItemQuestionBinding.inflate(inflater, parent, false).root, null, feedInteractor)
                    else -> PostViewHolder(ItemPostBinding.inflate(inflater, parent, false).root, null, feedInteractor)
                }
            )
        }
    }
}
