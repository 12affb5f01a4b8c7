/*
 * Fills one offer card from an ActiveOffersResponse and sizes its shop-now button. bind loads the
 * image, title, description and promo text, and wires the shop-now click to report the deep link
 * and coupon code with SHOP_NOW. With no coupon code, the button is posted to take the container's
 * width after layout. With a coupon code, isShopNowExpanded chooses full width or zero width at
 * once.
 */
package com.ixdaro.ecommerce.newwidget.offersWidget

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemOfferItemBinding
import com.ixdaro.ecommerce.product.offers.OffersFragment
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class OffersWidgetChildViewHolder(val binding: ItemOfferItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun postMatchButtonWidth() {
        binding.btnOfferShopNow.matchButtonWidth(binding.flOfferOrShop)
    }

    private fun onShopNowClick(
        onOfferClick: (
            deepLink: String,
            offerId: String,
            offerClickAction: OffersFragment.Companion.OfferClickAction,
        ) -> Unit,
        offersItem: ActiveOffersResponse?,
        it: View,
    ) {
        onOfferClick(
            offersItem?.deepLink ?: "",
            offersItem?.couponCode ?: "",
            OffersFragment.Companion.OfferClickAction.SHOP_NOW
        )
    }

    private fun updateShopNowButton(
        button: Button,
        layout: FrameLayout,
        offersItem: ActiveOffersResponse?
    ) {
        // A null item and a null or false flag all count as not expanded, so in each of those
        // cases the button collapses to width 0.
        val isEnlarged = offersItem?.isShopNowExpanded == true
        if (isEnlarged) {
            button.matchButtonWidth(layout)
        } else {
            button.collapseButtonWidth()
        }
    }

    private fun Button.matchButtonWidth(view: FrameLayout) {
        // Reassigning layoutParams, rather than only editing the width field, makes the view
        // request a new layout so the width change takes effect.
        layoutParams = layoutParams.apply {
            width = view.width
        }
    }

    private fun Button.collapseButtonWidth() {
        layoutParams = layoutParams.apply {
            // A width of 0 px leaves the button with no visible area.
            width = 0
        }
    }

    fun bind(
        offersItem: ActiveOffersResponse?,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        function: (
            deepLink: String,
            offerId: String,
            offerClickAction: OffersFragment.Companion.OfferClickAction,
        ) -> Unit,
    ) {
        imageLoader.loadImageWithRadius(
            offersItem?.assetUrl,
            binding.offerImage
        )
        binding.offerTitleText.text = offersItem?.couponName
        binding.offerDescriptionText.text = offersItem?.couponDescription
        val couponCode = offersItem?.couponCode
        if (couponCode.isNullOrBlank()) {
            // Without a coupon code the shop-now button fills the whole container once laid out
            binding.flOfferOrShop.post {
                postMatchButtonWidth()
            }
        } else {
            updateShopNowButton(binding.btnOfferShopNow, binding.flOfferOrShop, offersItem)
        }

        binding.btnOfferShopNow.setOnClickListener {
            onShopNowClick(function, offersItem, it)
        }

        // A null coupon code is shown as empty text, so a recycled view never keeps the previous
        // offer's code.
        binding.promoCodeText.text = couponCode ?: ""
    }

}
