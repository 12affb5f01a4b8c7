/*
 * Collects a mobile number, asks the login presenter to send an OTP, then takes a four-digit code
 * and passes it to the verify presenter. The code can be typed by hand or filled in by an SMS
 * Retriever receiver, which also submits it. newInstance stores the temp user, login origin,
 * country list and selected country as arguments. onCreate reads most of them back and builds the
 * login presenter; onViewCreated reads the country list, starts SMS retrieval and builds the
 * verify presenter. For the G3 origin, onNextClicked opens VerifyOtpFragment instead of the inline
 * OTP panel. mobileNumber, countryCode and tempUser are shared across these steps, and binding is
 * nulled in onDestroyView, so every view access goes through a null-safe call.
 */
package com.ixdaro.ecommerce.common.authentication

import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ScrollView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.SMSBroadcastReceiver
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodPresenter
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodScreenContract
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.response.CountryData
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.databinding.FragmentLoginBinding
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import javax.inject.Inject
import okhttp3.logging.HttpLoggingInterceptor
import org.parceler.Parcels

/**
 * Implements both the login and the verify screen contracts, so the presenters built in onCreate
 * and onViewCreated call back into this one instance.
 */
class LoginFragment: BaseFragmentCustomer(), ChooseLoginMethodScreenContract.View, VerifyScreenContract.View {

