/*
 * Binds a widget that shows its children as a horizontal, scrollable banner row. When the widget
 * has children, bind sets the row's top margin, gives it a fresh LinearLayoutManager and
 * MultimediaModuleTenChildAdapter, and adds a scroll listener. That adapter counts the first
 * banner when it is bound. The listener counts each later banner once it is fully visible after a
 * scroll stops. Both paths check and set the same viewCountIncreased flag on the child, so no
 * banner is counted more than once.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleten

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTenBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleTenViewHolder(private val binding: ItemMultimediaModuleTenBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        key: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val widgetList = item.widgetItems
        // With a null or empty widgetItems list, nothing is set up, and the row keeps whatever it
        // had before.
        if (!widgetList.isNullOrEmpty()) {
            // Clears any views left in titleLayout from an earlier bind of this recycled holder.
            binding.titleLayout.removeAllViews()
            // Top margin only when the widget has a title
            val bannerLP =
                binding.bannerList.layoutParams as ConstraintLayout.LayoutParams
            // For example, a null, empty or whitespace-only title gives a margin of 0. Any other
            // title uses the _11sdp dimension, truncated to whole pixels.
            val margin = if (item.title.isNullOrBlank())
                0
            else
                binding.root.context.resources.getDimension(R.dimen._11sdp).toInt()
            bannerLP.topMargin = margin
            binding.bannerList.layoutParams = bannerLP

            // The listener below reads this same manager, so it is kept in a local value rather
            // than read back from the RecyclerView.
            val linearLayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.bannerList.apply {
                layoutManager = linearLayoutManager
                adapter = MultimediaModuleTenChildAdapter(widgetList, imageLoader, basePageInteractor, item, position, key, sharedPreferencesManager)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Runs only when scrolling settles, so one swipe leads to at most one
                        // count.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Returns -1 when no card is fully visible. The check below skips that
                            // case.
                            val lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                            if (lastVisiblePosition >= 0) {
                                // This index matches widgetList because the same list is the
                                // adapter's items.
                                val child = widgetList[lastVisiblePosition]
                                if (!isNullOrZero(child.viewCount) && !child.viewCountIncreased) {
                                    sharedPreferencesManager.incrementBannerCount(key ?: "", child.itemId ?: "")
                                    child.viewCountIncreased = true
                                }
                            }
                        }
                    }
                })
            }
        }
    }
}
