/*
 * Binds a banner widget whose background comes from a JSON meta string and whose children scroll
 * horizontally through BannerProductCarouselOneChildAdapter. bind stores the image loader before
 * applyBackground runs, because the image branches read that lateinit field. It then rebuilds the
 * child list.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.bannerproductcarousel

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.parseJsonObject
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemBannerProductCorouselOneBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class BannerProductCarouselOneViewHolder(private val binding: ItemBannerProductCorouselOneBinding):
    PersonalizedWidgetBaseViewHolder(binding.root)
{
    private lateinit var imageLoader: ImageLoaderGlide
    private val bgColorKey = "bgColor"
    private val bgImageKey = "bgImage"
    private val bgImageUrlKey = "bgImageUrl"

    /**
     * Keys are checked in the order bgColor, bgImage, bgImageUrl, and only the first key present
     * is used. Meta with both bgColor and bgImage sets only the colour, and a blank bgColor does
     * not fall back to an image. A null meta leaves the background untouched.
     */
    private fun applyBackground(meta: String?) {
        meta?.let {
            val json = parseJsonObject(it)
            if (json.has(bgColorKey)) {
                val bannerBgColor = json.getString(bgColorKey)
                if (!bannerBgColor.isNullOrBlank())
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, so bgColor must be in a form such as #RRGGBB.
                    binding.rootLayout.setBackgroundColor(Color.parseColor(bannerBgColor))
            } else if (json.has(bgImageKey)) {
                val bannerBgImage = json.getString(bgImageKey)
                if (!bannerBgImage.isNullOrBlank())
                    imageLoader.loadImageWithOption(bannerBgImage, binding.bannerBackground)
            } else if (json.has(bgImageUrlKey)) {
                val bannerBgImage = json.getString(bgImageUrlKey)
                if (!bannerBgImage.isNullOrBlank())
                    imageLoader.loadImageWithOption(bannerBgImage, binding.bannerBackground)
            }
        }
    }

    private fun setupChildList(children: List<PersonalizedWidgetChild>,
                               imageLoader: ImageLoaderGlide,
                               interactor: BasePageInteractor,
                               widget: PersonalizedWidget,
                               widgetIndex: Int) {
        // Each bind installs a new layout manager and adapter, so the list reflects the widget
        // just bound rather than a recycled one.
        binding.bannerProducts.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = BannerProductCarouselOneChildAdapter(children, imageLoader, interactor, widget, widgetIndex)
        }
    }

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        widgetIndex: Int,
        eventProduct: Product?,
        eventCategoryName: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        this.imageLoader = imageLoader
        applyBackground(item.widgetMetaInfo)
        // Null widgetItems become an empty list, which gives an adapter with zero items.
        setupChildList(item.widgetItems ?: emptyList(), imageLoader, basePageInteractor, item, widgetIndex)
    }
}
