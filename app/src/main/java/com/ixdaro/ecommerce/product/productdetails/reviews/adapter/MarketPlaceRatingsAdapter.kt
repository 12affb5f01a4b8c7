/*
 * Shows a fixed list of marketplace ratings in a RecyclerView, one row per entry. Each row
 * inflates the ratings item layout. The row gets the whole list, the image loader, the preferences
 * manager and its position, and MarketPlaceRatingsViewHolder picks its own entry from the list.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMarketPlaceRatingsBinding
import com.ixdaro.ecommerce.v2.product.models.MarketplaceRatings

class MarketPlaceRatingsAdapter(private val marketplaceRatings: List<MarketplaceRatings>, private val imageLoader: ImageLoaderGlide?, private val mPrefs: SharedPreferencesManager) :
    RecyclerView.Adapter<MarketPlaceRatingsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketPlaceRatingsViewHolder {
        val binding = ItemMarketPlaceRatingsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MarketPlaceRatingsViewHolder(binding)
    }

    /**
     * getItemCount reads the size of this same list, so every position passed here is a valid
     * index into it.
     */
    override fun onBindViewHolder(holder: MarketPlaceRatingsViewHolder, position: Int) {
        holder.bindRating(marketplaceRatings, imageLoader, mPrefs, position)
    }

    override fun getItemCount(): Int {
        return marketplaceRatings.size
    }
}
