/*
 * Runs the authentication bottom sheet: social sign-in, mobile OTP sign-in and new-user
 * registration against the remote data store. It stores the returned token, consumer id and user
 * in preferences and reports each outcome to the attached view and to analytics. Network calls are
 * RxJava singles that do their work on the io scheduler and deliver on the main thread, and each
 * subscription goes into one CompositeDisposable that onDestroy disposes. OTP verification and
 * existing-user social login can both end in generateAffiliateUrl, whose LOGIN_TYPE argument
 * decides which completion callback the view gets. Set loginFrom before initGoogleManager, which
 * hands its current value to the Google and Facebook helpers.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.app.Application
import android.content.Context
import android.util.Patterns
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeParams
import com.ixdaro.ecommerce.common.analytics.adobe.ContestAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.response.ResponseVerifyUser
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.otp.models.GenerateOtpResponse
import com.ixdaro.ecommerce.v2.otp.models.ValidateEmailResponse
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import com.ixdaro.ecommerce.v2.request.MetaRequest
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest
import com.ixdaro.ecommerce.v2.request.RegistrationInfoRequest
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.ecommerce.v2.socials.models.LocationResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Inject

/**
 * Also serves as a CoroutineScope, so coroutines launched on it are tied to the job that onDestroy
 * cancels.
 */
