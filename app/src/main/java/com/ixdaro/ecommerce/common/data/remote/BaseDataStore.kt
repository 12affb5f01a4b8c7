/*
 * Base class that injects its dependencies from the app component whenever any subclass instance
 * is constructed. It also supplies a Flowable retryWhen handler that reacts to HTTP 498 responses.
 */
package com.ixdaro.ecommerce.common.data.remote

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil

import io.reactivex.Flowable
import io.reactivex.functions.Function

import javax.inject.Inject

open class BaseDataStore {

    /**
     * Runs before subclass initializers, so appLocalDataStore is set before subclass code can use
     * it. App.appComponent must already exist at construction.
     */
    init {
        App.appComponent.inject(this)
    }

    @Inject
    internal lateinit var appLocalDataStore: AppLocalDataStore

    // On a 498 response the error is stored, the app component is reset and this store re-injected before retrying
    fun addRetryFunction(): Function<Flowable<out Throwable>, Flowable<*>>? {
        return Function { flowable ->
            flowable.flatMap(Function<Throwable, Flowable<*>?> {
                when {
                    // Any other status is re-emitted as an error, which ends the retry, while the
                    // "Error" item triggers a resubscription.
                    NetworkUtil.getHttpStatusCode(it) == 498 -> {
                        appLocalDataStore.saveErrorMessage(NetworkUtil.getErrorMessage(it))
                        App.Companion.let {
                            it.resetAppComponent()
                            it.appComponent.inject(this)
                        }
                        Flowable.just("Error")
                    }
                    else -> Flowable.error<Any>(it)
                }
            })
        }
    }
}
