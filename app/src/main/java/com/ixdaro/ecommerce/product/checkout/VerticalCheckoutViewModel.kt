/*
 * Backs the checkout screen with address selection, pincode serviceability and checkout analytics.
 * Addresses come from the repository or from selectAddress, and both paths are published through
 * addressLiveData. fetchCart calls the repository for the address's zipcode and city, then posts
 * whether that succeeded to serviceableStatus. The cart amounts are filled in only by
 * updateAmounts, which runs inside sendCheckoutAnalytics using the cart cached in
 * SharedPreferencesManager. onCleared releases the repository's subscriptions.
 */
package com.ixdaro.ecommerce.product.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.v2.cart.models.CartDataResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerticalCheckoutViewModel @Inject constructor(
    private val verticalCheckoutRepository: VerticalCheckoutRepository,
    private val mPrefs: SharedPreferencesManager,
    private var firebaseRemoteConfig: FirebaseRemoteConfig,
    getCartUseCase: GetCartUseCase
): ViewModel(){

    private val disposable = CompositeDisposable()
    private var selectedAddress: AddressResponse? = null
    private var pincodeServiceable: Boolean? = null // if pincode is serviceable or not

    /**
     * Amounts in rupees, recomputed from the cached cart on each sendCheckoutAnalytics call and
     * read only by that method.
     */
    private var cartTotal = 0.0
    private var couponDiscount = 0.0
    private var cartDiscount = 0.0
    private var glammPointDiscount = 0.0
    private var grandTotal = 0.0

    private val serviceableLiveData = MutableLiveData<Boolean>()
    val serviceableStatus : LiveData<Boolean>
        get() = serviceableLiveData

    /**
     * Starts in the loading state, so observers see loading before any address arrives.
     */
    private var addressLiveData: MutableLiveData<Result<AddressResponse?>> = MutableLiveData(
        Result.loading())

    val addressResult: LiveData<Result<AddressResponse?>>
        get() = addressLiveData


    /**
     * Null until an address has been loaded successfully or selected.
     */
    val selectedAddressValue : String? get() {
        return selectedAddress?.id
    }
    /**
     * Null when no cart is cached in preferences.
     */
    val cartSummaryText: String? get() {
        return mPrefs.shoppingCartMaster?.cartData?.getExpectedDeliveryDate(mPrefs, firebaseRemoteConfig.getExpectedDeliveryDate())
    }
    /**
     * Cart total and shipping are converted from paise, and the points discount is subtracted as
     * returned. For example, with converted values cart 500.0, shipping 49.0, coupon 100.0, glamm
     * points 20.0 and getPointsDiscountAmount 0.0, the trace is grandTotal = 500.0 + 49.0 - 100.0
     * - 20.0 - 0.0 = 429.0.
     */
    private fun updateAmounts(response: CartDataResponse) {
        cartTotal = if (response.cart?.total != null) IxdaRoUtility.paiseToRupees(response.cart?.total ?: 0) else 0.0
        cartDiscount = if (response.shippingCharges != null) IxdaRoUtility.paiseToRupees(response.shippingCharges ?: 0) else 0.0
        couponDiscount = getDiscountAmount(CheckoutFragmentPresenter.DiscountType.COUPON)
        glammPointDiscount = getDiscountAmount(CheckoutFragmentPresenter.DiscountType.GLAMMPOINT)
        val tax = if (response.tax != null) response.tax ?: 0.0 else 0.0
        grandTotal = cartTotal +
                cartDiscount -
                couponDiscount -
                glammPointDiscount -
                response.getPointsDiscountAmount()

    }
    /**
     * The coupon discount is the applied promo code's userDiscount, or 0.0 when no code is
     * applied. The glamm point discount is the applied points multiplied by
     * App.getGlammPointValue(), then converted from paise.
     */
    private fun getDiscountAmount(discountType: CheckoutFragmentPresenter.DiscountType): Double {
        return when (discountType) {
            CheckoutFragmentPresenter.DiscountType.COUPON -> {
                if (mPrefs.appliedPromoCode != null) IxdaRoUtility.paiseToRupees(mPrefs.appliedPromoCode!!.userDiscount ?: 0)
                else 0.0
            }
            CheckoutFragmentPresenter.DiscountType.GLAMMPOINT -> {
                IxdaRoUtility
                    .paiseToRupees(mPrefs.appliedGlammPoints * App.getGlammPointValue())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        verticalCheckoutRepository.dispose()
    }


    /**
     * No request is made when zipcode is null, or when both zipcode and cityId are blank. A null
     * cityId is sent as 0, and any non-success Result publishes false. This updates
     * serviceableStatus only; pincodeServiceable changes only through setPincodeServiceable.
     */
    fun fetchCart(address: AddressResponse) {
        val zipcode = address.zipcodeText ?: return
        if (zipcode.isBlank() && address.cityId.isNullOrBlank()) return

        viewModelScope.launch(Dispatchers.Main) {
            val result = verticalCheckoutRepository.getCartForPincode(zipcode, address.cityId?.toInt() ?: 0)
            serviceableLiveData.value = result.status == Result.Status.SUCCESS
        }
    }

    /**
     * Reuses the current selection only after setPincodeServiceable(true) and once an address is
     * held; otherwise it fetches the default address. Only a successful result replaces
     * selectedAddress, so an error keeps the earlier choice. The returned LiveData is the same one
     * exposed as addressResult.
     */
    fun fetchDefaultAddress(): LiveData<Result<AddressResponse?>> {
        addressLiveData.value = Result.loading()
        viewModelScope.launch(Dispatchers.Main) {
            val address = if (pincodeServiceable == true && selectedAddress != null ) {
                 Result.success(selectedAddress)
            } else {
                verticalCheckoutRepository.getDefaultAddress()
            }
            if (address.status == Result.Status.SUCCESS) {
                selectedAddress = address.data
            }
            addressLiveData.value = address
        }
        return addressResult
    }
    /**
     * Publishes a success at once without checking the address's serviceability.
     */
    fun selectAddress(addressResponse: AddressResponse) {
        selectedAddress = addressResponse
        addressLiveData.value = Result.success(addressResponse)
    }
    fun setPincodeServiceable(serviceable : Boolean) {
        pincodeServiceable = serviceable
    }

    /**
     * Does nothing without a cached cart, and tracks only when the cart has more than zero
     * products. The amounts are refreshed before that check either way. Here productIds carries
     * the product count, and discountAmount is the applied glamm points plus the computed user
     * discount. A missing coupon code is sent as "NA", and an unset pincodeServiceable is sent as
     * false.
     */
    fun sendCheckoutAnalytics() {
        val cartData = mPrefs.shoppingCartMaster?.cartData
        cartData?.let { response ->
            updateAmounts(response)
            if (response.cart != null && (response.cart!!.productCount ?: 0) > 0) {
                val tag = response.getProductTag()
                val productIds = response.cart?.productCount ?: 0
                val discountAmount = (response.appliedGlammPoints ?: 0.0) +
                        (response.userSpecificDiscount?.computeUserDiscount() ?: 0.0)
                val cartItems = CheckoutCartProductsModel.buildCartString(response)
                val anyDiscount = if (response.hasDiscounts()) "yes" else "no"
                AdobeAnalytics.trackCheckout(
                    cartItems,
                    anyDiscount,
                    discountAmount.toString(),
                    productIds.toString(),
                    IxdaRoUtility.paiseToRupees(response.cart?.discount ?: 0).toString(),
                    tag,
                    mPrefs.appliedGlammPoints.toString(),
                    grandTotal.toString(),
                    cartTotal.toString(),
                    response.userSpecificDiscount?.couponCode ?: "NA",
                    pincodeServiceable ?: false
                )
            }
        }
    }
}
