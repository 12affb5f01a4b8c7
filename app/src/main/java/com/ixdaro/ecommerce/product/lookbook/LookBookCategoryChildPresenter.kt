/*
 * Fetches one page of lookbooks for a category from the remote store and passes them to the
 * attached view, either replacing what it shows or appending to it. The request runs on the IO
 * scheduler and its result is delivered on the main thread. Each subscription is collected in a
 * composite disposable. The view has to be set through setView before a response arrives,
 * otherwise results and errors are dropped.
 */
package com.ixdaro.ecommerce.product.lookbook

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LookBookCategoryChildPresenter @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore
): LookBookChildContract.Presenter {

    /**
     * Collects the subscription made by each fetchLookbooks call.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Stays null until setView runs, and every callback reaches it through a safe call, so nothing
     * is shown while it is unset.
     */
    private var view: LookBookChildContract.View? = null


    override fun fetchLookbooks(
        categoryId: String,
        page: Int,
        limit: Int,
        isAppend: Boolean
    ) {
        remoteDataStore
            .getLookbookByCategory(
                categoryId = categoryId,
                limit = page,
                skip = limit,
                order = "createdAt DESC"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LookbookMasterResponse>{
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(childCategoryResponse: LookbookMasterResponse) {
                    Logger.d("child category response data $childCategoryResponse")
                    // A null or empty list leaves the view unchanged, so an empty page neither
                    // clears the current list nor appends to it.
                    childCategoryResponse.lookbookDataResponse?.lookDataResponses?.let {
                        if (!it.isNullOrEmpty()) {
                            // isAppend true adds the page after the current items through
                            // appendLookbooks, and false replaces them through showLookbooks.
                            if(isAppend) {
                                this@LookBookCategoryChildPresenter.view?.appendLookbooks(it)
                            } else {
                                this@LookBookCategoryChildPresenter.view?.showLookbooks(it)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.d("error: $e")
                    // The error goes to NetworkUtil.handleError with this screen's tag, but only
                    // when a view is attached.
                    view?.let {
                        NetworkUtil.handleError(e, it, "LookbookCategoryChild", "")
                    }
                }

            })

    }

    fun setView(mView: LookBookChildContract.View) {
        this.view = mView
    }
}
