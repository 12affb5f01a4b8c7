/*
 * Binds a bundle widget by filling its product list with a vertical BundleProductChildAdapter
 * built from the widget's children.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.bundleproduct

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemBundleProductBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class BundleProductViewHolder(private val binding: ItemBundleProductBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        extra: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // When widgetItems is null or empty, nothing is assigned, so the list keeps any layout
        // manager and adapter it already had.
        if (!item.widgetItems.isNullOrEmpty()) {
            binding.productsList.layoutManager = LinearLayoutManager(binding.productsList.context, LinearLayoutManager.VERTICAL, false)
            // A new adapter is built on each bind. Null children are dropped first, so child
            // indices count only non-null entries, and the widget's position is passed on as the
            // parent position.
            binding.productsList.adapter =
                BundleProductChildAdapter(
                    item.widgetItems.orEmpty().filterNotNull(),
                    imageLoader,
                    interactor,
                    item,
                    position
                )
        }
    }

}
