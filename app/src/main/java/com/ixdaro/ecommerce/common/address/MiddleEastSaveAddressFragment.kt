/*
 * Shows a form for adding or editing a delivery address, with a country dropdown, a phone
 * country-code spinner, a city dropdown, a Home/Office choice and a default-address checkbox.
 * Setup runs in order: onCreate injects and reads arguments, then onViewCreated fills the labels
 * and initial values, registers observers, and asks the view model for the country list. A country
 * list arriving selects the phone and address countries, which requests cities, and the city list
 * then selects a city. Saving validates the fields through the view model, and the saved address
 * then either pops the screen or, in a cart flow, checks cross-border charges before moving on to
 * checkout.
 */
package com.ixdaro.ecommerce.common.address

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.social.adapters.CountryMobileCodeAdapter
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.isIndianAddress
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.databinding.FragmentMiddleEastSaveAddressBinding
import com.ixdaro.ecommerce.v2.cart.models.calculateNetPayableAlternate
import com.ixdaro.ecommerce.v2.cart.models.getCrossBorderTax
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import com.orhanobut.logger.Logger
import org.parceler.Parcels
import javax.inject.Inject

/**
 * Acts as the interactor for the cross-border charges bottom sheet, which can call back into
 * moveToCheckout.
 */
class MiddleEastSaveAddressFragment : BaseFragmentViewModel(), CrossBorderChargesBottomSheetInteractor {

    /**
     * Injected in onCreate through App.appComponent and passed to the country code adapter to load
     * its images.
     */
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide
    /**
     * Set in onCreateView; any method touching the views must run after that.
     */
    lateinit var binding: FragmentMiddleEastSaveAddressBinding

