/*
 * A sign-up form fragment that collects name, email, gender, birth date, referral and offer codes
 * and passes them to the injected presenter. It also reports a finished registration to WebEngage,
 * CleverTap, Firebase and Adobe. newInstance packs the caller's values into arguments, and
 * onCreate copies them into fields and empties the bundle. onViewCreated then hands this view to
 * the presenter, prefills from any social user and starts the debounced email check. submitForm
 * validates the date and calls submitProfile, and the presenter answers through the View
 * callbacks, ending in onProfileCreated. The binding exists only between onCreateView and
 * onDestroyView, which is why every view access is a safe call.
 */
package com.ixdaro.ecommerce.common.authentication

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.isSignupAnalyticsEnabled
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.databinding.FragmentCreateProfileBinding
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.UserProfile
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.utils.Gender
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.parceler.Parcels
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the presenter's view contract, so the presenter reaches the screen only through the
 * overridden callbacks below after setMView in onViewCreated.
 */
class CreateProfileFragment : BaseFragmentCustomer(), CreateProfileScreenContract.View {

    /**
     * Read from the "mobile_number" argument and sent unchanged as the mobile value of
     * submitProfile; may be null.
     */
    private var mobileNumber: String? = null
    /**
     * A null or empty value marks a phone sign-up in onProfileCreated; "google" and "facebook" are
     * matched ignoring case.
     */
    private var socialType: String? = null
    private var loginFrom: DrawerActivity.LOGIN_FROM? = null
    /**
     * When present, prefills the form, and its getInitial() and getDob() feed the social branch of
     * submitForm.
     */
    private var socialUser: UserResponse? = null
    @Inject lateinit var mPresenter: CreateProfilePresenter
    private var countryCode: String? = null
    /**
     * The three colors are resolved in onCreate and stay 0 if no context is available then;
     * backgroundColor doubles as the text color of the selected gender tab.
     */
    private var backgroundColor: Int = 0
    private var blackColor: Int = 0
    private var accentColor: Int = 0
    /**
     * Set only when the argument key exists; newInstance always writes that key, even for a null
     * country.
     */
    private var selectedCountry: CountryAndLanguageResponseItem? = null
    /**
     * Lazy, so the host is checked once, on first use in submitForm; the result (null when the
     * host is not an AuthenticationActivity) is then cached.
     */
    val _campaignName by lazy {
        val activity = activity
        if (activity is AuthenticationActivity) activity.campaignName else null
    }
    private var textWatcher: TextWatcher? = null

