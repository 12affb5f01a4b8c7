/*
 * Fills a home-screen widget row that shows a horizontal list of photoslurp results and a
 * view-more button leading to a full-screen list. bind sets the title, the description and a new
 * inner adapter on the nested RecyclerView, then wires the button to openPhotoslurpActivity. That
 * method serializes the same results to JSON with Gson and starts PhotoslurpActivity with them.
 * When results is null or empty nothing is touched, so a recycled row keeps whatever it showed
 * before.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.home.PhotoslurpAdapter
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemWidgetShoppableVideosBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.v2.product.models.Result
import com.orhanobut.logger.Logger

class PhotoslurpViewHolder(private val binding: ItemWidgetShoppableVideosBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun openPhotoslurpActivity(host: BaseActivityCustomer, screenType: String?, screenTitle: String?, ctaText: String?, gson: Gson, results: List<Result>?, widgetPosition: Int, view: View){
        host.startActivity(PhotoslurpActivity.newListIntent(
            host,
            screenType,
            screenTitle,
            ctaText,
            gson.toJson(results),
            widgetPosition
        ))
    }
    fun bind(
        widgetTitle: String?,
        widgetDescription: String?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        results: List<Result>?,
        layoutManager: RecyclerView.LayoutManager?,
        screenType: String?,
        widgetPosition: Int,
        gson: Gson,
        widgetId: Int
    ) {
        binding.run {
            if(!results.isNullOrEmpty()) {
                tvTitle.text = IxdaRoUtility.formatTitle(widgetTitle)
                tvDescription.text = widgetDescription
                Logger.d("We have got list of photoslurp results bind data accordingly")
                seperatorAboveRV.visibility = View.GONE
                seperatorBelowRV.visibility = View.GONE
                // The adapter is created and attached only when a layout manager is supplied; with
                // a null manager the nested list gets no new adapter.
                layoutManager?.let {
                    rvProducts.layoutManager = it
                    PhotoslurpAdapter(imageLoader, host, screenType, widgetPosition, gson).apply {
                        rvProducts.adapter = this
                        setResults(results)
                    }

                }

                btnViewAllShoppable.text =
                    host.getTranslatedString("viewMore", R.string.view_more)
                btnViewAllShoppable.setOnClickListener {
                    // The listener captures the results from this bind call, and a later rebind
                    // replaces it. The widget description goes into the ctaText slot and widgetId
                    // into the position slot.
                    openPhotoslurpActivity(host, screenType, widgetTitle, widgetDescription, gson, results, widgetId, it)

                }
            }
        }
    }
}
