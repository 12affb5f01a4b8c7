/*
 * Observes a user data request for OrderConfirmationGameFragment, and the subscription joins the
 * fragment's disposables. On success the response data goes to the view model and is logged, and
 * errors are only logged.
 */
package com.ixdaro.ecommerce.product.booking

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class OrderConfirmationGameFragmentFetchUpdatedUserDataClosure : SingleObserver<ApiResponseProduct<UserResponse>> {
    /**
     * Must be assigned before the observer is subscribed, because onSubscribe reads it first.
     */
    lateinit var fragment : OrderConfirmationGameFragment
    override fun onSubscribe(d: Disposable) {
        fragment.disposables.add(d)
    }

    override fun onSuccess(userData: ApiResponseProduct<UserResponse>) {
        fragment.viewModel.setUserData(userData.data)
        Logger.d("member data $userData")
    }

    override fun onError(e: Throwable) {
        ExceptionLogger.logException(e)
    }
}
