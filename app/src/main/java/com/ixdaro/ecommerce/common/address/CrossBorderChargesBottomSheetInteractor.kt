package com.ixdaro.ecommerce.common.address

/**
 * The screen behind the cross-border charges sheet. Proceeding goes on to checkout from the
 * address form, or settles the chosen address in the address list; each screen overrides its own.
 */
interface CrossBorderChargesBottomSheetInteractor {
    fun onProceedClicked() {
        moveToCheckout()
        onAddressRefresh()
    }

    fun moveToCheckout() {}

    fun onAddressRefresh() {}
}
