/*
 * Runs the create-profile screen's registration flow and its email-availability check.
 * submitProfile checks the name fields, builds a RegisterUserRequest with country, date of birth,
 * referral, UTM and survey metadata, and passes it to registerUser. registerUser sends the request
 * on the IO scheduler and handles the result on the main thread. On success it stores the token
 * and user, records registration analytics and tells the view. setMView must be called before any
 * other call that reaches the view, and every subscription goes into one CompositeDisposable that
 * the owner can dispose.
 */
package com.ixdaro.ecommerce.common.authentication

import android.util.Patterns
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.v2.otp.models.ValidateEmailResponse
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse
import com.ixdaro.ecommerce.v2.request.MetaRequest
import com.ixdaro.ecommerce.v2.request.MisInfoRequest
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest
import com.ixdaro.ecommerce.v2.request.RegistrationInfoRequest
import com.ixdaro.ecommerce.v2.socials.models.LocationResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CreateProfilePresenter @Inject constructor(
        mPrefs: SharedPreferencesManager,
        facebookAnalytics: FacebookAnalytics,
        branchAnalytics: BranchAnalytics,
        v2RemoteDataStore: V2RemoteDataStore) : CreateProfileScreenContract.Presenter {

    override fun setLoginFrom(from: DrawerActivity.LOGIN_FROM?) {
    }


    /**
     * Reading this before setMView has run throws UninitializedPropertyAccessException, so
     * registerUser, submitProfile and validateEmail all depend on setMView being called first.
     */
    private lateinit var mView: CreateProfileScreenContract.View
    private val prefsManager = mPrefs
    private val facebookAnalytics = facebookAnalytics
    private val branchAnalytics = branchAnalytics
    private val remoteDataStore = v2RemoteDataStore
    /**
     * Collects every request subscription made here; disposing it cancels pending requests so no
     * callback reaches a view that is gone.
     */
    internal val disposables = CompositeDisposable()



    /**
     * Read-only alias so the owner can clear or dispose the subscriptions without touching the
     * backing field.
     */
    val composite: CompositeDisposable get() = disposables

    /**
     * Both !! throw NullPointerException on a null response or id; the only caller passes a user
     * it has already checked for null.
     */
    private fun trackRegistration(response: UserResponse?) {
        facebookAnalytics.trackRegistration(response!!.getDisplayName(), response.email, response.phoneNumber, response.getGender(), response.getId()!!)
        branchAnalytics.trackRegistration("Mobile", response.getUserId())
    }

    /**
     * Stops at the first failing check and reports it to the view. The trim predicate strips every
     * character up to and including the space, so a value of only spaces or tabs counts as empty.
     */
    private fun validateFields(firstName: String?, lastName: String?, mobile: String?, email: String?): Boolean {
        if (firstName == null || firstName.trim { it <= ' ' }.isEmpty()) {
            mView.showNameRequired()
            return false
        }

        if (lastName == null || lastName.trim { it <= ' ' }.isEmpty()) {
            mView.showNameRequired()
            return false
        }

        // Only the last name goes through Validator.isValidName, and a failure reuses the same
        // "name required" message.
        if (!Validator.isValidName(lastName.trim { it <= ' ' })) {
            mView.showNameRequired()
            return false
        }

        // Always false here, so the email is never validated
        if ("prod".equals("brazil", true)) {
            if (!Validator.isValidEmail(email!!.trim { it <= ' ' })) {
                mView.showInvalidEmail()
                return false
            }
        }
        return true
    }

    override fun registerUser(registerUserRequest: RegisterUserRequest, referralCode: String?) {
        mView.showLoader()
        // The session is refreshed again in onSuccess, right after the new auth token is saved.
        App.refreshSession()
        remoteDataStore.registerConsumer(request = registerUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<VerifyOtpResponse> {
                    override fun onSubscribe(d: Disposable) {
                        // Registering the disposable ties the request to the shared composite so
                        // disposing it cancels the call.
                        composite.add(d)
                    }

                    override fun onSuccess(verifyOtpResponse: VerifyOtpResponse) {
                        mView.hideLoader()
                        prefsManager.saveAuthToken(verifyOtpResponse.token)
                        App.refreshSession()
                        val user = verifyOtpResponse.userResponse
                        // A response that carries no user is shown to the view as a message, and a
                        // null message becomes an empty string.
                        if (user != null) {
                            prefsManager.saveUserId(user.getId())
                            prefsManager.saveUser(user)
                            trackRegistration(user)
                            mView.onProfileCreated(referralCode)
                        } else {
                            mView.hideLoader()
                            mView.showMessage(verifyOtpResponse.message.orEmpty())
                        }
                    }

                    override fun onError(error: Throwable) {
                        mView.hideLoader()
                        // The tag "registerConsumer" identifies this call to the shared error
                        // handler, which also receives the view.
                        NetworkUtil.handleError(error, mView, "registerConsumer", null)
                    }
                })
    }

    /**
     * Stops quietly after validation fails, since validateFields has already shown the error.
     * Otherwise it assembles the full request and delegates the network work to registerUser.
     */
    override fun submitProfile(firstName: String?, lastName: String?, gender: String?, mobile: String?, referralCode: String?,
                               dob: String?, alternateInfo: String?, registrationSource: String?, email: String?, subscribeNewsletter: Boolean,
                               source: String?,
                               country: CountryAndLanguageResponseItem?) {
        val valid = validateFields(firstName, lastName, mobile, email)
        if (!valid) {
            return
        }

        val registerUserRequest = RegisterUserRequest()
        // Country code and location are set only when a country is supplied, with isdCode
        // converted to a string.
        country?.apply {
            registerUserRequest.countryCode = countryCode
            registerUserRequest.location = LocationResponse()
            registerUserRequest.location?.countryCode = countryCode
            registerUserRequest.location?.countryName = countryName
            registerUserRequest.location?.isdCode = isdCode.toString()
        }
        // These !! cannot throw, because validateFields already returned false for a null first or
        // last name.
        registerUserRequest.firstName = firstName!!.trim { it <= ' ' }
        registerUserRequest.lastName = lastName!!.trim { it <= ' ' }
        registerUserRequest.middleName = " "
        registerUserRequest.gender = gender
        registerUserRequest.mobile = mobile
        // dobFlag becomes "1" whenever dob is non-null, even if it is an empty string.
        dob?.let {
            registerUserRequest.dateOfBirth = it
            registerUserRequest.dobFlag = "1"
        }
        // A null or empty referral code leaves the request field untouched.
        if (!referralCode.isNullOrEmpty()) {
            registerUserRequest.referralCode = referralCode
        }

        registerUserRequest.vendorCode = prefsManager.vendorCode
        // The mobile number goes into MisInfoRequest only when it contains a non-whitespace
        // character; for example, "  " gives an empty MetaRequest.
        val metaRequest = if (mobile.isNullOrBlank()) {
            MetaRequest()
        } else {
            MetaRequest(MisInfoRequest(mobile))
        }

        val registrationInfoRequest = RegistrationInfoRequest()
        registrationInfoRequest.appVersion = "2.42.3"
        registrationInfoRequest.platform = "android_ecom"
        registrationSource?.let { registrationInfoRequest.registrationSource = it }
        metaRequest.registrationInfo = registrationInfoRequest
        if (!source.isNullOrBlank()) {
            metaRequest.source = source
        }
        // UTM fields are copied only when App holds stored UTM parameters.
        App.getUtmParameters()?.apply {
            metaRequest.utmSource = this.getSource()
            metaRequest.utmCampaign = this.getCampaign()
            metaRequest.utmContent = this.getContent()
            metaRequest.utmMedium = this.getMedium()
            metaRequest.utmTerm = this.getTerm()
        }
        // Each survey value is sent only when it is not blank.
        if (prefsManager.getResponseSurveyId().isNotBlank())
            metaRequest.responseSurveyId = prefsManager.getResponseSurveyId()
        if (prefsManager.getSurveyName().isNotBlank())
            metaRequest.surveyName = prefsManager.getSurveyName()
        if (prefsManager.getSurveyMemberTag().isNotBlank())
            metaRequest.surveyMemberTag = prefsManager.getSurveyMemberTag()
        metaRequest.mcvid = prefsManager.storedString
        // Sends a one-element language list, and skips it when either the country or its language
        // code is null.
        country?.languageCode?.apply {
            metaRequest.languages = listOf(this)

        }
        registerUserRequest.meta = metaRequest
        // Turns an empty referral code into null, so "" becomes null and "ABC" stays "ABC".
        val ref = if (referralCode.isNullOrEmpty()) null else referralCode
        registerUser(registerUserRequest, ref)

    }

    /**
     * Must run before any presenter method that touches the view.
     */
    fun setMView(mView: CreateProfileScreenContract.View) {
        this.mView = mView
    }

    override fun validateEmail(emailId: String) {
        if (emailId.trim().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            mView.setLoading(true)
            remoteDataStore.validateEmail(emailId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponseProduct<ValidateEmailResponse>> {
                        override fun onSubscribe(d: Disposable) {
                            composite.add(d)
                        }

                        override fun onSuccess(t: ApiResponseProduct<ValidateEmailResponse>) {
                            mView.setLoading(false)
                            val validateEmailResponse = t.data
                            // Only an email that already exists produces a view message; for a
                            // free email the loading state is simply cleared.
                            if (validateEmailResponse.emailExists) {
                                mView.showEmailAlreadyExists()
                            }
                        }

                        override fun onError(e: Throwable) {
                            mView.setLoading(false)
                            NetworkUtil.handleError(e, mView, "checkEmailExists", null)
                        }

                    })
        }
    }
}
