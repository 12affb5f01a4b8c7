/*
 * Builds query URLs relative to the API base for article lists and hands each to the remote data
 * store, which returns a Flow. Three methods target the "wp/v2/posts" and "bc/v1/trending-reads/"
 * list endpoints. One method targets per-category headers and adds optional filters from the
 * stored user session. The path strings start without a slash, so whatever resolves them decides
 * the host.
 */
package com.ixdaro.ecommerce.repository.article

import android.net.Uri
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.article.ArticleCategoryListResponse
import com.ixdaro.ecommerce.v2.article.ArticleHeaderResponse
import com.ixdaro.ecommerce.v2.article.ArticleResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ArticleRepository @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore,
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    /**
     * For categorySlug "baby" and page 2 this gives
     * "wp/v2/posts?category_slug=baby&per_page=10&page=2&_embed=". Uri.Builder encodes the slug,
     * and the caller picks the page number.
     */
    fun fetchCategoryArticles(categorySlug: String, page: Int): Flow<List<ArticleCategoryListResponse>> {
        val url = Uri.parse("wp/v2/posts").buildUpon()
            .appendQueryParameter("category_slug", categorySlug)
            .appendQueryParameter("per_page", "10")
            .appendQueryParameter("page", page.toString())
            .appendQueryParameter("_embed", "")
            .build()
            .toString()
        return remoteDataStore.getArticleCategories(url)
    }

    /**
     * Asks for the four newest posts, sorted by date descending, always from the first page.
     */
    fun fetchLatestArticles(): Flow<List<ArticleResponse>> {
        val url = Uri.parse("wp/v2/posts").buildUpon()
            .appendQueryParameter("per_page", "4")
            .appendQueryParameter("page", "1")
            .appendQueryParameter("orderby", "date")
            .appendQueryParameter("order", "desc")
            .appendQueryParameter("_embed", "")
            .build()
            .toString()
        return remoteDataStore.getArticleList(url)
    }

    fun fetchCategoryPostHeaders(categoryExclude: String): Flow<List<ArticleHeaderResponse>> {
        // The builder is kept unbuilt so the optional parameters below can still be appended
        // before build().
        val uri = Uri.parse("bc/v2/category-posts").buildUpon()
            .appendQueryParameter("per_category", "4")
            .appendQueryParameter("language", "EN")
            .appendQueryParameter("_embed", "")


        // Blank values, including whitespace-only ones, add no category_exclude parameter at all.
        if (!categoryExclude.isBlank()) {
            uri.appendQueryParameter("category_exclude", categoryExclude)
        }
        // Lifestage filtering needs two things: a lifestage code on the stored user's baby
        // details, and a logged-in session. If either is missing, headers for every lifestage are
        // requested.
        val meta = sharedPreferencesManager.getUser()?.meta?.babyDetails?.lifestage?.code
        if (meta != null) {
            if (sharedPreferencesManager.isLoggedIn()) {
                uri.appendQueryParameter("lifestage", meta)
            }
        }
        val url = uri.build().toString()
        // A null list from the store becomes an empty list, so collectors never see null.
        return remoteDataStore.getLifestageArticleList(url).map { it.orEmpty() }
    }

    /**
     * The trailing slash in the path is kept as written, and only the first page of four is
     * fetched.
     */
    fun fetchTrendingArticles(): Flow<List<ArticleResponse>> {
        val url = Uri.parse("bc/v1/trending-reads/").buildUpon()
            .appendQueryParameter("per_page", "4")
            .appendQueryParameter("page", "1")
            .appendQueryParameter("_embed", "")
            .build()
            .toString()
        return remoteDataStore.getArticleList(url)
    }
}