    companion object {
        fun newInstance(
            tempUser: UserResponse?,
            countries: ArrayList<CountryData>?,
            loginFrom: DrawerActivity.LOGIN_FROM?,
            selectedCountry: CountryAndLanguageResponseItem? = null
        ) : LoginFragment {
            // The temp user and login origin are wrapped with Parceler, the countries go in as a
            // Serializable ArrayList, and the selected country is stored as a Parcelable directly.
            // onCreate and onViewCreated read them back under the same keys.
            val args = Bundle()
            args.putParcelable("temp_user", Parcels.wrap(tempUser))
            args.putSerializable("countries", countries)
            args.putParcelable("login_from", Parcels.wrap(loginFrom))
            args.putParcelable("selectedCountryData", selectedCountry)
            val fragment = LoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * ISD code used by submitOtp and resendOtp. It is set only in the non-G3 branch of
     * onNextClicked, falling back to "91". submitMobileNumber sends selectedCountryItem's
     * countryCode instead.
     */
    private var countryCode: String? = null
    private var countries: ArrayList<CountryData>? = null
    /**
     * Defaults to the first entry of the country list, or to India/IN/91 when no list was passed.
     * It is replaced when the user picks an entry from countryPopup.
     */
    private var selectedCountry: CountryData? = null
    private var countryPopup: ListPopupWindow? = null
    /**
     * Filled from the input field by submitMobileNumber. It is then reused for OTP verification,
     * resend, analytics and CreateProfileFragment, so those steps see the number as it was at the
     * last submit.
     */
    private var mobileNumber: String? = null
    var loginPresenter : ChooseLoginMethodScreenContract.Presenter? = null
    private var verifyPresenter : VerifyScreenContract.Presenter? = null
    private var tempUser : UserResponse? = null
    var loginFrom : DrawerActivity.LOGIN_FROM? = null

    @Inject
    lateinit var v2RemoteDataStore : V2RemoteDataStore
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var loggingInterceptor: HttpLoggingInterceptor

    private var smsReceiver : SMSBroadcastReceiver? = null
    /**
     * Tracks whether the referral field is currently shown. It starts true in the G3 branch when a
     * referral code is already known, and toggleReferralCode flips it on each click.
     */
    private var hasPrefilledReferral = false
    private var prefilledReferral : String? = null
    private var selectedCountryItem: CountryAndLanguageResponseItem? = null

    /**
     * Null before onCreateView and after onDestroyView, so callbacks that arrive outside that
     * window make no change to any view.
     */
    private var binding: FragmentLoginBinding? = null

    private var loginId : String? = null

    /**
     * Each label is read from a localized preference string, with the string resource as fallback.
     * It is called only in the G3 branch of onViewCreated.
     */
    private fun setLabels() {
        binding?.thirdText?.text = getPreferenceString("enterNameLabel", R.string.enter_your_name)
        binding?.secondText?.text = getPreferenceString("enterEmailLabel", R.string.enter_your_email_id)
        binding?.fourthText?.text = getPreferenceString("haveRefCode", R.string.have_a_ref_code)
        binding?.firstText?.text = getPreferenceString("clickHere", R.string.click_here)
        binding?.secondEditText?.hint = getPreferenceString("referralCode", R.string.referral_code_optional)
        binding?.actionButton?.text = getPreferenceString("sendOtp", R.string.send_otp)
    }

    /**
     * Runs each time the non-G3 branch of onNextClicked shows the OTP panel. It returns early if
     * there is no binding.
     */
    private fun setOtpViews() {
        val otpLayout = binding?.otpLayout ?:return
        otpLayout.enterOtpText.text = getPreferenceString("enterOtp", R.string.enter_otp)
        otpLayout.confirmOtpButton.text = getPreferenceString("verify", R.string.verify)

        val otpNotReceived: String = getPreferenceString("didntReceiveOTP", R.string.otp_not_received)
        val content = SpannableString(otpNotReceived)
        // The underline covers the whole localized string; an empty string gives a 0..0 span.
        content.setSpan(UnderlineSpan(), 0, otpNotReceived.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        otpLayout.otpNotReceivedText.text = content

        val resend: String = getPreferenceString("resend", R.string.resend)
        val content2 = SpannableString(resend)
        content2.setSpan(UnderlineSpan(), 0, resend.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        otpLayout.resendOtpText.text = content2

        // The arguments are (previous, current, next). The first field passes itself as previous
        // and the last field passes itself as next, so focus moves stay within the four digit
        // fields.
        addFocusWatcher(otpLayout.otpOneEdit, otpLayout.otpOneEdit, otpLayout.otpTwoEdit)
        addFocusWatcher(otpLayout.otpOneEdit, otpLayout.otpTwoEdit, otpLayout.otpThreeEdit)
        addFocusWatcher(otpLayout.otpTwoEdit, otpLayout.otpThreeEdit, otpLayout.otpFourEdit)
        addFocusWatcher(otpLayout.otpThreeEdit, otpLayout.otpFourEdit, otpLayout.otpFourEdit)

        // Verification is started only through the Debounce listener's onDebouncedClick, not a
        // plain click listener.
        otpLayout.confirmOtpButton.setOnClickListener(object:Debounce(){
            override fun onDebouncedClick(v: View) {
                submitOtp()
            }

        })

        // "OTP not received" only records analytics; the actual resend is wired to resendOtpText
        // below.
        otpLayout.otpNotReceivedText.setOnClickListener(::onResendClick)

        otpLayout.resendOtpText.setOnClickListener(object:Debounce(){
            override fun onDebouncedClick(v: View) {
                Logger.d("iooo inside clicklistener")
                resendOtp()
            }

        })
    }

    private fun onResendClick(v: View) {
        trackOtpNotReceived()
    }

    /**
     * Joins the four digit fields into one string and checks only its total length. For example,
     * fields "1","2","3","4" give "1234" with length 4, so the request is sent; any other total
     * length shows the "please enter OTP" message.
     */
    private fun submitOtp() {
        val otpOne = binding?.otpLayout?.otpOneEdit?.text
        val otpTwo = binding?.otpLayout?.otpTwoEdit?.text
        val otpThree = binding?.otpLayout?.otpThreeEdit?.text
        val otpFour = binding?.otpLayout?.otpFourEdit?.text
        val otp = "$otpOne$otpTwo$otpThree$otpFour"

        if (otp.length != 4) {
            showMessage(getPreferenceString("pleaseEnterOtp", R.string.pls_enter_otp))

        } else {
            val verifyOtpRequest = VerifyOtpRequest()
            verifyOtpRequest.mOtp = otp
            // A missing country code or number is sent as an empty string, not null.
            verifyOtpRequest.mCountryCode = countryCode ?: ""
            verifyOtpRequest.mMobile = mobileNumber ?: ""
            verifyOtpRequest.mType = "mobile"
            verifyOtpRequest.mVendorCode = sharedPreferencesManager.getVendorCode()

            // When a temp (social) user exists, the request is flagged to link that social account
            // by its object id.
            tempUser?.let {
                verifyOtpRequest.linkSocial = "1"
                verifyOtpRequest.socialId = it.getObjectId()
            }
            // The initial and email are passed only for the social case; otherwise both are null.
            tempUser?.let{
                verifyPresenter?.verifyOtp(verifyOtpRequest, tempUser?.getInitial(),tempUser?.email)
            } ?: run{
                verifyPresenter?.verifyOtp(verifyOtpRequest,null,null)

            }
        }
    }

    // Watches thisEdit and moves focus to the previous or next OTP digit field.
    private fun addFocusWatcher(
        formerEdit: EditText?,
        thisEdit: EditText?,
        nextEdit: EditText?
    ) {
        thisEdit?.addTextChangedListener(LoginFragmentAddFocusClosure(formerEdit,nextEdit))
    }

    /**
     * The list is cast to ArrayList and its first entry becomes the default selection, so it
     * expects a non-empty ArrayList. Labels are built as name plus " +" plus ISD, for example
     * "India +91", in the same order as the list, which onCountrySelected relies on. The popup
     * must already exist, as onViewCreated ensures.
     */
    private fun setCountries(countries: List<CountryData>?) {
        countries?.let {
            this.countries = it as ArrayList<CountryData>
            selectedCountry = this.countries!!.first()
            val labels: List<String> = this.countries!!.map { it.country_name + " +" + it.isd }
            activity?.let { activity ->
                val adapter = ArrayAdapter(activity, R.layout.country_list_item, labels)
                countryPopup?.setAdapter(adapter)
            }
        }
    }

    /**
     * The same CTA is tagged "sign up" when a temp user exists and "login" otherwise.
     */
    private fun trackOtpNotReceived() {
        if (tempUser != null) {
            AdobeAnalytics.trackCheckoutLoginCta("Verify OTP", "otp not recieved", loginId, mobileNumber, "sign up")

        } else {
            AdobeAnalytics.trackCheckoutLoginCta("Verify OTP", "otp not recieved", loginId, mobileNumber, "login")
        }
    }

    private fun hideCountryPopup() {
        countryPopup?.dismiss()
        binding?.dividerView?.visibility = View.GONE
    }

    /**
     * Needs an attached activity, because of the non-null assertion. The broadcast receiver is
     * registered only after the retriever task succeeds; a failure is just logged.
     */
    private fun startSmsRetriever2() {
        val client: SmsRetrieverClient = SmsRetriever.getClient(activity!!)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(::onSmsRetrieverSuccess)
        task.addOnFailureListener(::onSmsRetrieverFailure)
    }

    private fun onSmsRetrieverSuccess(v: Void?) {
        val listener = object: SMSBroadcastReceiver.Listener {
            override fun onCodeReceived(otp: String) {
                // Auto-fill happens only while the fragment is visible. The first four characters
                // of the code go into the four fields and are then submitted right away, with the
                // same length check as a manual entry.
                if (isVisible && userVisibleHint) {
                    binding?.otpLayout?.let { layout ->
                        layout.otpOneEdit.setText(otp[0].toString())
                        layout.otpTwoEdit.setText(otp[1].toString())
                        layout.otpThreeEdit.setText(otp[2].toString())
                        layout.otpFourEdit.setText(otp[3].toString())
                    }
                    submitOtp()
                }
            }

            override fun onTimeout() {
                showMessage(getPreferenceString("plsTryAgainLater", R.string.try_again_later))
            }

        }
        smsReceiver?.listener = listener
        // The receiver is registered on the activity for the SMS Retriever's SMS_RETRIEVED_ACTION
        // broadcast.
        activity?.registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
    }

    private fun onSmsRetrieverFailure(e: java.lang.Exception) {
        ExceptionLogger.logException(e)
    }

    /**
     * When the field is shown, it is cleared and hidden. When hidden, it is shown and any known
     * referral code is filled in. The flag is flipped afterwards, so clicks alternate between the
     * two states.
     */
    private fun toggleReferralCode(v: View) {
        if (hasPrefilledReferral) {
            binding?.secondEditText?.setText(getString(R.string.empty))
            binding?.secondEditText?.visibility = View.INVISIBLE
        } else {
            if (!prefilledReferral.isNullOrEmpty()) {
                binding?.secondEditText?.setText(prefilledReferral)
            }
            binding?.secondEditText?.visibility = View.VISIBLE
        }
        hasPrefilledReferral = !hasPrefilledReferral

    }

    private fun onCountrySelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        countries?.let {
            // position indexes countries directly, which is correct because the adapter labels
            // were built in the same order.
            selectedCountry = it[position]
            hideCountryPopup()
        }
    }

    /**
     * seventhText reads "Send OTP" while the OTP panel is GONE and "Change" once it is shown. A
     * click therefore either submits the number or hides the panel so the number can be edited.
     */
    private fun onChangeNumberClick(v: View) {
        if (binding?.otpLayout?.root?.visibility == View.GONE) {
            submitMobileNumber()
        } else {
            hideOtpView()
        }
    }

    private fun onSendOtpClick(v: View) {
        submitMobileNumber()
    }

    private fun resendOtp() {
        Logger.d("iooo inside resendOtp $verifyPresenter")
        // Uses the number and ISD code stored at the last submit, not what is in the field now.
        verifyPresenter?.resendOtp(mobileNumber, countryCode)
    }

    override fun showOtpResentMessage() {
        Logger.d("iooo inside otpResendMsg")
        showMessage(getPreferenceString("otpSent", R.string.otp_sent_message))
    }

    override fun handleBackPress() {
        navigateBack()
    }

    override fun onDataLoaded() {

    }

    override fun openCreateProfile(tempUser: UserResponse?, otp: String?) {
        // Ignores the passed user and otp and builds the profile screen from this fragment's own
        // fields.
        replaceFragment(CreateProfileFragment.newInstance(mobileNumber, this.tempUser, this.tempUser?.getInitial(), loginFrom))
    }

    override fun onLoginTypeSelected(type: String) {
        if (activity is AuthenticationActivity) {
            (activity as AuthenticationActivity).loginType = type
        }
    }



    override fun onDataRefresh() {
        refreshData()
    }

    override fun onRetry() {
    }

    /**
     * In the G3 branch, the container is replaced by VerifyOtpFragment with ISD "91" as fallback,
     * the typed name set on the temp user, and the referral code sent as null when its field is
     * empty. Otherwise the number field is locked, the button label becomes "Change" and the
     * inline OTP panel is shown.
     */
    override fun onNextClicked() {
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            val countryCode = selectedCountry?.isd ?: "91"
            tempUser?.setName(binding?.firstEditText?.text.toString())
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragmentContainer, VerifyOtpFragment.newInstance(
                    countryCode = countryCode,
                    mobileNo = mobileNumber,
                    tempUser = tempUser,
                    loginFrom = loginFrom,
                    isSocialLogin = true,
                    userExists = false,
                    referralCode = if (binding?.secondEditText?.text.isNullOrEmpty()) null else binding?.secondEditText?.text.toString(),
                    isG3 = true,
                    selectedCountryData = selectedCountryItem
                ))
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
            }
        } else {
            countryCode = selectedCountry?.isd ?: "91"
            binding?.secondInputField?.isEnabled = false
            binding?.seventhText?.text = getPreferenceString("change", R.string.change)
            binding?.otpLayout?.root?.visibility = View.VISIBLE
            setOtpViews()
        }
    }

