/*
 * Turns two RxJava calls into suspend functions that return a Result: one fetches the cart for a
 * zipcode and city, the other loads the user's default address. Each function suspends until its
 * subscription's success or error callback resumes the coroutine once, and it reports failures as
 * a Result error instead of throwing. Every subscription goes into one lazily created
 * CompositeDisposable, which dispose() releases.
 */
package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VerticalCheckoutRepository @Inject constructor(
    v2RemoteDataStore: V2RemoteDataStore, getCartUseCase: GetCartUseCase
) {

    private val remoteDataStore: V2RemoteDataStore = v2RemoteDataStore
    private val cartUseCase: GetCartUseCase = getCartUseCase


    /**
     * Both suspend functions add their subscriptions here, so disposing it stops any request still
     * in flight.
     */
    private val mDisposable : CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Called from VerticalCheckoutViewModel.onCleared; the isDisposed check skips a repeat
     * dispose.
     */
    fun dispose() {
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    /**
     * The value the use case emits is ignored: success only means getCartItems finished without
     * error, and the caller reads it as "this pincode is serviceable".
     */
    suspend fun getCartForPincode(zipcode: String, cityId: Int): Result<Boolean> {
        return suspendCoroutine { continuation ->
            mDisposable.add(
                    cartUseCase.getCartItems(false, true, zipcode, cityId)
                        .subscribe({
                            continuation.resume(Result.success(true))
                        },{
                            // The error Result carries both a user-facing message from NetworkUtil
                            // and the original throwable.
                            continuation.resume(Result.error(NetworkUtil.getErrorMessage(it), it))
                        })
            )
        }
    }

    /**
     * The request runs on the io scheduler and the result is delivered on the main thread, so the
     * coroutine resumes there.
     */
    suspend fun getDefaultAddress(): Result<AddressResponse> {
        return suspendCoroutine { continuation ->
            mDisposable.add(
                    remoteDataStore.getUserAddress()
                        .map(IxdaRoUtility.addressMapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            continuation.resume(Result.success(it))
                        },{
                            continuation.resume(Result.error(NetworkUtil.getErrorMessage(it), it))
                        })
            )
        }
    }


}
