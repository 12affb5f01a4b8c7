/*
 * Shows a form for creating or editing a delivery address, fills it from an AddressResponse passed
 * in the arguments or from the stored user profile, and passes the field values to
 * SaveAddressPresenter. onCreate reads the arguments, onCreateView inflates the binding, and
 * onViewCreated attaches the presenter, sets localized hints, prefills fields, installs pincode
 * watchers and observes the view model's country list to build the mobile-code spinner. Pincode
 * text triggers presenter.fetchCitiesByPincode, and the result comes back through onCitiesLoaded
 * to fill city and state. On save, onAddressSaved either pops the back stack or notifies the
 * listeners, depending on whether a shopping bag value was passed; -1.0 in shoppingBagValue marks
 * the non-cart case throughout.
 */
package com.ixdaro.ecommerce.common.address

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.android.shared.utility.BrazilTextUtils
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.social.adapters.CountryMobileCodeAdapter
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.databinding.FragmentSaveAddressBinding
import com.ixdaro.ecommerce.v2.cart.models.refreshCart
import com.ixdaro.ecommerce.v2.pincode.models.CitiesBasedOnPincodeResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import org.parceler.Parcels
import javax.inject.Inject

/**
 * Acts as the View of SaveAddressContract: the presenter calls back into onCitiesLoaded,
 * onAddressSaved and onError, and loading indicators are delegated explicitly to
 * BaseFragmentViewModel.
 */
class SaveAddressFragment : BaseFragmentViewModel(), SaveAddressContract.View {

    /**
     * Address being edited, unwrapped from the "address" argument; null means a new address, and
     * non-null switches onViewCreated into edit mode.
     */
    private var address: AddressResponse? = null
    /**
     * Set when the resolved name counts as an anonymous user; it suppresses the saved message in
     * onAddressSaved and is reported through onAddressUpdated.
     */
    private var isProfileAddress: Boolean = false
    @Inject
    lateinit var appRepository: AppRepository
    @Inject
    lateinit var presenter: SaveAddressPresenter
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide
    private var addressUpdateListener: AddressUpdateListener? = null
    /**
     * First city from the latest onCitiesLoaded result, sent to the presenter with the form
     * fields.
     */
    private var selectedCity: CitiesBasedOnPincodeResponse? = null
    private var isEditMode: Boolean = false
    /**
     * The autocomplete adapter is detached in onDestroyView only when this is non-null.
     */
    private var cityAdapter: ArrayAdapter<String>? = null
    /**
     * Text length captured in beforeTextChanged so afterTextChanged can tell a deletion (length
     * shrank) from typing.
     */
    private var previousLength: Int = 0
    private var isGuestCheckout: Boolean = false
    private var isFirstAddress: Boolean = false
    private var addressChangeListener: addressChangeFromSaveFragmentListener? = null

    private var binding: FragmentSaveAddressBinding? = null

    override fun showLoading() = super<BaseFragmentViewModel>.showLoading()

    override fun hideLoading() = super<BaseFragmentViewModel>.hideLoading()

    /**
     * -1.0 means the fragment was not opened with a shopping bag value; any other value changes
     * the button text, refreshes the cart on resume and routes onAddressSaved to the listeners.
     */
    private var shoppingBagValue: Double = -1.0
    /**
     * Either "Home" or "Office", set by the selection methods and sent to the presenter on save.
     */
    private var addressType: String = ""
    /**
     * When non-empty, its first entry replaces addressType for a new address in onViewCreated.
     */
    private var addressTypes: List<String> = listOf()
    /**
     * Created on first access from the base class's viewModelFactory and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AddressViewModel::class.java)
    }
    /**
     * Taken from the first item of each country list emission, not from the selected country, and
     * sent with the save request.
     */
    private var countryCode = ""
    private var countryName = ""

    interface addressChangeFromSaveFragmentListener{
        fun onAddressChanged(addressResponse: AddressResponse)
    }

    /**
     * The host must call this before saving in the cart flow; otherwise onAddressChanged is
     * skipped silently through the null-safe call.
     */
    fun setAddressChangeListener(addressChangeListener: SaveAddressFragment.addressChangeFromSaveFragmentListener?) {
        this.addressChangeListener = addressChangeListener
    }


