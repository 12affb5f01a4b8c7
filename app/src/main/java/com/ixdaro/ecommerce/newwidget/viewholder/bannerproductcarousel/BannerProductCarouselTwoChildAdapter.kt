/*
 * Shows each PersonalizedWidgetChild of one widget as a carousel item inflated from a fixed
 * layout. onBindViewHolder picks the child at the given position. It reads the widget's design
 * name and title, using empty strings when they are null, and passes them to the holder with the
 * widget index and the position. The holder forwards all of this to the inherited bindUI, together
 * with the adapter's image loader and interactor. All drawing therefore happens in the generic
 * text child holder.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.bannerproductcarousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder

/**
 * Carousel adapter whose children, widget and index are fixed at construction, so new data needs a
 * new adapter instance.
 */
class BannerProductCarouselTwoChildAdapter (private val items: List<PersonalizedWidgetChild>,
                                            private val imageLoader: ImageLoaderGlide,
                                            private val interactor: PersonalizedPageInteractor,
                                            private val widget: PersonalizedWidget,
                                            private val widgetIndex: Int):
    RecyclerView.Adapter<BannerProductCarouselTwoChildAdapter.BannerProductCarouselTwoChildViewHolder>()
{
    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches it to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerProductCarouselTwoChildAdapter.BannerProductCarouselTwoChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_product_corousel_two_child, parent, false)
        return BannerProductCarouselTwoChildViewHolder(view)
    }

    /**
     * The count is the size of the constructor list, so an empty list shows no items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BannerProductCarouselTwoChildAdapter.BannerProductCarouselTwoChildViewHolder, position: Int) {
        val child = items[position]
        // Empty string when designId or widgetName is null.
        val s1 = widget.designId?.widgetName ?: ""
        // The title also falls back to an empty string. Position is the child's place within this
        // carousel, which is separate from widgetIndex.
        holder.bind(child, s1, widgetIndex, widget.title ?: "", position)
    }

    /**
     * The holder is inner so it can read the adapter's imageLoader and interactor.
     */
    inner class BannerProductCarouselTwoChildViewHolder(itemView: View):
        GenericPersonalizedTextChildViewHolder(itemView) {
        /**
         * Unlike the one-child holder, this one passes no trailing true to bindUI, so bindUI's
         * behaviour without that flag applies.
         */
        fun bind(
            item: PersonalizedWidgetChild,
            customParameter: String,
            widgetIndex: Int,
            widgetTitle: String,
            position: Int
        ) {
            // Delegates all rendering to bindUI using the adapter's shared loader and interactor.
            bindUI(item, imageLoader, interactor, customParameter, widgetIndex, widgetTitle, position)
        }
    }
}