    /**
     * Created lazily, on first use, so the factory is read only when the view model is first
     * needed rather than when the fragment is constructed.
     */
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AddressViewModel::class.java]
    }

    /**
     * Set from outside through setSaveAddressInteractor; stays null otherwise, and then the
     * selection callbacks in moveToCheckout are skipped.
     */
    private var saveAddressInteractor: SaveAddressFragment.SaveAddressInteractor? = null
    /**
     * Must be the host activity; attachAddressUpdateListener throws if it is not.
     */
    private var addressUpdateListener: SaveAddressFragment.AddressUpdateListener? = null

    /**
     * Address being edited, unwrapped from the arguments; null means a new address. applyAddress
     * replaces it with the address that was just saved.
     */
    private var address: AddressResponse? = null
    private var guestCheckout = false
    private var firstAddress = false
    private var isEditing = false
    /**
     * Set when the shown name is an anonymous user's; it is passed to the update listener and also
     * suppresses the "address saved" message.
     */
    private var mobileMissing = false
    /**
     * -1.0 means the screen was opened without a cart value: the button reads "save and continue"
     * and a saved address just pops this screen. Any other value starts the checkout path in
     * applyAddress.
     */
    private var shoppingBagValue: Double = -1.0

    /**
     * Stored as "Home" or "Office" by the type buttons, or as the first entry of
     * availableAddressTypes when that list is not empty.
     */
    private var addressType = ""
    private var availableAddressTypes = listOf<String>()

    /**
     * Hands the same lazily created view model to the base fragment.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Observers are registered before initViewModel requests the country list, so that result is
     * handled by the countryList block here.
     */
    private fun observeViewModel() {

        // Order matters: the adapters must exist before restoreSelectedCountry selects indices in
        // them, and fillAddressFields runs last so the address values are applied after the
        // country selection has changed the fields.
        viewModel.countryList.observe(viewLifecycleOwner) {
            Logger.d("countryList::data:${it}")
            setupCountryCodeAdapter(it)
            populateCountryDropdown()
            restoreSelectedCountry()
            fillAddressFields()
        }

        // Only the first state is used; its id and country id request the city list, which then
        // reaches the cityList observer.
        viewModel.stateList.observe(viewLifecycleOwner) {
            Logger.d("stateList::data:${it}")
            it.firstOrNull()?.let { state ->
                viewModel.loadCityList(state.id, state.countryId)
            }
        }

        viewModel.cityList.observe(viewLifecycleOwner) {
            Logger.d("cityList::data:${it}")
            populateCityDropdown()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorSnackbar(it)
        }

        // A saved new address and an updated existing one go through the same applyAddress path.
        viewModel.savedAddress.observe(viewLifecycleOwner) {
            applyAddress(it)
        }

        viewModel.updatedAddress.observe(viewLifecycleOwner) {
            applyAddress(it)
        }

        // Only a true value opens the bottom sheet; false or null leaves the screen as it is.
        viewModel.crossBorderCharges.observe(viewLifecycleOwner) {
            if (it == true) {
                showCrossBorderCharges()
            }
        }
        // A true value continues straight to checkout, using the same path the bottom sheet calls.
        viewModel.showNotice.observe(viewLifecycleOwner) {
            if (it == true) {
                moveToCheckout()
            }
        }
    }

    /**
     * The analytics event depends on isEditing, which setupFields sets only when an address was
     * passed in.
     */
    private fun saveAddress() {
        if (isEditing) {
            AdobeAnalytics.trackCheckoutEditAddressCta(
                "Address Screen",
                "save"
            )
        } else {
            AdobeAnalytics.trackNewAddressCta(
                "Address Screen",
                "save"
            )
        }

        // The id is null for a new address. Missing country or city ids become 0 and missing names
        // become empty strings, so validateAndBuildAddress always receives non-null values. It
        // returns null when it builds no address, and then nothing below runs.
        val address = viewModel.validateAndBuildAddress(
            id = this.address?.id,
            name = binding.nameEditText.text.toString(),
            mobileNumber = binding.mobileEditText.text.toString(),
            countryISDCode = viewModel.selectedISDCodeCountryData.countryCode ?: "",
            mobileNumberRegEx = viewModel.selectedISDCodeCountryData.phoneNumberValidationRegex ?: "",
            emailId = binding.emailEditText.text.toString(),
            countryId = viewModel.selectedCountry.id ?: 0,
            countryName = viewModel.selectedCountry.countryName ?: "",
            cityId = viewModel.selectedCity.id ?: 0,
            cityName = viewModel.selectedCity.cityName ?: "",
            apartment = binding.apartmentEditText.text.toString(),
            area = binding.areaEditText.text.toString(),
            address = binding.addressEditText.text.toString(),
            typeOfAddress = addressType,
            defaultAddressPlace = binding.defaultAddressCheckbox.isChecked
        )
        // Copies the selected country's UI template onto the built address before it is saved or
        // applied.
        address?.uiTemplate = viewModel.selectedCountry?.uiTemplate
        // Logged-in users save through the view model and reach applyAddress through the
        // savedAddress or updatedAddress observer; guest checkout skips the save call and applies
        // the address directly.
        address?.let {
            if (!isGuestCheckout()) {
                viewModel.saveOrUpdateAddress(it)
            } else {
                applyAddress(it)
            }
        }
    }

    /**
     * Called from onActivityCreated; a host activity that does not implement AddressUpdateListener
     * ends the setup with UnsupportedOperationException.
     */
    private fun attachAddressUpdateListener(activity: FragmentActivity?) {
        if (activity is SaveAddressFragment.AddressUpdateListener) {
            addressUpdateListener = activity
        } else {
            throw UnsupportedOperationException("Must implement address change listener ")
        }
    }

    /**
     * Fills only the fields that the country and city selection do not set; does nothing for a new
     * address.
     */
    private fun fillAddressFields() {
        address?.let { address ->
            binding.apartmentEditText.setText(address.apartment.toString())
            binding.areaEditText.setText(address.area.toString())
            binding.addressEditText.setText(address.locationValue.toString())

            // Any nickname other than "Office", compared case-insensitively, selects Home; a null
            // nickname leaves the current type unchanged.
            selectAddressType(address)
            binding.defaultAddressCheckbox.isChecked = address.defaultFlagValue.toBoolean()
        }
    }

    /**
     * Example: "office" selects Office, "Work" selects Home.
     */
    private fun selectAddressType(address: AddressResponse) {
        address.addressNickName?.let {
            when {
                it.equals("Office", true) -> selectOfficeType()
                else -> selectHomeType()
            }
        }
    }

    /**
     * The type buttons update both their look and addressType.
     */
    private fun setupAddressTypeButtons() {
        binding.homeText.setOnClickListener { selectHomeType() }
        binding.officeText.setOnClickListener { selectOfficeType() }
    }

    /**
     * Aligns the phone spinner and the country dropdown with the edited address, or with defaults
     * for a new one.
     */
    private fun restoreSelectedCountry() {
        val address = this.address
        val isoCountryList = viewModel.countryList.value
        if (address != null && isoCountryList != null) {
            // Find and select the matching country by ISO code
            val countryIndex =
                isoCountryList.indexOfFirst { it.isoCode2 != null && it.isoCode2 == address.countryCodeDigits }
            // The phone country is matched on isoCode2 against the address's countryCodeDigits.
            // When nothing matches the index is -1, and selectPhoneCountry then does nothing.
            viewModel.selectedIndex = countryIndex
            selectPhoneCountry(viewModel.selectedIndex, true)
            binding.emailEditText.setText(address.email ?: "")
            // Despite its name, this index is into the country list and is matched on the country
            // id, so it selects the address country in the country dropdown.
            val cityIndex =
                isoCountryList.indexOfFirst { it.id != null && it.id == address.countryId?.toInt() }
            selectCountry(cityIndex, true)
        } else {
            // New address: the phone country follows the user's location country code when it
            // matches an entry. Example: a match at index 2 gives selectPhoneCountry(2, true) and
            // prefills the user's phone; no match gives index 0 with the mobile field cleared.
            if (isoCountryList != null) {
                val countryIndex = isoCountryList.indexOfFirst {
                    it.isoCode2 != null && it.isoCode2 == sharedPreferencesManager.getUser()?.location?.countryCode
                }.takeIf { it != -1 }
                if (countryIndex != null) {
                    selectPhoneCountry(countryIndex, true)
                } else {
                    selectPhoneCountry(0, false)
                }
            } else {
                selectPhoneCountry(0, true)
            }
            // A new address always starts with the first country in the dropdown. That call also
            // requests its cities.
            selectCountry(0, true)
        }
    }

    /**
     * Home and Office swap the highlighted and plain styles between the two buttons; only the
     * selected one gets the salmon text and border.
     */
    private fun selectHomeType() {
        val activity = requireActivity()
        binding.homeText.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.light_salmon
            )
        )
        binding.homeText.background =
            ContextCompat.getDrawable(activity, R.drawable.snow_bg_light_salmon_border_3dp)
        binding.officeText.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.brownish_grey_seven
            )
        )
        binding.officeText.background =
            ContextCompat.getDrawable(activity, R.drawable.white_bg_grey_border_3dp)

        addressType = "Home"
    }

    private fun selectOfficeType() {
        val activity = requireActivity()
        binding.homeText.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.brownish_grey_seven
            )
        )
        binding.homeText.background =
            ContextCompat.getDrawable(activity, R.drawable.white_bg_grey_border_3dp)
        binding.officeText.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.light_salmon
            )
        )
        binding.officeText.background =
            ContextCompat.getDrawable(activity, R.drawable.snow_bg_light_salmon_border_3dp)

        addressType = "Office"
    }

    /**
     * Negative indices are ignored, and getOrNull also skips indices past the end of the city
     * list.
     */
    private fun selectCity(index: Int = 0, setText: Boolean = false) {
        if (index >= 0) {
            viewModel.cityList.value?.getOrNull(index)?.let {
                // setText is false when the user picked the item from the dropdown, since the view
                // already shows that text.
                if (setText) {
                    binding.cityEditText.setListSelection(index)
                    binding.cityEditText.setText(it.cityName, false)
                }
                viewModel.selectedCity = it
                // Passes the city index on to the view model's setStateIndex.
                viewModel.setStateIndex(index)
                Logger.d("setSelectedCity::$it")
            }
        }
    }

    /**
     * Negative indices, such as -1 from an unmatched indexOfFirst, are ignored, so no country is
     * set and no cities are loaded.
     */
    private fun selectCountry(index: Int = 0, setText: Boolean = false) {
        if (index >= 0) {
            viewModel.countryList.value?.get(index)?.let {
                if (setText) {
                    binding.countryEditText.setListSelection(index)
                    binding.countryEditText.setText(it.countryName, false)
                }
                viewModel.selectedCountry = it
                viewModel.setCityIndex(index)
                // For isoCode3 "ARE" the city field is labelled with the "emirates" text; every
                // other country uses "city". Both labels end with "*".
                if (viewModel.selectedCountry.isoCode3.equals("ARE", true)) {
                    binding.cityInputLayout.hint =
                        "${sharedPreferencesManager.getPreferenceString("emirates", R.string.emirates)}*"
                } else {
                    binding.cityInputLayout.hint =
                        "${sharedPreferencesManager.getPreferenceString("city", R.string.city)}*"
                }
                // The mobile length limit follows this country's phoneNoLength, or 10 when it is
                // null. selectPhoneCountry sets the same filter, so whichever runs last wins; in
                // restoreSelectedCountry that is selectCountry.
                binding.mobileEditText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(it.phoneNoLength ?: 10))
                val id = it.id
                val name = it.countryName
                Logger.d("setSelectedCountry::id:$id, name:$name")
                // Requests cities for this country; the cityList observer then rebuilds the city
                // dropdown.
                viewModel.loadCityList(countryId = it.id)
            }
        }
    }

    /**
     * Sets the spinner position first, then reads the country at the same index for the ISD code
     * and the phone validation regex used in saveAddress.
     */
    private fun selectPhoneCountry(index: Int = 0, fillPhoneData: Boolean = false) {
        if (index >= 0) {
            binding.countryMobileCodeBinding.countrySpinner.setSelection(index)
            viewModel.countryList.value?.get(index)?.let {
                viewModel.selectedISDCodeCountryData = it
                // fillPhoneData false clears the mobile field, as happens when the user picks
                // another country code. Otherwise the address phone is used, then the user's
                // phone, then an empty string.
                if (!fillPhoneData) {
                    binding.mobileEditText.setText("")
                } else {
                    binding.mobileEditText.setText(address?.phoneNumber
                        ?: sharedPreferencesManager.getUser()?.phoneNumber ?: "")
                }
                binding.mobileEditText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(it.phoneNoLength ?: 10))

            }
        }
    }

    /**
     * Every text comes from a stored preference string with a string resource as fallback;
     * required fields get a trailing "*" in their hint.
     */
    private fun applyLabels() {
        binding.contactText.text =
            sharedPreferencesManager.getPreferenceString("contact", R.string.contact)

        binding.nameInputLayout.hint =
            "${sharedPreferencesManager.getPreferenceString("name", R.string.name)}*"
        binding.mobileInputLayout.hint = "${
            sharedPreferencesManager.getPreferenceString(
                "mobile",
                R.string.mobile_number_text
            )
        }*"
        binding.emailInputLayout.hint =
            "${sharedPreferencesManager.getPreferenceString("email", R.string.email)}*"
        binding.cityInputLayout.hint =
            "${sharedPreferencesManager.getPreferenceString("city", R.string.city)}*"
        binding.countryInputLayout.hint =
            "${getPreferenceString("country", R.string.country)}*"

        binding.addressText.text =
            sharedPreferencesManager.getPreferenceString("address", R.string.address)
        binding.addressInputLayout.hint =
            "${sharedPreferencesManager.getPreferenceString("address", R.string.address)}*"
        binding.apartmentInputLayout.hint = "${
            sharedPreferencesManager.getPreferenceString(
                "apartment",
                R.string.apartment
            )
        }*"
        binding.areaInputLayout.hint =
            "${sharedPreferencesManager.getPreferenceString("area", R.string.area)}*"

        binding.addressTypeText.text = sharedPreferencesManager.getPreferenceString(
            "typeOfAddress",
            R.string.type_of_address
        )
        binding.homeText.text = sharedPreferencesManager.getPreferenceString("home", R.string.home)
        binding.officeText.text =
            sharedPreferencesManager.getPreferenceString("office", R.string.office)

        binding.defaultAddressCheckbox.text = sharedPreferencesManager.getPreferenceString(
            "setAsDefaultAddress",
            R.string.set_as_default_address
        )
    }

    /**
     * Blank city names are left out of the list the adapter shows.
     */
    private fun populateCityDropdown() {
        val cityNameList = ArrayList<String>()
        viewModel.cityList.value?.forEach {
            if (!it.cityName.isNullOrBlank()) {
                cityNameList.add(it.cityName ?: "")
            }
        }
        binding.cityEditText.setAdapter(
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                cityNameList
            )
        )
        // The click position is handed to selectCity without setting text, because the view has
        // already shown the picked name.
        binding.cityEditText.setOnItemClickListener { _, _, position, _ ->
            viewModel.cityList.value?.get(position)?.let {
                selectCity(position, false)
            }
        }

        // When editing, the address city is matched by id. No match, or no address, falls back to
        // the first city, so a city is selected whenever the list has at least one entry.
        val address = this.address
        val cityList = viewModel.cityList.value
        if (address != null && cityList != null) {
            val cityIndex = cityList.indexOfFirst { it.id != null && it.id == address.cityId?.toInt() }
            if (cityIndex != -1) {
                selectCity(cityIndex, true)
            } else {
                selectCity(0, true)
            }
        } else {
            selectCity(0, true)
        }
    }

    /**
     * Picking a code in the spinner calls selectPhoneCountry with fillPhoneData false, which
     * clears the mobile number.
     */
    private fun setupCountryCodeAdapter(countryList: List<CountryAndLanguageResponseItem>) {
        val countryCodeAdapter = CountryMobileCodeAdapter(
            requireActivity(),
            imageLoaderGlide,
            countryList,
        ) { _: CountryAndLanguageResponseItem?, position: Int ->
            selectPhoneCountry(position, false)
        }
        binding.countryMobileCodeBinding.countrySpinner.setAdapter(countryCodeAdapter)
        // With only one country there is nothing to choose, so the spinner is disabled and its
        // background removed.
        if (countryList.size == 1) {
            binding.countryMobileCodeBinding.countrySpinner.isEnabled = false
            binding.countryMobileCodeBinding.countrySpinner.background = null
        }
    }

    /**
     * Only the adapter and click handling are set here; the initial selection comes from
     * restoreSelectedCountry.
     */
    private fun populateCountryDropdown() {
        val countryNameList = ArrayList<String>()
        viewModel.countryList.value?.forEach {
            if (!it.countryName.isNullOrBlank()) {
                countryNameList.add(it.countryName ?: "")
            }
        }
        binding.countryEditText.setAdapter(
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1,
                countryNameList
            )
        )
        binding.countryEditText.setOnItemClickListener { _, _, position, _ ->
            selectCountry(position, false)
        }
    }

    /**
     * Runs once the view exists and before observers or data loading, so only argument and user
     * data are applied here.
     */
    private fun setupFields() {
        applyLabels()

        // Indian addresses hide the country field; Middle East countries show both fields. If
        // neither check passes, visibility stays as the layout sets it.
        if (isIndianAddress(sharedPreferencesManager)) {
            showCityOnly()
        } else if (sharedPreferencesManager.isMiddleEastCountry()) {
            showCityAndCountryFields()
        }

        // TYPE_NULL blocks typing in the two dropdown fields, so values come only from the lists.
        binding.cityEditText.inputType = InputType.TYPE_NULL
        binding.countryEditText.inputType = InputType.TYPE_NULL

        // The email field is hidden only when the user has a non-empty email that is not an
        // anonymous user's.
        val email = sharedPreferencesManager.getUser()?.email
        if (!email.isNullOrEmpty()) {
            if (!IxdaRoUtility.isAnonymousUser(email, sharedPreferencesManager)) {
                binding.emailInputLayout.visibility = View.GONE
            } else {
                binding.emailInputLayout.visibility = View.VISIBLE
            }
        } else {
            binding.emailInputLayout.visibility = View.VISIBLE
        }

        // The button text depends on whether a cart value was passed; see shoppingBagValue.
        if (shoppingBagValue != -1.0) {
            binding.saveAddressButton.text = sharedPreferencesManager.getPreferenceString(
                "shipToThisAddress",
                R.string.ship_to_this_address
            )
        } else {
            binding.saveAddressButton.text = sharedPreferencesManager.getPreferenceString(
                "saveAndContinue",
                R.string.save_and_continue
            )
        }


        binding.defaultAddressCheckbox.text = sharedPreferencesManager.getPreferenceString(
            "setAsDefaultAddress",
            R.string.set_as_default_address
        )
        // Example: an address with defaultFlagValue "TRUE", compared case-insensitively, or a
        // first address, gives a checked, disabled box; otherwise it stays unchecked and enabled.
        // Guest checkout then hides it and unchecks it.
        binding.defaultAddressCheckbox.isChecked = (address?.defaultFlagValue.equals("true", true)
                || firstAddress)
        binding.defaultAddressCheckbox.isEnabled =
            !binding.defaultAddressCheckbox.isChecked && !firstAddress
        if (guestCheckout) {
            binding.defaultAddressCheckbox.isChecked = false
            binding.defaultAddressCheckbox.visibility = View.GONE
        }

        // Editing: the name and email come from the address, falling back to the stored user.
        // Anonymous values are blanked, and an anonymous name marks the mobile as missing.
        if (address != null) {
            isEditing = true
            AdobeAnalytics.trackAddressView()
            val name = if (address?.name != null) address?.name else sharedPreferencesManager.getUser()?.displayName
            if (IxdaRoUtility.isAnonymousUser(name, sharedPreferencesManager)) {
                mobileMissing = true
                binding.nameEditText.setText("")
            } else {
                binding.nameEditText.setText(name)
            }
            val email = if (address?.email != null) address?.email else sharedPreferencesManager.getUser()?.email
            binding.emailEditText.setText(
                if (!IxdaRoUtility.isAnonymousUser(
                        email,
                        sharedPreferencesManager
                    )
                ) email else ""
            )

        } else {
            // New address: Home is highlighted, but availableAddressTypes can still overwrite
            // addressType below without changing the buttons.
            selectHomeType()
            // Guest checkout skips both the prefill from the stored user and the new-address
            // analytics event.
            if (!guestCheckout) {
                AdobeAnalytics.trackNewAddressScreen()
                val user = sharedPreferencesManager.getUser()
                user?.let {
                    var name = it.displayName ?: ""
                    if (IxdaRoUtility.isAnonymousUser(name, sharedPreferencesManager)) {
                        mobileMissing = true
                        name = ""
                        binding.nameEditText.setText(name)
                    } else {
                        binding.nameEditText.setText(name)
                    }
                    val userEmail = it.email ?: ""
                    binding.emailEditText.setText(
                        if (!IxdaRoUtility.isAnonymousUser(
                                userEmail,
                                sharedPreferencesManager
                            )
                        ) userEmail else ""
                    )
                }
            }

            if (availableAddressTypes.isNotEmpty()) {
                addressType = availableAddressTypes[0]
            }
        }

        // Listeners are attached last, after all initial values are set.
        binding.saveAddressButton.setOnClickListener {
            saveAddress()
        }
        setupAddressTypeButtons()
    }

    /**
     * Also labels the phone code spinner with the country text.
     */
    private fun showCityAndCountryFields() {
        binding.countryInputLayout.visibility = View.VISIBLE
        binding.cityInputLayout.visibility = View.VISIBLE
        binding.cityInputLayout.hint =
            "${sharedPreferencesManager.getPreferenceString("city", R.string.city)}*"
        binding.countryInputLayout.hint =
            "${getPreferenceString("country", R.string.country)}*"
        binding.countryMobileCodeBinding.countryLabel.text =
            "${getPreferenceString("country", R.string.country)}*"
    }

    private fun showCityOnly() {
        binding.countryInputLayout.visibility = View.GONE
        binding.cityInputLayout.visibility = View.VISIBLE
        binding.cityInputLayout.hint =
            "${sharedPreferencesManager.getPreferenceString("city", R.string.city)}*"
    }

    /**
     * Does nothing without a cart in the stored cart master. tcp is taken from the view model's
     * cart, copied from preferences in initViewModel, while tntp and the charges come from the
     * currently stored cart master; missing values become 0.
     */
    private fun showCrossBorderCharges() {
        val cartMasterResponse = sharedPreferencesManager.getCartMaster()
        cartMasterResponse?.cartData?.cart?.let {
            val tcp = viewModel.cartMasterResponse?.cartData?.calculateNetPayableAlternate(sharedPreferencesManager)
                ?: 0.0
            val tntp = sharedPreferencesManager.getCartMaster()
                ?.cartData
                ?.calculateNetPayableAlternate(sharedPreferencesManager)?: 0.0
            // The points balance and cross-border tax are converted with
            // IxdaRoUtility.paiseToRupees before being shown.
            val glammPointsBalance =
                IxdaRoUtility.paiseToRupees(viewModel.cartMasterResponse?.cartData?.cart?.glammPoints ?: 0)
            val crossBorderCharges =
                IxdaRoUtility.paiseToRupees(sharedPreferencesManager.getCartMaster()?.getCrossBorderTax() ?: 0)
            val crossBorderChargesBottomSheetFragment =
                CrossBorderChargesBottomSheetFragment.newInstance(
                    tcp,
                    tntp,
                    glammPointsBalance,
                    crossBorderCharges
                )
            // The sheet gets this fragment as its interactor, so its action can reach
            // moveToCheckout.
            crossBorderChargesBottomSheetFragment.attachInteractor(this)
            // The sheet is shown only while fragmentManager is non-null.
            fragmentManager?.let {
                crossBorderChargesBottomSheetFragment.show(
                    it ,
                    "CrossBorderChargesBottomSheetFragment"
                )
            }
        }
    }

    /**
     * Runs in onCreate, so every field it sets is ready before setupFields. Guest mode is read
     * only when the key exists; newInstance never writes it, so guestCheckout stays false there.
     */
    private fun loadArguments() {
        val arguments = requireArguments()
        address = Parcels.unwrap(arguments.getParcelable("address"))
        if (arguments.containsKey("IS_GUEST_CHECKOUT")) {
            setGuestCheckout(arguments.getBoolean("IS_GUEST_CHECKOUT", false))
        }

        if (arguments.containsKey("SHOPPING_BAG_VALUE")) {
            shoppingBagValue = arguments.getDouble("SHOPPING_BAG_VALUE")
        }
        firstAddress = arguments.getBoolean("IS_FIRST_ADDRESS", false)
        // Clears the same bundle after reading it, so later reads of arguments find it empty.
        this.arguments?.clear()
    }

    /**
     * Stores the current cart master for showCrossBorderCharges, then starts the load that the
     * countryList observer handles.
     */
    private fun initViewModel() {
        viewModel.cartMasterResponse = sharedPreferencesManager.getCartMaster()
        viewModel.loadCountryList()
    }

    /**
     * A first address notifies the update listener and reports the address as cleared. Otherwise
     * the screen is popped before onAddressSelected receives the same address.
     */
    override fun moveToCheckout() {
        if (firstAddress) {
            isClevertapEnabled()?.let {
                // Name and email are pushed to the analytics profile only while the profile still
                // has an anonymous user name, and only when isClevertapEnabled returns non-null.
                if (IxdaRoUtility.isAnonymousUser(
                        ClevertapAnalytics.getUserName(),
                        sharedPreferencesManager
                    )
                ) {
                    val addressResponse = viewModel.addressResponse
                    ClevertapAnalytics.pushProfileData(
                        PrepareAnalyticsMap.prepareNameEmailProperties(
                            addressResponse?.nameValue,
                            addressResponse?.emailValue
                        )
                    )
                }
            }
            // mobileMissing tells the listener whether the name was anonymous when the form was
            // filled.
            addressUpdateListener?.onAddressUpdated(mobileMissing)
            saveAddressInteractor?.onAddressCleared(viewModel.addressResponse)
        } else {
            requireActivity().supportFragmentManager.popBackStackImmediate()
            saveAddressInteractor?.onAddressSelected(viewModel.addressResponse)
        }
    }

    fun isGuestCheckout() = guestCheckout

    /**
     * Without a cart value (-1.0) the screen is simply popped. Otherwise the address is marked
     * selected and stored as both the view model's and this screen's address, and its country
     * decides between a cross-border check and going straight to checkout.
     */
    fun applyAddress(addressResponse: AddressResponse) {
        if (shoppingBagValue == -1.0) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        } else {
            addressResponse.selected = true
            viewModel.addressResponse = addressResponse
            address = addressResponse
            // Missing ids become 0. Example: countryId "5" and cityId "12" check the country "5"
            // and, if it is cross-border, request charges for city 12 in country 5.
            val countryId = addressResponse.countryId?.toInt() ?: 0
            val cityId = addressResponse.cityId?.toInt() ?: 0
            if (sharedPreferencesManager.isCrossBorderCountry(countryId.toString())) {
                viewModel.checkForCrossBorderCharges(cityId, countryId)
            } else {
                moveToCheckout()
            }
        }
        // Runs after either branch; the saved message is shown through showErrorMessage and
        // skipped when the mobile was marked missing.
        if (!mobileMissing) {
            showErrorMessage(
                sharedPreferencesManager.getPreferenceString(
                    "addressSaved",
                    R.string.address_saved_message
                )
            )
        }
    }

    companion object {
        /**
         * Leaves out the guest flag, so the screen never runs in guest mode; shoppingBagValue
         * defaults to the -1.0 no-cart value.
         */
        fun newInstance(
            address: AddressResponse?,
            isFirstAddress: Boolean,
            shoppingBagValue: Double = -1.0,
        ) = MiddleEastSaveAddressFragment().apply {
            val args = Bundle().apply {
                putParcelable("address", Parcels.wrap(address))
                putBoolean("IS_FIRST_ADDRESS", isFirstAddress)
                putDouble("SHOPPING_BAG_VALUE", shoppingBagValue)
            }
            arguments = args
        }

        /**
         * Writes the same keys as newInstance plus IS_GUEST_CHECKOUT, which loadArguments reads
         * through setGuestCheckout.
         */
        fun newGuestCheckoutInstance(
            address: AddressResponse?,
            isGuestCheckout: Boolean,
            shoppingBagValue: Double,
            isFirstAddress: Boolean,
        ) = MiddleEastSaveAddressFragment().apply {
            val args = Bundle().apply {
                putBoolean("IS_GUEST_CHECKOUT", isGuestCheckout)
                putParcelable("address", Parcels.wrap(address))
                putDouble("SHOPPING_BAG_VALUE", shoppingBagValue)
                putBoolean("IS_FIRST_ADDRESS", isFirstAddress)
            }
            arguments = args
        }
    }

    fun setGuestCheckout(value: Boolean) {
        guestCheckout = value
    }

    fun setSaveAddressInteractor(saveAddressInteractor: SaveAddressFragment.SaveAddressInteractor) {
        this.saveAddressInteractor = saveAddressInteractor
    }

    /**
     * Attaches the host activity as the address update listener; that throws if the activity does
     * not implement the interface.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        attachAddressUpdateListener(activity)
    }

    /**
     * Injection must come before any use of imageLoaderGlide, and arguments are read here so
     * setupFields sees them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiddleEastSaveAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields first, then observers, then data loading; the country list that the load produces
        // goes through the observers registered just before it.
        setupFields()
        observeViewModel()
        initViewModel()
    }

}
