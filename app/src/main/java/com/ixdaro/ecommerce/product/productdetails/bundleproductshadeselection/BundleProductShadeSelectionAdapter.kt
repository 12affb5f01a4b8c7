/*
 * Shows one row per bundle product, with image, price, an out-of-stock label and a select-shade
 * link that reports the row's adapter position to the interactor. replaceProducts fills the list,
 * and replaceProduct later swaps a single row once a shade is chosen.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemShadeSelectionProductBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class BundleProductShadeSelectionAdapter(
    private val imageLoaderGlide: ImageLoaderGlide,
    private val bundleShadeSelectionInteractor: BundleShadeSelectionInteractor,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<BundleProductShadeSelectionAdapter.BundleProductShadeSelectionViewHolder>() {

    /**
     * This list is owned by the adapter, and its indexes are the positions sent to the interactor
     * and later passed back to replaceProduct.
     */
    private val products = mutableListOf<Product>()

    fun replaceProduct(product: Product, index: Int) {
        // Index -1 means no row has been picked yet, so nothing is replaced; any other index must
        // already be in range, or the set throws IndexOutOfBoundsException.
        if (index == -1) return
        products[index] = product
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: BundleProductShadeSelectionViewHolder, position: Int) {
        // getOrNull skips a position outside the list instead of throwing.
        products.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BundleProductShadeSelectionViewHolder {
        return BundleProductShadeSelectionViewHolder(
            ItemShadeSelectionProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * This swaps the contents without calling any notify method; in the fragment it runs in
     * onCreate, before the adapter is set on the RecyclerView in onViewCreated.
     */
    fun replaceProducts(productList: List<Product>) {
        products.clear()
        products.addAll(productList)
    }

    override fun getItemCount(): Int = products.size
    inner class BundleProductShadeSelectionViewHolder(
        private val binding: ItemShadeSelectionProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.context
            // These labels are the same for every row, so each is resolved once per holder, from
            // preferences with the string resource as fallback.
            binding.tvSelectShade.text = mPrefs.getStringResolved("selectShade", R.string.select_shade_)
            binding.divider.isVisible = bindingAdapterPosition != products.size
            binding.tvOutOfStock.text = mPrefs.getStringResolved("outOfStock", R.string.out_of_stock)
        }

        fun bind(product: Product) {
            // A name like "Lip Kit - Ruby Red" shows "Lip Kit" as the product and "Ruby Red" as
            // the shade; a name with no "-" shows in full in both, because substringBefore and
            // substringAfter return the whole string when the delimiter is missing.
            if (product.shadeLabel.isNullOrEmpty() || product.shadeLabel.isNullOrBlank()) {
                // Without a shade label the name is split at "-" into product and shade parts
                binding.tvShadeName.text = (product.name?.substringAfter("-") ?: "").trim()
                binding.tvProductName.text = (product.name?.substringBefore("-") ?: "").trim()
            } else {
                binding.tvProductName.text = product.name
                binding.tvShadeName.text = product.shadeLabel
            }
            imageLoaderGlide.loadImage(product.imageUrl, binding.ivProduct)
            binding.tvPrice.text = IxdaRoUtility.formatPriceRaw(product.offerPriceValue)
            binding.tvSelectShade.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays current if rows have moved since.
                bundleShadeSelectionInteractor.selectShade(bindingAdapterPosition)
            }
            // The label is hidden for in-stock products.
            binding.tvOutOfStock.isGone = product.isInStock
        }
    }
}
