package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse

/**
 * The checkout screen's default-address lookup: the view hears whether the member has one.
 */
interface CheckoutFragmentContract {

    interface View : BaseView<Presenter> {
        fun onNoDefaultAddress()

        fun onDefaultAddressFound()

        fun setDefaultAddress(address: AddressResponse)
    }

    interface Presenter : BasePresenter
}
