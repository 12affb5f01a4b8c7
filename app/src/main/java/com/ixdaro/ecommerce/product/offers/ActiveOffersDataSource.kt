/*
 * Loads offers for a paged list, forward only, 10 at a time. It asks for one category, or for all
 * active offers when categoryId equals the literal checked below. Both loads share one running
 * offset that grows by the number of items each response returns, so each request starts after the
 * items already loaded. Requests start in the given coroutine scope, run on the io scheduler and
 * deliver on the main thread. Each subscription goes into the shared CompositeDisposable. The
 * initial load tells function whether any offers came back, and sends false on error.
 */
package com.ixdaro.ecommerce.product.offers

import androidx.paging.PageKeyedDataSource
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActiveOffersDataSource(
    private val compositeDisposable: CompositeDisposable,
    private val repository: OffersRepository,
    private val viewModelScope: CoroutineScope,
    private val categoryId: String,
    private val function: (listSizeCallback: Boolean) -> Unit,
) : PageKeyedDataSource<Int, ActiveOffersResponse>() {
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ActiveOffersResponse>) {
        // offers are only paged forward
    }

    /**
     * Counts items, not pages. For example, a first load of 10 sets it to 10, and a following load
     * of 7 raises it to 17, the start of the next request.
     */
    private var offset = 0
    private fun addToOffset(value: Int) {
        offset += value
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ActiveOffersResponse>) {
        viewModelScope.launch {
            repository.run {
                if (categoryId != "foryousectiondummyid") {
                    this.getOffersByCategory(offset, 10, categoryId)
                } else {
                    this.getActiveOffers(offset, 10)
                }
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // A null list counts as empty and leaves the offset unchanged.
                        val listing = it.activeOffersResponse ?: arrayListOf()
                        addToOffset(listing.size)
                        // The key only counts pages up from 2. The request itself is placed by
                        // offset.
                        callback.onResult(listing, params.key + 1)
                    },
                    { ExceptionLogger.logException(it) }
                ).also {
                    compositeDisposable.add(it)
                }
        }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ActiveOffersResponse>) {
            viewModelScope.launch {
                repository.run {
                    if(categoryId != "foryousectiondummyid") {
                        this.getOffersByCategory(offset, 10, categoryId)
                    } else {
                        this.getActiveOffers(offset, 10)
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            val listing = it.activeOffersResponse ?: arrayListOf()
                            function(listing.isNotEmpty())
                            addToOffset(listing.size)
                            // There is no previous key because loading is forward only. The next
                            // key 2 is what loadAfter first receives.
                            callback.onResult(listing, null, 2)
                        },
                        {
                            // An error is reported the same way as an empty result.
                            function(false)
                            ExceptionLogger.logException(it)
                        }
                    ).also {
                        compositeDisposable.add(it)
                    }
            }
    }
}
