/*
 * Fills one marketplace-ratings row with the company logo, the star bar, the numeric average and a
 * localized count label. The holder receives the full list and takes its entry by position. The
 * rating count then decides whether the plural or the singular label is used.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMarketPlaceRatingsBinding
import com.ixdaro.ecommerce.v2.product.models.MarketplaceRatings
import kotlin.Pair

class MarketPlaceRatingsViewHolder(private val binding: ItemMarketPlaceRatingsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindRating(
        marketplaceRatings: List<MarketplaceRatings>,
        glide: ImageLoaderGlide?,
        mPrefs: SharedPreferencesManager,
        position: Int
    ) {
        val ratings = marketplaceRatings[position]
        glide?.loadImageWithCornerRadius(ratings.imageUrl, binding.ivCompanyLogo, 0)
        // A missing average shows zero stars, but the number text is left empty rather than
        // showing "0.0".
        binding.rbMarketPlaceRatings.rating = ratings.avgRating ?: 0f
        binding.tvStars.text = ratings.avgRating?.toString() ?: ""
        val count = ratings.totalRatings?.toInt() ?: 0
        // Only counts above 1 use the plural key and string. A count of 0 (which includes a
        // missing total) or 1 uses the singular one. In both cases the count is passed as the
        // value of the "count" placeholder.
        if (count > 1) {
            val resolvedMarketPlaceRatingString = mPrefs.getStringWithSpans(
                "marketPlaceRatings",
                R.string.count_ratings,
                Pair("count", Pair(count.toString(), false))
            )
            binding.tvMarketPlaceRatings.text = resolvedMarketPlaceRatingString
        } else {
            val resolvedMarketPlaceRatingString = mPrefs.getStringWithSpans(
                "marketPlaceRating",
                R.string.count_rating,
                Pair("count", Pair(count.toString(), false))
            )
            binding.tvMarketPlaceRatings.text = resolvedMarketPlaceRatingString
        }
    }
}
