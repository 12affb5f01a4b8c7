/*
 * Binds a banner widget whose background comes from a JSON meta string and whose products fill a
 * horizontal BucketProductsAdapter with a page indicator. The products are parsed from the
 * widget's commonDetails with the injected Gson. bind must set imageLoader and mPrefs before the
 * other steps, because applyBackground and the adapter read these lateinit fields. Only the
 * bgColor and bgImage keys are recognised here.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.bannerproductcarousel

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.parseJsonObject
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemBannerProductCorouselTwoBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.parseDetailProducts
import com.ixdaro.ecommerce.product.cart2.BucketProductsAdapter
import com.ixdaro.ecommerce.product.cart2.BucketProductsInteractor
import com.ixdaro.ecommerce.product.cart2.ProductListFor
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class BannerProductCarouselTwoViewHolder(
    private val binding: ItemBannerProductCorouselTwoBinding,
    private val gson: Gson
) : PersonalizedWidgetBaseViewHolder(binding.root) {
    private lateinit var mPrefs: SharedPreferencesManager
    private val bgColorKey = "bgColor"
    private val bgImageKey = "bgImage"
    /**
     * Passed to the adapter as its nullable BucketProductsInteractor argument.
     */
    private var productsInteractor: BucketProductsInteractor?=null
    private lateinit var imageLoader: ImageLoaderGlide

    /**
     * bgColor takes precedence over bgImage, and a bgColor that is present but blank sets nothing
     * and does not try the image. bgColor must parse with Color.parseColor, which throws on
     * unknown formats.
     */
    private fun applyBackground(meta: String?) {
        meta?.let {
            val json = parseJsonObject(it)
            if (json.has(bgColorKey)) {
                val bannerBgColor = json.getString(bgColorKey)
                if (!bannerBgColor.isNullOrBlank())
                    binding.rootLayout.setBackgroundColor(Color.parseColor(bannerBgColor))
            } else if (json.has(bgImageKey)) {
                val bannerBgImage = json.getString(bgImageKey)
                if (!bannerBgImage.isNullOrBlank())
                    imageLoader.loadImageWithOption(bannerBgImage, binding.bannerBackground)
            }
        }
    }

    private fun setupProducts(
        interactor: BasePageInteractor,
        widget: PersonalizedWidget,
        widgetIndex:Int,
        productsInteractor: BucketProductsInteractor?
    ) {
        val context = binding.bannerProducts.context
        binding.bannerProducts.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // items is null when commonDetails is null; otherwise it is whatever
            // parseDetailProducts returns for the stored details.
            val items = widget.commonDetails?.let {
                it.parseDetailProducts(gson)
            }
            // The adapter is tagged with ProductListFor.WIDGET and given the widget and its page
            // index. The page interactor and the products interactor are passed separately.
            adapter = BucketProductsAdapter(
                imageLoader,
                mPrefs,
                productsInteractor,
                interactor,
                productListFor = ProductListFor.WIDGET,
                widget = widget,
                itemPosition = widgetIndex
            ).apply {
                submitList(items)
            }

            // The indicator is attached and shown only for a non-empty list. Its item width is the
            // _20sdp dimension truncated to whole pixels, so 20.6 px becomes 20.
            if (!items.isNullOrEmpty()) {
                binding.indicator.setItemWidth(
                    binding.root.context.resources.getDimension(R.dimen._20sdp).toInt())
                binding.indicator.attachTo(this)
                binding.indicator.visibility = View.VISIBLE
            }
        }
    }

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        mPrefs: SharedPreferencesManager,
        widgetIndex: Int,
        eventProduct: Product?,
        eventCategoryName: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        this.imageLoader = imageLoader
        this.mPrefs = mPrefs
        applyBackground(item.widgetMetaInfo)
        setupProducts(basePageInteractor, item, widgetIndex,productsInteractor)
    }
}
