/*
 * Loads a category screen's top navigation tabs and the filter tags for each tab, and caches the
 * logged-in user's segment tags in App.recentSearches. loadCategoryTabs starts the chain. The
 * RxJava menu request goes to handleBottomNavMenuResponse, and that goes to fetchFilterByCategory.
 * fetchFilterByCategory runs one fetchFilterTag per tab url in parallel coroutines in the fragment
 * scope, then merges the results for the view. Every Rx subscription, including those made inside
 * fetchFilterTag, is held in one CompositeDisposable, which onDestroy disposes.
 */
package com.ixdaro.ecommerce.product.category

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ProductCategoryPresenter(
    private val mView: ProductCategoryScreenContract.View,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager,
    private val fragmentLifecycleScope: CoroutineScope
) : ProductCategoryScreenContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun fetchUserTags() {
        // Nothing is requested unless the user is logged in and has a non-blank consumer id. In
        // that case App.recentSearches keeps whatever it held before.
        if (mPrefs.isLoggedIn()) {
            if (!mPrefs.getConsumerId().isNullOrBlank()) {
                disposables.add(
                    v2RemoteDataStore.fetchUser(mPrefs.getConsumerId().toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::storeUserTags, this::logUserTagsError)
                )
            }
        }
    }

    /**
     * Reads data.meta.attributes.userSegment from the user response and replaces
     * App.recentSearches with it.
     */
    private fun storeUserTags(product: ApiResponseProduct<UserResponse>) {
        val attributes = product.data.meta?.attributes
        val tags = attributes?.userSegment
        Logger.d("getUserTags:$tags")
        // A missing meta, attributes or segment list stores an empty list.
        App.recentSearches = tags ?: emptyList()
    }

    private fun logUserTagsError(it: Throwable) {
        ExceptionLogger.logException(it)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    /**
     * The view is told a refresh has started before the request is made. The menu is looked up by
     * the navigation slug saved in preferences, or "category-top-nav" if none is saved, together
     * with the given category slug.
     */
    override fun loadCategoryTabs(categorySlug: String?) {
        mView.onDataRefresh()
        val navigationSlug = mPrefs.getStringOrDefault(
            "shopNavigationSlug",
            "category-top-nav"
        )

        val disposable = v2RemoteDataStore.getBottomNavMenus(navigationSlug, categorySlug)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleBottomNavMenuResponse(categorySlug, it) }, //onSuccess
                { handleBottomNavMenuError(it) } //onError
            )
        disposables.add(disposable)
    }

    private fun handleBottomNavMenuResponse(
        categorySlug: String?,
        response: List<BottomNavMenuResponse>?
    ) {
        Logger.d("response is $response")

        // Only the first menu response's details are used. If there are none, the chain stops
        // here, and the view gets neither handleBackPress nor onCategoriesFetched.
        val categoryTopNavsList = response?.firstOrNull()?.details
        if (!categoryTopNavsList.isNullOrEmpty()) {
            fetchFilterByCategory(categoryTopNavsList, categorySlug)
        }
    }

    private fun fetchFilterByCategory(
        categoryTopNavs: List<BottomNavMenuDetail>,
        categorySlug: String?
    ) {
        fragmentLifecycleScope.launch {
            // Entries with a null url are skipped for fetching, but the full categoryTopNavs list
            // still goes to the view. For example, 3 entries with one null url give 2 parallel
            // requests.
            val deferredList = categoryTopNavs.mapNotNull { menuDetail -> menuDetail.url }
                .map { url ->
                    Logger.d("check_plp => Fetching Filter Tag of slug $url")
                    async(Dispatchers.IO) {
                        fetchFilterTag(url, categorySlug)
                    }
                }

            // awaitAll keeps input order, so the merged tags follow menu order. fetchFilterTag
            // resumes with an error Result instead of throwing, so one failed url doesn't cancel
            // the others.
            val result = deferredList.awaitAll()

            val filterTags = mutableListOf<FilterTagResponse>()

            // A Result whose data is null adds nothing.
            result.forEach { filterTagResponses ->
                filterTags.addAll(filterTagResponses.data ?: listOf())
            }


            // handleBackPress is called before the categories are delivered, the same as on the
            // error path.
            mView.handleBackPress()
            mView.onCategoriesFetched(categoryTopNavs, filterTags)

            Logger.d("list of filter tag is $filterTags")
        }
    }

    /**
     * Turns one Rx request into a suspend call. The categorySlug argument is the tab url, and
     * parentSlug is the screen's category slug. Each returned tag is copied with navigationSlug
     * set to that url, so the merged list shows which tab each tag came from.
     */
    private suspend fun fetchFilterTag(
        categorySlug: String,
        parentSlug: String?
    ): Result<List<FilterTagResponse>> =
        suspendCoroutine { continuation ->
            val disposable = v2RemoteDataStore.getProductsByCategorySlugs(
                listOf(categorySlug),
                parentSlug
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { filterTagResponses ->
                        Logger.d("response of filter tag is $filterTagResponses")
                        continuation.resume(
                            Result.success(filterTagResponses.data.map { it.copy(navigationSlug = categorySlug) }
                                .also {
                                    Logger.d("check_plp => Fetched Filter Tag of slug $categorySlug : ${it.map { tag -> "${tag.name} = ${tag.navigationSlug}" }}")
                                })

                        )
                    },
                    { error ->
                        Logger.d("error: $error")
                        // Failures resume with an error message and an empty list, so the caller
                        // never sees an exception.
                        continuation.resume(
                            Result.error(
                                NetworkUtil.getErrorMessage(error),
                                data = emptyList<FilterTagResponse>()
                            )
                        )
                    }
                )
            disposables.add(disposable)
        }

    /**
     * Ends the loading state the same way as the success path, then shows the error text.
     */
    private fun handleBottomNavMenuError(error: Throwable) {
        mView.handleBackPress()
        mView.showError(NetworkUtil.getErrorMessage(error))
    }

}
