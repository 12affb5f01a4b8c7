/*
 * Verifies a four-digit one-time code sent to a mobile number, passing each attempt to a presenter
 * that reports back through the view contract callbacks. onCreate reads the launch arguments and
 * starts the SMS retriever. onViewCreated then uses those flags to pick one of three panels
 * (classic OTP boxes, G3 login, G3 registration), wires focus, labels and clicks, and builds the
 * presenter, so arguments must be parsed before the view is made. The submit methods join four
 * boxes into one code and build a request with device and UTM data. The binding is cleared in
 * onDestroyView, while the countdown and SMS receiver live until onDestroy.
 */
package com.ixdaro.ecommerce.common.authentication

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.SMSBroadcastReceiver
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.databinding.FragmentVerifyOtpBinding
import com.ixdaro.ecommerce.databinding.LayoutOtpG3RegistrationBinding
import com.ixdaro.ecommerce.v2.request.VerifyOtpMeta
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.parceler.Parcels

class VerifyOtpFragment : BaseFragmentCustomer(), VerifyScreenContract.View {

    /**
     * Created in onCreate but registered with the activity only after the retriever task succeeds,
     * which is why onDestroy has to tolerate it being unregistered.
     */
    private var smsReceiver: SMSBroadcastReceiver? = null
    /**
     * Built in onViewCreated, so a presenter call made before the view exists, for example from an
     * early SMS broadcast, does nothing because of the safe call.
     */
    private var presenter: VerifyScreenContract.Presenter? = null
    /**
     * Only submitLoginOtp reads this; the other submit paths take the code from selectedCountry
     * instead.
     */
    private var countryCode: String? = null
    private var mobileNo: String? = null
    /**
     * Holds whichever countdown was started last, either the G3 login one or the registration one;
     * cancelOtpTimer reaches only that one.
     */
    var otpTimer: CountDownTimer? = null
    /**
     * Holds the debounced email-watcher stream built in subscribeOtpInput.
     */
    private val disposables = CompositeDisposable()
    /**
     * When non-null, the submit methods send signUp "1" with its id, and trackOtpNotReceived
     * reports "sign up" instead of "login".
     */
    private var tempUser: UserResponse? = null
    private var loginFrom: DrawerActivity.LOGIN_FROM? = null
    /**
     * Stays null when the argument is absent; every check uses == true, so null behaves like
     * false.
     */
    private var userExists: Boolean? = null
    private var socialLogin: Boolean = false
    private var referralCode: String? = null
    private var isG3: Boolean? = null
    /**
     * Keeps the last watcher created by attachOtpWatcher.
     */
    private var otpWatcher: TextWatcher? = null
    /**
     * Tracks whether the referral field is shown, so the "Click Here" tap knows which way to
     * toggle.
     */
    private var referralVisible = false
    /**
     * Read from App in onCreate; prefills the referral field whenever it is neither null nor
     * empty.
     */
    private var defaultReferralCode: String? = null

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private var selectedCountry: CountryAndLanguageResponseItem? = null

    private var binding: FragmentVerifyOtpBinding? = null
    /**
     * Email of tempUser, or empty when there is none; sent with the "OTP not received" tracking
     * event.
     */
    private var userIdentifier: String = ""

    /** Moves focus between the OTP boxes while [current] is being edited. */
    private fun addFocus(
        previous: EditText?,
        current: EditText?,
        next: EditText?
    ) {
        // Callers pass the first box as its own previous and the fourth box as its own next, so
        // the closure always gets a box at both ends.
        current?.addTextChangedListener(VerifyOtpFragmentAddFocusClosure(previous, next))
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * For G3 flows a fresh countdown starts on the G3 login layout and that layout's resend link
     * is hidden; every flow then shows the sent message.
     */
    override fun onOtpSent() {
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            startOtpTimer()
            binding?.otpG3Layout?.resendOtpText?.visibility = View.GONE
        }
        showMessage(getPreferenceString("otpSent", R.string.otp_sent_message))

    }

