/*
 * Holds the inflated offer-row binding so the adapter can set its text.
 */
package com.ixdaro.ecommerce.product.productdetails

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.databinding.ItemBestPriceOfferBinding

class BestPriceViewHolder(val binding: ItemBestPriceOfferBinding) : RecyclerView.ViewHolder(binding.root)