    /**
     * Reverses the non-G3 branch of onNextClicked: the number is editable again, the label reads
     * "Send OTP", the panel is hidden and all four digits are cleared.
     */
    fun hideOtpView() {
        binding?.secondInputField?.isEnabled = true
        binding?.seventhText?.text = getPreferenceString("sendOtp", R.string.send_otp)
        binding?.otpLayout?.let {
            it.root.visibility = View.GONE
            it.otpOneEdit.text?.clear()
            it.otpTwoEdit.text?.clear()
            it.otpThreeEdit.text?.clear()
            it.otpFourEdit.text?.clear()
        }

    }


    override fun onOtpAutoFilled() {
    }

    override fun showLoading() {
    }

    override fun onCountryListFetched(countries: List<CountryData>) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onTempUserReceived(tempUserResponse: UserResponse) {
    }

    override fun onCountriesFetched(countries: List<CountryAndLanguageResponseItem>) {
    }

    override fun onLoginSuccess(user: UserResponse?) {
        closeAuthentication()
    }

    override fun onSignUpSuccess(userResponse: UserResponse) {
       // Records analytics first, then tells the authentication activity that login has finished.
       trackLoginSuccess(userResponse)
        (activity as? AuthenticationActivity)?.onLoginFinished()
    }

    override fun trackLoginAnalytics() {
        activity.let {
            if(it is AuthenticationActivity){
                AdobeAnalytics.trackLoginFailure(loginFrom,it.loginType, it.truecallerConsent)
            }
        }
    }