    /**
     * isSignupFlow is written in onAttach only when the host is an AuthenticationActivity;
     * otherwise it keeps the value an earlier instance left, and submitForm forwards it to the
     * presenter.
     */
    companion object {
        // Kept for the whole class, not per fragment instance
        private var isSignupFlow: Boolean = false

        /**
         * Social user and type are stored only when non-null, so their keys may be absent and read
         * back as null. The key strings must match the ones read in onCreate.
         */
        @JvmStatic
        fun newInstance(
            mobileNumber: String?,
            socialUser: UserResponse?,
            socialType: String?,
            loginFrom: DrawerActivity.LOGIN_FROM?,
            selectedCountry: CountryAndLanguageResponseItem? = null
        ): CreateProfileFragment {
            val fragment = CreateProfileFragment()
            val bundle = Bundle()
            bundle.putString("mobile_number", mobileNumber)
            socialUser?.let {
                bundle.putParcelable("social_user", it)
            }
            socialType?.let {
                bundle.putString("social_type", it)
            }
            // Both values are wrapped with Parceler, even when null, and unwrapped with
            // Parcels.unwrap in onCreate.
            bundle.putParcelable("login_from", Parcels.wrap(loginFrom))
            bundle.putParcelable("selectedCountryData", Parcels.wrap(selectedCountry))
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: FragmentCreateProfileBinding? = null

    override fun showLoader() {
       showProgress()
    }

    override fun hideLoader() {
        hideProgress()
    }

    /**
     * The if has no braces, so it guards only the Adobe call that follows.
     */
    override fun trackSignupDetailsEntered() {
        val activity = activity
        if (activity is AuthenticationActivity)
        AdobeAnalytics.trackSignupEnterDetails(loginFrom)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    /**
     * Each validation callback shows a message from a preference key, falling back to a string
     * resource, and moves focus to the field at fault.
     */
    override fun showInvalidEmail() {
        showMessage(getPreferenceString("validationValidEmailId", R.string.please_enter_valid_email_id))
        binding?.emailInput?.requestFocus()
    }

    /**
     * The CPF error focuses offerCodeInput, the field whose text submitForm sends as offerCode.
     */
    override fun showInvalidCpfError() {
        showMessage("Please enter valid CPF")
        binding?.offerCodeInput?.requestFocus()
    }

    override fun showEmailAlreadyExists() {
        showMessage("Email already exist")
    }

    override fun showNameRequired() {
        showMessage(getPreferenceString("validationEnterName", R.string.please_enter_your_name))
        binding?.nameInput?.requestFocus()
    }

    override fun showEmailRequired() {
        showMessage(getPreferenceString("validationEnterEmailId", R.string.please_enter_email_id))
        binding?.emailInput?.requestFocus()
    }

    /**
     * Runs after the presenter reports success. With a stored user it sets WebEngage attributes
     * and profile, then sends registration events and clears survey fields. Whatever the stored
     * user, it then tells an AuthenticationActivity host that login finished.
     */
    override fun onProfileCreated(parentReferralCode: String?) {
        showErrorMessage(getPreferenceString("userCreated", R.string.user_created_successfully))

        sharedPreferencesManager.user?.let { userResponse ->
            val date = DateUtil.parseDate(userResponse.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val user = WebEngage.get().user()
            user.setAttribute("Customer ID", sharedPreferencesManager.consumerId)
            if (!userResponse.referenceCode.isNullOrEmpty()) {
                user.setAttribute("Referral Code", userResponse.referenceCode)
            }

            if (date != null) {
                Logger.d("Registeration Date : $date")
                user.setAttribute("Registration Date", date)
            }
            if (!parentReferralCode.isNullOrEmpty()) {
                user.setAttribute("Parent Referral Code", parentReferralCode)
            }

            user.setAttribute("Platform", "Android")

            val userProfile = UserProfile.Builder()

            val firstName = userResponse.firstName
            if (!firstName.isNullOrEmpty()) {
                userProfile.setFirstName(firstName)
            }
            val lastName = userResponse.lastName
            if (!lastName.isNullOrEmpty()) {
                userProfile.setLastName(lastName)
            }

            val email = userResponse.email
            userProfile.setEmail(email)

            // Trimmed, then anything not equal to "male" ignoring case, including null or empty,
            // maps to FEMALE; " Male " gives MALE.
            val gender = userResponse.getGender()?.trim { it <= ' ' }
            val userGender = if ("male".equals(gender, true)) Gender.MALE else Gender.FEMALE

            userProfile.setGender(userGender)

            user.setUserProfile(userProfile.build())

            // Example: socialType "Google" gives method "Google". Another social type leaves
            // method empty but is still sent to Adobe. No social type gives "Phone Number".
            var method = ""
            var signUpMethod = ""
            var isRefer = false
            if (!socialType.isNullOrEmpty()) {
                socialType?.let {
                    when {
                        it.equals("google", true) -> {
                            method = "Google"
                        }
                        it.equals("facebook", true) -> {
                            method = "Facebook"
                        }
                    }
                    AdobeAnalytics.trackSocialLoginSuccess(getLoginFrom(), it, "sign up")
                }
            } else {
                method = "Phone Number"
            }

            // The refer-and-earn flag is consumed and reset here. With an empty parent code,
            // signUpMethod stays "" and isRefer false; without the flag it is "Verify OTP".
            if (sharedPreferencesManager.isComingFromReferEarn) {
                sharedPreferencesManager.isComingFromReferEarn = false
                if(!parentReferralCode.isNullOrEmpty()) {
                    signUpMethod = "Refer & Earn"
                    isRefer = true
                }
            } else {
                signUpMethod = "Verify OTP"
            }

            // The same property map goes to both the WebEngage and the CleverTap registration
            // events.
            val prepareReferralProperties =
                PrepareAnalyticsMap.prepareReferralProperties(
                    isRefer,
                    signUpMethod,
                    method
                )
            WebEngageAnalytics.trackRegistrationCompleted(prepareReferralProperties)

            // CleverTap receives the profile and the event only when isSignupAnalyticsEnabled()
            // returns non-null.
            isSignupAnalyticsEnabled()?.let {
                val prepareUserProfile = PrepareAnalyticsMap.prepareUserProfile(
                    sharedPreferencesManager.user,
                    sharedPreferencesManager.consumerId,
                    App.getUtmParameters()
                )

                ClevertapAnalytics.pushEventData(prepareUserProfile)

                ClevertapAnalytics.trackRegistrationCompleted(prepareReferralProperties)
            }
            // Firebase gets "Mobile Number" for phone sign-ups, while the analytics map above uses
            // "Phone Number"; unmatched social types log nothing here.
            if (!socialType.isNullOrEmpty()) {
                when {
                    socialType.equals("google", true) -> {
                        firebase.logSignUp("Google")
                    }
                    socialType.equals("facebook", true) -> {
                        firebase.logSignUp("Facebook")
                    }
                }
            } else {
                firebase.logSignUp("Mobile Number")
            }

            // Both values fall back to empty strings when the host is not an
            // AuthenticationActivity; truecallerConsent can still become null from the host.
            var loginType = ""
            if (activity is AuthenticationActivity) {
                loginType = (activity as AuthenticationActivity).loginType ?: ""
            }

            var truecallerConsent: String? = ""
            if (activity is AuthenticationActivity) {
                truecallerConsent = (activity as AuthenticationActivity).truecallerConsent
            }

            AdobeAnalytics.trackSignupSuccess(loginFrom,loginType, truecallerConsent, !socialType.isNullOrEmpty())
            AdobeAnalytics.trackLoginSuccess(loginFrom,sharedPreferencesManager.user, sharedPreferencesManager.storedString,loginType, truecallerConsent)
            sharedPreferencesManager.clearSurveyFields()
        }
        (activity as? AuthenticationActivity)?.onLoginFinished(true)
    }

    fun getLoginFrom(): DrawerActivity.LOGIN_FROM? {
        return loginFrom
    }

    fun setLoginFrom(loginFrom: DrawerActivity.LOGIN_FROM?) {
        this.loginFrom = loginFrom
    }

    /**
     * Captures the host's login requirement into the shared companion flag as soon as the fragment
     * attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            if (it is AuthenticationActivity) {
                isSignupFlow = it.isLoginRequired()
            }
        }
    }

    /**
     * Injection comes first because onViewCreated and the callbacks use mPresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        context?.let {
            backgroundColor = ContextCompat.getColor(it, R.color.white)
            accentColor = ContextCompat.getColor(it, R.color.colorAccent)
            blackColor = ContextCompat.getColor(it, R.color.black)
        }
        // After the final clear() the arguments hold nothing, so these fields are the only copy of
        // the values passed to newInstance.
        arguments?.let { bundle ->
            mobileNumber = bundle.getString("mobile_number")
            socialType = bundle.getString("social_type")
            socialUser = bundle.getParcelable("social_user")
            setLoginFrom(
                Parcels.unwrap<DrawerActivity.LOGIN_FROM?>(bundle.getParcelable("login_from"))
            )
            if(bundle.containsKey("selectedCountryData")) {
                selectedCountry = Parcels.unwrap(bundle.getParcelable("selectedCountryData"))
            }
            bundle.clear()
        }
        // The app's country code is later written into the referral input.
        countryCode = App.countryCodeForApp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed; later callbacks then skip their view work.
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every start, so the user-details event fires each time the screen becomes visible
     * with a non-blank campaign.
     */
    override fun onStart() {
        super.onStart()
        val activity = activity
        if (activity is AuthenticationActivity) {
            val signupCampaign = activity.getSignupCampaign()
            if (!signupCampaign.isNullOrBlank()) {
                AdobeAnalytics.trackSignupUserDetails()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The referral field starts filled with the country code, and submitForm sends that text
        // as parentCode unless the user edits it.
        countryCode?.let {
            if (it.isNotEmpty()) {
                binding?.referralInput?.setText(countryCode)
            }
        }
        // Today becomes the upper bound used by the date validation in submitForm; it is set
        // before setupDateInput.
        val localDate = Calendar.getInstance().time
        binding?.birthDateInput?.setMaxDate(localDate)
        binding?.birthDateInput?.setupDateInput()
        // The presenter needs this view and loginFrom before any submit can reach it.
        mPresenter.setMView(this)
        mPresenter.setLoginFrom(loginFrom)
        binding?.maleLabel?.setOnClickListener { onMaleClick() }
        binding?.femaleLabel?.setOnClickListener { onFemaleClick() }
        binding?.buttonGetStarted?.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                submitForm()
            }
        })
        // Visible labels come from preference strings, with resource strings as fallback.
        binding?.nameInputLayout?.hint = getPreferenceString("name", R.string.name)
        binding?.emailInputLayout?.hint = getPreferenceString("emailAddress", R.string.email_address)
        binding?.referralInputLayout?.hint = getPreferenceString("referralCode", R.string.referral_code)
        binding?.genderLabel?.text = getPreferenceString("gender", R.string.gender)
        binding?.femaleRadio?.text = getPreferenceString("female", R.string.female)
        binding?.maleRadio?.text = getPreferenceString("male", R.string.male)
        binding?.birthDateLayout?.hint = getPreferenceString("birthdate", R.string.birthdate)
        binding?.buttonGetStarted?.text = getPreferenceString("register", R.string.register)
        // Must run after inflation, because the stream attaches its watcher to emailInput when
        // subscribed.
        observeEmailInput()
        // Gender from the social user is matched ignoring case; other values leave both the tabs
        // and the radios untouched. Without a social user only the female tab styling is applied.
        socialUser?.let { socialManager ->
            socialManager.getGender()?.let { gender ->
                when {
                    gender.equals("male", true) -> {
                        selectMaleTab()
                        binding?.maleRadio?.isChecked = true
                    }
                    gender.equals("female", true) -> {
                        selectFemaleTab()
                        binding?.femaleRadio?.isChecked = true
                    }
                }
            }
            binding?.nameInput?.setText(socialManager.getDisplayName())
            binding?.emailInput?.setText(socialManager.email)
            // Converts the social date of birth from yyyy-MM-dd to the field's dd/MM/yyyy;
            // "1990-04-15" shows as "15/04/1990", and a null conversion shows empty.
            if (socialManager.getDob().isNullOrBlank().not()) {
                val dob =
                    DateUtil.formatDate(socialManager.getDob(), "yyyy-MM-dd", "dd/MM/yyyy") ?: ""
                binding?.birthDateInput?.setText(dob)
            }
        } ?: kotlin.run {
            selectFemaleTab()
        }
        // A prefilled email can no longer be edited
        if(!binding?.emailInput?.text.isNullOrBlank()) {
            // Checked once, right after the social prefill.
            binding?.emailInput?.inputType = InputType.TYPE_NULL
        }
        // The label text comes from preferences, with termsText as the default, and every touch on
        // it goes to onTermsTouch.
        binding?.termsLabel?.let { textLabel ->
            textLabel.text = sharedPreferencesManager.getStringOrDefault("signingTermsConditions", termsText)
            textLabel.setOnTouchListener { view, motionEvent ->
                onTermsTouch(textLabel, view, motionEvent)
            }
        }

        if("prod".equals("brazil",ignoreCase = true)){
            binding?.cpfInputLayout?.visibility=View.VISIBLE
        }
        AdobeAnalytics.trackSignupEnterDetails(loginFrom)
    }

    /**
     * Reads the checked gender radio, validates the optional birth date, splits the name and calls
     * submitProfile through either the social or the plain branch.
     */
    private fun submitForm() {
        var gender: String? = null

        // -1 means no radio is checked; with no binding the id is null, which passes this check,
        // and the let below then yields no button.
        val selectedId = binding?.genderGroup?.checkedRadioButtonId

        if (selectedId != -1) {
            val selectedButton = selectedId?.let { binding?.genderGroup?.findViewById<RadioButton>(it) }
            if (!selectedButton?.text.isNullOrBlank()) {
                // The radio's label is lowercased, so the sent gender follows whatever text the
                // label shows.
                gender = selectedButton?.text.toString().lowercase(Locale.ROOT)
            }
        }

        // Converts the field from dd/MM/yyyy to yyyy-MM-dd; the code below treats a null result as
        // an invalid date.
        val dob = DateUtil.formatDate(binding?.birthDateInput?.text.toString()
            , "dd/MM/yyyy"
            , "yyyy-MM-dd")

        val dobFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The date must lie strictly between the input's minDate and maxDate; a parse exception,
        // including on an empty string, counts as invalid.
        val isDobValid = try {
            dobFormat.parse(dob ?: "")?.after(binding?.birthDateInput?.minDate) == true
                    && dobFormat.parse(dob ?: "")?.before(binding?.birthDateInput?.maxDate) == true
        }catch (ex: Exception) {
            false
        }

        // The birth date is optional: the check runs only when there is text or a converted date.
        // Then both must exist and be in range, e.g. "15/04/1990" becomes "1990-04-15" and is
        // compared with the bounds.
        if(!binding?.birthDateInput?.text.isNullOrBlank() || dob != null) {
            if(binding?.birthDateInput?.text.isNullOrBlank() || dob == null || !isDobValid) {
                showError(sharedPreferencesManager.getStringResolved("invalidDob", R.string.invalid_dob))
                return
            }
        }

        // The name is split at the first space: "Ana Maria Silva" sends "Ana" and "Maria Silva",
        // and "Ana" alone sends an empty last name.
        val name = binding?.nameInput?.text.toString()

        val email = binding?.emailInput?.text.toString()

        val mobile = mobileNumber
        val parentCode = binding?.referralInput?.text.toString()
        val offerCode = binding?.offerCodeInput?.text.toString()
        // In the social branch a blank date field falls back to the social user's getDob() as
        // given, and the user's initial is sent too.
        socialUser?.let {
            val date = if (binding?.birthDateInput?.text.toString().isBlank()) {
                it.getDob()
            } else {
                DateUtil.formatDate(
                        binding?.birthDateInput?.text.toString(),
                        "dd/MM/yyyy",
                        "yyyy-MM-dd"
                )
            }
            mPresenter.submitProfile(
                name.substringBefore(" "),
                name.substringAfter(" ", ""),
                gender,
                mobile,
                parentCode,
                date,
                offerCode,
                _campaignName,
                email,
                isSignupFlow,
                it.getInitial(),
                selectedCountry
            )
        } ?: kotlin.run {
            // Without a social user, a blank date field sends null and no initial.
            val date = if (binding?.birthDateInput?.text.toString().isBlank()) {
                null
            } else {
                DateUtil.formatDate(
                        binding?.birthDateInput?.text.toString(),
                        "dd/MM/yyyy",
                        "yyyy-MM-dd"
                )
            }
            mPresenter.submitProfile(name.substringBefore(" "), name.substringAfter(" ", ""), gender, mobile, parentCode, date,
                    offerCode, _campaignName, email, isSignupFlow, null, selectedCountry)
        }
    }

    /**
     * The selected label gets the filled drawable and white text, and the other gets the outlined
     * drawable and black text, replacing what resetGenderTabs set.
     */
    private fun selectFemaleTab() {
        resetGenderTabs()
        binding?.femaleLabel?.setBackgroundResource(R.drawable.pink_outline_pink_background_3dp_radius)
        binding?.femaleLabel?.setTextColor(backgroundColor)
        binding?.maleLabel?.setBackgroundResource(R.drawable.pink_outline_white_background_3dp_radius)
        binding?.maleLabel?.setTextColor(blackColor)
    }

    private fun selectMaleTab() {
        resetGenderTabs()
        binding?.maleLabel?.setBackgroundResource(R.drawable.pink_outline_pink_background_3dp_radius)
        binding?.maleLabel?.setTextColor(backgroundColor)
        binding?.femaleLabel?.setBackgroundResource(R.drawable.pink_outline_white_background_3dp_radius)
        binding?.femaleLabel?.setTextColor(blackColor)
    }

    private fun onMaleClick() {
        selectMaleTab()
    }

    private fun onFemaleClick() {
        selectFemaleTab()
    }

    private fun resetGenderTabs() {
        binding?.maleLabel?.setBackgroundColor(backgroundColor)
        binding?.femaleLabel?.setBackgroundColor(backgroundColor)
        binding?.maleLabel?.setTextColor(accentColor)
        binding?.femaleLabel?.setTextColor(accentColor)
    }

    private fun observeEmailInput() {
        mPresenter.disposables.add(Observable.create<String> {
            subscribeEmailWatcher(it)
        }
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onEmailChanged(it)
            }, {
                onEmailError(it)
            }, {
                onEmailComplete()
            }))
    }

    private fun textWatcherFun(emitter: ObservableEmitter<String>): TextWatcher {
        return CreateProfileFragmentTextWatcherFunClosure(emitter)
    }

    /**
     * Called when the observable is subscribed; the watcher is kept in textWatcher and attached to
     * the email field.
     */
    private fun subscribeEmailWatcher(emitter: ObservableEmitter<String>) {
        textWatcher = textWatcherFun(emitter)
        binding?.emailInput?.addTextChangedListener(textWatcher)
    }

    /**
     * Always returns true, so the label consumes every touch. compoundDrawables[2] is the end
     * drawable: with width 600 and a 48-pixel drawable, an ACTION_UP at x 552 or more opens the
     * terms.
     */
    private fun onTermsTouch(textView: TextView, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Only a touch on the trailing drawable opens the terms page
                if (event.x >= (textView.width - textView.compoundDrawables[2].bounds.width())) {
                    val webTitle = getString(R.string.terms_conditions)
                    val url = sharedPreferencesManager.getStringOrDefault("termsConditionUrl", "https://www.shop.example/terms-and-conditions")
                    // The current time in seconds is appended as a query string, so each opening
                    // requests a different URL.
                    replaceFragment(IxdaRoWebViewFragment.newCallbackInstance(webTitle, url+"?"+System.currentTimeMillis()/1000))
                }
            }
        }
        return true
    }

    /**
     * Default terms text, used when the "signingTermsConditions" preference is absent.
     */
    private val termsText = "By signing up I agree to the Terms & Conditions"

    /**
     * Validates the field's current text rather than the emitted string.
     */
    private fun onEmailChanged(s: String) {
        mPresenter.validateEmail(binding?.emailInput?.text.toString())
    }

    /**
     * An error ends the Rx stream, so after logging no further email validations run.
     */
    private fun onEmailError(e: Throwable) {
        ExceptionLogger.logException(e)
    }

    private fun onEmailComplete() {
    }
}
