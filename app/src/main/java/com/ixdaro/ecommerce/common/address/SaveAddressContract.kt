package com.ixdaro.ecommerce.common.address

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.pincode.models.CitiesBasedOnPincodeResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

/**
 * The address form and its presenter: checks the fields, saves the address and looks up the
 * cities of a pincode.
 */
interface SaveAddressContract {

    interface View : BaseView<Presenter> {
        fun showLoading() {}

        /** A field failed its check; the message says which. */
        fun onError(error: String)

        fun onCitiesLoaded(cityList: List<CitiesBasedOnPincodeResponse>)

        fun onAddressSaved(addressResponse: AddressResponse)
    }

    interface Presenter : BasePresenter {
        fun saveAddress(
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
        )

        fun onPincodeChanged(pincode: String)

        fun fetchCitiesByPincode(pincode: String)
    }
}