    /**
     * G3 reads the number from firstInputField; other origins read it from secondInputField.
     */
    fun submitMobileNumber() {

        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            mobileNumber = binding?.firstInputField?.text.toString()
        } else {
            mobileNumber = binding?.secondInputField?.text.toString()
        }

        // Both sides are fixed literals that differ, so the else branch is the one that runs.
        if("prod".equals("brazil",true)){
            mobileNumber?.let {
                if (!Validator.isValidMobile(it)) {
                    showErrorSnackbar(sharedPreferencesManager.getLocalizedString("validationValidMobNo", this.resources.getString(R.string.please_enter_valid_mobile_number)))
                    return
                }
            }
        }else{
            // The number is validated only when the selected country carries a non-empty regex;
            // without one, any input is sent as-is.
            if(!selectedCountryItem?.phoneNumberValidationRegex.isNullOrEmpty()){
                if(!Validator.isValidMobileNumber(mobileNumber,selectedCountryItem?.phoneNumberValidationRegex!!)){
                    showErrorSnackbar(sharedPreferencesManager.getLocalizedString("validationValidMobNo", this.resources.getString(R.string.please_enter_valid_mobile_number)))
                    return
                }
            }

        }
        // The OTP is requested with the selected item's country code, falling back to "91".
        loginPresenter?.requestOtp(mobileNumber ?: "", selectedCountryItem?.countryCode ?: "91")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before the presenter below is built, because it takes the injected
        // data store, Gson and interceptor.
        App.appComponent.inject(this)
        prefilledReferral = App.getReferralCode()
        arguments?.let {
            if (it.getParcelable<Parcelable?>("temp_user") != null) {
                tempUser = Parcels.unwrap<UserResponse>(it.getParcelable("temp_user"))
            }
            if (it.getParcelable<Parcelable>("login_from") != null) {
                loginFrom = Parcels.unwrap<DrawerActivity.LOGIN_FROM>(it.getParcelable("login_from"))
            }
            if (it.containsKey("selectedCountryData") ) {
                selectedCountryItem = it.getParcelable("selectedCountryData")
            }
        }

