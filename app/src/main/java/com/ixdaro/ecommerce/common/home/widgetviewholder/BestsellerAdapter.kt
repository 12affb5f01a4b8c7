/*
 * Adapter for bestseller product cards whose data arrives later through setWidgets. The source,
 * section and widget position given at construction are forwarded to every holder, together with
 * the row's position, for click tracking.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemBestsellersBinding
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse

class BestsellerAdapter(private val imageLoader: ImageLoaderGlide,
                        private val host: Activity,
                        private val sourceName:String?,
                        private val sectionName: String?,
                        private val widgetPosition:Int): RecyclerView.Adapter<BestsellerProductViewHolder>() {

    private var widgets: List<RelationalDataObjectResponse>? = null

    override fun onBindViewHolder(holder: BestsellerProductViewHolder, position: Int) {
        // Until setWidgets is called the list is null and getItemCount is 0, and this guard also
        // keeps the !! below from throwing.
        if(widgets.isNullOrEmpty()){
            return
        }
        holder.bind(imageLoader, widgets!![position], host, sourceName,sectionName,widgetPosition,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestsellerProductViewHolder {
        return BestsellerProductViewHolder(
            ItemBestsellersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setWidgets(widgets: List<RelationalDataObjectResponse>) {
        this.widgets = widgets
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return widgets?.size ?: 0
    }
}
