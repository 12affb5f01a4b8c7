/*
 * Binds an offers widget row with an optional title, a horizontal list of coupons, a page
 * indicator and a see-all link. bind first fits the title and list margins to whether a title
 * exists. Then, when the widget carries offers, it builds an OffersWidgetChildAdapter. That
 * adapter's click callback stores the coupon code in sharedPreferencesManager.appPreference, then
 * copies the code or hands it to basePageInteractor for the shop-now flow. The indicator is tied
 * to the same RecyclerView, and the see-all link opens the offers-for-you screen.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.offers

import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemOffersWidgetBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.offersWidget.OffersWidgetChildAdapter
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.product.offers.OffersFragment
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import java.util.Locale

class OffersWidgetViewHolder(private val binding: ItemOffersWidgetBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        sourceName: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        binding.run {
            val title = item.title
            // Both layout-param objects are read once, changed in whichever visibility branch
            // runs, and then reassigned so the views apply the new margins.
            val paramsCoupons = rvOffers.layoutParams as ConstraintLayout.LayoutParams
            val paramsTitle = txtTitle.layoutParams as ConstraintLayout.LayoutParams
            // With a title, the title gets a 26sdp top margin and the list a 12sdp one. A blank
            // title is hidden with the View.INVISIBLE value passed here, and both top margins drop
            // to 0.
            txtTitle.setVisibleOrGone(!title.isNullOrBlank(), View.INVISIBLE, {
                paramsTitle.topMargin =
                    root.context.resources.getDimension(R.dimen._26sdp).toInt()
                paramsCoupons.topMargin =
                    root.context.resources.getDimension(R.dimen._12sdp).toInt()

                txtTitle.layoutParams = paramsTitle
                rvOffers.layoutParams = paramsCoupons
            }, {
                paramsTitle.topMargin = 0
                paramsCoupons.topMargin = 0

                txtTitle.layoutParams = paramsTitle
                rvOffers.layoutParams = paramsCoupons
            })
            txtTitle.text = IxdaRoUtility.formatTitle(title)
            // Capitalize the first character of the label
            seeAllText.text = sharedPreferencesManager.getStringResolved(
                "viewAll",
                R.string.view_all
            ).replaceFirstChar {
                // For example, "view all" becomes "View all"; a first character that is already
                // upper case is kept as it is.
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
            // When offers is null, none of the steps below run, so this bind sets no adapter,
            // indicator or see-all listener.
            item.offers?.let { offers ->
                val adapter =
                    OffersWidgetChildAdapter(
                        basePageInteractor,
                        imageLoader,
                        sharedPreferencesManager
                    ) { deepLink, couponCode, offerClickAction ->
                        sharedPreferencesManager.appPreference = couponCode
                        // The coupon code is saved before the action is chosen, so actions that
                        // fall to the empty else branch still update appPreference.
                        when (offerClickAction) {
                            OffersFragment.Companion.OfferClickAction.COPY_CODE -> {
                                root.context?.let {
                                    ShareUtil.copyText(it, couponCode)
                                }
                            }
                            OffersFragment.Companion.OfferClickAction.SHOP_NOW -> {
                                basePageInteractor.openOfferWidgetShopNow(couponCode, deepLink)
                            }
                            else -> {}
                        }
                    }
                rvOffers.adapter = adapter
                adapter.submitList(offers)
                // With one offer, the indicator keeps whatever visibility it already had; with two
                // or more, each indicator item is 20sdp wide and the indicator is bound to
                // rvOffers.
                if (offers.size > 1) {
                    llIndicator.run {
                        setItemWidth(root.context.resources.getDimension(R.dimen._20sdp).toInt())
                        bindRecyclerView(rvOffers)
                    }
                    llIndicator.visibility = View.VISIBLE
                }
                // The listener subclasses Debounce and does its work in onDebouncedClick instead
                // of onClick.
                seeAllText.setOnClickListener(object : Debounce(){
                    override fun onDebouncedClick(v: View) {
                        basePageInteractor.navigateToOffersForYou()
                    }
                })
            }
        }
    }
}
