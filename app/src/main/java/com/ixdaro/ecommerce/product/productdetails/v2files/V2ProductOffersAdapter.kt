/*
 * Shows offers in a RecyclerView, with one ProductOffersViewHolder per OfferResponse built from
 * the same item layout. Each holder receives the shared imageLoader when it is created and is
 * filled by bindOffer.
 */
package com.ixdaro.ecommerce.product.productdetails.v2files

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductOffersItemBinding
import com.ixdaro.ecommerce.product.productdetails.productoffers.ProductOffersViewHolder
import com.ixdaro.ecommerce.v2.product.models.OfferResponse

class V2ProductOffersAdapter(private var offers: List<OfferResponse>, private var imageLoader: ImageLoaderGlide) : RecyclerView.Adapter<ProductOffersViewHolder>() {

    override fun onBindViewHolder(holder: ProductOffersViewHolder, position: Int) {
        holder.bindOffer(offers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductOffersViewHolder {
        val binding = ItemProductOffersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ProductOffersViewHolder(binding, imageLoader)
    }

    /**
     * The row count follows the offers list held since construction.
     */
    override fun getItemCount(): Int {
        return offers.size
    }

}
