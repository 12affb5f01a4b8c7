/*
 * Binds each Product to a shade thumbnail cell and reports taps to a ShadePickerListener by
 * adapter position only. onCreateViewHolder inflates the cell, and onBindViewHolder hands the
 * product at that position to the holder's bind. bind sets the tap handler and picks one of three
 * looks: forced available, in stock, or out of stock. The listener receives just an index, so the
 * receiver must look it up in the same list it passed to this adapter.
 */
package com.ixdaro.ecommerce.product.shadepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemShadePickerBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class SimilarProductsThumbnailAdapter(
    private val similarProductsItemList: List<Product>,
    private val imageLoader: ImageLoaderGlide,
    private val mShadePickerListener: ShadePickerListener
): RecyclerView.Adapter<SimilarProductsThumbnailAdapter.ShadePickerSimilarViewHolder>() {

    override fun onBindViewHolder(holder: ShadePickerSimilarViewHolder, position: Int) {
        // Positions outside the list leave the holder unbound rather than throwing.
        similarProductsItemList.getOrNull(position)?.let {
            holder.bind(similarProductsItemList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShadePickerSimilarViewHolder {
        val binding = ItemShadePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShadePickerSimilarViewHolder(binding)
    }

    override fun getItemCount(): Int = similarProductsItemList.size

    /**
     * The holder is inner so it can reach mShadePickerListener.
     */
    inner class ShadePickerSimilarViewHolder(private val binding: ItemShadePickerBinding): RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context
        /**
         * These colours and the out-of-stock text are resolved once per holder, from the cell's
         * own context.
         */
        val COOL_GREY: Int = ContextCompat.getColor(context, R.color.cool_grey)
        val BLACK: Int = ContextCompat.getColor(context, R.color.black)
        val OUT_OF_STOCK: String? = context.getString(R.string.out_of_stock)

        private fun notifySelection() {
            // adapterPosition is NO_POSITION while the holder is being removed or is awaiting
            // layout. A tap at that moment is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            mShadePickerListener.onShadeSelected(adapterPosition)
        }

        fun bind(product: Product?) {
            // The handler reads adapterPosition at tap time, not the position at bind time, so the
            // reported index follows item moves.
            binding.shadeImage.setOnClickListener { notifySelection() }
            when {
                // A null product, or one whose meta flag is set, is drawn as available
                // whatever isInStock says.
                product == null || product.productMetaFlag == true -> {
                    binding.shadeNameText.visibility = View.GONE
                    binding.shadeLabelText.text = product?.attributeImageValue ?: ""
                    binding.shadeLabelText.setTextColor(BLACK)
                    // The image source is shadeImage from the first cms entry. It is null when cms
                    // is null or empty.
                    imageLoader.loadImageWithOption(product?.cms?.firstOrNull()?.attributes?.shadeImage, binding.shadeImage, true)
                }
                // An in-stock product gets the same black, name-hidden look as the meta-flag case.
                product.isInStock -> {
                    binding.shadeNameText.visibility = View.GONE
                    binding.shadeLabelText.text = product.attributeImageValue
                    binding.shadeLabelText.setTextColor(BLACK)
                    imageLoader.loadImageWithOption(product.cms?.firstOrNull()?.attributes?.shadeImage, binding.shadeImage, true)
                }
                else -> {
                    // Out of stock shows the OUT_OF_STOCK text in parentheses and greys both
                    // texts, but the image still loads and stays tappable.
                    binding.shadeNameText.visibility = View.VISIBLE
                    binding.shadeNameText.text = "($OUT_OF_STOCK)"
                    binding.shadeNameText.setTextColor(COOL_GREY)
                    binding.shadeLabelText.text = product.attributeImageValue ?: ""
                    binding.shadeLabelText.setTextColor(COOL_GREY)
                    imageLoader.loadImageWithOption(product.cms?.firstOrNull()?.attributes?.shadeImage, binding.shadeImage, true)
                }
            }
        }
    }

    /**
     * Because this extends View.OnClickListener, implementers must also provide onClick.
     */
    interface ShadePickerListener: View.OnClickListener {
        fun onShadeSelected(position: Int)
    }
}
