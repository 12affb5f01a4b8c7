/*
 * Handles profile editing: it uploads a picture, saves a name together with the last uploaded
 * picture, then reloads the user. Each request runs on the io scheduler, reports back on the main
 * thread, and adds its subscription to one CompositeDisposable that disposeAll clears. The picture
 * must be uploaded before updateUserName for it to be saved, because only the upload result stored
 * in profileImageRequest goes into the name update.
 */
package com.ixdaro.ecommerce.product.myaccount.editprofile

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.deleteFile
import com.ixdaro.ecommerce.common.utility.getAnalyticsFlag
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.profile.models.EditUserInfoRequest
import com.ixdaro.ecommerce.v2.profile.models.ProfileImageRequest
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class EditProfilePresenter(
    private val editProfileView: EditProfileContract.View,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val mPrefs: SharedPreferencesManager,
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : EditProfileContract.Presenter {

    /**
     * Set only by a successful upload and never cleared here, so every later name update sends the
     * same picture again; while it is null the request carries no image.
     */
    private var profileImageRequest: ProfileImageRequest? = null
    private fun fetchUserInfo() {
        val userId = mPrefs.user?.getUserId()
        // Without a stored user id no request is made and the loader is never shown.
        if (userId.isNullOrBlank()) return
        showLoader()
        v2RemoteDataStore.fetchUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponseProduct<UserResponse>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(response: ApiResponseProduct<UserResponse>) {
                    hideLoader()
                    // When data is null, the loader is hidden but preferences, analytics and the
                    // view are left as they were.
                    response.data?.let {
                        Logger.d("user info fetched successfully", it)
                        mPrefs.user = it
                        // Must run after the preference write because the analytics name is read
                        // back from mPrefs.user, not from the response.
                        sendProfileAnalytics()
                        editProfileView.updateProfile(it)
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoader()
                    ExceptionLogger.logException(e)
                    NetworkUtil.handleError(
                        e,
                        editProfileView,
                        "get user info",
                        mPrefs.consumerId
                    )
                }
            })
    }

    /**
     * Loading is shown through the view's onDataRefresh and dismissed through its handleBackPress.
     */
    private fun hideLoader() {
        editProfileView.handleBackPress()
    }

    private fun showLoader() {
        editProfileView.onDataRefresh()
    }

    private fun sendProfileAnalytics() {
        if (getAnalyticsFlag() != null) {
            // A null first or last name appears as the text "null", e.g. a user with firstName Ann
            // and no lastName gives "Ann null".
            val profileMap = PrepareAnalyticsMap.prepareNameEmailProperties("${mPrefs.user?.firstName} ${mPrefs.user?.lastName}")
            ClevertapAnalytics.pushProfileData(profileMap)
        }
    }

    fun updateUserName(name: String) {
        showLoader()
        // The name is split at its first space, so "Ada Lovelace King" gives firstName "Ada" and
        // lastName "Lovelace King", and "Ada" gives lastName "" from the empty default; a missing
        // user id is sent as "".
        v2RemoteDataStore.updateUserInfo(
            mPrefs.user?.getUserId() ?: "",
            EditUserInfoRequest(
                firstName = name.substringBefore(" "),
                lastName = name.substringAfter(" ", ""),
                profileImage = profileImageRequest
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<UserResponse> {
                override fun onSuccess(user: UserResponse) {
                    hideLoader()
                    // The update response is ignored, and the user is reloaded so that preferences
                    // and the screen show what the server stored.
                    fetchUserInfo()
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    hideLoader()
                    ExceptionLogger.logException(e)
                    NetworkUtil.handleError(
                        e,
                        editProfileView,
                        "edit user info",
                        mPrefs.consumerId
                    )
                }
            })
    }

    /**
     * The file is deleted after both success and error, so callers must not use it again after
     * this call.
     */
    fun uploadProfileImage(file: File, userId: String?) {
        showLoader()
        v2RemoteDataStore.uploadProfilePicture(
            file,
            userId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<ProfilePictureUploadResponse>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onSuccess(response: List<ProfilePictureUploadResponse>) {
                    hideLoader()
                    deleteFile(file)
                    // Only the first entry in the list is used, and an empty list just hides the
                    // loader and leaves profileImageRequest unchanged.
                    response.firstOrNull()?.let {
                        editProfileView.onProfilePictureUploaded(it)
                        // Stored so that the next updateUserName attaches this uploaded picture to
                        // the user.
                        profileImageRequest = ProfileImageRequest(it.assetId, it.assetName, it.original)
                        Logger.d("image uploaded successfully")
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoader()
                    deleteFile(file)
                    ExceptionLogger.logException(e)
                    NetworkUtil.handleError(
                        e,
                        editProfileView,
                        "getMyRewardLevel",
                        mPrefs.consumerId
                    )
                }
            })
    }

    /**
     * The isDisposed check makes repeated calls harmless, and after disposal this
     * CompositeDisposable disposes anything added later, so new requests from this presenter are
     * cut off at once.
     */
    override fun disposeAll() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
