/*
 * Observes a user data request for OrderConfirmationFragment and tracks its subscription in the
 * fragment's disposables. On success it passes the response data to the view model, and errors are
 * only logged. fragment must be set before subscribing.
 */
package com.ixdaro.ecommerce.product.booking

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class OrderConfirmationFragmentFetchUpdatedUserDataClosure : SingleObserver<ApiResponseProduct<UserResponse>>{
    lateinit var fragment : OrderConfirmationFragment
    override fun onSubscribe(d: Disposable) {
        // If compositeDisposable is null, the subscription is not tracked.
        fragment.compositeDisposable?.add(d)
    }

    override fun onSuccess(userData: ApiResponseProduct<UserResponse>) {
        fragment.viewModel.setUserData(userData.data)
        Logger.d("member data $userData")
    }

    override fun onError(e: Throwable) {
        ExceptionLogger.logException(e)
    }
}
