/*
 * Binds one product-category card in a home widget: texts, offer HTML and thumbnail from a
 * ProductCategoryResponse, plus a translated button label. Tapping the card or the button both go
 * through openHomeScreenItem to openProductFromWidget with the widget list and this row's
 * position, so the two click paths behave the same.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.openProductFromWidget
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemProductHomeCategoryBinding
import com.ixdaro.ecommerce.product.response.ProductCategoryResponse

class ProductSubcategoryViewHolder(private val binding: ItemProductHomeCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        imageLoader: ImageLoaderGlide,
        productCategoryResponse: ProductCategoryResponse?,
        extraData: String?,
        list: List<WidgetDisplay<*>>?,
        mHost: BaseActivityCustomer,
    ) = binding.run {
        val holder = this@ProductSubcategoryViewHolder
        // When the response is null, the title, subtitle, offer and image are left unchanged, so a
        // recycled card may still show the previous item's values; only tertiaryText is reset on
        // every bind.
        productCategoryResponse?.let {
            secondaryText.text = it.subTitle
            primaryText.text = it.title
            CustomHtmlTextView.setHtml(it.offerText, tvOffer)
            imageLoader.loadImage(IxdaRoUtility.getMediaMobileUrl(it.categoryMediaThumbnail), iconImage)
        }

        tertiaryText.text = extraData ?: ""

        root.setOnClickListener {
            onRootClicked(holder, list, mHost, it)
        }

        actionButton.text = App.getTranslationsManager()?.getStringResolved("viewProduct", R.string.view_product)
        actionButton.setOnClickListener {
            onButtonClicked(holder, list, mHost, it)
        }
    }

    private fun onRootClicked(
        holder: ProductSubcategoryViewHolder,
        list: List<WidgetDisplay<*>>?,
        mHost: BaseActivityCustomer,
        it: View,
    ) {
        // adapterPosition is read at tap time rather than at bind time, so it follows the row if
        // items are inserted or moved; RecyclerView returns NO_POSITION (-1) while the row is
        // being removed.
        openHomeScreenItem(list, mHost, holder.adapterPosition)
    }

    private fun onButtonClicked(
        holder: ProductSubcategoryViewHolder,
        list: List<WidgetDisplay<*>>?,
        mHost: BaseActivityCustomer,
        it: View?,
    ) {
        openHomeScreenItem(list, mHost, holder.adapterPosition)
    }

    private fun openHomeScreenItem(list: List<WidgetDisplay<*>>?, mHost: BaseActivityCustomer, adapterPosition: Int) {
        openProductFromWidget(
            adapterPosition,
            list,
            mHost,
        )
    }
}
