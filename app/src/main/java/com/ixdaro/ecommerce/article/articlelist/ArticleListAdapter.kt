/*
 * Shows a list of article responses as rows with a title, the first coauthor's name and the first
 * embedded term's image. A tap anywhere on a row sends that article's slug to the interactor. The
 * adapter binds each position's item into an inner view holder, which uses the outer adapter's
 * image loader and interactor.
 */
package com.ixdaro.ecommerce.article.articlelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemArticleListBinding
import com.ixdaro.ecommerce.v2.article.ArticleResponse

class ArticleListAdapter(private val listOfPost: List<ArticleResponse>, private val articleListInteractor: ArticleListInteractor, private val imageLoaderGlide: ImageLoaderGlide) :
    RecyclerView.Adapter<ArticleListAdapter.ArticleListViewHolder>() {
    override fun onBindViewHolder(holder: ArticleListViewHolder, position: Int) {
        // getOrNull means a position past the end of the list leaves the holder showing its
        // previous content instead of throwing.
        listOfPost.getOrNull(position)?.let { holder.bindData(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleListViewHolder {
        return ArticleListViewHolder(
            ItemArticleListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = listOfPost.size

    inner class ArticleListViewHolder(private val binding: ItemArticleListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: ArticleResponse) {
            with(binding){
                // All four targets, including the whole row, open the same item. Listeners are set
                // again on every bind, so a recycled holder opens its current item, not the one it
                // showed before.
                articleTitleTxt.setOnDebouncedClickListener { openArticleDetail(item) }
                articleImg.setOnDebouncedClickListener { openArticleDetail(item) }
                authorNameTxt.setOnDebouncedClickListener { openArticleDetail(item) }
                root.setOnDebouncedClickListener { openArticleDetail(item) }
                articleTitleTxt.text = item.title?.rendered ?: ""
                // With no coauthor, the text still reads "By " with nothing after it.
                authorNameTxt.text = "By ${item.coauthors?.firstOrNull()?.displayName ?: ""}"
                // An empty URL is passed when the embedded term list is missing or empty, and the
                // loader decides what to draw for it.
                imageLoaderGlide.loadImageWithRadius(
                    item.embedded?.wpTerm?.firstOrNull()?.sourceUrl ?: "", articleImg
                )
            }
        }

        private fun openArticleDetail(articleResponse: ArticleResponse){
            (articleResponse.slug ?: "").let {
                if (it.isNotBlank()){
                    articleListInteractor.openArticle(it)
                }
            }
        }
    }
}