    /**
     * onAddressCleared has an empty default, so implementers only have to provide
     * onAddressSelected.
     */
    interface SaveAddressInteractor {
        fun onAddressSelected(addressResponse: AddressResponse?)
        fun onAddressCleared(addressResponse: AddressResponse?) {}
    }

    /**
     * The flag passed tells the host whether the saved address came from an anonymous profile
     * name.
     */
    interface AddressUpdateListener {
        fun onAddressUpdated(hasUpdatedProfileAddress: Boolean)
    }

    /**
     * Throws when the activity is null or does not implement AddressUpdateListener, so the
     * fragment cannot run in a host without it.
     */
    private fun attachUpdateListener(activity: FragmentActivity?) {
        if (activity is AddressUpdateListener) {
            addressUpdateListener = activity
        } else {
            throw UnsupportedOperationException("Must implement address change listener ")
        }
    }

    /**
     * titleText works as the Home chip and firstLabelText as the Office chip.
     */
    private fun setupClickListeners() {
        binding?.let { binding ->
            binding.titleText.setOnClickListener {
                selectHomeType()
            }
            binding.firstLabelText.setOnClickListener {
                selectOfficeType()
            }
        }
    }

    /**
     * Highlights the Home chip and greys the Office chip; the two select methods are mirror images
     * and must be kept in step.
     */
    private fun selectHomeType() {
        context?.let {
            binding?.let { binding ->
                binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.light_salmon))
                binding.titleText.background = ContextCompat.getDrawable(it, R.drawable.snow_bg_light_salmon_border_3dp)
                binding.firstLabelText.setTextColor(ContextCompat.getColor(it, R.color.brownish_grey_seven))
                binding.firstLabelText.background = ContextCompat.getDrawable(it, R.drawable.white_bg_grey_border_3dp)
            }
        }
        // Assigned even when context or binding is null, so the saved type still follows the last
        // selection.
        addressType = "Home"
    }

    private fun selectOfficeType() {
        context?.let {
            binding?.let { binding ->
                binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.brownish_grey_seven))
                binding.titleText.background = ContextCompat.getDrawable(it, R.drawable.white_bg_grey_border_3dp)
                binding.firstLabelText.setTextColor(ContextCompat.getColor(it, R.color.light_salmon))
                binding.firstLabelText.background = ContextCompat.getDrawable(it, R.drawable.snow_bg_light_salmon_border_3dp)
            }
        }
        addressType = "Office"
    }

    /**
     * Moves the spinner to position and records that country for phone validation; a negative
     * position is ignored. Example: for a list of three with position 1, item 1 becomes
     * selectedISDCodeCountryData and its phoneNoLength limits the mobile field.
     */
    private fun selectCountry(position: Int, isFromSave: Boolean) {
        if (position < 0) {
            return
        }
        binding?.countryMobileCode?.countrySpinner?.setSelection(position)
        viewModel.countryList.value?.let { countryCodeList ->
            val item = countryCodeList[position]
            viewModel.selectedISDCodeCountryData = item

            // A user-driven country change (isFromSave false) clears the phone number. Otherwise
            // the number comes from the address, or from the profile only when the profile
            // countryId matches this item's id.
            if (!isFromSave) {
                binding?.fifthInputEditText?.setText("")
            } else {
                binding?.fifthInputEditText?.setText(
                    when {
                        (address?.phoneNumber != null) -> {
                            address?.phoneNumber
                        }
                        sharedPreferencesManager.userResponse?.location?.countryId?.isNotBlank() == true -> {
                            val id = sharedPreferencesManager.userResponse?.location?.countryId
                                    ?: ""
                            if (id == item.id?.toString()) {
                                sharedPreferencesManager.userResponse?.phoneNumber ?: ""
                            } else ""
                        }
                        else -> ""
                    }
                )
            }
            // Replaces every filter on the mobile field, so this per-country length (default 10)
            // overrides the fixed limits set in onViewCreated whenever it runs later.
            binding?.fifthInputEditText?.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(item.phoneNoLength ?: 10)
            )
        }

    }

    /**
     * Spinner picks go through selectCountry with isFromSave false, which clears the typed number;
     * a list with one country disables the spinner and removes its background.
     */
    private fun setupCountryCode(countryCodeList: List<CountryAndLanguageResponseItem>) {
        val countryMobileCodeAdapter = CountryMobileCodeAdapter(
            requireActivity(),
            imageLoaderGlide,
            countryCodeList,
            { _, position ->
                selectCountry(position, false)
            }
        )
        binding?.let { binding ->
            binding.countryMobileCode.countrySpinner.setAdapter(countryMobileCodeAdapter)

            if (countryCodeList.size == 1) {
                binding.countryMobileCode.countrySpinner.isEnabled = false
                binding.countryMobileCode.countrySpinner.background = null
            }
        }
    }

    /**
     * Each text is looked up by key through localizedString, with a string resource as fallback;
     * an asterisk marks the required fields.
     */
    private fun setHints() {
        binding?.let { binding ->
            binding.secondInputEditText.hint =
                sharedPreferencesManager.localizedString("city", R.string.city)
            binding.fourthLabelText.text =
                    sharedPreferencesManager.localizedString("contact", R.string.contact)
            binding.sixthInputLayout.hint =
                sharedPreferencesManager.localizedString("name", R.string.name) + "*"

            binding.countryMobileCode.countryLabel.text =
                sharedPreferencesManager.localizedString("country", R.string.country) + "*"
            binding.fifthInputLayout.hint =
                sharedPreferencesManager.localizedString("mobile", R.string.mobile_number_text) + "*"
            binding.fourthInputLayout.hint =
                sharedPreferencesManager.localizedString("email", R.string.email) + "*"
            binding.seventhInputLayout.hint =
                sharedPreferencesManager.localizedString("pincode", R.string.pincode) + "*"
            binding.ninthInputLayout.hint =
                sharedPreferencesManager.localizedString("city", R.string.city) + "*"
            binding.eighthInputLayout.hint =
                sharedPreferencesManager.localizedString("state", R.string.state) + "*"
            binding.firstInputLayout.hint =
                sharedPreferencesManager.localizedString("address", R.string.address) + "*"

            binding.secondLabelText.text =
                sharedPreferencesManager.localizedString("address", R.string.address)
            binding.thirdLabelText.text =
                sharedPreferencesManager.localizedString(
                    "typeOfAddress",
                    R.string.type_of_address
                )
            binding.titleText.text = sharedPreferencesManager.localizedString("home", R.string.home)
            binding.firstLabelText.text =
                sharedPreferencesManager.localizedString("office", R.string.office)

            val email = sharedPreferencesManager.userResponse?.email
            // The email field is hidden for a user with a non-empty, non-anonymous email, so the
            // presenter receives whatever was prefilled into it.
            if (email?.isNotEmpty() == true && !IxdaRoUtility.isAnonymousUser(
                    sharedPreferencesManager.userResponse?.email,
                    sharedPreferencesManager
                )
            ) {
                binding.fourthInputLayout.visibility = View.GONE
            } else {
                binding.fourthInputLayout.visibility = View.VISIBLE
            }

            if (shoppingBagValue != -1.0) {
                binding.saveButton.text = sharedPreferencesManager.localizedString(
                    "shipToThisAddress",
                    R.string.ship_to_this_address
                )
            } else {
                binding.saveButton.text = sharedPreferencesManager.localizedString(
                    "saveAndContinue",
                    R.string.save_and_continue
                )
            }

            binding.checkBox.text =
                sharedPreferencesManager.localizedString(
                    "setAsDefaultAddress",
                    R.string.set_as_default_address
                )
            // The default flag is compared case-insensitively; an address that is already default,
            // or a first address, is checked and locked so it cannot be unset.
            val isDefaultChecked =
                (address?.defaultFlagValue?.equals("true", true) == true) || isFirstAddress

            binding.checkBox.isChecked = isDefaultChecked
            binding.checkBox.isEnabled = !isDefaultChecked

            // Guest checkout hides the default checkbox and unchecks it, so saveAddress sends
            // false.
            if (isGuestCheckoutSet()) {
                binding.checkBox.visibility = View.GONE
                binding.checkBox.isChecked = false
            }
        }
    }

    override fun onError(error: String) {
        showErrorSnackbar(error)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Only the first city is used, and an empty list leaves the fields as they are; city and state
     * inputs are disabled so the looked-up values cannot be edited.
     */
    override fun onCitiesLoaded(cityList: List<CitiesBasedOnPincodeResponse>) {
        if (cityList.isNotEmpty()) {
            selectedCity = cityList[0]
            val cityName = cityList[0].cityName
            val stateName = cityList[0].stateName
            binding?.let { binding ->
                binding.eighthInputLayout.visibility = View.VISIBLE
                binding.ninthInputLayout.isEnabled = false
                binding.eighthInputLayout.isEnabled = false
                binding.autoCompleteTextView.setText(cityName)
                binding.eighthInputEditText.setText(stateName)
            }
        }
    }

    /**
     * Joins flat number, society name and location, skipping blank parts. Example: flatNumber
     * non-blank, societyName "Park", location "Main St" gives "<flatNumberValue>, Park, Main St";
     * with a blank location the result keeps a trailing ", ".
     */
    private fun buildAddressLine(
        address: AddressResponse
    ): String {
        var addressLine = ""

        if (address.flatNumber?.isNotBlank() == true)
            addressLine += "${address.flatNumberValue}, "
        if (address.societyName?.isNotBlank() == true)
            addressLine += "${address.societyName}, "
        if (address.location?.isNotBlank() == true)
            addressLine += address.location

        return addressLine
    }


    /**
     * Attaches the update listener here, where the activity is available, then makes the form and
     * save button visible.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        attachUpdateListener(activity)

        binding?.let { binding ->
            binding.saveButton.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        }

    }


    /**
     * Reads the arguments written by newInstance or newGuestInstance, then clears them, so a later
     * call of this method finds no arguments and keeps the field defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            address = Parcels.unwrap(arguments?.getParcelable<Parcelable>("address"))
            // Only newGuestInstance writes this key, so the guest flag stays false for
            // newInstance.
            if (it.containsKey("IS_GUEST_CHECKOUT")) {
                setGuestCheckout(it.getBoolean("IS_GUEST_CHECKOUT", false))
            }
            if (it.containsKey("SHOPPING_BAG_VALUE")) {
                shoppingBagValue = it.getDouble("SHOPPING_BAG_VALUE")
            }

            isFirstAddress = it.getBoolean("IS_FIRST_ADDRESS", false)

            arguments?.clear()
        }
        // Injection must come before onViewCreated, which uses presenter and imageLoaderGlide.
        App.appComponent.inject(this)
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSaveAddressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Detaches the adapter before dropping the binding; later callbacks that go through
     * binding?.let then do nothing, and unsubscribe stops the presenter's pending work.
     */
    override fun onDestroyView() {
        if (cityAdapter != null)
            binding?.autoCompleteTextView?.setAdapter<ArrayAdapter<String>>(null)
        binding = null
        presenter.unsubscribe()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard so it does not stay open over the next screen.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // The cart is refreshed only in the cart flow, where a shopping bag value was passed.
        if (shoppingBagValue != -1.0) {
            sharedPreferencesManager.cartMasterResponse.refreshCart(sharedPreferencesManager)
        }
    }

    override fun onStart() {
        super.onStart()
        // Returns the form to the top each time the fragment becomes visible.
        binding?.scrollView?.scrollTo(0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached first because populateAddress can call fetchCitiesByPincode; context!! throws
        // if the fragment is detached.
        presenter.attach(this, context!!)
        setHints()
        // In edit mode the name and email come from the address, falling back to the profile, and
        // anonymous placeholder values are shown as empty.
        if (address != null) {
            isEditMode = true
            AdobeAnalytics.trackAddressView()
            populateAddress(address!!)
            val name = if (address?.name != null) {
                address?.name
            } else {
                sharedPreferencesManager.userResponse?.displayName
            }
            if (IxdaRoUtility.isAnonymousUser(name, sharedPreferencesManager)) {
                isProfileAddress = true
                binding?.sixthInputEditText?.setText("")
            } else {
                binding?.sixthInputEditText?.setText(name)
            }
            val email = if (address?.email != null) {
                address?.email
            } else {
                sharedPreferencesManager.userResponse?.email
            }
            binding?.fourthInputEditText?.setText(
                if (IxdaRoUtility.isAnonymousUser(
                        email,
                        sharedPreferencesManager
                    )
                ) ""
                else email
            )

        } else {
            // A new address defaults to Home; guest checkout skips all profile prefill.
            selectHomeType()
            if (!isGuestCheckout) {
                AdobeAnalytics.trackNewAddressScreen()
                if (sharedPreferencesManager.userResponse != null) {
                    val name = sharedPreferencesManager.userResponse?.displayName ?: ""
                    if (IxdaRoUtility.isAnonymousUser(name, sharedPreferencesManager)) {
                        isProfileAddress = true
                        binding?.sixthInputEditText?.setText("")
                    } else {
                        binding?.sixthInputEditText?.setText(name)
                    }

                    // If the country list is already loaded, the profile's country is selected
                    // (index 0 when there is no match); if not, selectCountry only moves the
                    // spinner, and the observer below makes the real selection later.
                    viewModel.countryList.value?.let { countryCodeList ->
                        val index = countryCodeList.indexOfFirst { countryCode ->
                            countryCode.id != null &&
                                    countryCode.id.toString() == sharedPreferencesManager.userResponse?.location?.countryId
                        }
                        if (index == -1) {
                            selectCountry(0, false)
                        } else {
                            selectCountry(index, false)
                        }
                    }
                        ?: selectCountry(0, true)


                    val email = sharedPreferencesManager.userResponse?.email ?: ""
                    binding?.fourthInputEditText?.setText(
                        if (IxdaRoUtility.isAnonymousUser(
                                email,
                                sharedPreferencesManager
                            )
                        ) ""
                        else email
                    )

                } else {
                    selectCountry(0, true)
                }
            }
            if (addressTypes.isNotEmpty()) {
                addressType = addressTypes[0]
            }

        }
        // The first branch formats the CPF field through BrazilTextUtils and gives the CEP a
        // hyphen; the second uses a plain six-character pincode.
        binding?.let { binding ->
            // CPF field and CEP formatting are only shown for the Brazil build
            if ("prod".equals("brazil", ignoreCase = true)) {
                binding.thirdInputLayout.visibility = View.VISIBLE
                binding.secondInputLayout.visibility = View.VISIBLE
                binding.eighthInputLayout.visibility = View.VISIBLE
                // Fixed limit for the mobile field; selectCountry replaces it with the country's
                // phoneNoLength once the list is observed.
                binding.fifthInputEditText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(14))
                address?.fallbackValue?.let {
                    binding.thirdInputEditText.setText(address?.fallbackValue ?: "")
                }
                val brazilTextUtils = BrazilTextUtils()
                brazilTextUtils.attachFormatter(
                    binding.thirdInputEditText,
                    SaveAddressFragmentOnViewCreatedClosure2x1(binding)
                )
                // Keeps the CEP in the form 5 digits, hyphen, rest. Typing the fifth digit appends
                // "-" ("12345" becomes "12345-"), and a 6-character text without a trailing dash
                // gets "-" inserted at index 5. setText fires this watcher again, so the cursor is
                // moved back to the end each time.
                binding.seventhInputEditText.addTextChangedListener(object : TextWatcher {
                    @SuppressLint("SetTextI18n")
                    override fun afterTextChanged(s: Editable) {
                        var deleteflag = false
                        // Without this check, backspacing over the hyphen would re-add it at once.
                        if (previousLength > s.length) {
                            deleteflag = true
                        }
                        if (s.toString().length == 5 && !deleteflag) {
                            binding.seventhInputEditText.setText(s.toString() + "-")
                            binding.seventhInputEditText.setSelection(binding.seventhInputEditText.text?.length ?: 0)
                        }


                        if (s.toString().length == 6) {
                            val checkEndsWithDash = s.toString().substring(s.toString().length - 1)
                            if (checkEndsWithDash != "-") {
                                binding.seventhInputEditText.setText(
                                    Utility.insertCharAt(
                                        s.toString(),
                                        "-",
                                        5
                                    )
                                )
                                binding.seventhInputEditText.setSelection(binding.seventhInputEditText.text?.length ?: 0)

                            }
                        }

                        // Cities are requested only once Validator accepts the text as a zip code.
                        if (Validator.isValidZipCode(s.toString())) {
                            presenter.fetchCitiesByPincode(s.toString())
                        }
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // Runs before each edit, so afterTextChanged compares against the length
                        // before the change.
                        previousLength = p0.length
                    }

                    override fun onTextChanged(
                        p0: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }
                })
            } else {
                binding.thirdInputLayout.visibility = View.GONE
                // Pincode is capped at 6 characters; the mobile cap of 10 is replaced later by
                // selectCountry.
                binding.seventhInputEditText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                binding.fifthInputEditText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                binding.seventhInputEditText.addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(s: Editable) {
                        // A complete 6-character pincode triggers the lookup; any other length
                        // clears city and state, so values from an old pincode are not kept.
                        if (s.toString().length == 6) {
                            presenter.fetchCitiesByPincode(s.toString())
                        } else {
                            binding.autoCompleteTextView.setText("")
                            binding.eighthInputEditText.setText("")
                        }
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {

                    }

                    override fun onTextChanged(
                        p0: CharSequence,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {

                    }
                })
                binding.autoCompleteTextView.visibility = View.VISIBLE
                binding.ninthInputLayout.visibility = View.VISIBLE
            }
            binding.saveButton.setOnClickListener {
                saveAddress()
            }
        }

        // The country list is requested before observing; LiveData delivers the latest value to
        // the new observer in any case.
        setupClickListeners()
        viewModel.loadCountryList()
        // Each emission rebuilds the spinner adapter and reselects with isFromSave true, so the
        // phone is prefilled. The country is matched by id against the address's
        // countryCodeDigits, else the profile countryId, and falls back to index 0.
        viewModel.countryList.observe(viewLifecycleOwner, Observer {
            setupCountryCode(it)
            it.firstOrNull()?.let { item ->
                countryCode = item.countryCode ?: ""
                countryName = item.countryName ?: ""
            }

            val index = it.indexOfFirst { countryCode ->
                countryCode.id != null && countryCode.id.toString() == (address?.countryCodeDigits
                        ?: sharedPreferencesManager.userResponse?.location?.countryId)
            }
            if (index == -1) {
                selectCountry(0, true)
            } else {
                selectCountry(index, true)
            }
        })
    }


    /**
     * Tracks the save tap as an edit or a new-address action, then sends the same fifteen values
     * either to presenter.saveAddress or to presenter.buildAddress; the sixth value is always an
     * empty string.
     */
    private fun saveAddress() {

        if (isEditMode) {
            AdobeAnalytics.trackCheckoutEditAddressCta("Address Screen", "save")
        } else {
            AdobeAnalytics.trackNewAddressCta("Address Screen", "save")
        }
        binding?.let { binding ->
            if (!isGuestCheckoutSet()) {
                presenter.saveAddress(
                    binding.sixthInputEditText.text.toString(),
                    binding.fifthInputEditText.text.toString(),
                    viewModel.selectedISDCodeCountryData.phoneNumberValidationRegex ?: "",
                    binding.fourthInputEditText.text.toString(),
                    binding.firstInputEditText.text.toString(),
                    "",
                    binding.autoCompleteTextView.text.toString(),
                    binding.eighthInputEditText.text.toString(),
                    binding.seventhInputEditText.text.toString(),
                    address,
                    binding.thirdInputEditText.text.toString(),
                    selectedCity,
                    addressType,
                    binding.checkBox.isChecked,
                    countryCode
                )
            } else {
                // For guest checkout the address is only built, not sent; a null result leaves the
                // screen unchanged, while a non-null one goes straight to onAddressSaved.
                presenter.buildAddress(
                        binding.sixthInputEditText.text.toString(),
                        binding.fifthInputEditText.text.toString(),
                        viewModel.selectedISDCodeCountryData.phoneNumberValidationRegex ?: "",
                        binding.fourthInputEditText.text.toString(),
                        binding.firstInputEditText.text.toString(),
                        "",
                        binding.autoCompleteTextView.text.toString(),
                        binding.eighthInputEditText.text.toString(),
                        binding.seventhInputEditText.text.toString(),
                        address,
                        binding.thirdInputEditText.text.toString(),
                        selectedCity,
                        addressType,
                        binding.checkBox.isChecked,
                        countryCode
                )?.let { address ->
                    onAddressSaved(address)
                }
            }
        }
    }

    /**
     * Without a shopping bag value (-1.0) the fragment pops itself off the back stack; in the cart
     * flow it stays and notifies both listeners instead. The saved message is skipped for
     * anonymous-profile addresses.
     */
    override fun onAddressSaved(addressResponse: AddressResponse) {
        if (!isProfileAddress) {
            showErrorMessage(
                sharedPreferencesManager.localizedString(
                    "addressSaved",
                    R.string.address_saved_message
                )
            )
        }
        if (shoppingBagValue == -1.0) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            addressChangeListener?.onAddressChanged(addressResponse)
            addressUpdateListener?.onAddressUpdated(isProfileAddress)
        }
    }

    /**
     * A null or blank nickname leaves the current chip; any other nickname except "Office"
     * (case-insensitive) selects Home.
     */
    fun setAddressType(address: AddressResponse) {
        if (address.addressNickName?.isNotBlank() == true) {
            address.addressNickName?.let {
                if (it.equals("Office", true)) {
                    selectOfficeType()
                } else
                    selectHomeType()
            }
        }
    }

    /**
     * Runs from onViewCreated before the pincode watchers are attached, so setting the zipcode
     * does not trigger a lookup and the fetch for a 6-character code is issued explicitly here.
     */
    fun populateAddress(address: AddressResponse) {
        setAddressType(address)

        binding?.seventhInputEditText?.setText(address.zipcodeText)

        binding?.firstInputEditText?.setText(buildAddressLine(address))

        if (address.zipcodeText?.isNotBlank() == true && address.zipcodeText?.length == 6) {
            presenter.fetchCitiesByPincode(address.zipcodeText ?: "")
        }
        if (address.stateName?.isNotBlank() == true) {
            binding?.eighthInputEditText?.setText(address.stateName)
        }
        if (address.cityName?.isNotBlank() == true) {
            binding?.autoCompleteTextView?.setText(address.cityName)
        }

        val pinCode: String? = address.zipcodeText

        // On the CEP branch the lookup depends on Validator instead of the 6-character length.
        if ("prod".equals("brazil", true) && pinCode != null) {
            if (Validator.isValidZipCode(pinCode)) {
                presenter.fetchCitiesByPincode(pinCode)
            }
        }

    }


    /**
     * True when the fragment was opened with an address to edit.
     */
    fun hasAddress(): Boolean {
        return address != null
    }

    companion object {
        /**
         * Leaves the guest flag unset; the default -1.0 selects the non-cart behaviour.
         */
        fun newInstance(
            address: AddressResponse?,
            isFirstAddress: Boolean,
            shoppingBagValue: Double = -1.0
        ): SaveAddressFragment {
            val args = Bundle()
            args.putParcelable("address", Parcels.wrap(address))
            args.putBoolean("IS_FIRST_ADDRESS", isFirstAddress)
            args.putDouble("SHOPPING_BAG_VALUE", shoppingBagValue)
            val fragment = SaveAddressFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Writes the guest flag that onCreate reads; the shopping bag value is required here.
         */
        fun newGuestInstance(
            address: AddressResponse?,
            isGuestCheckout: Boolean,
            shoppingBagValue: Double,
            isFirstAddress: Boolean
        ): SaveAddressFragment {
            val bundle = Bundle()
            bundle.putBoolean("IS_GUEST_CHECKOUT", isGuestCheckout)
            bundle.putParcelable("address", Parcels.wrap(address))
            bundle.putDouble("SHOPPING_BAG_VALUE", shoppingBagValue)
            bundle.putBoolean("IS_FIRST_ADDRESS", isFirstAddress)
            val fragment = SaveAddressFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * onCreate calls this from the arguments; setting it later does not redo the prefill or hints
     * already applied in onViewCreated.
     */
    fun setGuestCheckout(isGuestCheckout: Boolean) {
        this.isGuestCheckout = isGuestCheckout
    }

    fun isGuestCheckoutSet(): Boolean {
        return isGuestCheckout
    }

}
