/*
 * Gives the UI offers in two ways: a paged LiveData of active offers backed by
 * ActiveOffersDataSource, and a one-shot product list fetched with RxJava into products. The paged
 * path wraps a DataSource.Factory in LivePagedListBuilder; Paging calls the factory for each new
 * data source, which shares this view model's disposables and scope and reports fetch state into
 * loading. The product path raises loadingRelay before the request and lowers it on success, and
 * sends failures to handleError. Subscriptions are registered through addDisposable.
 */
package com.ixdaro.ecommerce.product.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class OffersViewModel @Inject constructor(
    private val offersRepository: OffersRepository
) :
    BaseViewModel() {

    private val loading = MutableLiveData<Boolean>()
    /**
     * Holds the latest data source made by the factory; each create call replaces it.
     */
    private var dataSource: ActiveOffersDataSource? = null
    private val productsLiveData = MutableLiveData<ArrayList<Product>>()
    val products: LiveData<ArrayList<Product>> = productsLiveData

    /**
     * Each call builds a separate LiveData and factory, so repeated calls give independent paged
     * lists. The id is passed on to the data source as its categoryId.
     */
    fun getOffersPagedList(
        categoryId: String
    ): LiveData<PagedList<ActiveOffersResponse>> {
        return buildOffersPagedList(categoryId)
    }

    private fun buildOffersPagedList(offerId: String): LiveData<PagedList<ActiveOffersResponse>> {
        return createOffersPagedList(offerId)
    }

    fun loadOfferCategories() {
        // This relay is separate from the loading LiveData, which only the paged data source
        // updates.
        loadingRelay.accept(LoadingViewState(true))
        offersRepository.getOfferProducts().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(offerCategoriesResponse: ProductResponse) {
                    // The relay is lowered only here; the error path leaves it to handleError.
                    loadingRelay.accept(LoadingViewState(false))
                    // A null products list posts nothing, so observers keep the previous value.
                    offerCategoriesResponse.products?.let {
                        productsLiveData.postValue(it)
                    }
                }

                override fun onError(e: Throwable) {
                    handleError(e)
                }
            })
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    private fun createOffersPagedList(
        offerId: String
    ): LiveData<PagedList<ActiveOffersResponse>> {
        // Pages of 10 items; the next page is requested once the list is within 2 items of its
        // loaded end. With placeholders off, the list size equals the items loaded so far.
        val pageConfig = PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(2).setEnablePlaceholders(false).build()
        val dataSourceFactory: DataSource.Factory<Int, ActiveOffersResponse> =
            object : DataSource.Factory<Int, ActiveOffersResponse>() {
                override fun create(): DataSource<Int, ActiveOffersResponse> {
                    // Paging calls create for the first load and again after each invalidation, so
                    // this field always points at the current source.
                    dataSource =
                        ActiveOffersDataSource(
                            compositeDisposable = disposables,
                            repository = offersRepository,
                            viewModelScope = viewModelScope,
                            categoryId = offerId,
                            function = { isFetching ->
                                loading.setValue(isFetching)
                            }
                        )
                    return dataSource!!
                }
            }
        return LivePagedListBuilder(dataSourceFactory, pageConfig).build()
    }
}
