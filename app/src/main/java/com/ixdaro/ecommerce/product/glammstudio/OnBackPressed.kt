package com.ixdaro.ecommerce.product.glammstudio

/** A screen that handles the back key itself; true when the host should go on with its own back. */
interface OnBackPressed {
    fun onBackPressed(): Boolean
}
