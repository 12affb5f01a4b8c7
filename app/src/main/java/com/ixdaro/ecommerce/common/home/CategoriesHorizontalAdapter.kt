/*
 * Shows a horizontal row of category tiles from a fixed list of WidgetDetail items, each tile with
 * an image loaded through ImageLoaderGlide and a title. onBindViewHolder hands each item, together
 * with the shared loader, margin and screen contract, to the holder, which fills its views and
 * wires the tap. A tap forwards the item's url to HomeScreenContract.View.openDeepLink, so the
 * hosting screen decides where to navigate.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide

class CategoriesHorizontalAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val items: List<WidgetDetail>,
    private val firstItemMargin: Int,
    private val mView: HomeScreenContract.View
) : RecyclerView.Adapter<CategoriesHorizontalAdapter.MYVH>() {


    /**
     * Looks up its three child views once at creation, so rebinding a recycled holder only updates
     * content.
     */
    class MYVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView = itemView.findViewById<ImageView>(R.id.ivImage)
        private val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        private val parentLayout = itemView.findViewById<ConstraintLayout>(R.id.parent)

        fun bind(
            imageLoader: ImageLoaderGlide,
            item: WidgetDetail,
            firstItemMargin: Int,
            mView: HomeScreenContract.View
        ) {

            imageLoader.loadImageWithOption(
                url = item.imageUrl,
                imageView = imageView
            )
            titleView.text = item.title
            // Only the tile at adapter position 0 receives firstItemMargin as its start margin;
            // for example, a value of 16 moves just the first tile 16 pixels in from the row's
            // edge.
            if (bindingAdapterPosition == 0) {
                val params = parentLayout.layoutParams as RecyclerView.LayoutParams
                params.marginStart = firstItemMargin
                // Assigning the params back is what makes the view apply the changed margin.
                parentLayout.layoutParams = params
            }
            itemView.setOnClickListener {
                mView.openDeepLink(item.url)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MYVH {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_horiz, parent, false)
        return MYVH(view)

    }

    override fun onBindViewHolder(holder: MYVH, position: Int) {
        holder.bind(
            imageLoader = imageLoader,
            item = items[position],
            firstItemMargin = firstItemMargin,
            mView = mView
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
