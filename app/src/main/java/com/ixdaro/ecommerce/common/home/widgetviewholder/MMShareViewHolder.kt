/*
 * Wraps the share layout binding as one row of a widget list, exposing the binding to callers.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemMmShareBinding

/**
 * Home widget row; its layout holds no views to fill yet.
 */
class MMShareViewHolder(val binding: ItemMmShareBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bind takes the host, prefs and entry location but reads none of them. The row's views are
     * left unchanged.
     */
    fun bind(imageLoader: ImageLoaderGlide?, host: BaseActivityCustomer, detail: WidgetDetail?, view: HomeScreenContract.View?, prefs: SharedPreferencesManager, entryLocation: String?) {
    }
}
