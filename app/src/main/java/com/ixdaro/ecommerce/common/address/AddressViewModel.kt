/*
 * Runs an address form: it loads country and city lists, checks the cart to decide between a
 * cross-border charge flag and a notice, and turns form input into an AddressResponse that the
 * repository saves. Each network method raises the shared loading flag and hands the disposables
 * to AddressRepository. On success it clears the flag and posts data to a LiveData the screen
 * observes, while errors go to handleErrorWithFlow. Each LiveData is backed by a mutable field
 * kept internal, so other code in the module, such as the state-list callback, can post to it.
 * Validation failures reach the screen only through errorMessage.
 */
package com.ixdaro.ecommerce.common.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.response.address.CityResponse
import com.ixdaro.ecommerce.common.response.address.StateResponse
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.isScExist
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import javax.inject.Inject

class AddressViewModel @Inject constructor(
        private val repository: AddressRepository,
        internal val mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    /**
     * Read by checkForCrossBorderCharges for the charge decision, but nothing in this class
     * assigns it, so the caller sets it before that check or isScExist receives null.
     */
    var cartMasterResponse: CartMasterResponse? = null
    var addressResponse: AddressResponse? = null
    var selectedIndex = -1
    /**
     * No method here assigns these lateinit fields, and reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCity : CityResponse
    lateinit var selectedCountry : CountryAndLanguageResponseItem
    lateinit var selectedISDCodeCountryData : CountryAndLanguageResponseItem

    fun setStateIndex(index: Int) {
    }

    fun setCityIndex(index: Int) {
    }

    /**
     * Each pair exposes a read-only LiveData while the internal mutable side stays writable from
     * the module, as the state-list callback does for stateListMutable.
     */
    internal val countryListMutable = MutableLiveData<List<CountryAndLanguageResponseItem>>()
    val countryList: LiveData<List<CountryAndLanguageResponseItem>> = countryListMutable

    internal val stateListMutable = MutableLiveData<List<StateResponse>>()
    val stateList: LiveData<List<StateResponse>> = stateListMutable

    internal val cityListMutable = MutableLiveData<List<CityResponse>>()
    val cityList: LiveData<List<CityResponse>> = cityListMutable

    /**
     * Private, so validateAndBuildAddress is the only writer.
     */
    private val errorMessageMutable = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageMutable

    internal val savedAddressMutable = MutableLiveData<AddressResponse>()
    val savedAddress: LiveData<AddressResponse> = savedAddressMutable

    internal val updatedAddressMutable = MutableLiveData<AddressResponse>()
    val updatedAddress: LiveData<AddressResponse> = updatedAddressMutable

    internal val crossBorderChargesMutable = MutableLiveData<Boolean>()
    val crossBorderCharges: LiveData<Boolean> = crossBorderChargesMutable

    internal val showNoticeMutable = MutableLiveData<Boolean>()
    val showNotice: LiveData<Boolean> = showNoticeMutable


    /**
     * The fetched cart only gates whether anything is posted, which happens only when its items
     * list is non-null. The choice of which LiveData to post comes from the stored
     * cartMasterResponse and the preferences, not from the fetched cart.
     */
    fun checkForCrossBorderCharges(cartId: Int, countryId: Int) {
        loadingRelay.accept(LoadingViewState(true))
        repository.getCart(cartId, disposables) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(false))
                    it.data?.let { cart ->
                        if (cart.data?.cart?.items != null) {
                            // Luxury domestic/international customers always get the notice
                            if (mPrefs.isLuxDomIntCustomer().not()) {
                                // The second element of the pair from isScExist decides: true sets
                                // crossBorderCharges, false falls back to the notice, and neither
                                // LiveData is ever posted false here.
                                if (cartMasterResponse.isScExist(mPrefs).second) {
                                    crossBorderChargesMutable.value = true
                                } else {
                                    showNoticeMutable.value = true
                                }
                            } else {
                                showNoticeMutable.value = true
                            }
                        }
                    }
                }
                Result.Status.ERROR -> {
                    handleErrorWithFlow(it.throwable ?: Throwable(it.message))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Both ids are optional and passed through unchanged, country first, to getCities. A success
     * with null data clears loading but leaves the previous city list in place.
     */
    fun loadCityList(stateId: Int? = null, countryId: Int? = null) {
        loadingRelay.accept(LoadingViewState(true))
        repository.getCities(countryId, stateId, disposables) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(false))
                    it.data?.let { cities ->
                        cityListMutable.value = cities
                    }
                }
                Result.Status.ERROR -> {
                    handleErrorWithFlow(it.throwable ?: Throwable(it.message))
                }
                else -> {
                }
            }
        }
    }

    fun loadCountryList() {
        loadingRelay.accept(LoadingViewState(true))
        repository.getCountries(disposables) {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    loadingRelay.accept(LoadingViewState(false))
                    it.data?.let { countries ->
                        countryListMutable.value = countries.filterNotNull()
                    }
                }
                Result.Status.ERROR -> {
                    handleErrorWithFlow(it.throwable ?: Throwable(it.message))
                }
                else -> {
                }
            }
        }
    }

    /**
     * A null or blank idValue sends the address through fetchAddressProduct and publishes to
     * savedAddress. Any other value goes through saveAddress and publishes to updatedAddress, so
     * observers learn which path ran from the LiveData that fires.
     */
    fun saveOrUpdateAddress(addressResponse: AddressResponse) {
        loadingRelay.accept(LoadingViewState(true))
        if (addressResponse.idValue.isNullOrBlank()) {
            repository.fetchAddressProduct(addressResponse, disposables) { it ->
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        loadingRelay.accept(LoadingViewState(false))
                        it.data?.let {
                            savedAddressMutable.value = it
                        }
                    }
                    Result.Status.ERROR -> {
                        handleErrorWithFlow(it.throwable ?: Throwable(it.message))
                    }
                    else -> {
                    }
                }
            }
        } else {
            repository.saveAddress(addressResponse, disposables) { it ->
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        loadingRelay.accept(LoadingViewState(false))
                        it.data?.let {
                            updatedAddressMutable.value = it
                        }
                    }
                    Result.Status.ERROR -> {
                        handleErrorWithFlow(it.throwable ?: Throwable(it.message))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Checks run top to bottom and the first failure wins: it posts one resolved message and
     * returns null, and a valid address comes back only if every check passes. For example, with
     * both name and email empty, only the enter-name message is shown.
     */
    fun validateAndBuildAddress(
        id: String?,
        name: String,
        countryISDCode: String,
        mobileNumber: String,
        mobileNumberRegEx: String,
        emailId: String,
        countryId: Int,
        countryName: String,
        cityId: Int,
        cityName: String,
        apartment: String,
        area: String,
        address: String,
        typeOfAddress: String,
        defaultAddressPlace: Boolean
    ): AddressResponse? {
        return when {
            name.isEmpty() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationEnterName", R.string.please_enter_your_name)
                null
            }
            !Validator.isValidName(name) -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidName", R.string.please_enter_valid_name)
                null
            }
            countryISDCode.isEmpty() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidISDCode", R.string.please_select_country_isd_code)
                null
            }
            mobileNumber.isEmpty() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationEnterMobNo", R.string.please_enter_mobile_number)
                null
            }
            // A blank regex skips the format check, so with regex "" any non-empty number passes.
            mobileNumberRegEx.isNotBlank() && !Validator.isValidMobileNumber(mobileNumber, mobileNumberRegEx) -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidMobNo", R.string.please_enter_valid_mobile_number)
                null
            }
            emailId.isEmpty() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationEnterEmailId", R.string.please_enter_email_id)
                null
            }
            !Validator.isValidEmail(emailId) -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidEmailId", R.string.please_enter_valid_email_id)
                null
            }
            // An id of 0 counts as no selection, and a country needs both a non-zero id and a
            // non-blank name; the city checks below follow the same rule.
            countryId == 0 -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidCountry", R.string.please_select_country)
                null
            }
            countryName.isBlank() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidCountry", R.string.please_select_country)
                null
            }
            cityId == 0 -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidCity", R.string.please_select_city)
                null
            }
            cityName.isBlank() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidCity", R.string.please_select_city)
                null
            }
            apartment.isBlank() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationEnterApartment", R.string.please_enter_apartment)
                null
            }
            area.isBlank() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationEnterArea", R.string.please_enter_area)
                null
            }
            // This uses isEmpty, not isBlank as for apartment and area, so an address of only
            // spaces such as "   " passes.
            address.isEmpty() -> {
                errorMessageMutable.value = mPrefs.getStringResolved("validationValidAddress", R.string.please_enter_address)
                null
            }
            else -> {
                buildAddressResponse(id, name, countryISDCode, mobileNumber, emailId, countryId, countryName, cityId, cityName, apartment, area, address, typeOfAddress, defaultAddressPlace)
            }
        }
    }

    private fun buildAddressResponse(id: String?, name: String, countryISDCode: String, mobileNumber: String, emailId: String, countryId: Int, countryName: String, cityId: Int, cityName: String, apartment: String, area: String, address: String, typeOfAddress: String, defaultAddressPlace: Boolean): AddressResponse {
        // Numeric ids are stored as strings, for example countryId 5 becomes "5".
        return AddressResponse().apply {
            // A null id leaves the id field at its default on a fresh AddressResponse.
            id?.let {
                this.id = it
            }
            this.name = name
            countryCode = countryISDCode
            phoneNumber = mobileNumber
            email = emailId
            this.countryId = countryId.toString()
            this.countryName = countryName
            this.cityId = cityId.toString()
            this.cityName = cityName
            this.apartment = apartment
            this.area = area
            this.address = address
            this.addressNickName = typeOfAddress
            // The boolean is stored as the text "true" or "false".
            this.defaultFlag = defaultAddressPlace.toString()
        }
    }

}
