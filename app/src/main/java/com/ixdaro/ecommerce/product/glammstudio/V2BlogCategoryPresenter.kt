/*
 * Presenter for the home screen contract that keeps a view reference and a CompositeDisposable;
 * attachView stores the view and detach disposes the subscriptions.
 */
package com.ixdaro.ecommerce.product.glammstudio

import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class V2BlogCategoryPresenter @Inject constructor(
    v2RemoteDataStore: V2RemoteDataStore,
    gson: Gson
) : HomeScreenContract.Presenter {
    private var view: HomeScreenContract.View? = null
    private var disposables = CompositeDisposable()

    override fun detach() {
        // A disposed CompositeDisposable disposes anything added later, so detach is final for
        // this instance.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun attachView(mView: HomeScreenContract.View) {
        view = mView
    }

    inner class AllWidgetHolder {

    }
}
