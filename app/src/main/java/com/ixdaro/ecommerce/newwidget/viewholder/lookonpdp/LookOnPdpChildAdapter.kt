/*
 * Shows the looks of one personalized widget as a row of cards, choosing the card layout by how
 * many looks there are. getItemViewType returns the single-look type only when the list holds
 * exactly one item. onCreateViewHolder inflates the matching binding, and bindTo casts back to
 * that same binding by itemViewType, so the three must agree on the type values. Tapping a card
 * records tracking data with the widget's page position and the card's index, then hands the
 * routing on to the interactor.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.lookonpdp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemProductDetailsLooksBinding
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeLooksBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.navigateToDestination
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.orhanobut.logger.Logger

class LookOnPdpChildAdapter(
    private val items: List<PersonalizedWidgetChild>,
    private val imageLoader: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val position: Int,
    private val widgetData: PersonalizedWidget
) : RecyclerView.Adapter<LookOnPdpChildAdapter.LookOnPdpChildViewHolder>() {

    inner class LookOnPdpChildViewHolder(private val viewBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bindTo(personalizedWidgetChild: PersonalizedWidgetChild, position: Int, widgetData: PersonalizedWidget, index:Int) {
            viewBinding.root.setDebouncedClickListener {
                // Null when the child's actualItem is not a LookDataResponse; the slug passed on
                // below is then null too.
                val data = personalizedWidgetChild.actualItem as? LookDataResponse
                when {
                    // Both destination and routing data must be present; otherwise the tap only
                    // logs, and nothing is tracked or opened.
                    personalizedWidgetChild.destinationData != null && personalizedWidgetChild.routingData != null -> {
                        // position is the widget's place on the page and index is the card's place
                        // in the row; for example, the third look of the widget at position 4
                        // sends widgetPosition 4 and itemPosition 2.
                        App.updateIcidData(sectionName = widgetData.designId?.widgetName.orEmpty(), sourceName = widgetData.title.orEmpty(), widgetPosition = position, widgetName = personalizedWidgetChild.name.orEmpty(),itemPosition=index)
                        interactor.navigateToDestination(
                            personalizedWidgetChild.destinationData,
                            personalizedWidgetChild.routingData?.copy(slug = data?.genericUrlShortner?.slug),
                            shouldFinishCurrent = false
                        )
                    }
                    else -> Logger.d("The destination data is missing")
                }
            }
            // Type 0 gets the larger 600x600 image with a title and description, while any other
            // type gets only a name over a 200x200 image.
            when (itemViewType) {
                0 -> {
                    (viewBinding as ItemWidgetHomeLooksBinding).run {
                        imageLoader.loadImageWithOption(personalizedWidgetChild.asset.findImageUrl(ImageSize.Img600x600), ivImage)
                        tvDescription.text = personalizedWidgetChild.name
                        tvTitle.text = personalizedWidgetChild.lookbookName
                    }
                }
                else -> {
                    (viewBinding as ItemProductDetailsLooksBinding).run {
                        lookNameText.text = personalizedWidgetChild.name
                        imageLoader.loadImageWithOption(personalizedWidgetChild.asset.findImageUrl(ImageSize.Img200x200), looksImage)
                    }
                }
            }
        }
    }

    companion object {
        // A single look fills the row; several looks scroll horizontally
        const val ITEM_SINGLE_LOOK = 0
        const val ITEM_LIST_OF_LOOK = 1
    }

    override fun onBindViewHolder(holder: LookOnPdpChildViewHolder, position: Int) {
        // Passes the adapter's widget position and the row index separately; getOrNull skips
        // binding if the index is past the end of the list.
        items.getOrNull(position)?.let { holder.bindTo(it, this@LookOnPdpChildAdapter.position, widgetData, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LookOnPdpChildViewHolder {
        val view = when (viewType) {
            ITEM_SINGLE_LOOK -> {
                ItemWidgetHomeLooksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                ItemProductDetailsLooksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        // A lone look is stretched to the RecyclerView's full width, since there is nothing beside
        // it to scroll to.
        if (viewType == ITEM_SINGLE_LOOK) {
            val layoutParams = view.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.root.layoutParams = layoutParams
        }
        return LookOnPdpChildViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Depends on the whole list size, not on the position: one item gives ITEM_SINGLE_LOOK,
        // while zero items or two and more give ITEM_LIST_OF_LOOK.
        return when(itemCount) {
            1 -> ITEM_SINGLE_LOOK
            else -> ITEM_LIST_OF_LOOK
        }
    }
}
