/*
 * Identity mapping that returns each string unchanged as a CharSequence.
 */
package com.ixdaro.ecommerce.product.collection

internal object CollectionDetailsFragmentOpenPartnerShipCouponBottomSheetClosure : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
