/*
 * Names the screens and flows that can open the mini product page. It is a Parcelable enum, so a
 * value can travel in a Bundle, and @Keep stops shrinking from removing it.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
enum class MiniPDPCalledFrom : Parcelable {
    WIDGET, COLLECTION, COMMUNITY, SIGNUP_CAMPAIGN,BUCKET_UPSELL_PRODUCT,
    CHANGE_SHADE_FLOW, BLOG,DS_UPSELL_PRODUCT,SEARCH,PRODUCT_LISTING_PAGE,
    UPSELL_NORMAL_COMBO_PRODUCT, CONTEST_LANDING, CONTEST_REWARDS
}
