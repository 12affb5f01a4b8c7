/*
 * Opens the product details screen for a tapped home widget item, after recording the widget's
 * type, title, list position and the product SKU through App.updateIcidData.
 */
package com.ixdaro.ecommerce.common.home

import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.v2.product.models.Product

fun openProductFromWidget(
    pos: Int,
    widgetList: List<WidgetDisplay<*>>?,
    mHost: BaseActivityCustomer
) {
    // A null list does nothing, but a position outside the list throws; only an item whose data is
    // a Product goes on.
    val display = widgetList?.get(pos)
    (display?.data as? Product)?.let {
        val widgetType = display?.widgetType.orEmpty()
        val widgetTitle = display?.title.orEmpty()
        App.updateIcidData(null, null,
            widgetType,
            widgetTitle,
            pos,
            it.sku,
            1
        )
        mHost.startActivity(
            ProductDetailsActivity.createSlugIntent(
                mHost, it.slug,
                entryLocation = "Homepage"
            )
        )
    }

}
