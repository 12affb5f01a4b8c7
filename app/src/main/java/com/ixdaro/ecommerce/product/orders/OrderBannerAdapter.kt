/*
 * Shows a single refer-and-earn banner in the order screens. The image address is the stored
 * resource prefix followed by the stored banner path. Tapping the banner records a page view and
 * hands navigation to OrderBannerInteractor.
 */
package com.ixdaro.ecommerce.product.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemOrderBannerBinding

class OrderBannerAdapter(
    private val mPrefs: SharedPreferencesManager,
    private val imageLoader: ImageLoaderGlide, private val orderBannerInteractor: OrderBannerInteractor) : RecyclerView.Adapter<OrderBannerAdapter.ViewHolder>() {
    /**
     * Always one row, whatever the preferences hold, so the banner slot exists even without an
     * image.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemOrderBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Both preferences must be non-empty; otherwise no image is loaded, but the click listener
        // is still set.
        if (mPrefs.getStringOrDefault("referEarnBannerUrl", "").isNotEmpty() && mPrefs.getStringOrDefault("productResourceUrl", "").isNotEmpty()) {
            // Plain concatenation, e.g. prefix "img/" and path "refer.png" give "img/refer.png",
            // so any separator must already be in one of the values.
            val refreal_image = mPrefs.getStringOrDefault("productResourceUrl",
                    "") + mPrefs.getStringOrDefault("referEarnBannerUrl", "")
            imageLoader.loadImage(refreal_image, binding.bannerImage)

        }
        binding.bannerImage.setOnClickListener {
            WebEngageAnalytics.trackPageViewed("Refer & Earn","Order Summary")
            orderBannerInteractor.openRouter()
        }
    }

    inner class ViewHolder(val binding: ItemOrderBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
