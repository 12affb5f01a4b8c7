/*
 * Fetches the looks that feature a product on an IO thread and hands them to the attached view on
 * the main thread. A non-empty list is shown on the slider. A null or empty list, or any error,
 * hides the slider. setView has to run before fetchLooks for a result to reach a view. dispose
 * cancels pending requests and detaches the view, so a late result is dropped.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.looks

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Loads the looks that feature a product and shows them on the slider, or hides it when there are none. */
class LooksSliderPresenter @Inject constructor(
    private val mPrefs: SharedPreferencesManager,
    private val v2RemoteDataStore: V2RemoteDataStore
) : LooksSliderContract.Presenter {

    /**
     * Null until setView runs and again after dispose. Every callback reaches the view through a
     * safe call, so a missing view just drops the result.
     */
    private var view: LooksSliderContract.View? = null
    private val disposables = CompositeDisposable()

    fun setView(view: LooksSliderContract.View) {
        this.view = view
    }

    fun fetchLooks(productId: String) {
        disposables.add(
            v2RemoteDataStore.getLookbookProducts(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val looks = response.lookbookDataResponse?.lookDataResponses
                    // A null response section and an empty list are treated the same way, and both
                    // hide the slider.
                    if (looks.isNullOrEmpty()) view?.hideLooks() else view?.showLooks(looks, "")
                }, { error ->
                    Logger.d("Error while fetching looks : $error")
                    view?.hideLooks()
                })
        )
    }

    fun dispose() {
        disposables.clear()
        view = null
    }
}
