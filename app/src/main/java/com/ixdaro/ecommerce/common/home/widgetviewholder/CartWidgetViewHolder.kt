package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.data.local.model.WidgetMeta
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemCartWidgetBinding

/**
 * The home widget listing the products in the bag, under the widget's title.
 */
class CartWidgetViewHolder(val binding: ItemCartWidgetBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        prefs: SharedPreferencesManager, view: HomeScreenContract.View?, imageLoader: ImageLoaderGlide?,
        query: String?, meta: WidgetMeta?, gson: Gson, host: BaseActivityCustomer,
        widgets: List<WidgetDisplay<*>>?, widgetType: String?, position: Int
    ) {
        binding.tvWidgetTitle.text = query
        binding.rvCartProducts.layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
        imageLoader?.let {
            binding.rvCartProducts.adapter =
                CartWidgetProductAdapter(prefs.collectCartProducts(), it, host, widgets, query, widgetType, position)
        }
    }
}

/**
 * The ids of the products in the bag; the cart widget is shown only when there are some.
 */
fun getCartProductIds(prefs: SharedPreferencesManager): List<String> =
    prefs.collectCartProducts().mapNotNull { it.productId }
