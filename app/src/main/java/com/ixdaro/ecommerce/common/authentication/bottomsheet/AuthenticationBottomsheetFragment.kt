/*
 * Runs a two-step login inside a bottom sheet. A mobile number field asks the presenter for an
 * OTP, and an OTP field then verifies it. When the presenter calls openRegistration, the same
 * panel switches to a name-and-email form that submits a registration. The fields and buttons are
 * built in code and added into layouts inflated from the binding. The presenter is attached in
 * onCreate and answers through the View contract methods, which switch panels, show toasts and
 * record the login type. On completion the sheet dismisses itself and tells the interactor. A
 * TrueProfile passed in skips straight to the prefilled form.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeParams
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentAuthenticationBottomsheetBinding
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.obromex.android.sdk.TrueProfile
import org.parceler.Parcels
import javax.inject.Inject

/**
 * The inline login sheet: mobile number, then the OTP sent to it; a number without an account
 * goes on to a short sign-up form. A caller-id profile without an account opens the sign-up form
 * prefilled. The host hears of the outcome through AuthBottomSheetInteractor.
 */
class AuthenticationBottomsheetFragment : BaseBottomSheetDialogFragment(), AuthenticationBottomSheetContract.View {

    companion object {
        /**
         * This fixed code is used for every OTP request, resend and verification; the user has no
         * field to change it.
         */
        private const val DEFAULT_COUNTRY_CODE = "91"

        /**
         * Only the Bundle values are kept when the system recreates the fragment. interactor is a
         * plain field, and onAttach fills it from the context when it is null.
         */
        fun newInstance(
            shouldShowGuestCheckout: Boolean,
            interactor: AuthBottomSheetInteractor?,
            loginFrom: DrawerActivity.LOGIN_FROM?,
            displayData: Boolean,
            isCartMerged: Boolean,
            forChatSupport: Boolean,
            isSocialLoginEnabled: Boolean
        ) = AuthenticationBottomsheetFragment().apply {
            arguments = Bundle().apply {
                putBoolean("SHOULD_SHOW_GUEST_CHECKOUT", shouldShowGuestCheckout)
                putParcelable("login_from", Parcels.wrap(loginFrom))
                putBoolean("DISPLAY_DATA", displayData)
                putBoolean("IS_CART_MERGED", isCartMerged)
                putBoolean("forChatSupport", forChatSupport)
                putBoolean("SOCIAL_LOGIN_ENABLED", isSocialLoginEnabled)
            }
            this.interactor = interactor
        }

        /**
         * The profile is kept in a field rather than in the arguments. onViewCreated reads it to
         * prefill the form and open registration.
         */
        fun newInstanceWithProfile(
            profile: TrueProfile,
            loginFrom: DrawerActivity.LOGIN_FROM?,
            showConsentMessage: Boolean,
            isSocialLoginEnabled: Boolean
        ) = AuthenticationBottomsheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("login_from", Parcels.wrap(loginFrom))
                putBoolean("SHOW_CONSENT_MESSAGE", showConsentMessage)
                putBoolean("SOCIAL_LOGIN_ENABLED", isSocialLoginEnabled)
            }
            trueProfile = profile
        }
    }

    @Inject
    lateinit var presenter: AuthenticationBottomsheetPresenter

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    var binding: FragmentAuthenticationBottomsheetBinding? = null
        private set

    /**
     * These two flags are public and mutable. onUserInfoReceived merges them into one
     * lenient-validation flag, which is true when either flag is set.
     */
    var isSurveyLogin = false
    var isSimplifiedLoginOnCart = false
    /**
     * This becomes true only through openRegistration or the TrueProfile path, and nothing in this
     * class sets it back to false.
     */
    var isOtpVerified = false
        private set
    /**
     * Starts as the OTP login type; onMobileLogin and trackLoginType overwrite it.
     */
    var loginType: String? = AdobeParams.LoginType.OTP.value
        private set

    private var interactor: AuthBottomSheetInteractor? = null
    private var trueProfile: TrueProfile? = null
    private var loginFrom: DrawerActivity.LOGIN_FROM? = null
    private var mobileNumber: String? = null
    private var socialType: String? = null

    private var mobileInput: EditText? = null
    private var otpInput: EditText? = null
    private var signupButton: Button? = null
    private var otpTimer: CountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent.inject(this)
        // An interactor given to newInstance is kept. Only when there is none is the host context
        // used, and only if it implements AuthBottomSheetInteractor; otherwise every interactor
        // call is skipped.
        if (interactor == null) {
            interactor = context as? AuthBottomSheetInteractor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginFrom = Parcels.unwrap<DrawerActivity.LOGIN_FROM?>(arguments?.getParcelable("login_from"))
        // loginFrom is handed to the presenter before attachView, so the presenter already holds
        // it when the view is attached.
        presenter.loginFrom = loginFrom
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAuthenticationBottomsheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each binding root is cast to LinearLayout. If a root is not one, that step gets no
        // controls and its fields stay null.
        val context = requireContext()
        (binding?.loginSignup?.root as? LinearLayout)?.let { layout ->
            mobileInput = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_PHONE
                hint = getString(R.string.please_enter_valid_mobile_number)
            }
            layout.addView(mobileInput)
            layout.addView(Button(context).apply {
                text = getString(R.string.send_otp)
                setOnClickListener { sendOtp() }
            })
        }
        (binding?.otpSignup?.root as? LinearLayout)?.let { layout ->
            otpInput = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                hint = getString(R.string.enter_otp)
            }
            // Indexes 0 and 1 place the OTP field and the verify button above the layout's
            // existing children, while the register button below is appended at the end.
            layout.addView(otpInput, 0)
            layout.addView(Button(context).apply {
                text = getString(R.string.verify)
                setOnClickListener { verifyOtpFromFragment() }
            }, 1)
            signupButton = Button(context).apply {
                text = getString(R.string.register)
                visibility = View.GONE
                setOnClickListener { onUserInfoReceived(loginType) }
            }
            layout.addView(signupButton)
            // The OTP panel stays hidden until onOtpSent or openRegistration shows it.
            layout.visibility = View.GONE
        }
        // The name-and-email form is hidden until openRegistration reveals it.
        binding?.otpSignup?.signupFormGroup?.visibility = View.GONE
        // Resend uses the number that sendOtp stored, or the profile's number.
        binding?.otpSignup?.resendOtpGroup?.setOnClickListener { presenter.resendOtp(mobileNumber, DEFAULT_COUNTRY_CODE) }
        // A caller-id profile counts as already verified, and no OTP is sent. Null name parts are
        // dropped, so a first name "A" with a null last name gives "A". openRegistration(null)
        // then leaves socialType null.
        trueProfile?.let { profile ->
            mobileNumber = profile.phoneNumber
            isOtpVerified = true
            binding?.otpSignup?.nameInput?.setText(listOfNotNull(profile.firstName, profile.lastName).joinToString(" "))
            binding?.otpSignup?.emailInput?.setText(profile.email.orEmpty())
            openRegistration(null)
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled before the binding is cleared, because its onTick writes into
        // otpSignup views captured when it started.
        otpTimer?.cancel()
        mobileInput = null
        otpInput = null
        signupButton = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is released in onDestroy, which pairs with attachView in onCreate, so it
        // lives on across view recreation.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun sendOtp() {
        // The number is only trimmed and checked for emptiness here. It is stored in mobileNumber
        // before the request, for later verify and resend calls.
        val number = mobileInput?.text?.toString()?.trim().orEmpty()
        if (number.isEmpty()) {
            showMobileNumberError()
            return
        }
        mobileNumber = number
        presenter.requestOtp(number, DEFAULT_COUNTRY_CODE)
    }

    fun verifyOtpFromFragment() {
        val otp = otpInput?.text?.toString()?.trim().orEmpty()
        if (otp.isEmpty()) {
            showError(getString(R.string.pls_enter_otp))
            return
        }
        val request = VerifyOtpRequest(
            mCountryCode = DEFAULT_COUNTRY_CODE,
            mMobile = mobileNumber.orEmpty(),
            mOtp = otp,
            mType = "mobile"
        )
        // socialType is null unless openRegistration or onSocialLoginSuccess has set it.
        presenter.verifyOtp(request, socialType, mobileNumber, false)
    }

    /**
     * Sends the sign-up form once the number is verified.
     */
    fun onUserInfoReceived(loginType: String?) {
        val name = binding?.otpSignup?.nameInput?.text?.toString()?.trim().orEmpty()
        val email = binding?.otpSignup?.emailInput?.text?.toString()?.trim().orEmpty()
        // The presenter decides validity. On false the method returns without submitting.
        if (!presenter.validateSignupDetails(name, email, isSurveyLogin || isSimplifiedLoginOnCart)) return
        // The name splits at the first space: "A B C" gives first "A" and last "B C", and a single
        // word "A" gives an empty last name through the "" default.
        val firstName = name.substringBefore(" ")
        val lastName = name.substringAfter(" ", "")
        // socialType != null tells the presenter whether this is a social sign-up.
        presenter.submitRegistration(firstName, lastName, email, mobileNumber, null, null, null, null, socialType != null, null)
    }

    override fun showLoading() {
        binding?.progressView?.root?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressView?.root?.visibility = View.GONE
    }

    override fun showError(message: String?) {
        // Null messages are ignored, and no toast appears once the fragment has no context.
        val text = message ?: return
        context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }

    override fun showMobileNumberError() {
        showError(getString(R.string.please_enter_valid_mobile_number))
    }

    override fun showNameError() {
        showError(getString(R.string.please_enter_valid_name))
    }

    override fun showInvalidNameError() {
        showError(getString(R.string.please_enter_valid_name))
    }

    /**
     * The email check reuses the shared loading overlay instead of an indicator of its own.
     */
    override fun showEmailCheckProgress(status: Boolean) {
        if (status) showLoading() else hideLoading()
    }

    override fun onEmailAlreadyRegistered() {
        showError(sharedPreferencesManager.getStringByKey("emailAlreadyExists", "Email already exist"))
    }

    override fun onOtpSent(message: String?) {
        // A successful request swaps the number panel for the OTP panel and starts the resend
        // countdown. The server message is shown if one is given, otherwise a default.
        binding?.loginSignup?.root?.visibility = View.GONE
        binding?.otpSignup?.root?.visibility = View.VISIBLE
        startOtpTimer()
        showError(message ?: getString(R.string.otp_sent_message))
    }

    override fun onOtpResent() {
        startOtpTimer()
        showError(getString(R.string.otp_sent_message))
    }

    /** Counts 30 seconds down, as the OTP screen does; at the end ResendOtpTimerCallback offers Resend OTP. */
    private fun startOtpTimer() {
        // Does nothing when the view is already gone.
        val otpSignup = binding?.otpSignup ?: return
        val callback = ResendOtpTimerCallback(otpSignup)
        otpSignup.resendOtpGroup.visibility = View.GONE
        otpSignup.countdownGroup.visibility = View.VISIBLE
        // Cancelling the old timer keeps a resend from running two timers that write to the same
        // views.
        otpTimer?.cancel()
        // 30000 ms in total, ticking every 1000 ms. Integer division makes 12400 ms left show as
        // 12 seconds.
        otpTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                otpSignup.countdownGroup.text = sharedPreferencesManager.getFormattedString(
                    "havingTrouble", R.string.having_trouble,
                    Pair("seconds", Pair((millisUntilFinished / 1000).toString(), false))
                )
                callback(millisUntilFinished.toInt(), false)
            }

            override fun onFinish() = callback(0, true)
        }.start()
    }

    override fun onOtpVerificationFailed() {
        // A failed verification clears the OTP field and keeps the OTP panel open for another try.
        otpInput?.text?.clear()
    }

    override fun onRequestFailed() {
        hideLoading()
    }

    /**
     * The same OTP panel is reused: the OTP field is hidden and the form and register button are
     * shown. socialType is null for phone and profile sign-ups.
     */
    override fun openRegistration(socialType: String?) {
        this.socialType = socialType
        isOtpVerified = true
        binding?.loginSignup?.root?.visibility = View.GONE
        binding?.otpSignup?.root?.visibility = View.VISIBLE
        otpInput?.visibility = View.GONE
        binding?.otpSignup?.signupFormGroup?.visibility = View.VISIBLE
        signupButton?.visibility = View.VISIBLE
        interactor?.setToolbarSubtitle(getString(R.string.register))
    }

    override fun onMobileLogin(user: UserResponse?) {
        // Resets the type to OTP and copies it to AuthenticationActivity when that activity is the
        // host.
        loginType = AdobeParams.LoginType.OTP.value
        (activity as? AuthenticationActivity)?.loginType = loginType
    }

    override fun onLoginCompleted() {
        finishLogin()
    }

    override fun onRegistrationSuccess(referralCode: String?) {
        // dismissAllowingStateLoss lets the sheet close even after state has been saved; the
        // interactor is told afterwards.
        dismissAllowingStateLoss()
        interactor?.openRegistration()
    }

    override fun onSocialLoginSuccess(user: UserResponse?, socialType: String) {
        // This only records the social type. Completion comes later through
        // onSocialLoginCompleted.
        this.socialType = socialType
    }

    override fun onSocialLoginCompleted(user: UserResponse) {
        finishLogin()
    }

    override fun openSocialSignUp(socialUser: SocialLoginRequest) {
        // Uses the socialType already stored rather than anything read from socialUser.
        openRegistration(socialType)
    }

    override fun trackLoginType(loginType: String) {
        this.loginType = loginType
        (activity as? AuthenticationActivity)?.loginType = loginType
    }

    override fun showItemList(items: List<*>) {
    }

    private fun finishLogin() {
        // OTP and social completion both finish here: dismiss first, then notify the interactor.
        dismissAllowingStateLoss()
        interactor?.onCartLoginComplete()
    }
}
