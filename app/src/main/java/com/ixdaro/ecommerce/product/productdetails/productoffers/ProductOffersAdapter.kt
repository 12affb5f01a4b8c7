/*
 * Feeds a fixed list of product offers into a RecyclerView. Each row's view holder is built from
 * an inflated item binding and the shared image loader. Binding a position hands the offer at that
 * index to the holder. The list is never replaced in this class, so the item count is always its
 * size.
 */
package com.ixdaro.ecommerce.product.productdetails.productoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.response.productoffers.ProductOffer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductOffersItemBinding

class ProductOffersAdapter(
    private var productOffers: List<ProductOffer>,
    private var imageLoaderGlide: ImageLoaderGlide
) : RecyclerView.Adapter<ProductOffersViewHolder>() {

    override fun onBindViewHolder(holder: ProductOffersViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so this index stays inside the
        // list.
        val productOffer = productOffers[position]
        holder.bindProductOffer(productOffer)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductOffersViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself; attaching here as
        // well would add the view to the parent twice.
        return ProductOffersViewHolder(
            binding = ItemProductOffersItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            imageLoaderGlide = imageLoaderGlide
        )
    }

    override fun getItemCount(): Int {
        return productOffers.size
    }
}
