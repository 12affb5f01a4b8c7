/*
 * Fills one offer row with an optional image, loaded through the shared Glide helper, and optional
 * HTML text rendered into a TextView. Two entry points do the same work for two models:
 * ProductOffer supplies imageUrl and pdpOfferText, and OfferResponse supplies url and text. A null
 * field skips its view, so that view keeps whatever it showed before.
 */
package com.ixdaro.ecommerce.product.productdetails.productoffers

import android.os.Build
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.response.productoffers.ProductOffer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductOffersItemBinding
import com.ixdaro.ecommerce.v2.product.models.OfferResponse

class ProductOffersViewHolder(
    val binding: ItemProductOffersItemBinding,
    val imageLoaderGlide: ImageLoaderGlide
) : RecyclerView.ViewHolder(binding.root) {

    fun bindProductOffer(productOffer: ProductOffer) {
        productOffer.imageUrl?.let {
            imageLoaderGlide.loadImageWithOption(
                it,
                binding.offerImage,
                true
            )
        }
        productOffer.pdpOfferText?.let {
            // On API 24 and above, FROM_HTML_MODE_LEGACY parses markup the way the one-argument
            // call does on older versions, so both branches render the same result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.offerText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                // The one-argument fromHtml is deprecated from API 24 but is the only form that
                // exists below it, hence the suppression.
                @Suppress("DEPRECATION")
                binding.offerText.text = Html.fromHtml(it)
            }
        }
    }

    /**
     * Same steps as bindProductOffer, but the image URL comes from url and the markup from text.
     */
    fun bindOffer(offer: OfferResponse) {
        offer.url?.let {
            imageLoaderGlide.loadImageWithOption(
                it,
                binding.offerImage,
                true
            )
        }
            offer.text?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.offerText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    binding.offerText.text = Html.fromHtml(it)
                }
            }

    }
}
