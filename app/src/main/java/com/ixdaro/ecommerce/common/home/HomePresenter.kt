package com.ixdaro.ecommerce.common.home

import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter of the widget pages; their widgets load in a child page, so it only owns the
 * subscriptions of the page and drops them with the view.
 */
class HomePresenter(
    private val view: HomeScreenContract.View,
    private val gson: Gson,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val sharedPreferencesManager: SharedPreferencesManager
) : HomeScreenContract.Presenter {

    private val disposables = CompositeDisposable()

    init {
        view.setPresenter(this)
    }

    override fun unsubscribe() {
        disposables.clear()
    }

    override fun detach() {
        disposables.clear()
    }
}
