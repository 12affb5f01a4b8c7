/*
 * Shows a list of article category headers, each with a category title, a nested list of its posts
 * and a "see all" link. getItemViewType turns each header's design type into its enum ordinal, or
 * -1. onCreateViewHolder turns that number back into a design type through designTypes and picks
 * either a header holder or an empty placeholder. Binding gives every post the header's category
 * and design type before passing them to an ArticleListAdapter. See-all taps go to the interactor.
 */
package com.ixdaro.ecommerce.article.articlelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.databinding.ItemArticleListHeaderBinding
import com.ixdaro.ecommerce.newwidget.viewholder.emptyview.EmptyViewHolder
import com.ixdaro.ecommerce.v2.article.ArticleDesignType
import com.ixdaro.ecommerce.v2.article.ArticleHeaderResponse

class ArticleListHeaderAdapter(
    private val articleListInteractor: ArticleListInteractor,
    private val imageLoaderGlide: ImageLoaderGlide,
) :
    ListAdapter<ArticleHeaderResponse, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ArticleHeaderResponse>() {
            override fun areItemsTheSame(
                oldItem: ArticleHeaderResponse,
                newItem: ArticleHeaderResponse
            ): Boolean {
                // Two headers count as the same item only when both their posts and the objects
                // themselves compare equal.
                return oldItem.posts == newItem.posts && oldItem == newItem
            }


            override fun areContentsTheSame(
                oldItem: ArticleHeaderResponse,
                newItem: ArticleHeaderResponse
            ): Boolean {
                // Contents are compared by category name alone.
                return oldItem.categoryDetails?.name == newItem.categoryDetails?.name
            }
        }
    }

    /**
     * Kept so that onCreateViewHolder can map a view type ordinal back to its design type.
     */
    private val designTypes = ArticleDesignType.values()

    override fun getItemViewType(position: Int): Int {
        // A null design type gives -1, which onCreateViewHolder turns into an empty placeholder
        // row.
        return if(getItem(position).designType != null) getItem(position).designType?.ordinal ?: -1 else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have nothing to bind.
        if (holder is ArticleHeaderViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemArticleListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The parameter named position holds the view type here. getOrNull(-1), or any number
        // outside the enum, returns null and selects the placeholder.
        when(designTypes.getOrNull(position)) {
            null -> return EmptyViewHolder(View(parent.context))
            ArticleDesignType.FRESH_READ,
            ArticleDesignType.TRENDING_READ,
            ArticleDesignType.NORMAL -> {
                return  ArticleHeaderViewHolder(binding)
            }
        }
    }

    inner class ArticleHeaderViewHolder(private val binding: ItemArticleListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ArticleHeaderResponse) {
            binding.categoryTextView.text = item.categoryDetails?.name ?: ""
            // Null posts give an empty nested list. The copies carry the header's category and
            // design type into the nested adapter.
            val list = (item.posts ?: emptyList()).map {
                it.copy(categoryDetails = item.categoryDetails, designType = item.designType)
            }
            binding.articleList.adapter =
                ArticleListAdapter(list, articleListInteractor, imageLoaderGlide)

            // INVISIBLE rather than GONE keeps the link's space in the layout.
            binding.tvSeeAll.visibility =
                if (item.categoryDetails?.slug.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

            binding.tvSeeAll.setOnClickListener {
                // The listener is set even when the link is hidden, so the slug is checked again
                // here.
                if (!item.categoryDetails?.slug.isNullOrBlank()) {
                    articleListInteractor.redirectToArticleCategory(item.categoryDetails)
                }
            }

        }
    }
}
