/*
 * Builds the sections of an article list screen as one observable list, with trending reads in
 * slot 0, fresh reads in slot 1 and category sections after them. On construction it combines the
 * trending and fresh flows, writes both headers into their fixed slots, then fetches category
 * headers using slugs read from slots after index 1. Every change goes through addToArticleList,
 * which copies the current list, applies the change and emits a new list. The loading flag is set
 * true when a fetch starts and set false after each list update, or when the category fetch fails.
 */
package com.ixdaro.ecommerce.article.articlelist

import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.repository.article.ArticleRepository
import com.ixdaro.ecommerce.v2.article.ArticleDesignType
import com.ixdaro.ecommerce.v2.article.ArticleHeaderResponse
import com.ixdaro.ecommerce.v2.article.ArticleResponse
import com.ixdaro.ecommerce.v2.popxo.model.CategoryDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import javax.inject.Inject

class ArticleListVM @Inject constructor(
    private val repository: ArticleRepository,
    private val mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableArticles: MutableStateFlow<List<ArticleHeaderResponse?>> =
        MutableStateFlow(listOf(null, null))
    val articles: StateFlow<List<ArticleHeaderResponse?>> = mutableArticles.asStateFlow()

    init {
        zipFreshAndTrendingArticle()
    }

    private fun freshArticlesFlow(): Flow<List<ArticleResponse>> = repository.fetchLatestArticles()

    private fun trendingArticlesFlow(): Flow<List<ArticleResponse>> = repository.fetchTrendingArticles()

    private fun zipFreshAndTrendingArticle() {
        // zip waits for one emission from each flow, pairs them in order, and stops when either
        // flow completes.
        trendingArticlesFlow().zip(freshArticlesFlow()) { trendingArticles, freshArticleList ->
            val trendingArticleHeaderResponse = ArticleHeaderResponse(
                categoryDetails = CategoryDetails(
                    null,
                    mPrefs.getStringResolved("trendingReads", R.string.trending_reads),
                    null,
                    null
                ),
                posts = trendingArticles,
                designType = ArticleDesignType.TRENDING_READ
            )
            val freshArticleHeaderResponse = ArticleHeaderResponse(
                categoryDetails = CategoryDetails(
                    null,
                    mPrefs.getStringResolved("freshReads", R.string.fresh_reads),
                    null,
                    null
                ),
                posts = freshArticleList,
                designType = ArticleDesignType.FRESH_READ
            )
            // Slots are replaced, not inserted, so trending always stays at index 0 and fresh at
            // index 1.
            addToArticleList(0, trendingArticleHeaderResponse)
            addToArticleList(1, freshArticleHeaderResponse)
            getLifestageArticleList()
        }
            .onStart {
                mutableLoading.emit(true)
            }.onEach {

            }.catch {
                // If either flow fails, category headers are still fetched, so the screen can show
                // category sections without trending or fresh ones.
                getLifestageArticleList()
            }
            .launchIn(viewModelScope)
    }

    fun getLifestageArticleList(){
        // The first two slots hold the trending and fresh headers
        val slugString = mutableArticles.value.subList(2, mutableArticles.value.size)
            .mapNotNull {
                it?.categoryDetails?.slug
            }.joinToString(",")
        repository.fetchCategoryPostHeaders(slugString)
            .onStart {
                mutableLoading.emit(true)
            }.onEach { articleHeaderList ->
                articleHeaderList.map { articleHeaderResponse ->
                    articleHeaderResponse.copy(designType = ArticleDesignType.NORMAL)
                }.toTypedArray().also {
                    // With no index, every header is appended after the existing entries.
                    addToArticleList(articleHeaderResponse = *it)
                }


            }.catch {
                // A failure here only clears loading, and the list keeps its current entries.
                mutableLoading.emit(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The lock covers only launching the coroutine, while the copy, change and emit run later
     * inside it.
     */
    @Synchronized
    fun addToArticleList(index: Int? = null, vararg articleHeaderResponse: ArticleHeaderResponse) {
        viewModelScope.launch {
            val newArticleList = mutableArticles.value.toMutableList().also {
                // An index is used only with exactly one header and must be within the list's
                // size, otherwise set throws; several headers are appended instead.
                if (index != null && articleHeaderResponse.size == 1) {
                    it[index] = articleHeaderResponse.single()
                } else {
                    it.addAll(articleHeaderResponse)
                }
            }
            mutableArticles.emit(newArticleList)
            // Each list update clears loading, including the updates for the trending and fresh
            // slots.
            mutableLoading.emit(false)
        }
    }
}
