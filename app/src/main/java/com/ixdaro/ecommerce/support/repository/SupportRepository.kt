/*
 * Requests the help and support menu from the remote data store on an IO thread. It reports the
 * result on the main thread through a callback as a success or error Result. Every subscription is
 * kept in one container, which clear disposes.
 */
package com.ixdaro.ecommerce.support.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Loads the help and support menu (a navigation menu named by its slug). */
class SupportRepository @Inject constructor(private val v2RemoteDataStore: V2RemoteDataStore) {
    private val disposables = CompositeDisposable()

    fun clear() {
        if (disposables.isDisposed.not()) {
            // Once disposed, the container disposes anything added later, so a fetch after clear
            // is disposed as soon as it is added.
            disposables.dispose()
        }
    }

    fun fetchSupportMenu(slugName: String, function: (Result<List<BottomNavMenuResponse>>) -> Unit) {
        val disposable = v2RemoteDataStore.getBottomNavMenusBySlug(slugName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                function.invoke(Result.success(it))
            }, {
                // A null message becomes an empty string, and the throwable is passed along as
                // well.
                function.invoke(Result.error(it.message ?: "", it))
            })
        disposables.add(disposable)
    }
}
