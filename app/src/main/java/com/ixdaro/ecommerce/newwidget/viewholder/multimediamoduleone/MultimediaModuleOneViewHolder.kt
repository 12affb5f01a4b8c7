/*
 * Binds a personalized widget into a horizontally paging carousel of child cards. The optional
 * title view sits above it and a short description is shown in a text view. A page indicator
 * appears when there are several cards. The child adapter counts the first card's view, and a
 * scroll listener counts each card that comes to rest fully visible. Both paths share the same
 * per-item flag, so each item is counted at most once. Nothing is bound when the widget has no
 * items.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleone

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleOneBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleOneViewHolder(private val binding: ItemMultimediaModuleOneBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        prefKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        item.widgetItems?.takeIf { it.isNotEmpty() }?.also { list ->
            val title = item.title
            val shortDescription = item.shortDescription
            // The title view is added on each bind, so old children are cleared first to keep
            // titles from stacking up.
            binding.bodyLayout.removeAllViews()
            val layoutParams = binding.list.layoutParams as ConstraintLayout.LayoutParams
            // With a title, the list gets a 14sdp top margin. Without one, the margin drops to 0
            // only when the short description is also blank; otherwise it stays as it was.
            binding.bodyLayout.setVisibleOrGone(isVisible = !(title.isNullOrBlank()), onVisible = {
                binding.bodyLayout.addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title.orEmpty()))
                layoutParams.topMargin = binding.root.context.resources.getDimension(R.dimen._14sdp).toInt()
                binding.list.layoutParams = layoutParams
            }, onHidden = {
                if(shortDescription.isNullOrBlank()) {
                    layoutParams.topMargin = 0
                    binding.list.layoutParams = layoutParams
                }
            })
            when {
                shortDescription.isNullOrEmpty() -> {
                    binding.title.visibility = View.GONE
                }
                else -> {
                    binding.title.visibility = View.VISIBLE
                    binding.title.text = shortDescription
                }
            }
            // PagerSnapHelper sets itself as the list's fling listener, and attaching a second one
            // throws. Checking for an existing listener keeps rebinding safe.
            if(binding.list.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(binding.list)
            }

            // Despite its name, this holds the child item list, not an adapter.
            val homeMultipleContentAdapter = list
            val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.list.also { recyclerView ->
                recyclerView.layoutManager = layoutManager
                // A new adapter is created on every bind, and it shares the same item objects that
                // the scroll listener reads.
                recyclerView.adapter = MultimediaModuleOneChildAdapter(homeMultipleContentAdapter, imageLoader, interactor, item, position, prefKey, sharedPreferencesManager)
            }
            // The indicator is set up and shown only when there is more than one item.
            if (homeMultipleContentAdapter.size > 1) {
                binding.indicator.setItemWidth(binding.root.context.resources.getDimension(R.dimen._20sdp).toInt())
                binding.indicator.attachRecyclerView(binding.list)
                binding.indicator.visibility = View.VISIBLE
            }

            // Counts a view for the item that is fully visible once scrolling stops
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When no item is fully visible, this returns RecyclerView.NO_POSITION
                        // (-1), so the listener exits early.
                        val pos = layoutManager.findLastCompletelyVisibleItemPosition()
                        if(pos < 0) {
                            return
                        }
                        // Example: swiping from card 0 to card 1 and stopping gives pos 1. Card 1
                        // is counted and flagged, so swiping back to it later adds nothing.
                        val item = homeMultipleContentAdapter[pos]
                        if (!item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                            // Just as in the child adapter, a null page key or item id becomes an
                            // empty string.
                            sharedPreferencesManager.incrementBannerCount(pageKey = prefKey ?: "", itemId = item.itemId ?: "")
                            item.viewCountIncreased = true
                        }
                    }
                }
            })
        }
    }

}
