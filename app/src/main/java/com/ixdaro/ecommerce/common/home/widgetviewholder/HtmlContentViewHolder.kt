/*
 * Renders a widget's caption as HTML inside a WebView, with the offers header hidden.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.databinding.ItemProductOfferTextWidgetBinding

class HtmlContentViewHolder(
    private val binding: ItemProductOfferTextWidgetBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        display: WidgetDisplay<*>?,
    ) {
        with(binding.root) {
            binding.offersHeader.visibility = View.GONE
            with(binding.offersWebView) {
                // Scale 1 together with overview mode and a wide viewport zooms the page out so
                // its full width fits the view.
                setInitialScale(1)
                getSettings().setLoadWithOverviewMode(true)
                getSettings().setUseWideViewPort(true)
            }
            // With no base URL given, a null display or caption loads an empty page.
            binding.offersWebView.loadDataWithBaseURL(null, display?.caption ?: "", "text/html", "UTF-8", null);
        }
    }
}
