/*
 * Binds a personalized widget into a horizontal carousel of child items. When there are child
 * items, it rebuilds the title container, shifts the carousel's top margin depending on whether a
 * title shows, and installs a horizontal LinearLayoutManager and a child adapter. A scroll
 * listener waits for scrolling to settle, then counts one view for the last fully visible item
 * through the shared-preferences manager. It flags that item so the count is added once per item
 * object.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduletwelve

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleTwelveBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleTwelveViewHolder(private val binding: ItemMultimediaModuleTwelveBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        prefKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        with(binding) {
            val items = item.widgetItems

            // A null or empty list exits the with block early, so views left by an earlier bind
            // stay as they were.
            if (items.isNullOrEmpty())
                return@with

            val title = item.title ?: ""

            // The holder is recycled, and onVisible calls addView each time, so clearing first
            // stops titles from stacking on every rebind.
            tvWidgetTitle.removeAllViews()

            // Both branches change this one params object and assign it back to the carousel,
            // which makes the layout use the new top margin.
            val params = horizontalBanner.layoutParams as ConstraintLayout.LayoutParams
            tvWidgetTitle.setVisibleOrGone(title.isNotBlank(), onVisible = {
                tvWidgetTitle.addView(
                    createTitleView(
                        widgetMetaInfo = item.widgetMetaInfo,
                        context = binding.root.context,
                        title = title
                    )
                )

                params.topMargin = binding.root.context.resources
                    .getDimension(R.dimen._11sdp).toInt()
                horizontalBanner.layoutParams = params
            }, onHidden = {
                params.topMargin = 0
                horizontalBanner.layoutParams = params
            })

            val layoutManager = LinearLayoutManager(
                binding.root.context, RecyclerView.HORIZONTAL, false
            )

            horizontalBanner.layoutManager = layoutManager
            horizontalBanner.adapter = MultimediaModuleTwelveChildAdapter(
                items, imageLoader, basePageInteractor, item, position,
                prefKey, sharedPreferencesManager
            )
            horizontalBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acting only when the list goes idle means a fling counts only the item it
                    // comes to rest on, not every item it passes.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val completelyVisiblePos =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION
                        // (-1) when no item is fully on screen, so nothing is counted.
                        if (completelyVisiblePos < 0) return
                        val completelyVisibleItem = items[completelyVisiblePos]
                        // Only items with a nonzero viewCount are counted, and viewCountIncreased
                        // stops a second increment for the same item object. A null prefKey or
                        // itemId falls back to an empty string.
                        if (!isNullOrZero(completelyVisibleItem.viewCount) && !completelyVisibleItem.viewCountIncreased) {
                            sharedPreferencesManager.incrementBannerCount(
                                prefKey ?: "", completelyVisibleItem.itemId ?: ""
                            )
                            completelyVisibleItem.viewCountIncreased = true
                        }
                    }
                }
            })
        }
    }
}
