/*
 * Shows one shade entry in a RecyclerView list. bind() pushes the product, its selected and
 * highlighted flags and the holder itself into the data-binding layout, then wires a debounced
 * click that reports the product to both callbacks. The companion create() inflates the layout,
 * gives it the image loader and sets the callbacks before any bind. The two binding adapters are
 * called from the layout: one hides a text view when price equals offer price, the other paints
 * the swatch from a shade code or loads a shade image.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.LayoutShadeItemBinding
import com.ixdaro.ecommerce.v2.product.models.AttributesResponse
import com.ixdaro.ecommerce.v2.product.models.Product

class ShadeItemViewHolder(val binding: LayoutShadeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var clickCallback: ((Product) -> Unit)? = null
    var adapterCallback: ((Int, Product) -> Unit)? = null

    fun updateSelectedIndicator(selectedItem: Int) {
        // The overlay shows only on the row whose current adapter position equals the index the
        // caller passes in; every other row hides it.
        binding.overlayImage.visibility = if (bindingAdapterPosition == selectedItem) View.VISIBLE else View.GONE
    }

    fun bind(product: Product?, selectedItemPosition: Int, mPrefs: SharedPreferencesManager) {
        // A null product leaves the recycled view with whatever it showed before, including its
        // old click listener.
        product?.let { nonNullProduct ->
            binding.setProduct(product)
            binding.setViewHolder(this)
            // The row at selectedItemPosition always gets selected = false and highlighted = true.
            // Other rows read selected from isSelectedFor(mPrefs) and highlighted from
            // product.isSelected. For example, with index 2 chosen, row 2 shows highlighted and
            // not selected.
            binding.setSelected(if (selectedItemPosition != bindingAdapterPosition) {
                product.isSelectedFor(mPrefs)
            } else {
                false
            })
            binding.setHighlighted(if (selectedItemPosition != bindingAdapterPosition) product.isSelected else true)
            updateSelectedIndicator(selectedItemPosition)
            itemView.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    clickCallback?.invoke(nonNullProduct)
                    // The position is read when the click happens, not when the row is bound, so
                    // it follows later moves of the item.
                    adapterCallback?.invoke(bindingAdapterPosition, nonNullProduct)
                }
            })
        }
    }

    companion object {
        fun create(parent: ViewGroup,
                   imageLoaderGlide: ImageLoaderGlide,
                   clickCallback: ((Product) -> Unit),
                   adapterCallback: ((Int, Product) -> Unit)): ShadeItemViewHolder {
            val binding: LayoutShadeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_shade_item, parent, false)
            binding.setImageLoader(imageLoaderGlide)
            return ShadeItemViewHolder(binding).apply {
                this.clickCallback = clickCallback
                this.adapterCallback = adapterCallback
            }
        }

        @JvmStatic
        @BindingAdapter("setTextVisibility")
        fun setTextVisibility(textView: TextView, product: Product?) {
            product?.let {
                // When the two prices are equal the text is hidden. A null product leaves the
                // visibility unchanged.
                if (it.price == it.offerPrice) {
                    textView.visibility = View.GONE
                } else {
                    textView.visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        @BindingAdapter("loadShadeImage")
        fun loadShadeImage(imageView: ShapeableImageView, productData: Product, imageLoader: ImageLoaderGlide) {
            val attributes: AttributesResponse? = productData.cms?.firstOrNull()?.attributes
            if (!attributes?.shadeCode.isNullOrBlank()) {
                // Only the first comma-separated entry is used, so "#AA0000,#00AA00" becomes
                // "#AA0000".
                val value = attributes?.shadeCode?.split(",")?.toTypedArray()?.first()
                value?.let { colorCode ->
                    try {
                        // Color.parseColor throws on a malformed code. The exception is logged and
                        // the image view keeps its previous drawable.
                        imageView.setImageDrawable(ColorDrawable(Color.parseColor(colorCode)))
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            } else {
                // This also runs when cms is null or empty, and then the loader receives a null
                // shadeImage.
                imageLoader.loadImage(attributes?.shadeImage, imageView)
            }
        }
    }
}