    /**
     * Chooses the next step by flag in this order: a social login registers the temp user, and
     * only when user is non-null; a G3 flow registers a consumer from the registration panel's
     * name and email fields; any other flow opens the create-profile screen with the user and
     * token.
     */
    override fun onOtpTimerStart(user: UserResponse?, token: String?) {
        if (socialLogin) {
            user?.let { 
                presenter?.registerTempUser(user, null, mobileNo, selectedCountry)
            }
        }else if (isG3 == true) {
        presenter?.registerConsumer(
            (binding?.otpG3RegistrationLayout?.etName?.text).toString(),
            null,
            (binding?.otpG3RegistrationLayout?.etEmail?.text).toString(),
            mobileNo,
            selectedCountry
        )
        } else {
            replaceFragment(
                CreateProfileFragment.newInstance(
                    mobileNo,
                    user,
                    token,
                    loginFrom,
                    selectedCountry
                )
            )
        }
    }

    /**
     * G3 login (existing user or social login) shows the G3 OTP layout,
     * a new G3 user gets the registration panel; other flows use the classic layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside G3 none of these branches run and the classic layout stays as inflated. The
        // first two branches run identical steps, so the G3 login layout appears whenever
        // userExists is true or socialLogin is true. Only a G3 flow with neither flag set gets the
        // registration panel, its listeners and its own timer.
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            when {
                userExists == true && !socialLogin -> {
                    bindLoginG3Labels()
                    showG3LoginLayout()
                    hideLoginViews()
                    hideRegistrationViews()
                    startOtpTimer()
                }
                socialLogin -> {
                    bindLoginG3Labels()
                    showG3LoginLayout()
                    hideLoginViews()
                    hideRegistrationViews()
                    startOtpTimer()
                }
                else -> {
                    hideLoginViews()
                    hideG3Views()
                    setupRegistrationListeners()
                    showReferralCode()
                    bindRegistrationLabels()
                    startOtpTimerRegistration()
                }
            }
        }
        // These labels target the classic layout and are set in every flow, even when
        // hideLoginViews has already hidden it.
        binding?.otpMessageTextView?.text = getPreferenceString("otpSent", R.string.otp_sent_message)
        binding?.otpLayout?.enterOtpText?.text = getPreferenceString("enterOtp", R.string.enter_otp)
        binding?.otpLayout?.confirmOtpButton?.text = getPreferenceString("verify", R.string.verify)

        val notReceivedString =
            getPreferenceString("didntReceiveOTP", R.string.otp_not_received)
        val content = SpannableString(notReceivedString)
        // The span runs from index 0 to the full length, so the whole string is underlined; the
        // same pattern is used for the resend text below.
        content.setSpan(UnderlineSpan(), 0, notReceivedString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.otpLayout?.otpNotReceivedText?.text = content

        val resendString = getPreferenceString("resend", R.string.resend)
        val resendContent = SpannableString(resendString)
        resendContent.setSpan(UnderlineSpan(), 0, resendString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.otpLayout?.resendOtpText?.text = resendContent

        // Focus is wired for all three panels whichever one is shown, so typing and SMS autofill
        // behave the same in any visible panel.
        addFocus(binding?.otpLayout?.otpOneEdit, binding?.otpLayout?.otpOneEdit, binding?.otpLayout?.otpTwoEdit)
        addFocus(binding?.otpLayout?.otpOneEdit, binding?.otpLayout?.otpTwoEdit, binding?.otpLayout?.otpThreeEdit)
        addFocus(binding?.otpLayout?.otpTwoEdit, binding?.otpLayout?.otpThreeEdit, binding?.otpLayout?.otpFourEdit)
        addFocus(binding?.otpLayout?.otpThreeEdit, binding?.otpLayout?.otpFourEdit, binding?.otpLayout?.otpFourEdit)

        // G3 OTP box focus
        addFocus(binding?.otpG3Layout?.etOtp1, binding?.otpG3Layout?.etOtp1, binding?.otpG3Layout?.etOtp2)
        addFocus(binding?.otpG3Layout?.etOtp1, binding?.otpG3Layout?.etOtp2, binding?.otpG3Layout?.etOtp3)
        addFocus(binding?.otpG3Layout?.etOtp2, binding?.otpG3Layout?.etOtp3, binding?.otpG3Layout?.etOtp4)
        addFocus(binding?.otpG3Layout?.etOtp3, binding?.otpG3Layout?.etOtp4, binding?.otpG3Layout?.etOtp4)

        // Registration-panel OTP box focus
        addFocus(binding?.otpG3RegistrationLayout?.etOtp1, binding?.otpG3RegistrationLayout?.etOtp1, binding?.otpG3RegistrationLayout?.etOtp2)
        addFocus(binding?.otpG3RegistrationLayout?.etOtp1, binding?.otpG3RegistrationLayout?.etOtp2, binding?.otpG3RegistrationLayout?.etOtp3)
        addFocus(binding?.otpG3RegistrationLayout?.etOtp2, binding?.otpG3RegistrationLayout?.etOtp3, binding?.otpG3RegistrationLayout?.etOtp4)
        addFocus(binding?.otpG3RegistrationLayout?.etOtp3, binding?.otpG3RegistrationLayout?.etOtp4, binding?.otpG3RegistrationLayout?.etOtp4)
        // Built only after the panels are set up; it receives tempUser and loginFrom exactly as
        // parsed in onCreate.
        presenter = VerifyScreenPresenter(
            this,
            sharedPreferencesManager,
            firebase,
            loginFrom,
            tempUser,
            v2RemoteDataStore
        )

        binding?.mobileNumberTextView?.text = mobileNo
        // Computed after the presenter exists but before any tracking call that reads it.
        userIdentifier = tempUser?.email ?: ""
        AdobeAnalytics.trackLoginOtpScreen(loginFrom, userExists)
        binding?.otpLayout?.confirmOtpButton?.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                this@VerifyOtpFragment.submitOtp()
            }
        })
        // The two checks are independent: with userExists and socialLogin both true, one tap runs
        // submitOtp and then submitLoginOtp. With neither set, the tap does nothing.
        binding?.otpG3Layout?.btnVerify?.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                if (userExists == true) submitOtp()
                if (socialLogin) submitLoginOtp()
            }
        })
        binding?.otpLayout?.resendOtpText?.setOnClickListener { onLoginResendClick(it) }
        binding?.otpG3Layout?.resendOtpText?.setOnClickListener { onG3ResendClick(it) }
        binding?.otpG3RegistrationLayout?.tvResendOtp1?.setOnClickListener { onRegistrationResendClick(it) }
        // Tapping the displayed number pops the back stack.
        binding?.mobileNumberTextView?.setOnClickListener {onBackClick(it)}
        binding?.otpLayout?.otpNotReceivedText?.setOnClickListener { onNotReceivedClick(it) }

    }


    private fun onBackClick(view: View) {
        fragmentManager?.popBackStack()
    }

    private fun onNotReceivedClick(view: View) {
        trackOtpNotReceived()
    }

    /** Hide the G3 verify layout. */
    private fun hideG3Views() {
        binding?.otpG3Layout?.root?.visibility = View.GONE
    }

