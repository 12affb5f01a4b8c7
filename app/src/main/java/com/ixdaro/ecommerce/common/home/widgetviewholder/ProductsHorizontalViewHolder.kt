/*
 * Binds a home widget that shows products as a horizontally paged carousel with a dot indicator
 * and one button. bind builds a fresh horizontal LinearLayoutManager and ProductHorizontalAdapter
 * on each call, feeds it the non-null products, and attaches a PagerSnapHelper so one card settles
 * in view at a time. The button opens the product detail screen of the card that is fully visible
 * at tap time, found through that same layout manager, after recording tracking data with
 * App.updateIcidData.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.home.ProductHorizontalAdapter
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.Indicator
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemWidgetProductsHolderBinding
import com.ixdaro.ecommerce.v2.product.models.Product

class ProductsHorizontalViewHolder(private val binding: ItemWidgetProductsHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun onProductClicked(layoutManager: LinearLayoutManager, products: List<Product?>, screenType: String?, screenTitle: String?, widgetId: Int, host: BaseActivityCustomer, view: View){
        // findFirstCompletelyVisibleItemPosition returns NO_POSITION while no card is fully on
        // screen, for example mid-swipe, and then the tap does nothing. After swiping to the third
        // card it returns 2, and products[2] is opened.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
            products[layoutManager.findFirstCompletelyVisibleItemPosition()]?.let { product ->
                product.slug?.let {
                    App.updateIcidData(null, null, screenType ?: "", screenTitle ?: "", widgetId, product.name ?: "",layoutManager.findFirstCompletelyVisibleItemPosition())
                    Router2.route(
                        host,
                        "product-detail",
                        "show",
                        RouterSlug(it, null, null),
                        false
                    )
                }
            }
        }
    }

    fun bind(
        widgetTitle: String?,
        widgetDescription: String?,
        screenType: String?,
        imageLoader: ImageLoaderGlide,
        host: BaseActivityCustomer,
        products: List<Product?>?,
        widgetPosition: Int
    ) {
        binding.run {
            root
            if (!products.isNullOrEmpty()) {
                tvTitle.text = IxdaRoUtility.formatTitle(widgetTitle)
                tvDescription.text = widgetDescription

                val manager =
                    LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false)
                val adapter = ProductHorizontalAdapter(
                    imageLoader,
                    host,
                    screenType,
                    widgetTitle, widgetPosition
                )

                rvProducts.apply {
                    this.layoutManager = manager
                    this.adapter = adapter
                }

                // Drops null entries before they reach the adapter: [A, null, B] becomes [A, B].
                val filteredProducts = products.mapNotNull {
                    it
                }

                adapter.setProducts(filteredProducts)

                val snapHelper: SnapHelper = PagerSnapHelper()

                // attachToRecyclerView throws if the RecyclerView already has a fling listener,
                // which is the case when a recycled holder was bound before, so the helper is
                // attached only once per view.
                if (rvProducts.onFlingListener == null) {
                    snapHelper.attachToRecyclerView(binding.rvProducts)
                }

                // The indicator appears only with two or more entries, and the count is taken from
                // the unfiltered list, nulls included.
                if (products.size > 1) {
                    llIndicator.setupWithRecyclerView(rvProducts)
                    llIndicator.visibility = View.VISIBLE
                } else {
                    llIndicator.hide()
                }

                btnViewMore.text = App.getTranslationsManager()?.getStringResolved("viewProduct", R.string.view_product)
                btnViewMore.setOnClickListener {
                    onProductClicked(layoutManager = manager, products = products, screenType = screenType, screenTitle = widgetTitle, widgetId = widgetPosition, host = host, view = it)
                }
                adapter.notifyItemChanged(adapterPosition)
            }
        }
    }
}
