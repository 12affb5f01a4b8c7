/*
 * Applies a typed promo code to the cart and reports the outcome to the view and to several
 * analytics sinks. applyPromoCode starts a GetCartUseCase call and maps the result to a cart. On
 * success it sends coupon events to WebEngage, Clevertap, Firebase and Adobe, then hands the cart
 * and the applied promo to the view. On failure, handlePromoCodeError either offers a matching
 * available coupon through the redeem dialog or logs failure events and passes the error on. The
 * view must be attached with setView first, and every subscription goes into one
 * CompositeDisposable that dispose clears.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Built by injection and acts as the presenter side of PromoCodeScreenContract.
 */
class PromoCodePresenter @Inject constructor(
    val mPrefs: SharedPreferencesManager,
    val getCartUseCase: GetCartUseCase,
    private val firebase: Firebase
) : PromoCodeScreenContract.Presenter  {
    /**
     * Holds every applyPromoCode subscription so dispose can cancel them together; once disposed,
     * RxJava disposes any later addition at once, so dispose should be the last call.
     */
    private val disposables = CompositeDisposable()
    /**
     * Nullable so the screen can detach; every UI call goes through a safe call, so with no view
     * the analytics still run but nothing is shown.
     */
    private var view: PromoCodeScreenContract.View?=null
    fun applyPromoCode(promoCode: String, availableCoupons: List<Coupon>){
        // Without a stored hash the whole call is skipped: no loading indicator, no request and no
        // callback to the view.
        mPrefs.hash?.let{
            view?.showLoading()
            disposables.add(getCartUseCase.applyCoupon(promoCode,true,false)
                .map(getCartUseCase.createCartMapper(true))
                .subscribe({
                    // Read from preferences when the call succeeds; it is 0 when no promo or no
                    // discount is stored.
                    val discount = mPrefs.appliedPromoCode?.userDiscount?:0
                    val properties = PrepareAnalyticsMap.prepareCouponProperties("Coupon", promoCode, discount,
                        true, true).toMutableMap()

                    WebEngageAnalytics.trackOfferApplied(properties)
                    // WebEngage gets the map with "Currency". It is removed afterwards and
                    // Clevertap gets the trimmed map, only when isClevertapEnabled() is non-null.
                    isClevertapEnabled()?.let {
                        properties.remove("Currency")
                        ClevertapAnalytics.trackOfferApplied(properties)
                    }

                    firebase.logOfferApplied("Coupon", promoCode, discount, true, true)

                    val cartOrderItem = mPrefs.shoppingCartMaster
                    // Empty string when cart data is missing; otherwise the cart is turned into
                    // one string together with the promo product.
                    val products = if (cartOrderItem?.data == null) "" else CheckoutCartProductsModel.buildCartString(cartOrderItem.data!!, mPrefs.promoCodeProduct)
                    val hasFreeProduct = cartOrderItem?.data?.hasFreeProductDiscount()
                    // Counts cart products plus one for a separate promo product, e.g. 3 cart
                    // products and a promo product give 4; a missing cart counts as 0.
                    var totalProducts = cartOrderItem?.data?.cart?.countAllProducts()?:0
                    if(mPrefs.promoCodeProduct != null){
                        totalProducts++
                    }
                    // Each Adobe amount falls back to the text "0" when the data it needs is
                    // absent, so the event gets a value for every field.
                    val netPayable = if (cartOrderItem?.data != null) AdobeAnalytics.getCartTotalPaid(cartOrderItem.data!!).toString() else "0"
                    val revenue = if (cartOrderItem?.data?.cart != null) AdobeAnalytics.getCartTotalPrice(cartOrderItem.data!!.cart!!, mPrefs).toString() else "0"
                    val mrp = if (cartOrderItem?.data?.cart != null) AdobeAnalytics.getCartProductsMrp(cartOrderItem.data!!.cart!!).toString() else "0"
                    val discountAmt = if (cartOrderItem?.data != null) AdobeAnalytics.calculateDiscountAmount(cartOrderItem.data!!).toString() else "0"

                    val isOutOfStock = cartOrderItem?.data?.cart?.let {
                        AdobeAnalytics.getOfferAvailable(it)
                    }

                    // gwp becomes the text "null" when cart data is missing, and cartStockStatus
                    // defaults to true when there is no cart to check.
                    val eventProperties1 = CheckoutCartProductsModel(products,
                        coupon = promoCode, netPayable = netPayable, gwp = hasFreeProduct.toString(),
                        discountAmount = discountAmt,
                        numberOfItems = totalProducts.toString(), gmv = revenue, mrp = mrp,
                        glammPoints = mPrefs.appliedGlammPoints.toString(),
                        cartStockStatus = isOutOfStock?:true)
                    AdobeAnalytics.trackCartProducts(eventProperties1)
                    view?.hideLoading()
                    // The view gets the mapped cart from the use case plus the promo stored in
                    // preferences.
                    view?.onDiscountResult(true, it, response = mPrefs.appliedPromoCode)
                },{
                    handlePromoCodeError(availableCoupons, promoCode, it)
                }))
        }
    }

    /**
     * Runs only from the failure branch of applyPromoCode, and both of its branches hide the
     * loading indicator.
     */
    private fun handlePromoCodeError(
        availableCoupons: List<Coupon>,
        promoCode: String,
        it: Throwable
    ) {
        // Collects the available coupons whose discount code equals the typed code, ignoring case,
        // e.g. typing "save10" matches a coupon coded "SAVE10"; a coupon without a code is
        // compared as an empty string.
        val suggestingCoupons: MutableList<Coupon> = arrayListOf()
        availableCoupons.forEach {
            if ((it.rewardDetails?.discountCode ?: "").equals(promoCode, ignoreCase = true)
            ) {
                suggestingCoupons.add(it)
            }
        }
        // A match means the code is one the user can redeem, so the first match opens the redeem
        // dialog and no failure analytics are sent.
        if (suggestingCoupons.isNotEmpty()) {
            view?.hideLoading()
            view?.openRedeemCouponDialog(suggestingCoupons.first())
        } else {
            Logger.d("error for promoCode : $it")
            val properties = PrepareAnalyticsMap.prepareCouponProperties("Coupon", promoCode, 0,
                false, false).toMutableMap()
            // Same WebEngage and Clevertap split as on success, but with a zero discount and both
            // flags false.
            WebEngageAnalytics.trackOfferApplied(properties)
            isClevertapEnabled()?.let {
                properties.remove("Currency")
                ClevertapAnalytics.trackOfferApplied(properties)
            }

            // Computed once and reused for the failure event and for the error handling given to
            // the view.
            val errorMessage = NetworkUtil.getErrorMessage(it)
            val failedProperties = PrepareAnalyticsMap.prepareCouponErrorProperties(mPrefs.shoppingCartMaster, promoCode,
                errorMessage,true,mPrefs.promoCodeProduct).toMutableMap()
            WebEngageAnalytics.trackCouponApplicationFailed(failedProperties)
            // Clevertap's copy drops Currency and has its cart items replaced; this runs after
            // WebEngage has already received the full map.
            isClevertapEnabled()?.let {
                failedProperties.remove("Currency")
                PrepareAnalyticsMap.replaceCartItems(failedProperties,mPrefs.shoppingCartMaster?.data?.cart,mPrefs.promoCodeProduct,true)
                ClevertapAnalytics.trackCouponApplicationFailed(failedProperties)
            }
            firebase.logOfferApplied("Coupon", promoCode, 0, false, false)

            view?.hideLoading()
            // onDiscountResult gets the Throwable in its cart argument here; handleError then runs
            // with the view, user id and message.
            view?.onDiscountResult(false, cart = it)
            view?.let { view -> NetworkUtil.handleError(it,view,"apply promo",mPrefs.user?.id,errorMessage) }
        }
    }

    /**
     * Pass null to detach; a view attached after a request starts still receives that request's
     * result.
     */
    fun setView(view: PromoCodeScreenContract.View?){
        this.view = view
    }

    /**
     * Cancels pending apply requests so their callbacks no longer reach the view.
     */
    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
