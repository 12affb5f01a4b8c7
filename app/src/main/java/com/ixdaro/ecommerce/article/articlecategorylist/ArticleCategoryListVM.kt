/*
 * Loads the articles of one category page by page and exposes the growing list and a loading flag
 * as StateFlows. setCategorySlug must be called before fetchArticleCategoryList, or the fetch does
 * nothing. Each fetch asks the repository for the current page, appends what arrives to the list,
 * moves the page counter on and decides from the result size whether more pages remain.
 */
package com.ixdaro.ecommerce.article.articlecategorylist

import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.repository.article.ArticleRepository
import com.ixdaro.ecommerce.v2.article.ArticleCategoryListResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ArticleCategoryListVM @Inject constructor(private val articleRepository: ArticleRepository) : BaseViewModel() {

    /**
     * Stays null until setCategorySlug is called; while it is null or blank,
     * fetchArticleCategoryList returns without requesting anything.
     */
    private var categorySlug: String? = null
    /**
     * Next page to request, starting at 1; it advances once per emitted result, so a failed
     * request leaves it on the same page.
     */
    private var page = 1
    /**
     * Once false, every later fetch is skipped, and nothing in this class sets it back to true.
     */
    private var hasMore = true

    private val loading = MutableStateFlow(false)

    private val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    private val articles = MutableStateFlow<List<ArticleCategoryListResponse>>(listOf())

    val articlesState: StateFlow<List<ArticleCategoryListResponse>> = articles.asStateFlow()

    fun fetchArticleCategoryList() {

        categorySlug?.let { slug ->

            if (slug.isNotBlank() && hasMore)
                articleRepository.fetchCategoryArticles(slug, page)
                    .onStart { loading.emit(true) }
                    .onEach {

                        // With 7 results, 7 % 10 is 7, so hasMore becomes false; with 10 or 20 it
                        // stays true.
                        page++
                        // a full page of 10 means more pages may follow
                        hasMore = it.size % 10 == 0

                        // A new list is built and emitted instead of changing the current value in
                        // place, so StateFlow sees a different value and collectors get the
                        // appended list.
                        val newList = articles.value.toMutableList()
                        newList.addAll(it)

                        articles.emit(newList)

                        loading.emit(false)

                    }.catch {
                        // The error is consumed here after clearing the loading flag, so it never
                        // reaches viewModelScope.
                        loading.emit(false)
                    }.launchIn(viewModelScope)
        }

    }

    val loadingState2 = loadingState

    /**
     * Only stores the slug; it does not reset page, hasMore or the loaded list.
     */
    fun setCategorySlug(slug: String) {
        categorySlug = slug
    }
}
