/*
 * Runs the OTP check and sign-up steps for the verify screen. Each request goes through the remote
 * data store and runs on an IO thread, with its result delivered on the Android main thread.
 * Results are written to shared preferences as session data and reported back through the view
 * callbacks. verifyOtp picks one of three paths: a new user gets a registration token and goes on
 * to registration, a known user is logged in, and anything else is shown as an error. The two
 * register methods build a RegisterUserRequest from form data or from a temporary social user, and
 * handle the reply the same way. All subscriptions share one CompositeDisposable, so
 * disposeRequests cancels every pending call, and RxJava disposes any call added after that at
 * once.
 */
package com.ixdaro.ecommerce.common.authentication

import android.util.Patterns

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.otp.models.ValidateEmailResponse
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import com.ixdaro.ecommerce.v2.request.MetaRequest
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest
import com.ixdaro.ecommerce.v2.request.RegistrationInfoRequest
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.ecommerce.v2.socials.models.LocationResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for VerifyScreenContract. It holds no screen state of its own beyond the constructor
 * values and the shared subscription container.
 */
class VerifyScreenPresenter(
    private val view: VerifyScreenContract.View,
    private val prefs: SharedPreferencesManager,
    private val firebase: Firebase,
    private val loginFrom: DrawerActivity.LOGIN_FROM?,
    private val userResponse: UserResponse?,
    private val remoteDataStore: V2RemoteDataStore) : VerifyScreenContract.Presenter {

    /**
     * Holds every in-flight request so that disposeRequests can cancel them together. Once it is
     * disposed, this presenter cannot start working requests again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Sends the OTP and branches on two response flags, status and userExists. A null oauthType
     * means a mobile-number login. accessToken is not read here.
     */
    override fun verifyOtp(verifyOtpRequest: VerifyOtpRequest, oauthType:String?, accessToken: String?) {
        view.showLoading()
        disposables.add(remoteDataStore.verifyOtp(verifyOtpRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view.hideLoading()
                // Status true with no existing user keeps the registration token and passes the
                // constructor's userResponse to the view. Status true with an existing user logs
                // in. Any false status ends in the error branch.
                if(it.status && !it.userExists){
                    prefs.registrationToken = it.token
                    view.onOtpTimerStart(userResponse, oauthType)
                } else if(it.status && it.userExists){
                    // If the response carries no user, the stored consumer id becomes an empty
                    // string rather than null.
                    val userId = it.userResponse?.getId().orEmpty()
                    prefs.consumerId = userId
                    prefs.accessTokenNode = it.token
                    prefs.user = it.userResponse
                    // Provider names match without regard to case, so "GOOGLE" counts as google.
                    // Any other non-null type skips the Firebase and WebEngage calls but is still
                    // tracked as a social login.
                    if(oauthType != null){
                        if (oauthType.equals("google", ignoreCase = true)) {
                            firebase.logLogin("Google")
                            WebEngageAnalytics.setGooglePlusRegistered(true)
                        } else if (oauthType.equals("facebook", ignoreCase = true)) {
                            firebase.logLogin("Facebook")
                            WebEngageAnalytics.setFacebookRegistered(true)
                        }
                        AdobeAnalytics.trackSocialLoginSuccess(loginFrom, oauthType, "login")
                    } else {
                        firebase.logLogin("Mobile Number")
                    }
                    // Runs only after the token, consumer id and user have been written to
                    // preferences.
                    App.refreshSession()
                    // A registered user without a share link is fetched again by consumer id
                    if(!IxdaRoUtility.isAnonymousUser(it.userResponse?.getDisplayName(), prefs) && it.userResponse?.getShareLink().isNullOrEmpty()){
                        // Uses the consumer id stored a few lines above, so it is empty when the
                        // response user had no id.
                        fetchUserByConsumerId(prefs.consumerId.orEmpty())
                    } else {
                        // Hands the view the response's user field, which is separate from the
                        // userResponse that was just stored.
                        view.onOtpVerified(it.user)
                    }
                } else {
                    // This branch covers every response with status false, whatever userExists
                    // says.
                    view.showError(it.message)
                    view.onLoginFailed()
                }
            }, {
                ExceptionLogger.logException(it)
                // The error tag and the current consumer id are passed along for error reporting.
                // The view is then told that the login failed.
                NetworkUtil.handleError(it, view, "verifyOTP", prefs.consumerId)
                view.onLoginFailed()
            })
        )
    }



    /**
     * Reloads the full profile after an OTP login. It replaces the stored user before the view is
     * told that verification is done.
     */
    private fun fetchUserByConsumerId(consumerId: String){
        disposables.add(remoteDataStore.getUserProfile(consumerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ( { user ->
                handleUserFetched(user)
            }, {throwable ->
                handleFetchError(consumerId, throwable)
            }))
    }
    /**
     * The fetched profile overwrites the user stored from the OTP response.
     */
    private fun handleUserFetched(user: UserResponse){
        prefs.user = user
        view.onOtpVerified(user)
    }

    /**
     * On failure the error is logged and handled, but onOtpVerified is never called, so the screen
     * does not move past verification.
     */
    private fun handleFetchError(consumerId: String, throwable: Throwable) {
        ExceptionLogger.logException(throwable)
        NetworkUtil.handleError(throwable, view, "generateAffiliateUrl", consumerId)
    }

    /**
     * Checking isDisposed first keeps a repeated call from disposing twice.
     */
    override fun disposeRequests() {
        if(disposables.isDisposed.not()){
            disposables.dispose()
        }
    }

    override fun checkEmailExists(email: String) {
        if(email.trim().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            view.onLoadingChanged(true)
            remoteDataStore.validateEmail(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponseProduct<ValidateEmailResponse>> {
                        // The container holds this request so that disposeRequests can cancel it.
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }

                        override fun onSuccess(validateEmailResponse: ApiResponseProduct<ValidateEmailResponse>) {
                            view.onLoadingChanged(false)
                            // Only the exists case gets a callback. A free email just clears the
                            // loading state.
                            if (validateEmailResponse.data.emailExists) {
                                view.onEmailAlreadyExists()
                            }
                        }

                        override fun onError(e: Throwable) {
                            view.onLoadingChanged(false)
                            NetworkUtil.handleError(e, view, "checkEmailExists", null)
                        }
                    })
        }
    }

    /**
     * A null mobile or country code is sent as an empty string instead of stopping the call.
     */
    override fun resendOtp(mobile: String?, countryCode: String?) {
        Logger.d("iooo inside resendOtp in presenter")
        view.showLoading()
        disposables.add(remoteDataStore.generateOtp(mobile ?: "", countryCode ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Logger.d("iooo inside api response.. calling mview.otpresendMsg()")
                view.hideLoading()
                view.onOtpSent()
            }, {
                // On failure only the shared error handler runs, and it gets an empty consumer id.
                NetworkUtil.handleError(it, view, "resendOTP", "")
            })
        )
    }

    /**
     * Builds a registration from form fields. Null or empty names, emails and phone numbers leave
     * those request fields at their defaults, while lastName is always sent empty.
     */
    override fun registerConsumer(
        firstName: String?,
        socialId: String?,
        email: String?,
        phoneNumber: String?,
        selectedLanguage: CountryAndLanguageResponseItem?
    ) {
        val request = RegisterUserRequest()
        if (!firstName.isNullOrEmpty()) {
            request.firstName = firstName
        }
        request.lastName = ""
        if (!email.isNullOrEmpty()) {
            request.email = email
        }
        if (!phoneNumber.isNullOrEmpty()) {
            request.mobile = phoneNumber
        }
        request.socialId = socialId
        request.vendorCode = prefs.vendorCode
        // The country and location fields are filled only when a country and language item was
        // picked. The pin code is sent as text.
        if (selectedLanguage != null){
            request.country = selectedLanguage.countryName
            request.location = LocationResponse()
            request.location?.countryName = selectedLanguage.countryName
            request.location?.state = selectedLanguage.stateName
            request.location?.pinCode = selectedLanguage.pinCode.toString()
        }

        val metaRequest = MetaRequest()
        // Every registration from this method sends marketing consent as true, along with fixed
        // app version and platform labels.
        metaRequest.marketingConsent = true
        val registrationInfo = RegistrationInfoRequest()
        registrationInfo.appVersion = "2.42.3"
        registrationInfo.platform = "android_ecom"
        metaRequest.registrationInfo = registrationInfo

        // The languages list is set only when the item has a language code, and then holds just
        // that one code.
        if (selectedLanguage != null){
            val languageCode = selectedLanguage.languageCode
            if (languageCode != null) {
                metaRequest.languages = listOf(languageCode)
            }
        }

        request.meta = metaRequest


        view.showLoading()
        // The session is refreshed before the request and again after the new token is stored.
        App.refreshSession()
        remoteDataStore.registerUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<VerifyOtpResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // The token is stored even when no user comes back. In that case the consumer
                    // id and user stay unchanged and the message is shown as an error.
                    override fun onSuccess(verifyOtpResponse: VerifyOtpResponse) {
                        view.hideLoading()
                        prefs.accessTokenNode = verifyOtpResponse.token
                        App.refreshSession()
                        if (verifyOtpResponse.userResponse != null) {
                            prefs.consumerId = verifyOtpResponse.userResponse?.getId()
                            prefs.user = verifyOtpResponse.userResponse
                            view.onLoginComplete()
                        } else {
                            view.showError(verifyOtpResponse.message)
                        }
                    }

                    override fun onError(error: Throwable) {
                        NetworkUtil.handleError(error, view, "registerConsumer", null)
                    }
                })
    }

    /**
     * Registers from a temporary social user. Name, email, gender, object id and date of birth
     * come from that user, request type is set to "1", and the phone and location come from the
     * caller.
     */
    override fun registerTempUser(
        tempUserResponse: UserResponse,
        socialId: String?,
        phoneNumber: String?,
        selectedLanguage: CountryAndLanguageResponseItem?
    ) {
        val request = RegisterUserRequest()
        request.firstName = tempUserResponse.getName()
        request.email = tempUserResponse.email
        request.lastName = ""
        request.socialId = socialId
        // Gender is copied only when the value is non-empty, both here and into meta below.
        if (!tempUserResponse.getGender().isNullOrEmpty()) {
            request.gender = tempUserResponse.getGender()
        }
        if (!phoneNumber.isNullOrEmpty()) {
            request.mobile = phoneNumber
        }
        request.vendorCode = prefs.vendorCode
        request.objectId = tempUserResponse.getObjectId()
        request.type = "1"
        if (selectedLanguage != null){
            request.country = selectedLanguage.countryName
            request.location = LocationResponse()
            request.location?.countryName = selectedLanguage.countryName
            request.location?.state = selectedLanguage.stateName
            request.location?.pinCode = selectedLanguage.pinCode.toString()
        }


        val metaRequest = MetaRequest()
        metaRequest.marketingConsent = true
        if (selectedLanguage != null){
            val languageCode = selectedLanguage.languageCode
            if (languageCode != null) {
                metaRequest.languages = listOf(languageCode)
            }
        }

        if (!tempUserResponse.getGender().isNullOrEmpty()) {
            // The safe call writes gender only if meta already holds a misInfo object.
            metaRequest.misInfo?.gender = tempUserResponse.getGender()
        }

        val registrationInfo = RegistrationInfoRequest()
        registrationInfo.appVersion = "2.42.3"
        registrationInfo.platform = "android_ecom"
        // Date of birth goes into the registration info only when the temporary user has one.
        if (!tempUserResponse.getDob().isNullOrEmpty()) {
            registrationInfo.dateOfBirth = tempUserResponse.getDob()
        }
        metaRequest.registrationInfo = registrationInfo

        request.meta = metaRequest


        view.showLoading()
        App.refreshSession()
        remoteDataStore.registerUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<VerifyOtpResponse> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // Success is handled as in registerConsumer. The only difference is that
                    // loading is also hidden in the no-user branch.
                    override fun onSuccess(verifyOtpResponse: VerifyOtpResponse) {
                        view.hideLoading()
                        prefs.accessTokenNode = verifyOtpResponse.token
                        App.refreshSession()
                        if (verifyOtpResponse.userResponse != null) {
                            prefs.consumerId = verifyOtpResponse.userResponse?.getId()
                            prefs.user = verifyOtpResponse.userResponse
                            view.onLoginComplete()
                        } else {
                            view.hideLoading()
                            view.showError(verifyOtpResponse.message)
                        }
                    }

                    // Errors are reported under the same tag as registerConsumer.
                    override fun onError(error: Throwable) {
                        view.hideLoading()
                        NetworkUtil.handleError(error, view, "registerConsumer", null)
                    }
                })
    }

    companion object
}
