/*
 * Loads pages of looks from the remote store and passes them to the attached view. attachView must
 * be called before loadLooks, because the view field is late-initialised; attachView also hands
 * this presenter to the view. Each request runs on the IO scheduler and reports back on the main
 * thread. Every subscription is added to one shared CompositeDisposable.
 */
package com.ixdaro.ecommerce.product.share.looksshare

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LooksSharePresenter @Inject constructor(private val remoteDataStore: V2RemoteDataStore) :
    LooksShareContract.Presenter {

    private lateinit var mView: LooksShareContract.View
    private val disposables = CompositeDisposable()


    override fun loadLooks(pageNo: Int, isForReset: Boolean) {
        mView.showLoading()
        // Passes a fixed 10 with an offset of pageNo * 10, newest first, and no category filter:
        // page 2 sends 10 and 20.
        remoteDataStore
            .getLookbookByCategory(null, 10, pageNo * 10, "createdAt DESC")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LookbookMasterResponse> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(childCategoryResponse: LookbookMasterResponse) {
                    mView.hideLoading()
                    val looks = childCategoryResponse.lookbookDataResponse?.lookDataResponses
                    // A missing or empty page changes nothing on screen. A reset replaces the
                    // shown looks; otherwise the page is appended after them.
                    if (!looks.isNullOrEmpty()) {
                        if(isForReset) {
                            mView.showLooks(looks)
                        } else {
                            mView.appendLooks(looks)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mView.hideLoading()
                    // Loading is hidden before the error is handed on, so the progress indicator
                    // is dismissed on failure as well as on success.
                    NetworkUtil.handleError(
                        e,
                        mView,
                        "LookbookCategoryChild",
                        ""
                    )
                }
            })
    }



    fun attachView(mView: LooksShareContract.View) {
        this.mView = mView
        mView.setPresenter(this)
    }
}
