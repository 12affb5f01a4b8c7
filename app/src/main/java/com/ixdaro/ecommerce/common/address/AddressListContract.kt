package com.ixdaro.ecommerce.common.address

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

/**
 * The saved-address list and its presenter: load, delete, and load the bag for the chosen
 * address. A view hears only what it overrides; the rest does nothing.
 */
interface AddressListContract {

    interface View : BaseView<Presenter> {
        fun showLoading() {}

        fun showAddresses(venueAddressResponses: List<AddressResponse>)

        fun onAddressDeleted(addressResponse: AddressResponse)

        fun showMessage(message: String)

        fun showErrorMessage(message: String)

        fun showErrorSnackbar(error: String)

        fun handleBackPress()

        fun onDataRefresh()

        fun onAddressSaved(addressResponse: AddressResponse?) {}

        fun onAddressUpdated(isUpdated: Boolean, addressAmount: Double) {}

        /** The bag loaded for the chosen address, which the screen goes on with. */
        fun notifyAddressChanged(address: AddressResponse?) {}

        /** The bag can't be sent to the chosen address as it is: charges to show. */
        fun onCrossBorderChargesRequested(shouldShowShipmentDetails: Boolean, penalty: Double) {}
    }

    interface Presenter : BasePresenter {
        fun onDestroy()

        fun loadAddresses(consumerId: String, isB2b: Boolean)

        fun deleteAddress(addressResponse: AddressResponse)

        fun loadCartForAddress(addressResponse: AddressResponse?, cityId: Int, isB2B: Int)
    }
}
