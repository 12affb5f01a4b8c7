/*
 * Binds one active offer to a card row: it loads the offer logo, sets the title, description and
 * an expiry subtitle, and renders the description as HTML in a collapsible detail section. The
 * expand state comes from the offer's isOfferDescriptionExpanded and isShopNowExpanded flags, so
 * whatever holds those flags decides what appears on the next bind. The width of the Shop Now
 * button is set by the two private helpers. Clicks on that button and on the logo go back through
 * the callback given to bindTo.
 */
package com.ixdaro.ecommerce.product.offers

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemOfferBinding
import com.ixdaro.ecommerce.product.offers.OffersFragment.Companion.OfferClickAction
import com.ixdaro.ecommerce.v2.offers.models.response.ActiveOffersResponse

class ActiveOffersViewHolder(val binding: ItemOfferBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Copies the container's current width into the button's layout params, so the result is only
     * right once the container has been measured.
     */
    private fun matchWidthToLayout(button: Button, layout: View) {
        button.layoutParams = button.layoutParams.apply { width = layout.width }
    }

    /**
     * A width of 0 hides the button without changing its visibility flag.
     */
    private fun hideButtonWidth(button: Button) {
        button.layoutParams = button.layoutParams.apply { width = 0 }
    }

    /**
     * Each view's text and visibility is set again on every call, because a recycled holder keeps
     * the state of the previous offer. The order matters: the subtitle visibility set by the
     * user-specific and hideExpiry rules can still be overridden to GONE when no expiry date can
     * be parsed.
     */
    fun bindTo(
        imageLoaderGlide: ImageLoaderGlide,
        response: ActiveOffersResponse?,
        mPrefs: SharedPreferencesManager,
        function: (offerId: String, shopNowUrl: String, action: OfferClickAction, isSocialOffer: Boolean) -> Unit
    ) {
        response?.let {
            val imageUrl: String? = it.assetUrl
            // A null assetUrl skips image loading entirely. A blank one falls back to the referral
            // image only for user-specific offers whose coupon has the configured referral prefix.
            if (imageUrl != null) {
                if (imageUrl.isNotBlank()) {
                    imageLoaderGlide.loadImageWithRadius(imageUrl, binding.imgOfferLogo)
                } else if (it.isUserSpecific &&
                           it.hasCouponPrefix(mPrefs.getStringResolved("referralCouponCoderPrefix", R.string.referralCouponCoderPrefix))) {
                    imageLoaderGlide.loadImageWithRadius(
                        mPrefs.getStringResolved("referralCouponCoderImage", R.string.referralCouponCoderImage),
                        binding.imgOfferLogo
                    )
                } else {
                    imageLoaderGlide.loadImageWithRadius("", binding.imgOfferLogo)
                }
            }
        }

        binding.offerCode.text = response?.title
        binding.offerExpiry.text = response?.description

        // Setting visibility of subtitle
        if(response?.isUserSpecific == true) {
            // User-specific offers show the subtitle only when they carry non-blank validity text.
            // Other offers hide it only when hideExpiry is true.
            if (response.validityText.isNullOrBlank().not()) {
                binding.offerSubtitle.visibility = View.VISIBLE
            } else {
                binding.offerSubtitle.visibility = View.GONE
            }
        } else if (response?.hideExpiry == true) {
            binding.offerSubtitle.visibility = View.GONE
        } else {
            binding.offerSubtitle.visibility = View.VISIBLE
        }

        // A null daysLeft, from a missing or unparsable expiry date, hides the subtitle. Otherwise
        // the count picks the text: 3 gives the "expires in days" string with days=3, 1 gives
        // "tomorrow", and 0 or any negative value falls to "today".
        val daysLeft = DateUtil.getDaysLeft(DateUtil.parseDate(response?.expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        daysLeft?.let {
            when {
                (it > 1) -> binding.offerSubtitle.text = mPrefs.getStringWithPlaceholders(
                    "expiresInDays",
                    R.string.expires_in_days,
                    "days" to it
                )
                (it == 1) -> binding.offerSubtitle.text = mPrefs.getStringResolved("expiresTomorrow", R.string.expires_tomorrow)
                else -> binding.offerSubtitle.text = mPrefs.getStringResolved("expiresToday", R.string.expires_today)
            }
        } ?: kotlin.run {
            binding.offerSubtitle.visibility = View.GONE
        }

        val hasTitle = response?.isOfferDescriptionExpanded == true
        val offersHtml = response?.description
        if(!offersHtml.isNullOrEmpty()) {
            // FROM_HTML_MODE_LEGACY exists only from API 24 (N) on. Older devices use the
            // one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.offerTitle.text = Html.fromHtml(response?.description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                binding.offerTitle.text = Html.fromHtml(response?.description)
            }
        } else {
            binding.offerTitle.text = ""
        }


        // offerPrice works as the more/less details toggle label. It shows only when
        // isUserSpecific is exactly false, so a null response or null flag hides it.
        if(response?.isUserSpecific == false) {
            binding.offerPrice.visibility = View.VISIBLE
        } else {
            binding.offerPrice.visibility = View.GONE
            binding.offerTitle.visibility = View.GONE
        }

        // The expand flag decides both whether the HTML detail text shows and which label the
        // toggle reads. User-specific offers never show it.
        if (hasTitle && response?.isUserSpecific == false) {
            binding.offerTitle.visibility = View.VISIBLE
            binding.offerPrice.text = mPrefs.getStringResolved("lessDetailsMinus", R.string.less_details_minus)
        } else if(!hasTitle && response?.isUserSpecific == false) {
            binding.offerTitle.visibility = View.GONE
            binding.offerPrice.text = mPrefs.getStringResolved("moreDetailsPlus", R.string.more_details_plus)
        } else {
            binding.offerTitle.visibility = View.GONE
        }

        // With no coupon code the button always spans the container. The width is set inside post
        // so it is read after the container has had a chance to lay out; before that its width can
        // still be 0.
        if (response?.couponCode.isNullOrBlank()) {
            fun syncShopNowWidth() { matchWidthToLayout(binding.btnOfferShopNow, binding.flOfferOrShop) }
            binding.flOfferOrShop.post { syncShopNowWidth() }
        } else {
            updateShopNowWidth(binding.btnOfferShopNow, binding.flOfferOrShop, response)
        }

        // The second callback argument carries the coupon code, not a URL. Missing id or coupon
        // become empty strings and a missing social flag becomes false.
        binding.btnOfferShopNow.setOnClickListener { v ->
            function(
                response?.id ?: "",
                response?.couponCode ?: "",
                OfferClickAction.SHOP_NOW,
                response?.isSocialOffer ?: false
            )
        }
        // The logo click is debounced, unlike the Shop Now click, and always sends an empty second
        // argument.
        binding.imgOfferLogo.setDebouncedClickListener {
            function(
                response?.id ?: "",
                "",
                OfferClickAction.IMAGE_CLICKED,
                response?.isSocialOffer ?: false
            )
        }
        binding.offerCouponCode.text = response?.couponCode ?: ""
    }

    private fun updateShopNowWidth(button: Button, layout: View, response: ActiveOffersResponse?) {
        if (response?.isShopNowExpanded == true) {
            matchWidthToLayout(button, layout)
        } else {
            hideButtonWidth(button)
        }
    }

}
