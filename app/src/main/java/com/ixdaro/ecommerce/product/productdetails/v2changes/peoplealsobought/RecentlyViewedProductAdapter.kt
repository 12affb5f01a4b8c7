/*
 * Builds each card in code as a vertical LinearLayout with a square image above a name of the same
 * width. Each card is bound from the first product of the entry at its position. A tap passes that
 * product's slug to the home view. A null list counts as zero items.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/**
 * The recently viewed products of a home widget, one card each (image and name); tapping a card
 * opens that product through the home view.
 */
class RecentlyViewedProductAdapter(
    private val products: List<ProductResponse>?,
    private val imageLoader: ImageLoaderGlide,
    private val view: HomeScreenContract.View,
    private val item: WidgetDisplay<*>,
    private val gson: Gson
) : RecyclerView.Adapter<RecentlyViewedProductAdapter.ProductViewHolder>() {

    class ProductViewHolder(val root: LinearLayout, val image: ImageView, val name: TextView) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = products?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Converts 120 dp to pixels for the current screen. At density 2.0 this gives 240 px,
        // which is used for both sides of the image and for the width of the name.
        val size = (120 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context)
        val name = TextView(parent.context)
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(size, size))
            addView(name, LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return ProductViewHolder(root, image, name)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // getOrNull and the safe calls tolerate a missing entry or product. In that case the card
        // shows an empty name, the loader gets a null URL, and a tap sends a null slug.
        val product = products?.getOrNull(position)?.firstProduct
        holder.name.text = product?.name.orEmpty()
        imageLoader.loadImageWithOption(product?.imageUrlOrFallback, holder.image)
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // product's slug.
        holder.root.setOnClickListener { view.onProductClicked(product?.slug) }
    }
}
