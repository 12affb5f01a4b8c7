/*
 * Binds a cart widget that shows its title as HTML, a horizontal row of products read from stored
 * cart data, and an optional button that leads to the cart. The product row is handed to
 * ShowCartProductChildAdapter along with this widget and its position. A click on the button
 * records tracking data through App and then asks the interactor to open the cart.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.cartproduct

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.home.widgetviewholder.collectCartProducts
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toggleVisibility
import com.ixdaro.ecommerce.databinding.ItemShowCartProductBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class ShowCartProductViewHolder(private val binding: ItemShowCartProductBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {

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
        binding.tvTitle.text =  IxdaRoUtility.getHtmlText(item.title.orEmpty())
        // When the stored cart yields null or no products, no adapter is set, and the row keeps
        // whatever it held before.
        val items = sharedPreferencesManager.collectCartProducts()
        if(!items.isNullOrEmpty()) {
            binding.rvProducts.layoutManager = LinearLayoutManager(binding.rvProducts.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvProducts.adapter = ShowCartProductChildAdapter(items, imageLoader, interactor, item, position)
        }
        binding.btnAction.text = item.ctaName ?: ""
        // Visibility depends on ctaName being non-blank, with View.GONE passed to
        // toggleVisibility. A null name also leaves the label empty.
        binding.btnAction.toggleVisibility(item.ctaName?.isNotBlank() == true, View.GONE)
        binding.btnAction.setOnClickListener {
            onButtonClick(item, position, interactor)
        }
    }

    /**
     * itemPosition is -1 here, unlike product taps in ShowCartProductChildAdapter, which send the
     * child index. The widget title fills both sourceName and widgetName.
     */
    private fun onButtonClick(item: PersonalizedWidget, position: Int, interactor: BasePageInteractor) {
        App.updateIcidData(
            sectionName = item.designId?.widgetName ?: "",
            sourceName = item.title ?: "",
            widgetPosition = position,
            widgetName = item.title ?: "",
            itemPosition = -1
        )
        interactor.navigateToCart()
    }
}
