/*
 * Drives the choose-login screen by running the Rx network calls for countries, OTP generation and
 * social login verification, and reporting each result to the view on the main thread. Google
 * sign-in is delegated to GoogleManagerImpl. The Facebook manager parses the profile and calls
 * back into socialLogin. For an existing user, socialLogin stores the session in prefs and may
 * fetch the affiliate profile before reporting success. For a new user, the signup data goes back
 * to the view. All Rx subscriptions share one CompositeDisposable and coroutines share one job,
 * and cancelRequests tears both down.
 */
package com.ixdaro.ecommerce.common.authentication.social

import android.content.Context
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeParams
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.response.CountryData
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.v2.otp.models.GenerateOtpResponse
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import okhttp3.logging.HttpLoggingInterceptor

class ChooseLoginMethodPresenter(
    private val view: ChooseLoginMethodScreenContract.View,
    private val prefs: SharedPreferencesManager,
    private val context: Context,
    private val firebase: Firebase,
    private val loginFrom: DrawerActivity.LOGIN_FROM?,
    private val remoteDataStore: V2RemoteDataStore,
    gson: Gson,
    loggingInterceptor: HttpLoggingInterceptor,
    firebaseRemoteConfig: FirebaseRemoteConfig
) : ChooseLoginMethodScreenContract.Presenter, CoroutineScope {

    /**
     * Set only by a successful generateOtp response; reading it through getOtpResponse before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var generateOtpResponse: GenerateOtpResponse
    /**
     * Stored by requestOtp and read by sendOtp, which sends nothing while either this or
     * countryCode is null or blank.
     */
    private var mobileNumber: String? = null
    private var countryCode: String? = null
    /**
     * Filled by fetchCountriesAndLanguages and returned by getCountries; it stays null until that
     * call succeeds.
     */
    private var countries: MutableList<CountryAndLanguageResponseItem>? = null

    /**
     * Parent of every coroutine in this scope; once cancelRequests cancels it, coroutines launched
     * here afterwards are cancelled at once.
     */
    private var job: CompletableJob = Job()
    private val exceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // do nothing
            }
        }
    /**
     * Coroutines started in this scope run on the IO dispatcher and are all cancelled
     * together through job; the empty exception handler swallows any failure they throw so it
     * never reaches the default handler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + exceptionHandler

    /**
     * Receives this presenter so the Facebook flow can call socialLogin once it has built a
     * request.
     */
    private val facebookManager = FacebookManagerImpl(this, prefs, loginFrom)
    /**
     * Holds every Rx subscription of this presenter; once disposed, RxJava disposes anything added
     * later straight away, so requests started after cancelRequests never deliver.
     */
    private val disposables = CompositeDisposable()
    /**
     * Declared after disposables because property initializers run top to bottom; placed above it,
     * the manager would receive null. It shares this composite, so whatever it adds is also ended
     * by cancelRequests.
     */
    private val googleManager = GoogleManagerImpl(
        this, context, view, disposables, prefs, loginFrom
    )

    /**
     * Treats the user returned for the affiliate URL request as the fresh profile: it is saved to
     * prefs, read back, and passed to onSignUpSuccess only when getUser returns non-null.
     */
    private fun fetchUserProfile(consumerId: String) {
        disposables.add(
            remoteDataStore.generateAffiliateUrl(consumerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    prefs.setUser(it)
                    prefs.getUser()?.let { user -> view.onSignUpSuccess(user) }
                }, {
                    ExceptionLogger.logException(it)
                    NetworkUtil.handleError(it, view, "generateAffiliateUrl", consumerId)
                })
        )
    }

    override fun getCountries(): MutableList<CountryAndLanguageResponseItem>? {
        return countries
    }

    /**
     * The list is cached before the view is told, so getCountries already returns it inside
     * onCountriesFetched.
     */
    override fun fetchCountriesAndLanguages() {
        disposables.add(
            remoteDataStore.getCountriesAndLanguages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    countries = it.toMutableList()
                    view.onCountriesFetched(it)
                }, {
                    ExceptionLogger.logException(it)
                    view.hideLoading()
                    view.showError(NetworkUtil.getErrorMessage(it))
                })
        )
    }

    /**
     * Relies on requestOtp having stored both values; with either blank no request is made.
     */
    private fun sendOtp() {
        view.showLoading()

        if (!mobileNumber.isNullOrBlank() && !countryCode.isNullOrBlank()) {
            disposables.add(
                remoteDataStore.generateOtp(mobileNumber!!, countryCode!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Saved before onNextClicked so the next step can read it through
                        // getOtpResponse.
                        generateOtpResponse = it
                        view.hideLoading()
                        view.onNextClicked()
                    }, {
                        view.hideLoading()
                        NetworkUtil.handleError(it, view, "generateOTP", prefs.getConsumerId())
                    })
            )
        }
    }

    override fun handleGoogleSignIn(googleSignInAccount: GoogleSignInAccount) {
        googleManager.signIn(googleSignInAccount)
    }

    override fun getFacebookCallback(): FacebookCallback<LoginResult> {
        return facebookManager.getFacebookCallback()
    }

    override fun getOtpResponse(): GenerateOtpResponse {
        return generateOtpResponse
    }

    override fun cancelRequests() {
        if (!disposables.isDisposed) {
            // Disposing the composite ends every Rx request still running, so no callback
            // reaches the view after it leaves; the job is cancelled in the same step. The guard
            // means only the first call does anything.
            disposables.dispose()
            job.cancel("User navigated to a different screen")
        }
    }

    /**
     * socialType picks the analytics login type by case-insensitive match, so "Facebook" from
     * FacebookManagerImpl maps to FACEBOOK, and any value other than google or facebook maps to an
     * empty string.
     */
    override fun socialLogin(socialLoginRequest: SocialLoginRequest, socialType: String) {
        view.showLoading()
        disposables.add(
            remoteDataStore.verifySocialLogin(socialLoginRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        view.hideLoading()
                        view.onLoginTypeSelected(
                            when {
                                socialType.equals("google", ignoreCase = true) -> AdobeParams.LoginType.GOOGLE.value
                                socialType.equals("facebook", ignoreCase = true) -> AdobeParams.LoginType.FACEBOOK.value
                                else -> ""
                            }
                        )
                        // Existing users get consumer id, user, token and the logged-in flag
                        // saved, then login analytics. New users instead have signupUser handed to
                        // the view so signup can continue.
                        if (it.isExistingUser) {
                            App.onUserLoggedIn()
                            prefs.setConsumerId(it.user?.getId())
                            prefs.setUser(it.user)
                            prefs.setAccessTokenNode(it.token)
                            firebase.logLogin(socialType)
                            prefs.setLoggedIn(true)
                            AdobeAnalytics.trackSocialLoginSuccess(this.loginFrom, socialType, "login")
                            // Users without a share URL get one generated before continuing
                            if (it.user?.getShareUrl() == null) {
                                // Falls back to an empty id because the consumer id saved above
                                // comes from a nullable user.
                                fetchUserProfile(prefs.getConsumerId() ?: "")
                            } else {
                                it.user?.let { user ->
                                    view.onSignUpSuccess(user)
                                }
                            }
                        } else {
                            it.signupUser?.let { userSignupRequest ->
                                view.onTempUserReceived(userSignupRequest)
                            }
                        }
                    }, {
                        NetworkUtil.handleError(it, view, "socialLogin", prefs.getConsumerId())
                    }
                )
        )
    }

    /**
     * Uses a new AppRemoteDataStore on each call rather than the injected store. The subscription
     * joins disposables in onSubscribe, so cancelRequests ends it too. Errors only hide the
     * loading indicator.
     */
    override fun loadCountries() {
        view.showLoading()
        AppRemoteDataStore().getCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<CountryData>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: List<CountryData>) {
                    view.onCountryListFetched(t)
                    view.hideLoading()
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Records the number and country code for sendOtp, which shows loading again right after this
     * hides it.
     */
    override fun requestOtp(mobileNumber: String, countryCode: String) {
        this.mobileNumber = mobileNumber
        this.countryCode = countryCode
        view.hideLoading()
        sendOtp()
    }
}
