/*
 * Saves a user's name and email and reports progress through a single LiveData of Result<Boolean>.
 * editNameAndEmail posts loading and sends the update on the io scheduler. On success it calls
 * refreshUserInfo, which refetches the user, stores it in preferences and App.userLiveData, and
 * only then posts success. A failure at either network step posts an error message. Both calls add
 * their subscriptions to the shared disposables.
 */
package com.ixdaro.ecommerce.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.profile.models.EditUserInfoRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ShareToAppsViewModel @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager
) : ViewModel() {
    /**
     * Both network calls add their subscriptions here.
     */
    val disposables = CompositeDisposable()
    private val resultLiveData = MutableLiveData<Result<Boolean>>()

    private fun refreshUserInfo(){
        mPrefs.user?.getUserId()?.let {
            // With no stored user or a blank id, no request is made and nothing is posted, so the
            // result stays at loading.
            if(it.isNotBlank()){
                v2RemoteDataStore.fetchUser(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponseProduct<UserResponse>> {
                        override fun onSubscribe(disposable: Disposable) {
                            disposables.add(disposable)
                        }

                        override fun onSuccess(response: ApiResponseProduct<UserResponse>) {
                                response.data.let {user ->
                                    Logger.d("user info fetched successfully",user)
                                    mPrefs.user = user
                                    // Runs on the main thread, so the app-wide user is set before
                                    // the success posted on the next line reaches observers.
                                    App.userLiveData.value = mPrefs.user
                                    resultLiveData.postValue(Result.success(true))
                                }
                        }

                        override fun onError(e: Throwable) {
                            resultLiveData.postValue(Result.error(NetworkUtil.getErrorMessage(e)))
                            ExceptionLogger.logException(e)
                        }
                    })
            }
        }
    }

    fun editNameAndEmail(name: String, emailId: String) {
        Logger.d("lkoj Inside editNameAndEmail $name $emailId")
        resultLiveData.postValue(Result.loading())
        // With no stored user, the request is sent with an empty id.
        v2RemoteDataStore.updateUserInfo(
            mPrefs.user?.getUserId() ?: "",
            // First word is the first name, the rest the last name
            EditUserInfoRequest(name.substringBefore(" "),
                name.substringAfter(" ", ""), email = emailId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserResponse>{
                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                // The returned UserResponse is not used; the stored user is refreshed with a
                // separate fetch.
                override fun onSuccess(userResponse: UserResponse) {
                    refreshUserInfo()
                }

                override fun onError(e: Throwable) {
                    ExceptionLogger.logException(e)
                    resultLiveData.postValue(Result.error(NetworkUtil.getErrorMessage(e)))
                }
            })
    }

    /**
     * Gives callers a read-only view, so only this model posts results.
     */
    fun getResultLiveData(): LiveData<Result<Boolean>> = resultLiveData
}
