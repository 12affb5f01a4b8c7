/*
 * Binds search-result looks into list rows. Each row gets the read more label resolved from shared
 * preferences under readMore, with read_more as the resource, along with the product's description
 * and CMS subtitle and a 200x200 image loaded by Glide; a tap reports the product to the Listener.
 * Rows are inflated from each_search__looks, and the constructor's list is shown until the first
 * non-null submitList replaces it.
 */
package com.ixdaro.ecommerce.product.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product

class LooksAdapter(
    data: List<Product>,
    private var context: Context,
    private var listener: Listener
) :
    ListAdapter<Product, LooksAdapter.LooksViewHolder>(productDiffCallback()) {

    private var products: List<Product> = data

    /**
     * A null list leaves the previous products in place. Binding and the item count read products,
     * not the parent's list.
     */
    override fun submitList(items: List<Product>?) {
        super.submitList(items)
        if (items != null) {
            this.products = items
        }
    }

    interface Listener {
        fun onLookClick(data: Product)
    }

    /**
     * Throws if the inflated view is null.
     */
    class LooksViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val image: ImageView? = itemView.findViewById(R.id.iv_looks)
        val title: TextView? = itemView.findViewById(R.id.tv_title)
        val description: TextView? = itemView.findViewById(R.id.tv_description)
        val readMore: TextView? = itemView.findViewById(R.id.tv_read_more)
    }

    override fun onBindViewHolder(holder: LooksViewHolder, position: Int) {
        val current = products[position]
        // Null when the app has no preferences manager, which leaves the label empty.
        holder.readMore?.text =
            App.sharedPreferencesManager?.getStringResolved("readMore", R.string.read_more)
        holder.title?.text = current.description
        holder.description?.text = current.subtitleFromCms

        // Loaded on every bind so a recycled row's image is replaced by this product's; throws if
        // the row layout has no iv_looks view.
        Glide.with(context)
            .load(current.assets.findImageUrl(ImageSize.Img200x200))
            .into(holder.image!!)
        // Set on each bind so the tap reports this position's product, not one left from a
        // recycled row.
        holder.itemView.setOnClickListener { listener.onLookClick(current) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LooksViewHolder {
        return LooksViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.each_search__looks, parent, false)
        )
    }

    /**
     * The count comes from products, so it always matches what onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return products.size
    }
}
