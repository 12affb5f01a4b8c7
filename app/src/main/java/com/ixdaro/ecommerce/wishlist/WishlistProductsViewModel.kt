/*
 * Shows a paged list of wishlist products from a repository, and runs remove-from-wishlist and
 * add-to-cart requests whose results arrive on the main thread. Each call to getProductPagedList
 * builds a new LiveData. Its factory creates a WishlistProductsDataSource and keeps the newest one
 * in dataSource. updateProducts swaps the repository's product list and invalidates that source,
 * so the paging library builds a fresh one. loadStatus reads from whichever source was created
 * last. The remove and add-to-cart requests set the loading state through loadingRelay and hand
 * their Rx subscriptions to addDisposable.
 */
package com.ixdaro.ecommerce.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.photoslurp.InitialLoadStatus
import com.ixdaro.ecommerce.v2.product.models.Product
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class WishlistProductsViewModel : BaseViewModel(){

    private val repository = WishlistProductsRepository()
    private var dataSource: WishlistProductsDataSource? = null
    private val addedToCartMutable = MutableLiveData<WishlistProductAddedToCart>()
    val addedToCart : LiveData<WishlistProductAddedToCart> = addedToCartMutable

    private fun createProductPagedList(): LiveData<PagedList<Product>> {
        // Pages hold 10 items with a prefetch distance of 2, so the next page is requested when
        // scrolling comes within 2 items of the loaded end. With placeholders off, the list grows
        // only as pages arrive.
        val pagedListConfig = PagedList.Config.Builder().run {
            setPageSize(10)
            setPrefetchDistance(2)
            setInitialLoadSizeHint(10)
            setEnablePlaceholders(false)
            build()
        }
        val productsDataFactory =
            object : DataSource.Factory<Int, Product>() {
                override fun create(): WishlistProductsDataSource {
                    val source = WishlistProductsDataSource(
                        CompositeDisposable(),
                        repository,
                        viewModelScope
                    )
                    // Keeping the newest source lets updateProducts invalidate it and lets
                    // loadStatus read it. After each invalidation the paging library calls create
                    // again, and this reference moves to the new source.
                    dataSource = source
                    return source
                }
            }
        return LivePagedListBuilder(productsDataFactory, pagedListConfig).build()
    }
    fun updateProducts(list: List<Product>?) {
        if (repository.products == null) {
            repository.products = ArrayList()
        }

        // The passed list is stored as is, null included. Invalidating afterwards makes the paged
        // list reload from it.
        repository.products = list

    dataSource?.invalidate()
    }

    /**
     * The getter reads dataSource on every access. It returns null until the factory has created a
     * source, and a LiveData taken earlier still belongs to the old source after an invalidation.
     */
    val loadStatus: LiveData<InitialLoadStatus>?
        get() = dataSource?.initialLoadStatus

    fun trackSnowplowProduct(mPrefs:SharedPreferencesManager,product:Product){
        val productPair = SnowplowAnalytics.summarizeProducts(arrayOf(product))
        SnowplowAnalytics.trackProductList(mPrefs,productPair.first,productPair.second)
    }

    /**
     * On success the loading flag is cleared, the app-wide wishlist ids and wishlist id are
     * replaced when the response has them, and then onRemoved(true, showMessage) runs. On error
     * only handleError runs, so this method never calls onRemoved with false.
     */
    fun removeFromWishlist(productId:String, showMessage:Boolean=false, onRemoved: (Boolean,Boolean)-> Unit){
        viewModelScope.launch {
            loadingRelay.accept(LoadingViewState(true))
            repository.getWishlistedProductIdsResponse(
                productId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loadingRelay.accept(LoadingViewState(false))
                        it.productIds?.let { ids -> App.setWishlistProductIds(ids) }
                        it.id?.let { id -> App.setWishlistId(id) }
                        onRemoved(true,showMessage) },
                    {handleError(it)}
                ).also { addDisposable(it) }
        }
    }

     fun setFilterId(vendorCode: String?) {
        repository.vendorCode = vendorCode
    }

    fun getProductPagedList()= loadProductPages()

    private fun loadProductPages(): LiveData<PagedList<Product>> {
        return createProductPagedList()
    }

    fun addProductToCart(productData: Product) {
        viewModelScope.launch {
            val cartCall = repository.addProductToCart(
                productData
            )
            // When the repository returns no call, nothing is shown as loading and no
            // added-to-cart event is emitted.
            cartCall?.let {
                loadingRelay.accept(LoadingViewState(true))
                it.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            loadingRelay.accept(LoadingViewState(false))
                            // The event carries the same Product that was passed in, so observers
                            // can tell which item was added.
                            addedToCartMutable.postValue(
                                WishlistProductAddedToCart(
                                    productData
                                )
                            )
                        },
                        {
                            handleError(it)
                        }
                    )
                    .also { addDisposable(it) }
            }
        }
    }
}
