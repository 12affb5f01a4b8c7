package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse

/**
 * The promo code screen and the presenter that applies a typed code to the bag.
 */
interface PromoCodeScreenContract {

    interface View : BaseView<Presenter> {
        fun showLoading() {}

        /**
         * The result of applying a code: the bag's items on success, the error on failure
         * (named cart by the screen).
         */
        fun onDiscountResult(
            success: Boolean,
            products: List<CartItemNew>? = null,
            cart: Throwable? = null,
            response: UserSpecificDiscountResponse? = null,
        )

        /** A reward coupon to redeem, also offered when a rejected code matches one. */
        fun openRedeemCouponDialog(coupon: Coupon)
    }

    interface Presenter : BasePresenter {
        fun dispose()
    }
}
