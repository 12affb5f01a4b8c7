/*
 * Loads search suggestions and autocomplete options for a query and exposes each result as
 * LiveData. Dependencies are field-injected in init and then wrapped in a ProductSearchRepository.
 * Each fetch method queries that repository with the stored suggestion limit and posts whatever
 * result its callback receives.
 */
package com.ixdaro.ecommerce.product.blogsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsData
import javax.inject.Inject

class BlogSearchViewModel : ViewModel() {

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var mPrefs: SharedPreferencesManager

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    private val searchRepository: ProductSearchRepository

    /**
     * Injection must run before the repository is built, because its constructor reads the
     * lateinit fields and would throw if they were still unset.
     */
    init {
        App.appComponent.inject(this)

        searchRepository = ProductSearchRepository(v2RemoteDataStore, mPrefs)
    }

    //Holds the results of getSuggestionsForQuery.
    private val _suggestions =
        MutableLiveData<Result<List<SearchSuggestionsData>?>>()
    val suggestions: LiveData<Result<List<SearchSuggestionsData>?>> = _suggestions

    //Holds the results of getAutocompleteOptions.
    private val _autocompleteOptions =
        MutableLiveData<Result<List<SearchSuggestionsData>?>>()
    val autocompleteOptions: LiveData<Result<List<SearchSuggestionsData>?>> = _autocompleteOptions

    fun getAutocompleteOptions(query: String) {
        searchRepository.fetchAutoSuggestions(
            query = query,
            pageIndex = mPrefs.searchSuggestionLimit
        ) {
            // postValue can be called off the main thread. If several results are posted before
            // the main thread runs, observers see only the latest one.
            _autocompleteOptions.postValue(it)
        }
    }

    fun getSuggestionsForQuery(query: String) {
        searchRepository.fetchSuggestions(
            query = query,
            pageIndex = mPrefs.searchSuggestionLimit,
        ) {
            _suggestions.postValue(it)
        }
    }
}
