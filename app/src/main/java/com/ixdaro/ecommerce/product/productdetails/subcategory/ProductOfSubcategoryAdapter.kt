/*
 * Binds a list of Product records to rows inflated from ItemProductCategoryBinding, and reports
 * row taps back through a listener. onCreateViewHolder inflates a row, and onBindViewHolder hands
 * the product at that position to the holder's bind. bind then fills the image, name, description
 * and price views and wires the row's click. The list, image loader and listener are fixed at
 * construction, and the adapter never replaces the list itself.
 */
package com.ixdaro.ecommerce.product.productdetails.subcategory

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemProductCategoryBinding
import com.ixdaro.ecommerce.product.model.Product

class ProductOfSubcategoryAdapter(
    private val mList: List<Product>,
    private val mImageLoader: ImageLoaderGlide,
    private val mListener: ProductOfSubCategoryClickListener
) :
    RecyclerView.Adapter<ProductOfSubcategoryAdapter.ProductSubcategoryViewHolder>() {

    /**
     * The position indexes straight into mList, so it must be in 0 until getItemCount().
     */
    override fun onBindViewHolder(holder: ProductSubcategoryViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSubcategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are resolved against it.
        val binding = ItemProductCategoryBinding.inflate(inflater, parent, false)
        return ProductSubcategoryViewHolder(binding)
    }

    override fun getItemCount() = mList.size


    /**
     * It is inner so the holder can reach the outer adapter's mImageLoader and mListener.
     */
    inner class  ProductSubcategoryViewHolder(
        private val binding: ItemProductCategoryBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        
        /**
         * Only the slug is forwarded, so a product whose slug is null produces no callback. The
         * view argument is not used.
         */
        private fun handleItemClick(product: Product, adapter: ProductOfSubcategoryAdapter, v: View) {
            product.slug?.let {
                adapter.mListener.onProductClicked(it)
            }
        }
        
        /**
         * Every field is read with safe calls, so a product with null media, content or attributes
         * still binds without throwing.
         */
        fun bind(product: Product) {
            with(binding.root) {
                IxdaRoUtility.run {
                    // Only the first media image is loaded.
                    if (product.productMediaImage?.isNotEmpty() == true) {
                        mImageLoader.loadImageWithOption(
                            getMediaMobileUrl(product.productMediaImage?.firstOrNull()),
                            binding.productImage
                        )
                    }

                    binding.productNameText.text = product.category?.name
                    // The description shows only when the first content entry has a non-empty
                    // shortDescription. A null list, an empty list or a first entry whose
                    // shortDescription is null or "" all fall to the else branch. There the view
                    // is made INVISIBLE, which keeps its space in the row rather than collapsing
                    // it as GONE would.
                    if (product.productContent?.isNotEmpty() == true && !TextUtils.isEmpty(product.productContent?.firstOrNull()?.shortDescription)) {
                        binding.productDescriptionText.visibility = View.VISIBLE
                        binding.productDescriptionText.text = product.productContent?.firstOrNull()?.shortDescription
                    }
                    else
                        binding.productDescriptionText.visibility = View.INVISIBLE
                    // Only the first attribute set supplies prices, and a missing price or
                    // offerPrice is passed to showPriceRange as 0.0.
                    if (product.productAttributeSet?.isNotEmpty() == true) {
                        showPriceRange(
                            binding.tvProductMRP,
                            binding.tvProductOfferedPrice,
                            product.productAttributeSet?.firstOrNull()?.price ?: 0.0,
                            product.productAttributeSet?.firstOrNull()?.offerPrice ?: 0.0
                        )
                    }

                    // The listener is set again on every bind, so a recycled row reports the
                    // product it currently shows.
                    setOnClickListener(fun(v: View) {
                        handleItemClick(product,this@ProductOfSubcategoryAdapter,v)
                    })
                }
            }
        }
    }

    /**
     * Receives the non-null slug of a tapped row from handleItemClick.
     */
    interface ProductOfSubCategoryClickListener {
        fun onProductClicked(slug: String)
    }
}
