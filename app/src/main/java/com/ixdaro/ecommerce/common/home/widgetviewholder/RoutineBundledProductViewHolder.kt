/*
 * Binds a routine bundle card showing one product's image, its regular and offer prices, and a buy
 * button. bind acts only when the widget's data is a Product, and the button hands that product to
 * the screen's view through onRoutineProductClicked.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.LayoutRoutinePdpBinding
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductContract
import com.ixdaro.ecommerce.v2.product.models.Product
import com.orhanobut.logger.Logger

class RoutineBundledProductViewHolder(private val binding: LayoutRoutinePdpBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: WidgetDisplay<*>,
        mView: HomeScreenContract.View,
        imageLoader: ImageLoaderGlide,
    ) = binding.run {
        root
        Logger.d("WidgetData inside routineBundleProductViewHolder " + item)
        val routineProduct = item.data
        if (routineProduct != null && routineProduct is Product) {
            val bundledProduct = routineProduct as Product
            imageLoader.loadImage(bundledProduct.imageUrl ?: "", imgRoutine)
            // A missing price or offer price is passed as 0.0, so setPrices always receives two
            // numbers; the black color is resolved from the row's context.
            IxdaRoUtility.setPrices(
                bundledProduct.price?.toDouble() ?: 0.0,
                bundledProduct.offerPrice?.toDouble() ?: 0.0,
                txtRoutineProductPrice,
                txtRoutineProductOfferPrice,
                ContextCompat.getColor(root.context, R.color.black)
            )
            // Falls back to "Buy" when the widget meta or its cta is null.
            txtBuyRoutine.text = item.meta?.cta ?: "Buy"
            txtBuyRoutine.setOnClickListener { view ->
                onRoutineProductClicked(
                    mView,
                    routineProduct,
                    view
                )
            }
        }
    }

    private fun onRoutineProductClicked(mView: HomeScreenContract.View, routineProduct: Any, view: View) {
        // The tap is forwarded only when the home screen view also implements
        // RecentlyViewedProductContract.View; otherwise it is ignored.
        if (mView is RecentlyViewedProductContract.View) {
            mView.onBuyProductClicked(routineProduct as Product)
        }
    }

}
