package com.ixdaro.ecommerce.article.articlelist

import com.ixdaro.ecommerce.v2.popxo.model.CategoryDetails

/** Taps on the article lists: open one article, or open the articles of a category. */
interface ArticleListInteractor {
    fun openArticle(slug: String?)

    fun redirectToArticleCategory(categoryDetails: CategoryDetails?)
}
