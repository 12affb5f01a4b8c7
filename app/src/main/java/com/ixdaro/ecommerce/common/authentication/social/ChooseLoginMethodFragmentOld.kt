package com.ixdaro.ecommerce.common.authentication.social

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.facebook.CallbackManager
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.LoginFragment
import com.ixdaro.ecommerce.common.authentication.RegistrationCampaignData
import com.ixdaro.ecommerce.common.authentication.VerifyOtpFragment
import com.ixdaro.ecommerce.common.authentication.social.adapters.CountryMobileCodeAdapter
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.response.CountryData
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.databinding.FragmentChooseLoginMethodOldBinding
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger

import javax.inject.Inject

import okhttp3.logging.HttpLoggingInterceptor

import org.parceler.Parcels

import rx.subscriptions.CompositeSubscription

class ChooseLoginMethodFragmentOld : BaseFragmentCustomer(), ChooseLoginMethodScreenContract.FacebookManagerView,
    ChooseLoginMethodScreenContract.GoogleManagerView,
    ChooseLoginMethodScreenContract.View, View.OnClickListener {

    /**
     * Rebuilt by setupGoogleSignInOptions on every onStart; as a lateinit it throws if read before
     * the first onStart.
     */
    private lateinit var gso: GoogleSignInOptions
    /**
     * Created from gso in setupGoogleSignInOptions and read by startGoogleSignIn, which is reached
     * from the Google click listeners after onStart has run.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var loggingInterceptor: HttpLoggingInterceptor


    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    /**
     * Non-null only between onCreateView and onDestroyView; presenter callbacks and
     * onActivityResult can run outside that window, so they go through binding?. and do nothing
     * when it is null.
     */
    private var binding: FragmentChooseLoginMethodOldBinding? = null
    /**
     * Created in onCreate, cleared in onDestroyView and created again by setupFacebookLogin for a
     * new view; onActivityResult forwards every result to it so the Facebook login button can
     * finish its flow.
     */
    private var callbackManager: CallbackManager? = null
    private var presenter: ChooseLoginMethodScreenContract.Presenter? = null
    /**
     * This field and termsClickableSpan outlive the view, so onViewCreated builds them only the
     * first time and reuses them when the view is recreated.
     */
    private var termsSpannable: SpannableString? = null
    private var termsClickableSpan: ClickableSpan? = null
    /**
     * Filled by setCountryList from onCountryListFetched; popup positions index straight into it,
     * and it is passed on to LoginFragment for temporary users.
     */
    private var countryDataList: ArrayList<CountryData>? = null
    /**
     * Entry of countryDataList picked in the popup (the first one by default); only its isd
     * reaches onNextClicked, in the G3 branch.
     */
    private var selectedCountryData: CountryData? = null
    private var countryPopup: ListPopupWindow? = null
    /**
     * Fallback text when no "signingTermsConditions" preference is stored; the span offsets 29 to
     * 47 in onViewCreated cover its last 18 characters, "Terms & Conditions".
     */
    private val termsText = "By signing up I agree to the Terms & Conditions"
    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same composite stays usable if the
     * view is created again.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Read from the arguments in onCreate. G3 selects the social layout, the G3 mobile field and
     * the ISD-based navigation; any other value, or null, selects the normal layout.
     */
    var loginFrom: DrawerActivity.LOGIN_FROM? = null
    private var mobileNumber: String? = null
    /**
     * Position in the spinner list, saved by selectCountry so onResume can reselect the same row
     * after the view is rebuilt.
     */
    var selectedCountryIndex = 0
        private set
    /**
     * Null until countries arrive. Until then the length filter falls back to 10, the G3 send
     * button needs a length of 0, and picked hint numbers never match.
     */
    var selectedCountry: CountryAndLanguageResponseItem? = null
        private set
    /**
     * Set once and never reset, so the hint picker is launched at most once per fragment instance.
     */
    private var hintPickerShown = false

    /**
     * Resolved on the first read of campaignData and then cached; if the host is not an
     * AuthenticationActivity at that moment, the value stays null for good.
     */
    private val campaignDataLazy = lazy {
        (activity as? AuthenticationActivity)?.getCampaignData()
    }
    val campaignData: RegistrationCampaignData? get() = campaignDataLazy.value

    /** Launches the phone number hint picker once. */
    private fun requestPhoneHint() {
        if (hintPickerShown) return
        // Set before the launch, so a launch that fails with one of the caught exceptions still
        // counts as shown and the touch handlers stop consuming events.
        hintPickerShown = true

        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val credentialsOptions = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()

        // The context!! is reached only from the mobile field click handlers, which run while the
        // view is attached.
        val pendingIntent = Credentials.getClient(context!!, credentialsOptions)
            .getHintPickerIntent(hintRequest)

        try {
            // Request code 200 is matched in onActivityResult, where a RESULT_OK pick fills the
            // active mobile field.
            startIntentSenderForResult(
                pendingIntent.intentSender,
                200,   // unique hint picker request code
                null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            ExceptionLogger.logException(e)
        } catch (e: ActivityNotFoundException) {
            ExceptionLogger.logException(e)
        }
    }

    // ---------------------------------------------------------------------------
    // Dynamic text
    // ---------------------------------------------------------------------------

    private fun applyLocalizedHints() {
        // Called only from the G3 branch of updateLoginMethodViews, so these labels are set only
        // for the G3 layout.
        val b = binding ?: return
        b.g3MobileNumberEditText.hint = getPreferenceString("enterYourMobileNumber", R.string.enter_mobile_number_without_your)
        b.btnG3SendOtp.text = getPreferenceString("sendOtp", R.string.send_otp)
        b.tvSignInUsing.text = getPreferenceString("signInWith", R.string.sign_in_with)
        b.tvFb.text = getPreferenceString("facebook", R.string.facebook)
        b.tvGoogleUnderscore.text = getPreferenceString("google", R.string.google)
    }

    // ---------------------------------------------------------------------------
    // Mobile field length filter
    // ---------------------------------------------------------------------------

    /** Applies the max-length filter to the active mobile field based on selected country. */
    private fun applyLengthFilter() {
        // For example, a country with phoneNoLength 9 limits the field to 9 characters; with no
        // country selected the limit is 10.
        val maxLength = selectedCountry?.phoneNoLength ?: 10
        // Only the field for the current flow is updated; the other keeps the fixed length given
        // in onViewCreated.
        val field = if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            binding?.g3MobileNumberEditText
        } else {
            binding?.mobileNumberEditText
        }
        // Replaces the whole filter array, including the fixed LengthFilter set in onViewCreated.
        field?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    // ---------------------------------------------------------------------------
    // Country spinner
    // ---------------------------------------------------------------------------

    /**
     * Called after countries list is loaded. Selects the first country, applies its
     * length filter and sets up the spinner.
     */
    private fun onCountriesLoaded(countries: List<CountryAndLanguageResponseItem>) {
        // The first country becomes the default; an empty list leaves selectedCountry null, so the
        // filter falls back to 10.
        selectedCountry = countries.firstOrNull()
        applyLengthFilter()
        setupCountrySpinner(countries)
    }

    /** Sets up the country spinner adapter. Disables the secondary spinner when only one option exists. */
    private fun setupCountrySpinner(countries: List<CountryAndLanguageResponseItem>) {
        context?.let { context ->
            val spinner = if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
                binding?.includedCountryCode?.countrySpinner
            } else {
                binding?.layoutCountryMobileCode?.countrySpinner
            }
            // The adapter callback ignores a null country and otherwise goes through
            // selectCountry, the same path onResume uses to restore a selection.
            spinner?.adapter = CountryMobileCodeAdapter(
                context,
                imageLoader,
                countries
            ) { country, position ->
                country?.let { selectCountry(it, position) }
            }
        }
        // With a single country only the normal layout's spinner is locked and its background
        // removed; the G3 spinner under includedCountryCode is left enabled.
        if (countries.size == 1) {
            binding?.layoutCountryMobileCode?.countrySpinner?.apply {
                isEnabled = false
                background = null
            }
        }
    }

    /** Applies country selection: updates shared state, spinner, and field length filter. */
    private fun selectCountry(country: CountryAndLanguageResponseItem, position: Int) {
        Logger.d("Selected Country Code ---> ${country.countryCode}")
        // Stored before the UI update so onResume can later call back in with the same position.
        selectedCountryIndex = position
        val spinner = if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            binding?.includedCountryCode?.countrySpinner
        } else {
            binding?.layoutCountryMobileCode?.countrySpinner
        }
        // Moves the spinner to the row when the selection is restored from onResume rather than
        // made by a tap.
        spinner?.setSelection(position)
        selectedCountry = country
        // Re-applies the filter so the field takes the new country's digit count, e.g. switching
        // from a 10-digit to an 8-digit country cuts the limit to 8.
        applyLengthFilter()
    }

    // ---------------------------------------------------------------------------
    // Button state and layout visibility
    // ---------------------------------------------------------------------------

    /** Updates which login container is visible and rebinds dynamic text. */
    private fun updateLoginMethodViews() {
        // The G3 flow shows socialLoginLayout and sets its labels; every other flow shows
        // groupNormalLogin instead.
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            applyLocalizedHints()
            binding?.apply {
                socialLoginLayout.visibility = View.VISIBLE
                groupNormalLogin.visibility = View.GONE
            }
        } else {
            binding?.apply {
                socialLoginLayout.visibility = View.GONE
                groupNormalLogin.visibility = View.VISIBLE
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Google sign-in launch
    // ---------------------------------------------------------------------------

    private fun startGoogleSignIn() {
        // Request code 100 is matched in onActivityResult, which passes the signed-in account to
        // presenter.handleGoogleSignIn.
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, 100)
        // G3 logins get the good-points social event; other flows log a login CTA with the
        // "Continue with Google" label.
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            AdobeAnalytics.trackGoodPointsSocialLogin()
        } else {
            AdobeAnalytics.trackLoginCta(
                loginFrom,
                sharedPreferencesManager.getStringOrDefault(
                    "continueWithGoogle",
                    resources.getString(R.string.continue_with_google)
                ),
                newAssetType = "login",
                isSocialLogin = true
            )
        }
    }

    // ---------------------------------------------------------------------------
    // Country helpers
    // ---------------------------------------------------------------------------

    /** Mobile phone field touch – consumes the touch until the hint picker has been shown. */
    private fun onMobileFieldTouch(v: View, event: MotionEvent): Boolean {
        // performClick runs the click listener set in onViewCreated, which calls requestPhoneHint
        // and sets hintPickerShown, so the flag is already true by the time the return below is
        // evaluated.
        v.performClick()
        // Once hintPickerShown is true this returns false, and the touch reaches the field's
        // normal editing handling.
        return !hintPickerShown
    }

    private fun onMobileFieldClick(v: View) {
        requestPhoneHint()
    }

    /** G3 hint field touch – consumes the touch until the hint picker has been shown. */
    private fun onHintFieldTouch(v: View, event: MotionEvent): Boolean {
        // Same flow as onMobileFieldTouch, for the G3 field: performClick reaches
        // onHintFieldClick, which sets the flag before this return.
        v.performClick()
        return !hintPickerShown
    }

    private fun onHintFieldClick(v: View) {
        requestPhoneHint()
    }

    private fun onCountryPickerClick(v: View) {
        showCountryPopup()
    }

    private fun onCountryArrowClick(v: View) {
        showCountryPopup()
    }

    private fun onCloseCountryPopupClick(v: View) {
        dismissCountryPopup()
    }

    // ---------------------------------------------------------------------------
    // ChooseLoginMethodScreenContract.View overrides
    // ---------------------------------------------------------------------------

    override fun handleBackPress() {
        // Back press only clears the loading indicator.
        hideLoading()
    }

    /**
     * Saved on the host activity; trackLoginEvent reads it back as loginType when reporting a
     * login.
     */
    override fun onLoginTypeSelected(loginType: String) {
        (activity as? AuthenticationActivity)?.loginType = loginType
    }

    override fun onDataRefresh() {
        showLoading()
    }

    override fun onNextClicked() {
        // G3 navigation takes its ISD from the popup's selectedCountryData; the normal flow takes
        // selectedCountry.countryCode.
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            val otpResponse = presenter?.otpResponse
            // A G3 user who is not yet registered (response present, mUserExists false) opens
            // VerifyOtpFragment with isG3 = true; a known user or a missing response takes the
            // second branch.
            if (otpResponse != null && !otpResponse.mUserExists) {
                // With no popup selection this falls back to "91".
                val countryCode = selectedCountryData?.isd ?: "91"
                // commitAllowingStateLoss lets the replacement run even after the activity has
                // saved its state, at the cost of the transaction not being kept if that state is
                // restored.
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(
                        R.id.fragmentContainer,
                        VerifyOtpFragment.newInstance(
                            countryCode,
                            mobileNumber,
                            null,
                            loginFrom,
                            false,
                            otpResponse.mUserExists,
                            isG3 = true,
                            selectedCountryData = selectedCountry
                        )
                    )
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
            } else {
                // Known G3 users are sent without isG3 and with mUserExists, or false when no OTP
                // response is held.
                val countryCode = selectedCountryData?.isd ?: "91"
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(
                        R.id.fragmentContainer,
                        VerifyOtpFragment.newInstance(
                            countryCode,
                            mobileNumber,
                            null,
                            loginFrom,
                            false,
                            otpResponse?.mUserExists ?: false,
                            selectedCountryData = selectedCountry
                        )
                    )
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
            }
        } else {
            // Matches the code sent to requestOtp in onGetStartedClick, including the same "91"
            // fallback.
            val countryCode = selectedCountry?.countryCode ?: "91"
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(
                    R.id.fragmentContainer,
                    VerifyOtpFragment.newInstance(
                        countryCode,
                        mobileNumber,
                        null,
                        loginFrom,
                        selectedCountryData = selectedCountry
                    )
                )
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
        }
    }

    override fun onCountryListFetched(countries: List<CountryData>) {
        setCountryList(countries)
    }

    override fun onSignUpSuccess(userResponse: UserResponse) {
        // Both tracking and onLoginFinished need an AuthenticationActivity host; any other host
        // skips both.
        trackLoginEvent(userResponse)
        (activity as? AuthenticationActivity)?.onLoginFinished()
    }

    override fun onTempUserReceived(tempUserResponse: UserResponse) {
        // countryDataList is still null here if the popup country list has not been fetched.
        replaceFragment(LoginFragment.newInstance(tempUserResponse, countryDataList, loginFrom))
    }

    // ---------------------------------------------------------------------------
    // FacebookManagerView
    // ---------------------------------------------------------------------------

    override fun setupFacebookLogin() {
        // onCreate runs once, but onDestroyView clears the manager, so a recreated view gets a new
        // one here before the callback is registered.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }
        binding?.apply {
            btnLoginFacebook.setFragment(this@ChooseLoginMethodFragmentOld)
            // Asks Facebook for email, birthday and gender read permissions.
            btnLoginFacebook.setReadPermissions(listOf("email", "user_birthday", "user_gender"))
            // The callback is registered only when the presenter supplies one; the !! holds
            // because the manager was created just above.
            presenter?.getFacebookCallback()?.let { btnLoginFacebook.registerCallback(callbackManager!!, it) }
        }
    }

    override fun ensureCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
        }
    }

    // ---------------------------------------------------------------------------
    // onActivityResult
    // ---------------------------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result goes to Facebook first, before the Google and hint-picker checks below.
        callbackManager?.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 100) {
            // getResult throws ApiException when sign-in fails or is cancelled; the catch logs it
            // and reports a Google social-login failure.
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            try {
                val account = task.getResult(ApiException::class.java)
                presenter?.handleGoogleSignIn(account)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                e.toString()
                AdobeAnalytics.trackSocialLoginFailure(loginFrom, "google")
            }
        } else if (requestCode == 200) {
            // Phone hint picker result – pre-fill the active mobile field
            if (resultCode == Activity.RESULT_OK) {
                // The picked credential's id holds the phone number chosen in the hint picker.
                val credential: Credential? = intent?.getParcelableExtra(Credential.EXTRA_KEY)
                // Drop the first three characters (country prefix)
                val rawNumber = credential?.id?.substring(3)
                // For example, an id of 13 characters leaves 10 after the cut and is accepted only
                // when the selected country's phoneNoLength is 10; with no country the length must
                // be 0, so nothing is filled.
                if (!rawNumber.isNullOrBlank() &&
                    rawNumber.length == (selectedCountry?.phoneNoLength ?: 0)
                ) {
                    val mobileField = if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
                        binding?.g3MobileNumberEditText
                    } else {
                        binding?.mobileNumberEditText
                    }
                    // After the field is filled, clicking signInButton runs its debounced
                    // onGetStartedClick, which reads whichever field matches loginFrom, so both
                    // flows go on to request the OTP.
                    mobileField?.setText(rawNumber)
                    // Trigger OTP
                    binding?.signInButton?.performClick()
                }
            }
        }
    }

    // ---------------------------------------------------------------------------
    // OnClickListener
    // ---------------------------------------------------------------------------

    override fun onClick(v: View) {
        when (v.id) {
            // Both Google containers are registered in setClickListeners and start the same
            // sign-in.
            R.id.cvGoogle, R.id.googleSignInCardView -> startGoogleSignIn()
        }
    }

    // ---------------------------------------------------------------------------
    // Fragment lifecycle
    // ---------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because the presenter built below takes the injected data store,
        // Gson and logging interceptor.
        App.appComponent.inject(this)
        arguments?.let { bundle ->
            if (bundle.containsKey("login_from")) {
                // Mirrors the Parcels wrapping done in newInstance under the same "login_from"
                // key.
                val parcelable = bundle.getParcelable<Parcelable>("login_from")
                loginFrom = Parcels.unwrap<DrawerActivity.LOGIN_FROM>(parcelable)
            }
        }
        context?.let {
            // Without a context no presenter is created, and every later presenter?. call does
            // nothing.
            presenter = ChooseLoginMethodPresenter(
                this, sharedPreferencesManager, it, firebase, loginFrom,
                v2RemoteDataStore, gson, loggingInterceptor, firebaseRemoteConfig
            )
        }
        // The answer comes back through onCountriesFetched, possibly before the view exists; the
        // view updates then do nothing, and onResume rebuilds the spinner from the presenter's
        // countries.
        presenter?.fetchCountriesAndLanguages()
        ensureCallbackManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_choose_login_method_old,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.apply {
            if (mobileNumberEditText.isFocused) mobileNumberEditText.clearFocus()
            if (g3MobileNumberEditText.isFocused) g3MobileNumberEditText.clearFocus()
            // Unregistered while the old manager is still referenced, before both are dropped
            // below.
            callbackManager?.let { btnLoginFacebook.unregisterCallback(it) }
        }
        binding = null
        callbackManager = null
        // Pending presenter requests are cancelled along with the view, since their callbacks
        // would find no binding.
        presenter?.cancelRequests()
        // clear keeps the CompositeSubscription usable; unsubscribing would make any later
        // addition unsubscribe at once.
        if (!subscriptions.isUnsubscribed) subscriptions.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter?.let {
            // Null until the presenter has countries; otherwise the spinner adapter is rebuilt for
            // the current view.
            val countries = it.getCountries()
            if (countries != null) {
                setupCountrySpinner(countries)
            }
        }
        // Restores the saved country and index, which also re-applies the length filter on the new
        // field.
        selectedCountry?.let {
            selectCountry(it, selectedCountryIndex)
        }
        firebase.logScreenView("Login")
    }

    override fun onStart() {
        super.onStart()
        // Rebuilt on each start; the !! inside throws if no activity is attached, which is not the
        // case during onStart.
        setupGoogleSignInOptions()
        WebEngageAnalytics.trackScreenNavigated("Login")
        AdobeAnalytics.trackLoginEnterDetails(loginFrom)
        (activity as? AuthenticationActivity)?.let { authenticationActivity ->
            if (!authenticationActivity.getSignupCampaign().isNullOrBlank()) {
                AdobeAnalytics.trackSignupMain()
            }
        }
    }

    // ---------------------------------------------------------------------------
    // onViewCreated
    // ---------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the binding, which onCreateView has set by now.
        loadLogo()
        updateLoginMethodViews()
        // A local copy lets the non-null check in the campaign branch smart-cast binding for
        // direct access.
        val binding = this.binding

        // Campaign / journey header logic (applies to both flows)
        campaignData.let { data ->
            if (data == null) {
                binding?.apply {
                    ixdaroText.text = getPreferenceString("WELCOME_TO", R.string.welcome_to)
                    imgJourneyHeader.visibility = View.GONE
                    nativeLogo.visibility = View.VISIBLE
                }
            } else {
                val imageUrl = data.registerationImageUrl
                if (!imageUrl.isNullOrBlank() && binding != null) {
                    binding.nativeLogo.visibility = View.GONE
                    binding.imgJourneyHeader.visibility = View.VISIBLE
                    // The URL is read a second time, so the !! depends on registerationImageUrl
                    // returning the same non-blank value again.
                    imageLoader.loadImageCenterCrop(data.registerationImageUrl!!, binding.imgJourneyHeader)
                }
            }
        }
        // Input and focus listeners
        binding?.mobileNumberEditText?.apply {
            // The touch handler calls performClick, so the first touch launches the hint picker
            // through the click listener.
            setOnTouchListener { v, event -> onMobileFieldTouch(v, event) }
            setOnClickListener { v -> onMobileFieldClick(v) }
        }

        // G3 mobile entry field listeners
        binding?.g3MobileNumberEditText?.apply {
            setOnTouchListener { v, event -> onHintFieldTouch(v, event) }
            setOnClickListener { v -> onHintFieldClick(v) }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // For example, with phoneNoLength 10, nine digits leave the button grey and
                    // not clickable and the tenth makes it clickable with the gradient; with no
                    // country only empty text matches 0.
                    val maxLength = selectedCountry?.phoneNoLength ?: 0
                    val enabled = s.length == maxLength
                    this@ChooseLoginMethodFragmentOld.binding?.btnG3SendOtp?.apply {
                        isClickable = enabled
                        if (enabled) {
                            background = ContextCompat.getDrawable(
                                this@ChooseLoginMethodFragmentOld.context!!,
                                R.drawable.bg_black_rounded_button_gradient_2dp
                            )
                        } else {
                            setBackgroundColor(
                                ContextCompat.getColor(this@ChooseLoginMethodFragmentOld.context!!, R.color.grey_81)
                            )
                        }
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })
        }

        // G3 country spinner UI customisation
        if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            context?.let {
                binding?.layoutCountryMobileCode?.apply {
                    countryCard.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.rounded_grey_border_white_four_bg_match_parent
                    )
                    countryLabel.text = "${getPreferenceString("country", R.string.country)}*"
                    countryLabel.background = ContextCompat.getDrawable(it, R.drawable.white_four_bg_match_parent)
                }
            }
        } else {
            binding?.layoutCountryMobileCode?.countryLabel?.text = "${
                getPreferenceString("country", R.string.country)
            }*"
        }

        // Static text labels
        binding?.apply {
            // These run after updateLoginMethodViews, so tvSignInUsing ends up with the
            // "signInUsing" text even in the G3 flow.
            tvSignInUsing.text = getPreferenceString("signInUsing", R.string.sing_in_using)
            tvFacebookUnderscore.text = getPreferenceString("facebook", R.string.facebook)
            tvGoogleUnderscore.text = getPreferenceString("google", R.string.google)
            termsConditionsTextview.text = getPreferenceString("signingTermsConditions", R.string.agree_terms_conditions)
            G3TermsAndConditions.text = getPreferenceString("signingTermsConditions", R.string.agree_terms_conditions)
            signInButton.text = getPreferenceString("signIn", R.string.sign_in)
            tilMobileNumber.hint = getPreferenceString("mobileNumber", R.string.mobile_number_text)
        }

        // Brazil flavour loads the country list and allows longer numbers
        if ("prod".equals("brazil", true)) {
            presenter?.loadCountries()
            binding?.mobileNumberEditText?.setFilters(arrayOf(InputFilter.LengthFilter(14)))
        } else {
            // Fixed limit of 10 on both fields; applyLengthFilter replaces it on the active field
            // once countries load or onResume reselects a country.
            binding?.mobileNumberEditText?.setFilters(arrayOf(InputFilter.LengthFilter(10)))
            binding?.g3MobileNumberEditText?.setFilters(arrayOf(InputFilter.LengthFilter(10)))
        }

        // Country popup
        activity?.let {
            // The popup is anchored to listPopUpAnchor; choosing a row updates selectedCountryData
            // and closes it.
            countryPopup = ListPopupWindow(it)
            countryPopup?.anchorView = binding?.listPopUpAnchor
            countryPopup?.setOnItemClickListener { parent, v, position, id -> onCountryItemSelected(parent, v, position, id) }
        }
        binding?.apply {
            // The code label and arrow both open the popup; vBackground is the backdrop shown with
            // it, and tapping it closes the popup.
            tvCountryCode.setOnClickListener { v -> onCountryPickerClick(v) }
            tvCountryCodeIcon.setOnClickListener { v -> onCountryArrowClick(v) }
            vBackground.setOnClickListener { v -> onCloseCountryPopupClick(v) }
        }
        // Facebook + click listeners
        setupFacebookLogin()
        // Registers the two Google containers, which both lead to onClick.
        setClickListeners()

        // Terms spannable
        if (termsSpannable == null) {
            // The span offsets below are fixed, so a stored text shorter than 47 characters makes
            // setSpan throw; the catch below then leaves the text without a link.
            this.termsSpannable = SpannableString(
                sharedPreferencesManager.getStringOrDefault("signingTermsConditions", termsText)
            )
        }
        if (termsClickableSpan == null) {
            // Tapping the span opens the terms in a web view fragment, using the
            // "termsConditionUrl" preference or the built-in default address.
            this.termsClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    replaceFragment(
                        IxdaRoWebViewFragment.newInstance(
                            context?.getString(R.string.terms_conditions) ?: "",
                            sharedPreferencesManager.getStringOrDefault(
                                "termsConditionUrl",
                                "https://files.store.example/docs/terms-and-conditions.html"
                            )
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Drawn in plain black without an underline, so the link looks like ordinary
                    // text apart from the bold style.
                    ds.color = Color.BLACK
                    ds.isUnderlineText = false
                }
            }
        }

        try {
            // The clickable span and the bold style cover the same 29 to 47 range; with the
            // default termsText that is "Terms & Conditions".
            termsSpannable?.setSpan(termsClickableSpan, 29, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            termsSpannable?.setSpan(StyleSpan(Typeface.BOLD), 29, 47, 0)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        binding?.apply {
            termsConditionsTextview.text = termsSpannable
            // LinkMovementMethod is needed for the ClickableSpan to receive taps in this TextView.
            termsConditionsTextview.movementMethod = LinkMovementMethod.getInstance()

            // Both text views share the same SpannableString and span objects.
            G3TermsAndConditions.text = termsSpannable
            G3TermsAndConditions.movementMethod = LinkMovementMethod.getInstance()

            // Normal login get-started button
            signInButton.setOnClickListener(object : Debounce() {
                // Both the normal button and the G3 send button call onGetStartedClick, which
                // picks its field by loginFrom.
                override fun onDebouncedClick(v: View) = onGetStartedClick()
            })
            // G3 send OTP button
            btnG3SendOtp.setDebouncedClickListener { onGetStartedClick() }

            // Social sign-in containers
            facebookSignInCardView.setOnClickListener(object : Debounce() {
                // Both Facebook containers start the same flow; cvFb also logs the good-points
                // social event first.
                override fun onDebouncedClick(v: View) = continueWithFacebook()
            })
            cvFb.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    AdobeAnalytics.trackGoodPointsSocialLogin()
                    continueWithFacebook()
                }
            })
        }
    }

    // ---------------------------------------------------------------------------
    // Country popup helpers
    // ---------------------------------------------------------------------------

    private fun setCountryList(arrCountries: List<CountryData>) {
        // Replaces any earlier list.
        countryDataList = arrCountries as ArrayList<CountryData>
        countryDataList?.let { countryList ->
            selectedCountryData = countryList[0]
            // The header shows the first country as "abbreviation +isd" and reveals the code label
            // and arrow.
            binding?.apply {
                tvCountryCode.visibility = View.VISIBLE
                tvCountryCodeIcon.visibility = View.VISIBLE
                tvCountryCode.text = String.format(
                    "${selectedCountryData?.abbreviation} +${selectedCountryData?.isd}"
                )
            }
            val listIsd = arrayListOf<String>()
            countryList.forEach {
                // Rows read "country_name +isd" in list order, so a popup position indexes
                // countryDataList directly.
                listIsd.add("${it.country_name} +${it.isd}")
            }
            activity?.let {
                val aAdapter = ArrayAdapter(it, R.layout.country_list_item, listIsd)
                countryPopup?.setAdapter(aAdapter)
            }
        }
    }

    private fun showCountryPopup() {
        // Until a country list has arrived, taps on the code label do nothing.
        if (!countryDataList.isNullOrEmpty()) {
            countryPopup?.show()
            // Shows the backdrop that dismissCountryPopup hides again.
            binding?.vBackground?.visibility = View.VISIBLE
        }
    }

    private fun dismissCountryPopup() {
        countryPopup?.dismiss()
        binding?.vBackground?.visibility = View.GONE
    }

    private fun onCountryItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position comes from the adapter built in setCountryList, whose rows follow
        // countryDataList order.
        countryDataList?.let { countryList ->
            selectedCountryData = countryList[position]
            binding?.apply {
                tvCountryCode.text = String.format(
                    "${selectedCountryData?.abbreviation} +${selectedCountryData?.isd}"
                )
            }
            dismissCountryPopup()
        }
    }

    fun onGetStartedClick() {
        // Reads the G3 field in the G3 flow and the normal field otherwise.
        val mobile = if (loginFrom == DrawerActivity.LOGIN_FROM.G3) {
            binding?.g3MobileNumberEditText?.text.toString()
        } else {
            binding?.mobileNumberEditText?.text.toString()
        }
        // Saved for onNextClicked, which passes it to VerifyOtpFragment.
        mobileNumber = mobile

        if ("prod".equals("brazil", true)) {
            val isValid =
                binding?.normalLoginLayout?.visibility == View.VISIBLE
            if (isValid && !Validator.isValidPhoneNumber("+${selectedCountryData?.isd}$mobileNumber")) {
                showMessage(getPreferenceString("validationValidMobNo", R.string.please_enter_valid_mobile_number))
                return
            }
        } else {
            // Validate against the selected country's mobile number pattern
            if (!selectedCountry?.phoneNumberValidationRegex.isNullOrEmpty()
                && !Validator.isValidMobileNumber(
                    mobileNumber,
                    selectedCountry?.phoneNumberValidationRegex!!
                )
            ) {
                // Validation runs only when the selected country has a non-empty regex; with no
                // country or no regex any text is sent, empty text included.
                showMessage(getPreferenceString("validationValidMobNo", R.string.please_enter_valid_mobile_number))
                return
            }
        }

        // The OTP request uses selectedCountry's code, falling back to "91" when no country is
        // selected.
        presenter?.requestOtp(
            mobileNumber ?: "",
            selectedCountry?.countryCode ?: "91"
        )
        // The CTA is logged after the request, with "login" as the asset type and false for the
        // last flag.
        AdobeAnalytics.trackLoginCta(
            loginFrom,
            sharedPreferencesManager.getStringOrDefault("getStarted", resources.getString(R.string.get_started)),
            "login",
            false
        )
    }

    fun setupGoogleSignInOptions() {
        // Asks for the default sign-in, the "profile" scope and the user's email.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("profile"))
            .requestEmail()
            .build()
        mGoogleSignInClient =
            activity?.let { GoogleSignIn.getClient(it, gso) }!!
    }

    override fun setClickListeners() {
        binding?.apply {
            // Both containers route to this fragment's onClick, which starts Google sign-in.
            googleSignInCardView.setOnClickListener(this@ChooseLoginMethodFragmentOld)
            cvGoogle.setOnClickListener(this@ChooseLoginMethodFragmentOld)
        }
    }

    fun continueWithFacebook() {
        // Clicking the Facebook LoginButton starts the SDK login; its result returns through
        // callbackManager in onActivityResult.
        binding?.btnLoginFacebook?.performClick()
        // G3 skips this event; the cvFb listener logs its own good-points event instead.
        if (loginFrom != DrawerActivity.LOGIN_FROM.G3) {
            AdobeAnalytics.trackLoginCta(
                loginFrom,
                sharedPreferencesManager.getStringOrDefault(
                    "continueWithFacebook",
                    resources.getString(R.string.continue_with_facebook)
                ),
                newAssetType = "login",
                isSocialLogin = true
            )
        }
    }

    private fun loadLogo() {
        // The logo URL comes from the "logoWithText" preference.
        imageLoader.loadImageCenterCrop(
            sharedPreferencesManager.getString("logoWithText"),
            binding?.logo
        )
    }

    override fun trackLoginEvent(userResponse: UserResponse?) {
        (activity as? AuthenticationActivity)?.let {
            // Reads loginType saved earlier by onLoginTypeSelected, along with the host's
            // truecallerConsent.
            AdobeAnalytics.trackLoginSuccess(
                loginFrom,
                userResponse,
                sharedPreferencesManager.getUserSource(),
                it.loginType,
                it.truecallerConsent
            )
        }
    }

    override fun onCountriesFetched(countries: List<CountryAndLanguageResponseItem>) {
        Logger.d("Country Details ---> $countries")
        // Goes through onCountriesLoaded, which selects the first country and builds the spinner.
        onCountriesLoaded(countries)
    }

    companion object {
        @JvmStatic
        fun newInstance(loginFrom: DrawerActivity.LOGIN_FROM?): ChooseLoginMethodFragmentOld {
            return ChooseLoginMethodFragmentOld().apply {
                arguments = Bundle().apply {
                    // A null loginFrom stores no "login_from" key, so onCreate leaves loginFrom
                    // null and the normal-layout paths apply.
                    loginFrom?.let {
                        putParcelable("login_from", Parcels.wrap(it))
                    }
                }
            }
        }
    }
}
