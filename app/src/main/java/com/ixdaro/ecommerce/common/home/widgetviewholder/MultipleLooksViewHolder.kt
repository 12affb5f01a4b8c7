package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.LayoutProductLooksYouCanTryBinding
import com.ixdaro.ecommerce.product.model.Lookbook

/**
 * The "looks you can try" row; it is hidden when the widget has no looks.
 */
class MultipleLooksViewHolder(val binding: LayoutProductLooksYouCanTryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageLoader: ImageLoaderGlide?, debugInfo: String?, dataList: MutableList<Lookbook>?, host: BaseActivityCustomer) {
        binding.rootLayout.visibility = if (dataList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
