/*
 * Loads lookbook products from V2RemoteDataStore, running the call on the io scheduler and
 * delivering the result on the main thread to the view's showProducts. Each subscription is added
 * to disposables, and unsubscribe disposes them all. LookbookPresenterLoadLookbookClosure also
 * adds to disposables and uses view and flattenCategories.
 */
package com.ixdaro.ecommerce.product.lookbook

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.model.LookbookCategory
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LookbookPresenter(view: LookbookContract.View, private val v2RemoteDataStore: V2RemoteDataStore) : LookbookContract.Presenter {

    var view: LookbookContract.View = view
        private set

    /**
     * Once disposed, a CompositeDisposable disposes any Disposable added later straight away, so a
     * load started after unsubscribe is cancelled at once.
     */
    internal val disposables = CompositeDisposable()

    /**
     * Returns only the second-level categories and drops the top levels themselves. For [A with
     * subs a1, a2; B with null subs] the result is [a1, a2].
     */
    internal fun flattenCategories(lookbookCategories: List<LookbookCategory>): List<LookbookCategory> =
        arrayListOf<LookbookCategory>().apply {
            lookbookCategories.forEach { topLevel ->
                if (topLevel.subCategory.isNullOrEmpty().not()) {
                    addAll(topLevel.subCategory!!)
                }
            }
        }

    override fun loadLookbooks() {
        v2RemoteDataStore.getWhereLookbookProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(productMaster: ProductResponse) {
                    // Null or empty data leaves the view untouched, but the response is still
                    // logged.
                    productMaster.data?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        view.showProducts(it)
                    }
                    Logger.d("category lookbook data $productMaster")
                }

                // Errors are logged first and then passed to NetworkUtil with the tag
                // getCategories.
                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                    NetworkUtil.handleError(e, view, "getCategories", null)
                }
            })
    }

    override fun unsubscribe() {
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }

}