        smsReceiver = SMSBroadcastReceiver()

        context?.let {
            // The login presenter is created only when a context is available; otherwise
            // loginPresenter stays null and submitMobileNumber does nothing.
            loginPresenter = ChooseLoginMethodPresenter(this,sharedPreferencesManager,it,firebase,loginFrom,
            v2RemoteDataStore,gson,loggingInterceptor,firebaseRemoteConfig)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        val view = binding?.root
        // The temp user, which may be null, is bound to the layout.
        binding?.setUserResponse(tempUser)
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun trackLoginSuccess(user: UserResponse?) {
        activity.let {
            if(it is AuthenticationActivity)
                AdobeAnalytics.trackLoginSuccess(loginFrom, user, sharedPreferencesManager.getUserId(), it.loginType, it.truecallerConsent)
        }
    }

    /**
     * While the soft keyboard covers more than 15% of the window, the form is scrolled to its end
     * so the field being typed in and the button below it stay visible.
     */
    private fun setupScrollOnKeyboard(rootView: View, scrollView: ScrollView?) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            rootView.getWindowVisibleDisplayFrame(visible)
            val screenHeight = rootView.rootView.height
            // Compares the hidden window area with 15% of the root height. For example, with a
            // height of 2000 and a visible bottom of 1600, 400 > 300, so the form scrolls to the
            // bottom of its first child. The check runs on every global layout pass while the
            // keyboard stays open.
            if (screenHeight - visible.bottom > screenHeight * 0.15) {
                scrollView?.post {
                    scrollView.smoothScrollTo(0, scrollView.getChildAt(0)?.height ?: 0)
                }
            }
        }
    }

    fun closeAuthentication() {
        activity?.let { (it as? AuthenticationActivity)?.closeAuthentication() }
    }

    /**
     * Mobile-verification analytics fire when a signup campaign is set, or for the G3 origin.
     */
    override fun onStart() {
        super.onStart()
        activity.let{
            if(it is AuthenticationActivity){
                if(!it.getSignupCampaign().isNullOrBlank()){
                    AdobeAnalytics.trackLoginMobileVerification(loginFrom)
                } else{
                    if(loginFrom == DrawerActivity.LOGIN_FROM.G3){
                        AdobeAnalytics.trackLoginMobileVerification(loginFrom)
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // G3 shows the name/email/referral form prefilled from the temp user; other origins hide
        // that form.
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            (activity as? AuthenticationActivity)?.setToolbarSubtitle(getPreferenceString("joinTheProgram", R.string.join_the_program))
            setLabels()
            binding?.firstEditText?.setText(tempUser?.getName() ?: "")
            binding?.sixthText?.setText(tempUser?.email ?: "")
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.groupView?.visibility = View.GONE
            if (!prefilledReferral.isNullOrEmpty()) {
                binding?.secondEditText?.visibility = View.VISIBLE
                binding?.secondEditText?.setText(prefilledReferral)
                hasPrefilledReferral = true
            }

            binding?.firstText?.setOnClickListener(::toggleReferralCode)

            binding?.firstInputField?.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The action button becomes clickable only when the length equals the selected
                // country's phoneNoLength. For example, with a length of 10, nine digits leave it
                // grey and the tenth enables it. A null phoneNoLength never matches, so the button
                // stays disabled.
                override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
                    if (charSequence.length == selectedCountryItem?.phoneNoLength) {
                        binding?.actionButton?.isClickable = true
                        binding?.actionButton?.background = ContextCompat.getDrawable(context!!,R.drawable.bg_black_rounded_button_gradient_2dp)

                    } else {
                        binding?.actionButton?.isClickable = false
                        binding?.actionButton?.setBackgroundColor(this@LoginFragment.resources.getColor(R.color.grey_81))
                    }
                }

            })

        } else {
            binding?.rootLayout?.visibility = View.GONE
        }

        binding?.eighthText?.text = getPreferenceString("welcome", R.string.welcome)
        binding?.headerText?.text = getPreferenceString("completeRegistration", R.string.need_mobile_number_text)
        binding?.inputLayout?.hint = getPreferenceString("mobileNumber", R.string.mobile_number_text)
        binding?.seventhText?.text = getPreferenceString("sendOtp", R.string.send_otp)

        binding?.containerLayout?.let { setupScrollOnKeyboard(it, binding?.scrollView) }
        activity?.let {
            // The popup has to exist before setCountries below, which attaches the adapter to it.
            countryPopup = ListPopupWindow(it)
            countryPopup?.setOnItemClickListener(::onCountrySelected)
        }

        arguments?.let {
            if (it.getSerializable("countries") != null) {
                // Countries come from the arguments; without them, India with ISD 91 is used.
                setCountries(it.getSerializable("countries") as? List<CountryData> ?: listOf())
            }
            else
                selectedCountry = CountryData("India", "IN", "91")
        }

        startSmsRetriever2()

        // Built only here, so submitOtp and resendOtp have no effect until the view has been
        // created.
        verifyPresenter = VerifyScreenPresenter(this, sharedPreferencesManager,
            firebase, loginFrom,tempUser, v2RemoteDataStore)

        binding?.seventhText?.setOnClickListener(::onChangeNumberClick)
        binding?.actionButton?.setOnClickListener(::onSendOtpClick)
    }

}
