/*
 * Shows a category's articles as RecyclerView rows. Each row has the author's avatar, name and
 * article count, and the article's cover image, title and read time. The DIFF_CALLBACK passed to
 * the ListAdapter base compares items. The view holder fills its views in bind. Taps on the cover
 * or the title go to the interactor's openArticle with the article slug.
 */
package com.ixdaro.ecommerce.article.articlecategorylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.article.articlelist.ArticleListInteractor
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.databinding.ItemArticleCategoryBinding
import com.ixdaro.ecommerce.v2.article.ArticleCategoryListResponse

class ArticleCategoryListingAdapter(
    private val interactor: ArticleListInteractor,
    private val imageLoaderGlide: ImageLoaderGlide
) : ListAdapter<ArticleCategoryListResponse, ArticleCategoryListingAdapter.ArticleCategoryListingViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Item identity compares whole objects with ==, while content equality compares only the
         * id field.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ArticleCategoryListResponse>() {

            override fun areItemsTheSame(
                oldItem: ArticleCategoryListResponse,
                newItem: ArticleCategoryListResponse
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ArticleCategoryListResponse,
                newItem: ArticleCategoryListResponse
            ) = oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: ArticleCategoryListingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleCategoryListingViewHolder {
        (LayoutInflater.from(parent.context)).let { inflater ->
            return ArticleCategoryListingViewHolder(
                ItemArticleCategoryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Declared inner so bind can reach the adapter's interactor and imageLoaderGlide through
     * this@ArticleCategoryListingAdapter.
     */
    inner class ArticleCategoryListingViewHolder(private val binding: ItemArticleCategoryBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        private fun onAuthorClick(view: View?) {
        }

        /**
         * A null or blank slug is ignored, so such rows open nothing on tap.
         */
        private fun onImageClick(
            item: ArticleCategoryListResponse,
            adapter: ArticleCategoryListingAdapter,
            view: View?
        ) {

            item.slug?.let {
                if (it.isNotBlank()) adapter.interactor.openArticle(it)
            }
        }

        /**
         * Same slug check and navigation as onImageClick, triggered from the title view instead of
         * the cover.
         */
        private fun onActionClick(
            item: ArticleCategoryListResponse,
            adapter: ArticleCategoryListingAdapter,
            view: View?
        ) {

            item.slug?.let {
                if (it.isNotBlank()) adapter.interactor.openArticle(it)
            }
        }

        fun bind(item: ArticleCategoryListResponse) {

            val adapter = this@ArticleCategoryListingAdapter

            // Everything below, including the click listeners, runs only when the item has at
            // least one embedded author; otherwise no view in the row is set for this item.
            item.embedded?.author?.firstOrNull()?.let { author ->

                adapter.imageLoaderGlide.loadCircularImageFromUrl(
                    author.avatarUrls?.x96 ?: "",
                    binding.authorDetailBinding.ivUserProfileImage
                )
                binding.authorDetailBinding.userName.text = author.name ?: ""

                // Passes the key "authorArticleCount", a fallback string resource and a pair made
                // of the localized count token and the count; a null articleCount is sent as "0".
                // If sharedPreferencesManager is null, the text is set to null and the view shows
                // nothing.
                binding.authorDetailBinding.metaText.text =
                    App.sharedPreferencesManager?.getStringWithPlaceholders(
                            "authorArticleCount",
                            R.string.author_article_count,
                            Pair(
                                binding.authorDetailBinding.root.context.getString(R.string.count),
                                (author.articleCount ?: 0).toString()
                            )
                        )
                itemView.context.getString(
                    R.string.author_article_count,
                    (author.articleCount ?: 0).toString()
                )

                binding.authorDetailBinding.rootLayout.setOnClickListener { onAuthorClick(it) }

                // The cover comes from the first featured media entry's sourceUrl, or an empty
                // string when none exists.
                adapter.imageLoaderGlide.loadImage(
                    item.embedded?.wpFeaturedmedia?.firstOrNull()?.sourceUrl ?: "",
                    binding.categoryImageBinding.coverImage
                )

                binding.categoryImageBinding.titleView.text = item.title?.rendered ?: ""

                // Built the same way as the author count line, with the "minsRead" key and the
                // localized mins token paired with readTime as text.
                binding.categoryImageBinding.descriptionView.text =
                    App.sharedPreferencesManager?.getStringWithPlaceholders(
                            "minsRead",
                            R.string.mins_read,
                            Pair(
                                binding.categoryImageBinding.root.context.getString(R.string.mins),
                                item.readTime.toString()
                            )
                        )

                // Listeners are reassigned on each bind and capture this item, so a recycled
                // holder never opens the article it showed earlier.
                binding.categoryImageBinding.coverImage.setOnClickListener {
                    onImageClick(
                        item,
                        adapter,
                        it
                    )
                }
                binding.categoryImageBinding.articleTitleView.setOnClickListener {
                    onActionClick(
                        item,
                        adapter,
                        it
                    )
                }
            }
        }
    }
}
