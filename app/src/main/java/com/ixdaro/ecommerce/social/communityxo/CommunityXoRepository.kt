/*
 * Wraps remote calls for the community poll screens and collects every Rx subscription it starts
 * in one CompositeDisposable, which the sibling closure classes also add to through the internal
 * fields. Each call is subscribed on the io scheduler and its result delivered on the Android main
 * thread, and disposeAll ends them all together.
 */
package com.ixdaro.ecommerce.social.communityxo

import com.google.gson.JsonElement
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class CommunityXoRepository @Inject constructor(
    internal val mPrefs: SharedPreferencesManager,
    internal val v2RemoteDataStore: V2RemoteDataStore,
    internal val creditGlammPoints: CreditGlammPoints
) {
    /**
     * Shared by this class and the closures; once disposeAll has run, RxJava disposes anything
     * added later straight away, so no call made afterwards through this instance delivers a
     * result.
     */
    internal val disposables = CompositeDisposable()

    /**
     * Fire-and-forget: the response is ignored and failures are only logged.
     */
    internal fun makePollViewCountCall(pollId: String, scope: CoroutineScope) {
        scope.launch {
            val disposable = v2RemoteDataStore.updatePollViewCount(pollId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onViewCountResponse(it) },
                    { logError(it) }
                )
            disposables.add(disposable)
        }
    }

    private fun onViewCountResponse(element: JsonElement?) {
        // The view-count response needs no handling.
    }

    private fun logError(e: Throwable) {
        ExceptionLogger.logException(e)
    }

    fun disposeAll() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun getBottomNavMenus(slug: String): Single<List<BottomNavMenuResponse>> =
        v2RemoteDataStore.getBottomNavMenusBySlug(slug)


}
