package com.ixdaro.ecommerce.common.data.local

import com.google.gson.Gson
import com.ixdaro.ecommerce.common.response.ResponseAddress
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * What the remote stores keep on the device: the cart, the member's addresses and ids, and the
 * last server error, all in the app's preferences.
 */
class AppLocalDataStore(private val mSharedPreferencesManager: SharedPreferencesManager?, private val gson: Gson?) {

    private val cartUpdates = PublishSubject.create<CartMasterResponse>()

    /** Emits each cart saved through [notifyCartUpdated]. */
    fun cartUpdates(): Observable<CartMasterResponse> = cartUpdates

    fun saveErrorMessage(message: String?) {
        mSharedPreferencesManager?.setString(KEY_ERROR_MESSAGE, message)
    }

    fun getErrorMessage(): String? = mSharedPreferencesManager?.getStringOrNull(KEY_ERROR_MESSAGE)

    fun setServerError(message: String?) = saveErrorMessage(message)

    fun saveSessionError(message: String?) = saveErrorMessage(message)

    fun saveMemberId(memberId: String?) {
        mSharedPreferencesManager?.setString(KEY_MEMBER_ID, memberId)
    }

    fun saveAddress(address: ResponseAddress?) {
        mSharedPreferencesManager?.setString(KEY_ADDRESSES, address?.let { gson?.toJson(it) })
    }

    fun saveCart(cartMaster: CartMasterResponse?) {
        mSharedPreferencesManager?.saveShoppingCart(cartMaster)
    }

    fun saveCartMaster(cartMaster: CartMasterResponse?) = saveCart(cartMaster)

    /** Keeps the cart's id and coupon so the next cart request can name them. */
    fun saveCartDetails(cartMaster: CartMasterResponse?) {
        saveCartId(cartMaster?.data?.cart?.id)
    }

    fun saveCartId(cartId: String?) {
        mSharedPreferencesManager?.setString(KEY_CART_ID, cartId)
    }

    /** The cart's identifier is the "hash" every cart request names when no member is signed in. */
    fun setCartIdentifier(identifier: String?) {
        mSharedPreferencesManager?.hash = identifier
    }

    fun notifyCartUpdated(cartMaster: CartMasterResponse) {
        cartUpdates.onNext(cartMaster)
    }

    companion object {
        const val KEY_ERROR_MESSAGE = "errorMessage"
        const val KEY_MEMBER_ID = "memberId"
        const val KEY_ADDRESSES = "addresses"
        const val KEY_CART_ID = "cartId"
    }
}
