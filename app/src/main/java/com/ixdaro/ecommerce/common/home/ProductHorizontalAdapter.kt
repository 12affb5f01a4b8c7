/*
 * Shows products in a horizontal list for one home screen section. Each cell shows an image, a
 * title, an optional CMS subtitle and a try-on badge for beauty items. It shows either a single
 * price or a struck-through list price beside an offer price. The section's screen, name and
 * position are fixed at construction. On tap, they are recorded as tracking data together with the
 * row index, and then the product detail screen opens. setProducts replaces the whole list and
 * redraws it.
 */
package com.ixdaro.ecommerce.common.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.strikeThrough
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * host must be a BaseActivityCustomer, because the click handler casts it to that type. Any other
 * Activity throws ClassCastException on tap.
 */
class ProductHorizontalAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val host: Activity,
    private val sourceScreen: String?,
    private val sourceSection: String?,
    private val sourcePosition: Int,
) : RecyclerView.Adapter<ProductHorizontalAdapter.MYVH>() {


    /**
     * Stays null until setProducts is first called, which gives zero rows.
     */
    private var products: List<Product>? = null

    fun setProducts(products: List<Product>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onBindViewHolder(holder: MYVH, position: Int) {
        // With a non-empty list, positions come from getItemCount, so indexing stays in range.
        if (products != null && products!!.isNotEmpty()) {
            holder.bind(imageLoader, products!![position], host,
                sourceScreen,
                sourceSection,
                sourcePosition,
                position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MYVH {
        return MYVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_homescreen, parent, false)
        )
    }


    /**
     * Looks up its child views once when created, so each bind only assigns content and listeners.
     */
    class MYVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<ImageView>(R.id.ivImage)
        private val title = itemView.findViewById<TextView>(R.id.tvTitle)
        private val description = itemView.findViewById<TextView>(R.id.tvDescription)
        private val tvSlashedPrice = itemView.findViewById<TextView>(R.id.tvSlashedPrice)
        private val actualPrice = itemView.findViewById<TextView>(R.id.tvActualPrice)
        private val tryOnLayout = itemView.findViewById<LinearLayout>(R.id.ivTryOn)
        private fun onItemClick(
            item: Product,
            screenName: String?,
            sectionName: String?,
            sectionPosition: Int,
            position: Int,
            host: Activity,
            view: View
        ) {
            // Null screen and section names are recorded as empty strings. The product description
            // is the item label, and it also becomes an empty string when null. The section
            // position and row index are recorded with it.
            App.updateIcidData(
                null,
                null,
                screenName ?: "",
                sectionName ?: "",
                sectionPosition,
                item.description ?: "",
                position
            )
            // Routes to the product-detail show action, keyed by the item's managerUrl slug.
            Router2.route(host as BaseActivityCustomer, "product-detail", "show",
                RouterSlug(item.managerUrl), false
            )
        }

        fun slashedPriceView(): TextView = tvSlashedPrice
        fun actualPriceView(): TextView = actualPrice

        fun bind(imageLoader: ImageLoaderGlide,
                 item: Product,
                 host: Activity,
                 screenName: String?,
                 sectionName: String?,
                 sectionPosition: Int,
                 position: Int) {

            // Only a non-empty URL starts an image load.
            item.imageUrlOrDefault.let {
                if (it.isNotEmpty()) {
                    imageLoader.loadImage(item.imageUrlOrDefault, imageView)
                }
            }
            title.text = item.description
            // The description shows a non-empty CMS subtitle, and is cleared otherwise.
            description.text = ""
            item.subtitleFromCms?.let {
                if (it.isNotEmpty()) {
                    description.text = item.subtitleFromCms
                }
            }

            // Only a value of true shows the try-on badge. Every other value hides it.
            when(item.isBeautyType) {
                true -> tryOnLayout.visibility = View.VISIBLE
                else -> tryOnLayout.visibility = View.GONE
            }

            // A slashed price is shown whenever an offer price differs from the list price,
            // including when the list price is null. For example, with price 50000 and offer 40000,
            // 50000 is struck through and 40000 becomes the actual price.
            if (item.offerPrice != null && item.offerPrice != item.priceValueOrNull) {
                tvSlashedPrice.visibility = View.VISIBLE
                item.priceValueOrNull?.let {
                    // Prices are converted to Int before being formatted as paise. With a null
                    // list price, this branch does not assign any slashed text.
                    slashedPriceView().text = IxdaRoUtility.formatPricePaise(it.toInt())
                }
                tvSlashedPrice.strikeThrough()
                item.offerPrice?.let {
                    actualPriceView().text = IxdaRoUtility.formatPricePaise(it.toInt())
                }
            } else {
                // When the prices are equal or there is no offer price, only the list price is
                // shown as the actual price.
                tvSlashedPrice.visibility = View.GONE
                item.priceValueOrNull?.let {
                    // With no list price, this branch does not assign the actual price text.
                    actualPriceView().text = IxdaRoUtility.formatPricePaise(it.toInt())
                }
            }

            // The listener is reassigned on each bind, so it carries this row's item and index
            // rather than those of a recycled row.
            itemView.setOnClickListener {
                onItemClick(item,
                    screenName,
                    sectionName,
                    sectionPosition,
                    position,
                    host,
                    it)
            }
        }
    }
}