    /** Hide the registration (new G3 user) panel. */
    private fun hideRegistrationViews() {
        binding?.otpG3RegistrationLayout?.root?.visibility = View.GONE
    }

    /** Prefills and shows the referral code field if a default is set, then shows the registration panel. */
    private fun showReferralCode() {
        // Runs only while the binding exists. The panel root is shown even when there is no
        // default code; in that case the referral field keeps its layout visibility and
        // referralVisible stays false.
        binding?.otpG3RegistrationLayout?.let { registrationBinding ->
            if (!defaultReferralCode.isNullOrEmpty()) {
                registrationBinding.etReferralCode.setText(defaultReferralCode)
                registrationBinding.etReferralCode.visibility = View.VISIBLE
                referralVisible = true
            }
            registrationBinding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping "Click Here" toggles the referral code field: hiding clears it,
     * showing prefills the default referral code. The verify button submits the registration OTP.
     */
    private fun setupReferralCode(registrationBinding: LayoutOtpG3RegistrationBinding) {
        registrationBinding.tvClickHere.setOnClickListener {
            // The last expression of each branch becomes the new referralVisible value. Example:
            // the field is visible (true), so a tap clears it, makes it INVISIBLE (it keeps its
            // space) and stores false; the next tap shows it again and refills the default code
            // when one exists.
            referralVisible = if (referralVisible) {
                registrationBinding.etReferralCode.setText(getString(R.string.empty))
                registrationBinding.etReferralCode.visibility = View.INVISIBLE
                false
            } else {
                if (!defaultReferralCode.isNullOrEmpty()) {
                    registrationBinding.etReferralCode.setText(defaultReferralCode)
                }
                registrationBinding.etReferralCode.visibility = View.VISIBLE
                true
            }
        }
        // The registration panel's verify button is wired here rather than in onViewCreated, so it
        // only gets a listener in the registration branch.
        registrationBinding.btnVerify.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                submitRegistrationOtp()
            }
        })
    }

    /** Applies App-settings labels to the registration panel. */
    private fun bindRegistrationLabels() {
        binding?.otpG3RegistrationLayout?.let { registrationBinding ->
            registrationBinding.tvEnterOtpTitle.text = sharedPreferencesManager.getFormattedString(
                "enterOtpTitle", R.string.enter_otp_sent_to_mobile,
                Pair("mobile", Pair(mobileNo.toString(), false))
            )
            registrationBinding.etName.hint = getPreferenceString("enterName", R.string.enter_name)
            registrationBinding.etEmail.hint = getPreferenceString("enterEmail", R.string.enter_email)
            registrationBinding.tvHaveRefCode.text = getPreferenceString("haveRefCode", R.string.have_a_ref_code)
            registrationBinding.tvClickHere.text = getPreferenceString("clickHere", R.string.click_here)
            registrationBinding.etReferralCode.hint =
                getPreferenceString("referralCode", R.string.referral_code_optional)
            registrationBinding.btnVerify.text =
                getPreferenceString("verifyLogin", R.string.verify_amp_login)
        }
    }

    /**
     * Only the registration branch of onViewCreated calls this, so the email watcher and referral
     * toggle exist only for new G3 users.
     */
    private fun setupRegistrationListeners() {
        subscribeOtpInput()
        binding?.otpG3RegistrationLayout?.let { setupReferralCode(it) }
    }

    /**
     * Watches the registration email field, debounced by 500 ms, and passes
     * the entered email to the presenter. Added to [disposables] so
     * [onDestroyView] tears it down.
     */
    private fun subscribeOtpInput() {
        disposables.add(
            Observable.create<String>(this::attachOtpWatcher)
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onOtpTextChanged() },
                    { logOtpInputError(it) },
                    {},
                )
        )
    }

    /** Creates a TextWatcher emitting into [subscriber] and registers it on the email field. */
    private fun attachOtpWatcher(subscriber: ObservableEmitter<String>) {
        // The watcher is saved in otpWatcher before it is attached to the registration email
        // field.
        textWatcherFun(subscriber).also { otpWatcher = it }
            .also { binding?.otpG3RegistrationLayout?.etEmail?.addTextChangedListener(it) }
    }

    /** Re-reads the email field on each debounced change and passes it to [presenter]. */
    private fun onOtpTextChanged() {
        // The value emitted by the stream is not used; the field's current text is what reaches
        // the presenter.
        presenter?.checkEmailExists(
            binding?.otpG3RegistrationLayout?.etEmail?.text.toString()
        )
    }

    private fun logOtpInputError(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }

    /** Applies App-settings labels to the G3 login layout. */
    private fun bindLoginG3Labels() {
        binding?.otpG3Layout?.let { loginBinding ->
            loginBinding.tvEnterOtpTitle.text = sharedPreferencesManager.getFormattedString(
                "enterOtpTitle",
                R.string.enter_otp_sent_to_mobile,
                "mobile" to (mobileNo.toString() to false)
            )
            loginBinding.resendOtpText.text = getPreferenceString("resendOtp", R.string.resend_otp)
            loginBinding.btnVerify.text = getPreferenceString("verifyLogin", R.string.verify_amp_login)

        }
    }

    private fun showG3LoginLayout() {
        binding?.otpG3Layout?.root?.visibility = View.VISIBLE
    }

    private fun hideLoginViews() {
        binding?.otpMessageTextView?.visibility = View.GONE
        binding?.mobileNumberTextView?.visibility = View.GONE
        binding?.otpLayout?.root?.visibility = View.GONE
    }

    private fun startOtpTimer() {
        // Does nothing without a binding; the countdown closure receives the G3 login binding and
        // this fragment.
        binding?.otpG3Layout?.let { loginBinding ->
            loginBinding.otpTimerText.visibility = View.VISIBLE
            otpTimer = VerifyOtpFragmentStartOtpTimerClosure1x1(loginBinding, this)
            otpTimer?.start()
        }
    }

    /** OTP countdown for the registration (new G3 user) panel. */
    private fun startOtpTimerRegistration() {
        // Same as startOtpTimer, but the countdown closure gets the registration panel's binding
        // and its tvTimer is shown.
        binding?.otpG3RegistrationLayout?.let { registrationBinding ->
            registrationBinding.tvTimer.visibility = View.VISIBLE
            otpTimer = VerifyOtpFragmentStartOtpTimerRegistrationClosure1x1(registrationBinding, this)
            otpTimer?.start()
        }
    }

    override fun onDataRefresh() {
        refreshData()
    }

    private fun textWatcherFun(subscriber: ObservableEmitter<String>): TextWatcher {
        // The returned watcher holds subscriber, the emitter that feeds the debounced stream in
        // subscribeOtpInput.
        return VerifyOtpFragmentTextWatcherFunClosure(subscriber)
    }

    /**
     * Called from onCreate. The listener and receiver registration happen only in the success
     * callback; a failure is just logged, leaving the boxes to be filled by typing.
     */
    private fun startSmsRetriever3() {
        val task = SmsRetriever.getClient(requireActivity()).startSmsRetriever()
        task.addOnSuccessListener {
            // Retriever started, the code arrives as a broadcast
            smsReceiver?.listener = object : SMSBroadcastReceiver.Listener {
                override fun onCodeReceived(message: String) {
                    // Every branch writes the first four characters of message, one per box, and
                    // only while the fragment is visible to the user. G3 existing users and all
                    // non-G3 flows submit at once; new G3 users get the registration boxes filled
                    // but still have to tap verify.
                    when (loginFrom) {
                        DrawerActivity.LOGIN_FROM.G3 -> {
                            if (userExists == true) {
                                if (isVisible && userVisibleHint) {
                                    binding?.otpG3Layout?.let {
                                        it.etOtp1.setText(message[0].toString())
                                        it.etOtp2.setText(message[1].toString())
                                        it.etOtp3.setText(message[2].toString())
                                        it.etOtp4.setText(message[3].toString())
                                    }
                                    submitOtp()
                                }
                            } else {
                                if (isVisible && userVisibleHint) {
                                    binding?.otpG3RegistrationLayout?.let {
                                        it.etOtp1.setText(message[0].toString())
                                        it.etOtp2.setText(message[1].toString())
                                        it.etOtp3.setText(message[2].toString())
                                        it.etOtp4.setText(message[3].toString())
                                    }
                                }
                            }
                        }
                        else -> {
                            if (isVisible && userVisibleHint) {
                                binding?.otpLayout?.let {
                                    it.otpOneEdit.setText(message[0].toString())
                                    it.otpTwoEdit.setText(message[1].toString())
                                    it.otpThreeEdit.setText(message[2].toString())
                                    it.otpFourEdit.setText(message[3].toString())
                                }
                                submitOtp()
                            }
                        }
                    }
                }

                // A retriever timeout only shows a try-again message; nothing is reset.
                override fun onTimeout() {
                    showMessage(getPreferenceString("plsTryAgainLater", R.string.try_again_later))
                }
            }
            // Registered on the activity rather than the view, so the receiver outlives the view
            // and is removed in onDestroy.
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            activity?.registerReceiver(smsReceiver, intentFilter)
        }

        task.addOnFailureListener { e ->
            ExceptionLogger.logException(e)
        }
    }

    private fun resendOtp() {
        // Sends the number with the selected country's code; only G3 flows also track the resend.
        presenter?.resendOtp(mobileNo, selectedCountry?.countryCode)
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            AdobeAnalytics.trackResendOtp()
        }
    }

    private fun submitOtp() {
        // G3 always reads the G3 login boxes, so new G3 users, whose code sits in the registration
        // panel, go through submitRegistrationOtp instead. Without a binding, otp is null and the
        // enter-OTP message is shown.
        val otp = when (loginFrom) {
            DrawerActivity.LOGIN_FROM.G3 -> {
                binding?.otpG3Layout?.let {
                    "${it.etOtp1.text}${it.etOtp2.text}${it.etOtp3.text}${it.etOtp4.text}"
                }
            }
            else -> {
                binding?.otpLayout?.let {
                    "${it.otpOneEdit.text}${it.otpTwoEdit.text}${it.otpThreeEdit.text}${it.otpFourEdit.text}"
                }
            }
        }
        // Example: boxes "1", "2", "" and "4" join into "124", length 3, so no request is sent;
        // "1", "2", "3", "4" give "1234" and the request is built.
        if (otp != null && otp.length == 4) {
            val verifyOtpRequest = VerifyOtpRequest()

            verifyOtpRequest.mOtp = otp

            // Falls back to "91" when no country was selected.
            verifyOtpRequest.mCountryCode = selectedCountry?.countryCode ?: "91"

            verifyOtpRequest.mMobile = mobileNo ?: ""
            verifyOtpRequest.mType = "mobile"
            verifyOtpRequest.deviceId = sharedPreferencesManager.getDeviceId()

            tempUser?.let { _tempUser ->
                verifyOtpRequest.signUp = "1"
                verifyOtpRequest.userId = _tempUser.getId()
            }
            // Example: source "ads" with a blank campaign gives meta with source and medium only;
            // blank source with campaign "spring" creates an empty VerifyOtpMeta and sets only
            // utmCampaign; both set gives one meta holding all three.
            if (sharedPreferencesManager.getUtmSource().isNotBlank()) {
                verifyOtpRequest.meta =
                    VerifyOtpMeta(
                        sharedPreferencesManager.getUtmSource(),
                        sharedPreferencesManager.getUtmMedium()
                    )
            }
            if (sharedPreferencesManager.getUtmCampaign().isNotBlank()) {
                if (verifyOtpRequest.meta == null) {
                    verifyOtpRequest.meta = VerifyOtpMeta()
                }
                verifyOtpRequest.meta?.utmCampaign = sharedPreferencesManager.getUtmCampaign()
            }

            // With a temp user, its initial and email travel with the request; otherwise both are
            // null.
            tempUser?.let { tUser ->
                presenter?.verifyOtp(
                    verifyOtpRequest,
                    tUser.getInitial(),
                    tUser.email
                )
            } ?: run {
                presenter?.verifyOtp(verifyOtpRequest, null, null)
            }

        } else {
            showMessage(getPreferenceString("pleaseEnterOtp", R.string.pls_enter_otp))
        }
    }

    /** Validates the 4 registration OTP boxes and verifies the new G3 user. */
    fun submitRegistrationOtp() {
        val otp = "${binding?.otpG3RegistrationLayout?.etOtp1?.text}${binding?.otpG3RegistrationLayout?.etOtp2?.text}${binding?.otpG3RegistrationLayout?.etOtp3?.text}${binding?.otpG3RegistrationLayout?.etOtp4?.text}"
        // Checked on the joined text of the registration panel boxes; any length other than 4
        // stops with the enter-OTP message.
        if (otp.length != 4) {
            showMessage(getPreferenceString("pleaseEnterOtp", R.string.pls_enter_otp))
            return
        }

        // Builds the same request as submitOtp, including the "91" fallback and the UTM meta
        // rules.
        val verifyOtpRequest = VerifyOtpRequest()
        verifyOtpRequest.mOtp = otp
        verifyOtpRequest.mCountryCode = selectedCountry?.countryCode ?: "91"
        verifyOtpRequest.mMobile = mobileNo ?: ""
        verifyOtpRequest.mType = "mobile"
        verifyOtpRequest.deviceId = sharedPreferencesManager.getDeviceId()

        tempUser?.let { _tempUser ->
            verifyOtpRequest.signUp = "1"
            verifyOtpRequest.userId = _tempUser.getId()
        }
        if (sharedPreferencesManager.getUtmSource().isNotBlank()) {
            verifyOtpRequest.meta = VerifyOtpMeta(sharedPreferencesManager.getUtmSource(), sharedPreferencesManager.getUtmMedium())
        }
        if (sharedPreferencesManager.getUtmCampaign().isNotBlank()) {
            if (verifyOtpRequest.meta == null) {
                verifyOtpRequest.meta = VerifyOtpMeta()
            }
            verifyOtpRequest.meta?.utmCampaign = sharedPreferencesManager.getUtmCampaign()
        }

        tempUser?.let { tUser ->
            presenter?.verifyOtp(verifyOtpRequest, tUser.getInitial(), tUser.email)
        } ?: run {
            presenter?.verifyOtp(verifyOtpRequest, null, null)
        }
    }

    override fun onEmailAlreadyExists() {
        showErrorMessage("Email already exist")
    }

    override fun showError(message: String) {
        showErrorMessage(message)
    }

    override fun onSignUpFailed() {
        // Tracking happens only when hosted in AuthenticationActivity, since loginType and
        // truecallerConsent come from it.
        if (activity is AuthenticationActivity) {
            AdobeAnalytics.trackSignUpFailure(loginFrom,
                (activity as AuthenticationActivity).loginType,
                (getActivity() as AuthenticationActivity).truecallerConsent,
                socialLogin
            )
        }
    }

    /**
     * Called from onOtpVerified with the verified user, before the success toast.
     */
    fun trackVerifySuccess(userResponse: UserResponse?) {
        if (activity is AuthenticationActivity) {
            AdobeAnalytics.trackLoginSuccess(
                loginFrom,
                userResponse,
                sharedPreferencesManager.getUserCountry(),
                (activity as AuthenticationActivity).loginType,
                (getActivity() as AuthenticationActivity).truecallerConsent
            )
        }
    }

    override fun onLoginFailed() {
        if (activity is AuthenticationActivity) {
            AdobeAnalytics.trackLoginFailure(loginFrom, (activity as AuthenticationActivity).loginType, (getActivity() as AuthenticationActivity).truecallerConsent)
        }
    }

    override fun onLoginComplete() {
        // These locals shadow the field of the same name: loginFrom here is the activity's
        // loginType string, and this.loginFrom is the field passed first to each tracking call.
        var loginFrom = ""
        var consent = ""

        if (activity is AuthenticationActivity) {
            loginFrom = (activity as AuthenticationActivity).loginType ?: ""
        }
        if (activity is AuthenticationActivity) {
            consent = (activity as AuthenticationActivity).truecallerConsent ?: ""
        }
        AdobeAnalytics.trackLoginCta(this.loginFrom, loginFrom, consent, socialLogin)

        // Success is tracked with the user stored in shared preferences and
        // sharedPreferencesManager.storedString, not with a response passed to this callback.
        AdobeAnalytics.trackLoginSuccess(
            this.loginFrom,
            sharedPreferencesManager.getUserResponse(), sharedPreferencesManager.storedString,
            loginFrom,
            consent
        )
        (activity as? AuthenticationActivity)?.onLoginFinished(false)
    }

    /**
     * All three resend links end in resendOtp, so they behave the same apart from which panel
     * holds the link.
     */
    private fun onRegistrationResendClick(view: View) {
        resendOtp()
    }

    private fun onLoginResendClick(view: View) {
        resendOtp()
    }

    private fun onG3ResendClick(view: View) {
        resendOtp()
    }

    /** Validates the 4 G3 OTP boxes and submits them (social login). */
    fun submitLoginOtp() {
        // Unlike submitOtp and submitRegistrationOtp, this uses countryCode from the arguments
        // with "" as fallback, not selectedCountry's code or "91".
        val otp = "${binding?.otpG3Layout?.etOtp1?.text}${binding?.otpG3Layout?.etOtp2?.text}${binding?.otpG3Layout?.etOtp3?.text}${binding?.otpG3Layout?.etOtp4?.text}"
        if (otp.length != 4) {
            showMessage(getPreferenceString("pleaseEnterOtp", R.string.pls_enter_otp))
            return
        }

        val verifyOtpRequest = VerifyOtpRequest()
        verifyOtpRequest.mOtp = otp
        verifyOtpRequest.mCountryCode = countryCode ?: ""
        verifyOtpRequest.mMobile = mobileNo ?: ""
        verifyOtpRequest.mType = "mobile"
        verifyOtpRequest.deviceId = sharedPreferencesManager.getDeviceId()

        tempUser?.let { _tempUser ->
            verifyOtpRequest.signUp = "1"
            verifyOtpRequest.userId = _tempUser.getId()
        }
        if (sharedPreferencesManager.getUtmSource().isNotBlank()) {
            verifyOtpRequest.meta = VerifyOtpMeta(sharedPreferencesManager.getUtmSource(), sharedPreferencesManager.getUtmMedium())
        }
        if (sharedPreferencesManager.getUtmCampaign().isNotBlank()) {
            if (verifyOtpRequest.meta == null) {
                verifyOtpRequest.meta = VerifyOtpMeta()
            }
            verifyOtpRequest.meta?.utmCampaign = sharedPreferencesManager.getUtmCampaign()
        }

        tempUser?.let { tUser ->
            presenter?.verifyOtp(verifyOtpRequest, tUser.getInitial(), tUser.email)
        } ?: run {
            presenter?.verifyOtp(verifyOtpRequest, null, null)
        }
    }

    private fun cancelOtpTimer() {
        // Cancels only the countdown currently stored in otpTimer.
        otpTimer?.cancel()
    }

    private fun trackOtpNotReceived() {
        // The last argument tells analytics whether this is sign-up or login, judged only by
        // whether tempUser is set.
        if (tempUser != null) {
            AdobeAnalytics.trackCheckoutLoginCta("Verify OTP", "otp not recieved", userIdentifier, mobileNo, "sign up")
        } else {
            AdobeAnalytics.trackCheckoutLoginCta("Verify OTP", "otp not recieved", userIdentifier, mobileNo, "login")
        }
    }

    override fun handleBackPress() {
        navigateBack()
    }

    /**
     * Injection must come before onViewCreated, which hands v2RemoteDataStore to the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = App.appComponent
        component.inject(this)
        smsReceiver = SMSBroadcastReceiver()
        defaultReferralCode = App.getReferralCode()

        // The keys read here have to match the ones newInstance writes; newInstance writes every
        // key, so the containsKey guards only matter for arguments built elsewhere.
        arguments?.let {
            mobileNo = it.getString("mobile_no")
            if(it.containsKey("country_code")) countryCode = it.getString(
                "country_code"
            )
            tempUser = Parcels.unwrap<UserResponse?>(it.getParcelable("temp_user"))
            if (it.containsKey("login_from")) {
                loginFrom = Parcels.unwrap<DrawerActivity.LOGIN_FROM?>(it.getParcelable("login_from"))
            }
            if (it.containsKey("userExists")) {
                userExists = it.getBoolean("userExists")
            }
            if(it.containsKey("isSocialLogin")) {
                socialLogin = it.getBoolean("isSocialLogin")
            }
            if(it.containsKey("referralCode")) {
                referralCode = it.getString("referralCode")
            }
            if(it.containsKey("isG3")) {
                isG3 = it.getBoolean("isG3")
            }
            if(it.containsKey("selectedCountryData")) {
                selectedCountry = Parcels.unwrap<CountryAndLanguageResponseItem?>(it.getParcelable("selectedCountryData"))
            }
        }
        // Started before the view exists; the receiver's callbacks guard on isVisible and reach
        // the binding only through safe calls.
        startSmsRetriever3()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate<FragmentVerifyOtpBinding>(inflater,
            R.layout.fragment_verify_otp,
            container,
            false)
        return binding?.root
    }

    /**
     * On success the verify is tracked, a toast is shown, stored UTM params are cleared so later
     * requests no longer carry them, and login finishes through AuthenticationActivity.
     */
    override fun onOtpVerified(data: UserResponse?) {
        trackVerifySuccess(data)

        showToast(getPreferenceString("otpVerified", R.string.otp_verified_success))
        sharedPreferencesManager.clearUtmParams()
        if (activity != null) {
            (activity as? AuthenticationActivity)?.onLoginFinished()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelOtpTimer()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, which is the case whenever the retriever task failed or had not
            // succeeded yet.
            activity?.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            // broadcast receiver is not registered
        }
    }

    override fun onDestroyView() {
        // The binding is cleared first so later callbacks see null and skip view work; pending
        // presenter requests and the email stream are then stopped.
        binding = null
        presenter?.disposeRequests()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Verify OTP")
        // The signup OTP event fires only when the host activity reports a non-blank signup
        // campaign.
        if (activity is AuthenticationActivity &&
            !(activity as AuthenticationActivity).getSignupCampaign().isNullOrBlank()) {
            AdobeAnalytics.trackSignupOtp()
        }
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Verify OTP")
    }

    companion object {
        /**
         * Every argument is written into the bundle, nulls included; the defaults leave the
         * social, userExists and G3 flags false.
         */
        fun newInstance(countryCode: String?, mobileNo: String?, tempUser: UserResponse?, loginFrom: DrawerActivity.LOGIN_FROM?, isSocialLogin: Boolean = false, userExists: Boolean = false, referralCode: String? = null, isG3: Boolean = false, selectedCountryData: CountryAndLanguageResponseItem? = null): VerifyOtpFragment {
            return VerifyOtpFragment().apply {
                arguments = bundleOf(
                    "country_code" to countryCode,
                    "mobile_no" to mobileNo,
                    "isSocialLogin" to isSocialLogin,
                    "userExists" to userExists,
                    "referralCode" to referralCode,
                    "isG3" to isG3
                ).apply {
                    // Parcelable values are wrapped with Parceler here and unwrapped with
                    // Parcels.unwrap in onCreate.
                    putParcelable("temp_user", Parcels.wrap(tempUser))
                    putParcelable("login_from", Parcels.wrap(loginFrom))
                    putParcelable("selectedCountryData", Parcels.wrap(selectedCountryData))
                }
            }
        }
    }

}