class AuthenticationBottomsheetPresenter @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore,
    private val prefs: SharedPreferencesManager,
    private val firebase: Firebase,
    context: Application,
    gson: Gson,
    loggingInterceptor: HttpLoggingInterceptor,
    private val facebookAnalytics: FacebookAnalytics,
    private val branchAnalytics: BranchAnalytics,
    firebaseRemoteConfig: FirebaseRemoteConfig

) : AuthenticationBottomSheetContract.Presenter, CoroutineScope {
    /**
     * Null until attachView is called, so every callback reaches the view through a safe call and
     * does nothing without one.
     */
    var view: AuthenticationBottomSheetContract.View? = null
        private set
    /**
     * Stays null until initGoogleManager runs, so handleGoogleSignIn does nothing before that.
     */
    private var googleManager: AuthenticationBottomSheetContract.GoogleManagerPresenter? = null
    /**
     * Chooses the analytics event and the member tags sent at registration. Helpers built in
     * initGoogleManager get the value current at that moment, and later changes do not reach them.
     */
    var loginFrom: DrawerActivity.LOGIN_FROM? = null

    /**
     * Written by requestOtp and read by generateOtp, so an OTP request always uses the last number
     * and country passed to requestOtp.
     */
    private var mobileNumber: String? = null
    private var countryCode: String? = null


    /**
     * Selects the completion callback in onAffiliateUrlGenerated: OTP gives onLoginCompleted and
     * SOCIAL gives onSocialLoginCompleted.
     */
    enum class LOGIN_TYPE {
        SOCIAL,
        OTP
    }

    /**
     * Collects every subscription this presenter makes. Once disposed in onDestroy, RxJava
     * disposes anything added to it straight away, so the presenter cannot be reused after that.
     */
    val disposables = CompositeDisposable()

    private var job: CompletableJob = Job()
    /**
     * Sends uncaught exceptions from coroutines launched in this scope to ExceptionLogger.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        ExceptionLogger.logException(exception)
    }

    /**
     * Main dispatcher plus the job, so cancelling the job cancels all child coroutines.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job + exceptionHandler

    /**
     * Created eagerly with this presenter and the prefs; getFacebookCallback only hands out its
     * callback.
     */
    private val facebookManager: AuthenticationBottomSheetContract.FacebookManagerPresenter =
        FacebookManagerImplementation(this, prefs)


    override fun getFacebookCallback(): FacebookCallback<LoginResult> {
        return facebookManager.getFacebookCallback()
    }

    override fun onDestroy() {
        // The guard makes a second onDestroy a no-op, and the job is cancelled only together with
        // the first dispose.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
            job.cancel("User navigated to a different screen")
        }
    }

    override fun socialLogin(socialLoginRequest: SocialLoginRequest, socialType: String) {
        view?.showLoading()
        // subscribeOn still places the request on the io scheduler even though it is written after
        // observeOn; results arrive on the main thread.
        disposables.add(remoteDataStore.verifySocialLogin(socialLoginRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> onSocialLoginSuccess(socialType, response) },
                { error -> onSocialLoginError(error) }
            ))
    }

    override fun checkEmailExists(emailId: String) {
        // A blank or malformed address makes no request and shows nothing.
        if (emailId.trim().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            view?.showEmailCheckProgress(true)
            remoteDataStore
                .validateEmail(emailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponseProduct<ValidateEmailResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(t: ApiResponseProduct<ValidateEmailResponse>) {
                        view?.showEmailCheckProgress(false)
                        // Only an existing email produces a view callback; otherwise the progress
                        // indicator is just hidden.
                        if (t.data.emailExists) {
                            view?.onEmailAlreadyRegistered()
                        }
                    }

                    override fun onError(e: Throwable) {
                        view?.showEmailCheckProgress(false)
                        NetworkUtil.handleError(e, view!!, "checkEmailExists", null)
                    }
                })
        }
    }

    /**
     * fromResend only decides which failure callback onVerifyOtpError calls.
     */
    override fun verifyOtp(
        requestVerifyOTP: VerifyOtpRequest,
        socialType: String?,
        mobileNumber: String?,
        fromResend: Boolean
    ) {
        view?.showLoading()
        disposables.add(
            remoteDataStore
                .verifyOtp(requestVerifyOTP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onVerifyOtpResponse(socialType, response)
                }, { t ->
                    onVerifyOtpError(fromResend, t)
                })
        )
    }

    /**
     * No loading indicator is shown here, but both result handlers hide one.
     */
    override fun fetchItems() {
        disposables.add(
            remoteDataStore.getCountriesForUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> onItemsFetched(response) },
                        { error -> onItemsFetchError(error) }
                )
        )
    }

    private fun onItemsFetched(items: List<*>) {
        view?.hideLoading()
        view?.showItemList(items)
    }

    private fun onItemsFetchError(error: Throwable) {
        ExceptionLogger.logException(error)
        view?.hideLoading()
        view?.showError(NetworkUtil.getErrorMessage(error))
    }

    /**
     * Three outcomes: a verified new user goes to registration, a verified existing user is logged
     * in, and a failed status shows the server message.
     */
    private fun onVerifyOtpResponse(socialType: String?, verifyOtpResponse: VerifyOtpResponse) {
        view?.hideLoading()
        if (verifyOtpResponse.status && !verifyOtpResponse.userExists) {
            // Only the registration token is stored; the consumer id and user wait until
            // registerUser succeeds.
            prefs.registrationToken = verifyOtpResponse.token
            view?.openRegistration(socialType)
        } else if (verifyOtpResponse.status && verifyOtpResponse.userExists) {
            // The consumer id becomes an empty string when the response has no user.
            prefs.consumerId = verifyOtpResponse.userResponse?.getId().orEmpty()
            prefs.accessTokenNode = verifyOtpResponse.token
            prefs.user = verifyOtpResponse.userResponse
            when {
                socialType != null -> {
                    // Only google and facebook (any case) log a Firebase login and set a
                    // registration flag; any other social type reaches only the contest or
                    // social-login analytics below.
                    when {
                        socialType.equals("google", ignoreCase = true) -> {
                            firebase.logLogin("Google")
                            WebEngageAnalytics.setGooglePlusRegistered(true)
                        }
                        socialType.equals("facebook", ignoreCase = true) -> {
                            firebase.logLogin("Facebook")
                            WebEngageAnalytics.setFacebookRegistered(true)
                        }
                    }

                    if(loginFrom == DrawerActivity.LOGIN_FROM.CONTEST) {
                        ContestAnalytics.trackLoginSuccess("big boss login")
                    }
                    else {
                        AdobeAnalytics.trackSocialLoginSuccess(loginFrom, socialType, "login")
                    }
                }
                else -> view?.onMobileLogin(verifyOtpResponse.userResponse)
            }

            if (socialType == null) {
                firebase.logLogin("Mobile Number")
            }
            App.refreshSession()
            val isAnonymousUser: Boolean =
                IxdaRoUtility.isAnonymousUser(verifyOtpResponse.userResponse?.getDisplayName(), prefs)
            // Example: a user who is not anonymous and has a null or empty share link triggers
            // generateAffiliateUrl, so onLoginCompleted arrives later from
            // onAffiliateUrlGenerated. Anyone else completes at once.
            if (!isAnonymousUser && verifyOtpResponse.userResponse?.getShareLink().isNullOrEmpty()) {
                generateAffiliateUrl(prefs.consumerId.orEmpty(), LOGIN_TYPE.OTP)
            } else {
                view?.onLoginCompleted()
            }
        } else {
            if (view != null) {
                view?.showError(verifyOtpResponse.message)
                view?.onOtpVerificationFailed()
            }
        }
    }

    /**
     * After handleError, a resend failure calls onOtpVerificationFailed and any other failure
     * calls onRequestFailed. Without a view the error is only logged.
     */
    private fun onVerifyOtpError(fromResend: Boolean, t: Throwable) {
        ExceptionLogger.logException(t)
        view?.let { view ->
            NetworkUtil.handleError(t, view, "verifyOTP", prefs.consumerId)
            when {
                fromResend -> view.onOtpVerificationFailed()
                else -> view.onRequestFailed()
            }
        }
    }

    private fun generateAffiliateUrl(consumerId: String, loget: LOGIN_TYPE) {
        disposables.add(
            remoteDataStore.generateAffiliateUrl(consumerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> onAffiliateUrlGenerated(loget, response) },
                        { error -> onAffiliateUrlError(consumerId, error) }
                )
        )
    }

    /**
     * The fresh response replaces the user stored during login, so the view gets the version with
     * the generated link.
     */
    private fun onAffiliateUrlGenerated(uiState: LOGIN_TYPE, response: UserResponse) {
        prefs.user = response
        when (uiState) {
            LOGIN_TYPE.OTP -> {
                view?.onLoginCompleted()
            }
            LOGIN_TYPE.SOCIAL -> {
                prefs.user?.let {
                    view?.onSocialLoginCompleted(it)
                }
            }
        }
    }

    /**
     * Neither completion callback is called on this path; the view only gets NetworkUtil's error
     * handling.
     */
    private fun onAffiliateUrlError(consumerId: String, error: Throwable) {
        ExceptionLogger.logException(error)
        view?.let { view ->
            NetworkUtil.handleError(error, view, "generateAffiliateUrl", consumerId)
        }
    }

    private fun onSocialLoginError(error: Throwable) {
        view?.let { view ->
            NetworkUtil.handleError(error, view, "socialLogin", prefs.consumerId)
        }
    }

    /**
     * Differs from the other error handlers only in the tag and the id passed, here an empty
     * string.
     */
    private fun onResendOtpError(error: Throwable) {
        view?.let { view ->
            NetworkUtil.handleError(error, view, "resendOTP", "")
        }
    }

    private fun onGenerateOtpError(error: Throwable) {
        view?.let { view ->
            NetworkUtil.handleError(error, view, "generateOTP", prefs.consumerId)
        }
    }

    /**
     * The first failing check shows its own error and stops the rest. Example: number "  " trims
     * to empty, so showMobileNumberError runs and the name is never checked. isVerified true skips
     * every check.
     */
    override fun validateNumber(number: String?, name: String?, isVerified: Boolean?): Boolean {
        return when {
            isVerified == true -> true
            // Trimming with it <= ' ' drops spaces and control characters at both ends.
            number == null || number.trim { it <= ' ' }.isEmpty() -> {
                view?.showMobileNumberError()
                false
            }
            name == null || name.trim { it <= ' ' }.isEmpty() -> {
                view?.showNameError()
                false
            }
            !Validator.isValidName(name.trim { it <= ' ' }) -> {
                view?.showInvalidNameError()
                false
            }
            else -> true
        }
    }

    /**
     * The sign-up form needs a valid name, and a valid email unless emailOptional.
     */
    fun validateSignupDetails(name: String, email: String, emailOptional: Boolean): Boolean {
        // Unlike validateNumber, the name is not trimmed here, so " " passes the empty check and
        // goes on to Validator.isValidName.
        return when {
            name.isEmpty() -> {
                view?.showNameError()
                false
            }
            !Validator.isValidName(name) -> {
                view?.showInvalidNameError()
                false
            }
            // An invalid email is reported through showError with a null message rather than a
            // dedicated email error.
            !emailOptional && !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                view?.showError(null)
                false
            }
            else -> true
        }
    }

    /**
     * Uses its own arguments, not the fields stored by requestOtp; nulls become empty strings.
     * Success calls onOtpResent instead of onOtpSent.
     */
    override fun resendOtp(mobileNumber: String?, country: String?) {
        view?.showLoading()
        disposables.add(remoteDataStore.generateOtp(mobileNumber ?: "", country ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response -> onResendOtpSuccess(response) },
                { error -> onResendOtpError(error) })
        )
    }

    private fun onResendOtpSuccess(response: GenerateOtpResponse) {
        view?.hideLoading()
        view?.onOtpResent()
    }

    private fun onOtpGenerated(response: GenerateOtpResponse) {
        view?.hideLoading()
        // The server's message is passed to the view as is.
        view?.onOtpSent(response.mMessage)
    }

    private fun onSocialLoginSuccess(socialType: String, userResponse: ResponseVerifyUser) {
        view?.hideLoading()
        // An existing user is logged in here, while a new one goes to social sign-up with the
        // social profile.
        if (userResponse.isExistingUser) {
            // The session is refreshed before the new token and user are stored.
            App.refreshSession()
            prefs.accessTokenNode = userResponse.token
            prefs.consumerId = userResponse.user?.getId()
            prefs.user = userResponse.user
            firebase.logLogin(socialType)
            prefs.isLoggedIn = true
            when {
                // Only facebook and google report a login type; other social types skip this step.
                socialType.equals("facebook", ignoreCase = true) -> view?.trackLoginType(AdobeParams.LoginType.FACEBOOK.value)
                socialType.equals("google", ignoreCase = true) -> view?.trackLoginType(AdobeParams.LoginType.GOOGLE.value)
            }

            // Called before the share-link check, so the view can get onSocialLoginSuccess now and
            // onSocialLoginCompleted later from onAffiliateUrlGenerated.
            view?.onSocialLoginSuccess(prefs.user, socialType)

            // The OTP path tests getShareLink for null or empty, while this tests getShareUrl for
            // null only.
            if(userResponse.user?.getShareUrl() == null) {
                generateAffiliateUrl(prefs.consumerId.orEmpty(), LOGIN_TYPE.SOCIAL)
            }
            else {
                userResponse.user?.let { view?.onSocialLoginCompleted(it) }
            }

        } else {
            AdobeAnalytics.trackSocialLoginSuccess(loginFrom, socialType, "sign up")
            // Sign-up opens only if the response carries a social user; otherwise the view gets
            // only the hidden loader.
            userResponse.socialUser?.let {
                view?.openSocialSignUp(it)
            }
        }
    }

    private fun trackRegistrationAnalytics(user: UserResponse) {
        facebookAnalytics.trackRegistration(
            user.getDisplayName(),
            user.email,
            user.phoneNumber,
            user.getGender(),
            user.getId()!!
        )
        // The registration channel is always "Mobile", whatever the sign-up path.
        branchAnalytics.trackRegistration("Mobile", user.getUserId())
    }

    override fun registerUser(request: RegisterUserRequest, refferralCode: String?) {
        view?.showLoading()
        // The session is refreshed both before the request and again on success.
        App.refreshSession()
        remoteDataStore
            .registerUser(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<VerifyOtpResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(registerUserResponse: VerifyOtpResponse) {
                    view?.hideLoading()
                    App.refreshSession()
                    // Storing data in prefs
                    registerUserResponse.user?.let { user ->
                        prefs.accessTokenNode = registerUserResponse.token
                        prefs.consumerId = user.getId()
                        prefs.user = user

                        trackRegistrationAnalytics(user)

                        // The referral code is handed back to the view unchanged.
                        view?.onRegistrationSuccess(refferralCode)
                    } ?: run {
                        view?.onRequestFailed()
                        view?.showError(registerUserResponse.message)
                    }
                }

                override fun onError(error: Throwable) {
                    view?.let { view ->
                        NetworkUtil.handleError(error, view, "registerConsumer", null)
                        view.onRequestFailed()
                    }
                }
            })
    }

    override fun submitRegistration(firstName: String?, lastName: String?, email: String?, phone: String?, referralCode: String?, invitationCode : String?, extraCode: String?, surveyMasterId: String?, fromSocial: Boolean?, item: CountryAndLanguageResponseItem?) {
        val request = RegisterUserRequest()
        // Country and location fields are filled only when a country item is given.
        item?.let {
            request.countryCode = it.countryCode
            val location = LocationResponse()
            request.location = location
            request.location?.countryCode = it.countryCode
            request.location?.countryName = it.countryName
            request.location?.countryId = it.id.toString()
        }
        // firstName and lastName must not be null; both are trimmed before sending.
        request.firstName = firstName!!.trim { it <= ' ' }
        request.lastName = lastName!!.trim { it <= ' ' }
        request.middleName = " "
        request.email = email
        request.phone = phone
        // Any invitation code, even an empty one, also sets invited to "1".
        invitationCode?.let {
            request.invitationCode = it
            request.invited = "1"
        }
        // An empty referral code is left off the request.
        if(!referralCode.isNullOrEmpty())
            request.referralCode = referralCode
        request.vendorCode = prefs.vendorCode
        val meta = MetaRequest()
        val info = RegistrationInfoRequest()
        info.appVersion = "2.42.3"
        info.platform = "android_ecom"

        if (surveyMasterId != null) {
            info.surveyMasterId = surveyMasterId
        }
        meta.registrationInfo = info

        // Survey fields are read from prefs only for social sign-up, and each is copied only when
        // it is not blank.
        if(fromSocial == true){
            if (prefs.getResponseSurveyId().isNullOrBlank().not()) meta.responseSurveyId = prefs.getResponseSurveyId()
            if (prefs.getSurveyName().isNullOrBlank().not()) meta.surveyName = prefs.getSurveyName()
            if (prefs.getSurveyMemberTag().isNullOrBlank().not()) meta.surveyMemberTag = prefs.getSurveyMemberTag()

        }
        val utmParams = App.getUtmParameters()
        if (utmParams != null) {
            meta.utmSource = utmParams.getSource()
            meta.utmCampaign = utmParams.getCampaign()
            meta.utmContent = utmParams.getContent()
            meta.utmMedium = utmParams.getMedium()
            meta.utmTerm = utmParams.getTerm()
        }

        // The inner let yields null when the item has no vendor tag, so the run block also runs
        // for that case. Examples: tag "x" in a contest gives [x, "bigg_boss"]. A missing tag or
        // missing item in a contest gives ["bigg_boss"]. Outside a contest, no tag leaves
        // memberTags unset.
        item?.let {
            it.countryVendorCodeTag?.let { tag ->
                meta.memberTags = if(loginFrom == DrawerActivity.LOGIN_FROM.CONTEST)
                    listOf(tag, "bigg_boss")
                else
                    listOf(tag)
            }
        } ?: run {
            if(loginFrom == DrawerActivity.LOGIN_FROM.CONTEST)
                meta.memberTags = listOf("bigg_boss")
        }
        request.meta = meta
        // Both branches amount to passing referralCode with an empty string turned into null; for
        // example, "" becomes null.
        if (referralCode.isNullOrEmpty()) {
            registerUser(request, null)
        } else {
            registerUser(request, referralCode)
        }
    }

    override fun handleGoogleSignIn(googleSignInResult: GoogleSignInResult) {
        googleManager?.handleSignInResult(googleSignInResult)
    }

    /**
     * Stores the pair first so that generateOtp can read it.
     */
    override fun requestOtp(mobileNumber: String, countryCode: String) {
        this.mobileNumber = mobileNumber
        this.countryCode = countryCode
        generateOtp()
    }

    private fun generateOtp() {
        // A blank number or country makes no request and gives the view no feedback.
        if(!mobileNumber.isNullOrBlank() && !countryCode.isNullOrBlank()) {
            view?.showLoading()
            disposables.add(remoteDataStore.generateOtp(mobileNumber!!, countryCode!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response -> onOtpGenerated(response) },
                    { error -> onGenerateOtpError(error) })
            )
        }
    }

    override fun initGoogleManager(context: Context, view: AuthenticationBottomSheetContract.View) {
        // The helper gets the same CompositeDisposable, the attached view and the current
        // loginFrom.
        googleManager = GoogleManagerImplementation(this, context,view, disposables, prefs, loginFrom)
        facebookManager.setLoginFrom(loginFrom)
    }

    /**
     * Call this before starting requests; until then every view callback is skipped.
     */
    override fun attachView(view: AuthenticationBottomSheetContract.View) {
        this.view = view
    }

}
