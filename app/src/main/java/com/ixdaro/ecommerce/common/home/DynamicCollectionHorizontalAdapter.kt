/*
 * Shows a horizontal row of cards, one per multimedia entry, each with an image loaded from its
 * asset URL, a header text and a footer text. The adapter keeps the entry list plus values shared
 * by the whole row (leading margin, home view, widget display, section index) and passes them to
 * each holder on bind. Each holder looks up its child views once when it is created. A tap first
 * records tracking data through App.updateIcidData and then passes the entry's target link to the
 * home view's onProductClicked.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide

class DynamicCollectionHorizontalAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val items: List<WidgetV2.MultimediaDetail>,
    private val marginStart: Int,
    private val homeView: HomeScreenContract.View,
    private val widgetDisplay: WidgetDisplay<*>?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<DynamicCollectionHorizontalAdapter.MYVH>() {

    override fun onBindViewHolder(holder: MYVH, position: Int) {
        // The position indexes the list directly and is passed on as well, so a click reports the
        // slot of the card that was tapped.
        holder.bind(imageLoader, items[position], marginStart, homeView, widgetDisplay, sectionIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): MYVH {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dynamic_widget, parent, false)
        return MYVH(inflatedView)
    }

    override fun getItemCount(): Int = items.size

    class MYVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind; an id missing from
         * item_dynamic_widget makes these non-null properties throw at creation.
         */
        private val imageView: ImageView = itemView.findViewById(R.id.ivImage)
        private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        private val descriptionView: TextView = itemView.findViewById(R.id.tvDescription)
        private val cardView: CardView = itemView.findViewById(R.id.parent)


        private fun handleItemClick(
            widgetDisplay: WidgetDisplay<*>?,
            sectionIndex: Int,
            item: WidgetV2.MultimediaDetail,
            position: Int,
            homeView: HomeScreenContract.View,
            it: View
        ) {
            // A null widget display falls back to an empty widget type and title, and a null
            // slider text to an empty string; the first two arguments are always null here.
            App.updateIcidData(null, null,
                widgetDisplay?.widgetType ?: "",
                widgetDisplay?.title ?: "",
                sectionIndex,
                item.sliderText ?: "",
                position
            )
            homeView.onProductClicked(item.targetLink)
        }

        fun bind(
            imageLoader: ImageLoaderGlide,
            item: WidgetV2.MultimediaDetail,
            marginStart: Int,
            homeView: HomeScreenContract.View,
            widgetDisplay: WidgetDisplay<*>?,
            sectionIndex: Int,
            position: Int
        ) {
            imageLoader.loadImageWithOption(
                url = item.assetDetails?.url,
                imageView = imageView
            )
            titleView.text = item.headerText
            descriptionView.text = item.footerText

            // Only the first card gets the leading margin
            if (adapterPosition == 0) {
                // The cast requires the card to be the layout root added straight to the
                // RecyclerView; any other parent's params would throw ClassCastException.
                val params = cardView.layoutParams as RecyclerView.LayoutParams
                params.marginStart = marginStart
                cardView.layoutParams = params
            }

            // The listener is set again on each bind, so after recycling it captures the current
            // item and position rather than the old ones.
            cardView.setOnClickListener {
                handleItemClick(widgetDisplay, sectionIndex, item, position, homeView, it)
            }
        }
    }
}
