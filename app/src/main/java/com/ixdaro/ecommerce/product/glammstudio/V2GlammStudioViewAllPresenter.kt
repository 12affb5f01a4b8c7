/*
 * Loads studio items for a category one page at a time and hands the growing list to a view.
 * attachView must come before fetchItems, because mView is lateinit. Each request uses the number
 * of items already held as its skip offset, so calls that aren't fresh append the next page. The
 * request runs on the IO scheduler and its result arrives on the main thread. Each subscription is
 * collected so that dispose cancels work still in flight.
 */
package com.ixdaro.ecommerce.product.glammstudio

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemDataResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.request.GlammStudioItemRequest
import com.ixdaro.ecommerce.v2.single_blog_category.models.request.GlammStudioWhereRequest
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class V2GlammStudioViewAllPresenter @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore) :
    V2GlammStudioViewAllContract.Presenter {

    lateinit var mView: V2GlammStudioViewAllContract.View
    /**
     * The same list instance gathers every page and is the one passed to the view each time.
     */
    private val items  = mutableListOf<GlammStudioItemResponse>()
    private val disposables = CompositeDisposable()

    fun attachView(view: V2GlammStudioViewAllContract.View) {
        this.mView = view
    }

    fun fetchItems(categoryId: String, isFresh: Boolean) {
        // Clearing before items.size is read makes skip zero. For example, after two full pages a
        // call that isn't fresh sends skip 20.
        if (isFresh) items.clear()
        mView.showLoading()
        v2RemoteDataStore.getGlammStudioItems("pages", GlammStudioItemRequest(skip = items.size, where = GlammStudioWhereRequest(categoryId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GlammStudioItemDataResponse> {
                override fun onSuccess(t: GlammStudioItemDataResponse) {
                    mView.hideLoading()
                    // A null page adds nothing, but the view still receives the current list.
                    items.addAll(t.glammStudioItem ?: emptyList())
                    // a full page of 10 items means more may follow
                    mView.setItems(items, t.glammStudioItem?.size == 10)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Held items are kept on failure, so the next call asks again from the same skip
                // offset.
                override fun onError(e: Throwable) {
                    mView.showErrorSnackbar("")
                    Logger.d("error: $e")
                }
            })
    }

    override fun dispose() {
        // Once disposed, any subscription added later is disposed at once, so fetches started
        // after this call never deliver results.
        if (!disposables.isDisposed) disposables.dispose()
    }

}
