/*
 * Validates address form input, builds an AddressResponse from it and sends it to
 * V2RemoteDataStore; it also loads cities for a pincode. saveAddress runs buildAddress, which
 * reports the first failing check to the view through onError and returns null, or else returns a
 * filled model. saveAddress then takes the edit path when an existing address is given and the
 * create path otherwise. Each request shows loading, runs on the io scheduler, delivers on the
 * main thread and is added to one CompositeDisposable. attach must run before any other call
 * because mView is lateinit, and unsubscribe ends all pending requests.
 */
package com.ixdaro.ecommerce.common.address

import android.content.Context
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.v2.pincode.models.CitiesBasedOnPincodeResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SaveAddressPresenter @Inject constructor(mAppRepository: AppRepository, private val v2RemoteDataStore: V2RemoteDataStore, private val mPrefs: SharedPreferencesManager) : SaveAddressContract.Presenter {

    /**
     * Set only by attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: SaveAddressContract.View

    /**
     * Holds every in-flight request. Once unsubscribe disposes it, any later add disposes the new
     * request at once, so requests made after unsubscribe never deliver.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun unsubscribe() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Checks run in the when order and only the first failure is reported. For example, an empty
     * name with an empty email shows just the name message. Each message is looked up through
     * mPrefs.getStringResolved with a key and a string resource.
     */
    fun buildAddress(
        name: String,
        mobileNumber: String,
        mobileNumberRegEx: String,
        emailId: String,
        address: String,
        landmark: String,
        city: String,
        state: String,
        pincode: String,
        existingAddress: AddressResponse?,
        cpf: String,
        selectedCity: CitiesBasedOnPincodeResponse?,
        selectedAddressType: String,
        isDefault: Boolean,
        uiTemplate: String
    ): AddressResponse? {
        when {
            // isEmpty lets a name of only spaces through to isValidName, while city and state
            // below use isBlank and reject such input.
            name.isEmpty() -> {
                mView.onError(mPrefs.getStringResolved("validationEnterName", R.string.please_enter_your_name))
                return null
            }
            !Validator.isValidName(name) -> {
                mView.onError(mPrefs.getStringResolved("validationValidName", R.string.please_enter_valid_name))
                return null
            }
            mobileNumber.isEmpty() -> {
                mView.onError(mPrefs.getStringResolved("validationEnterMobNo", R.string.please_enter_mobile_number))
                return null
            }
            // A blank regex skips the format check, so any non-empty number passes.
            mobileNumberRegEx.isNotBlank() && !Validator.isValidMobileNumber(mobileNumber, mobileNumberRegEx) -> {
                mView.onError(mPrefs.getStringResolved("validationValidMobNo", R.string.please_enter_valid_mobile_number))
                return null
            }
            emailId.isEmpty() -> {
                mView.onError(mPrefs.getStringResolved("validationEnterEmailId", R.string.please_enter_email_id))
                return null
            }
            !Validator.isValidEmail(emailId) -> {
                mView.onError(mPrefs.getStringResolved("validationValidEmailId", R.string.please_enter_valid_email_id))
                return null
            }
            // A blank city or state reports the pincode message, not a city or state one.
            city.isBlank() -> {
                mView.onError(mPrefs.getStringResolved("validationValidPincode", R.string.please_enter_pincode))
                return null
            }
            state.isBlank() -> {
                mView.onError(mPrefs.getStringResolved("validationValidPincode", R.string.please_enter_pincode))
                return null
            }
            // Brazil-only checks, keyed on the build name "prod"
            "prod".equals("brazil", true) && cpf.isEmpty() && !Validator.isValidCpf(cpf) -> {
                mView.onError(mPrefs.getStringResolved("PLEASE_ENTER_CPF_NUMBER", R.string.please_enter_cpf_number))
                return null
            }
            "prod".equals("brazil", true) && !Validator.isValidPincode(pincode) -> {
                mView.onError(mPrefs.getStringResolved("validationValidPincode", R.string.please_enter_pincode))
                return null
            }
            // Address and pincode emptiness are checked only after contact, city and state pass,
            // so their messages appear last.
            address.isEmpty() -> {
                mView.onError(mPrefs.getStringResolved("validationValidAddress", R.string.please_enter_address))
                return null
            }
            pincode.isEmpty() -> {
                mView.onError(mPrefs.getStringResolved("validationValidPincode", R.string.please_enter_pincode))
                return null
            }
            else -> {
                val addressRequestModel = AddressResponse()
                // Only an edited address carries its id; a new one leaves id as constructed.
                if (existingAddress != null) {
                    addressRequestModel.id = existingAddress.idValue
                }
                // Flat number and society name are always sent empty; the free-text street address
                // goes in location instead.
                addressRequestModel.flatNumber = ""
                addressRequestModel.societyName = ""
                addressRequestModel.landmark = landmark
                addressRequestModel.zipcode = pincode
                addressRequestModel.phoneNumber = mobileNumber
                addressRequestModel.name = name
                addressRequestModel.email = emailId
                addressRequestModel.cityName = if (city.isNotEmpty()) city else null
                addressRequestModel.stateName = if (state.isNotEmpty()) state else null
                // Without a chosen city, the city, state and country ids and countryName stay as
                // AddressResponse sets them.
                if (selectedCity != null) {
                    addressRequestModel.cityId = selectedCity.cityId
                    addressRequestModel.countryId = selectedCity.countryId
                    addressRequestModel.stateId = selectedCity.stateId
                    addressRequestModel.countryName = selectedCity.countryLabel
                }
                // Sent as the string "true" or "false".
                addressRequestModel.defaultFlag = isDefault.toString()
                addressRequestModel.location = address
                addressRequestModel.addressNickName = selectedAddressType
                addressRequestModel.uiTemplate = uiTemplate
                return addressRequestModel
            }
        }
    }

    /**
     * A null model means buildAddress already showed the error, so nothing is sent. A non-null
     * existingAddress picks updateAddress, otherwise createAddress, and that choice also decides
     * which analytics events fire.
     */
    override fun saveAddress(
        name: String,
        mobileNumber: String,
        mobileNumberRegEx: String,
        emailId: String,
        address: String,
        landmark: String,
        city: String,
        state: String,
        pincode: String,
        existingAddress: AddressResponse?,
        cpf: String,
        cityName: CitiesBasedOnPincodeResponse?,
        selectedAddressType: String,
        isDefault: Boolean,
        uiTemplate: String
    ) {
        val addressRequestModel = buildAddress(
            name,
            mobileNumber,
            mobileNumberRegEx,
            emailId,
            address,
            landmark,
            city,
            state,
            pincode,
            existingAddress,
            cpf,
            cityName,
            selectedAddressType,
            isDefault,
            uiTemplate
        )
        if (addressRequestModel != null) {
            if (existingAddress != null) {
                updateAddress(addressRequestModel)
            } else {
                createAddress(addressRequestModel)
            }
        }
    }

    /**
     * Both subscribe callbacks run on the main thread, and the network call runs on io wherever
     * subscribeOn sits in the chain.
     */
    private fun createAddress(addressRequestModel: AddressResponse) {
        mView.showLoading()
        compositeDisposable.add(
            v2RemoteDataStore.updateAddress(addressRequestModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                mView.hideLoading()
                // Unlike updateAddress, the view gets the server's returned data, cast to
                // AddressResponse, not the request model.
                mView.onAddressSaved(it.data as AddressResponse)
                AdobeAnalytics.trackAddAddressSuccess()
            }, {
                // Errors go to NetworkUtil.handleError together with the view; hideLoading is not
                // called directly on this path.
                NetworkUtil.handleError(it, mView, "createAddress", mPrefs.getConsumerId())
                AdobeAnalytics.trackAddAddressFailure()
            })
        )
    }

    private fun updateAddress(address: AddressResponse) {
        mView.showLoading()
        compositeDisposable.add(
            v2RemoteDataStore.updateAddress(address)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                mView.hideLoading()
                // The view receives the request model itself rather than anything from the
                // response.
                mView.onAddressSaved(address)
                AdobeAnalytics.trackEditAddressSuccess()
            }, {
                NetworkUtil.handleError(it, mView, "updateAddress", mPrefs.getConsumerId())
                AdobeAnalytics.trackEditAddressFailure()
            })
        )
    }

    fun attach(mView: SaveAddressContract.View, mContext: Context) {
        this.mView = mView
    }

    override fun onPincodeChanged(pincode: String) {

    }

    override fun fetchCitiesByPincode(pincode: String) {
        mView.showLoading()
        // toInt() runs here, after showLoading. Non-digit input throws NumberFormatException
        // before any request is made, and leading zeros are dropped, so "01310" is sent as 1310.
        compositeDisposable.add(
            v2RemoteDataStore.getCitiesByPincode(pincode.toInt())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                mView.hideLoading()
                mView.onCitiesLoaded(it)
            }, {
                NetworkUtil.handleError(it, mView, "createAddress", mPrefs.getConsumerId())
                AdobeAnalytics.trackAddAddressFailure()
            })
        )
    }
}
