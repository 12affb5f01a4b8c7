/*
 * View holder for one combo child row, showing its name with a bold prefix, its description, its
 * image and its MRP and offer prices. bind first sets the prices itself, then calls bindPrices,
 * which sets the visibility and offer text again under its own rule, so the values from bindPrices
 * are the ones that stay. setBoldPrefixText likewise replaces the plain name set earlier in bind.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemComboChildProductBinding
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse

class ComboProductViewHolder(val binding: ItemComboChildProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val parentLayout: View = binding.parent

    fun bind(imageLoader: ImageLoaderGlide, product: ComboProductDataResponse) {
        // Both prices are shown only when the offer is non-null, nonzero and different from the
        // price.
        if (product.productOfferPrice != null && product.productOfferPrice != 0 && product.productPrice != product.productOfferPrice) {
            binding.tvChildProductMRP.visibility = View.VISIBLE
            binding.tvChildProductOfferedPrice.visibility = View.VISIBLE

            binding.tvChildProductMRP.text =
                IxdaRoUtility.formatPricePaise(product.productPrice ?: 0)
            binding.tvChildProductMRP.paintFlags =
                binding.tvChildProductMRP.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvChildProductOfferedPrice.text =
                IxdaRoUtility.formatPricePaise(product.productOfferPrice ?: 0)
        } else {
            binding.tvChildProductMRP.visibility = View.GONE
            binding.tvChildProductOfferedPrice.visibility = View.VISIBLE
            // This branch formats through formatPrice on a Double rather than formatPricePaise;
            // bindPrices then sets this text again.
            binding.tvChildProductOfferedPrice.text =
                product.productPrice?.let { IxdaRoUtility.formatPrice(it.toDouble()) }
        }
        binding.tvChildProductName.text = product.productName
        // When there is no description, the view's current text is left unchanged.
        product.productDesc?.let {
            binding.childProductDescription.setText(it)
        }
        imageLoader.loadImageWithRadius(
            product.productImageUrl,
            binding.childProductImage
        )
        bindPrices(
            product,
            binding.tvChildProductMRP,
            binding.tvChildProductOfferedPrice
        )
// Replaces the plain name set above with the bold-prefixed version.
setBoldPrefixText(product.productName,binding.tvChildProductName)

    }


    private fun bindPrices(
        product: ComboProductDataResponse,
        mrpView: TextView,
        priceView: TextView
    ) {
        // A single price is shown when either price is zero or the two are equal; for example,
        // price 29900 with offer 19900 shows 29900 struck through next to 19900.
        if (product.productPrice == 0 || product.productOfferPrice == 0 || product.productPrice == product.productOfferPrice) {
            mrpView.visibility = View.GONE
            priceView.visibility = View.VISIBLE
            priceView.text =
                IxdaRoUtility.formatPricePaise(product.productPrice ?: 0)
        } else {
            mrpView.visibility = View.VISIBLE
            priceView.visibility = View.VISIBLE
            mrpView.text =
                IxdaRoUtility.formatPricePaise(product.productPrice ?: 0)
            mrpView.paintFlags = mrpView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            priceView.text =
                IxdaRoUtility.formatPricePaise(product.productOfferPrice ?: 0)
        }
    }
    /**
     * Bolds the text up to the first hyphen, or the whole text when there is none; for example,
     * "Soap - 100g" bolds "Soap ". Null or blank text clears the view.
     */
    private fun setBoldPrefixText(text: String?, productName: TextView) {
        if (text.isNullOrBlank()) {
            productName.text = ""
        } else {
            val spannable = SpannableString(text)
            val boldStyleSpan = StyleSpan(Typeface.BOLD)

            if(text.contains("-")){
                spannable.setSpan(
                    boldStyleSpan,
                    0,
                    text.indexOf('-'),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }else{
                spannable.setSpan(
                    boldStyleSpan,
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            productName.text = spannable
        }
    }
}
