/*
 * Binds a horizontal, page-snapping banner list for one personalized widget. It adds a dot
 * indicator that auto-scrolls only when the widget's JSON meta info sets the auto-scroll flag to
 * true, and it counts a banner view when scrolling settles on a banner. Each call to bind builds a
 * new child adapter and layout manager, attaches a snap helper only if none is attached yet, sets
 * up llIndicator, and then adds a scroll listener. Each PersonalizedWidgetChild carries its own
 * viewCountIncreased flag, so one banner is counted at most once across scroll events.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulethree

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.Indicator
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleThreeBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class MultimediaModuleThreeViewHolder (
    private val binding: ItemMultimediaModuleThreeBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        key: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val widgetChildren = item.widgetItems
        // The indicator is shown only when there are at least two children; with one child or a
        // null list it is GONE.
        if ((widgetChildren?.size ?: 0) > 1) {
            binding.llIndicator.visibility = VISIBLE
        } else {
            binding.llIndicator.visibility = GONE
        }
        // A null child list becomes an empty list, so the adapter always gets a non-null list.
        val multimediaModuleThreeChildAdapter = MultimediaModuleThreeChildAdapter(widgetChildren ?: listOf(), imageLoader, interactor, item, position, key, sharedPreferencesManager)
        val linearLayoutManager =
            LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        with(binding.rvBanners) {
            layoutManager = linearLayoutManager
            adapter = multimediaModuleThreeChildAdapter
        }
        //Initialize dots
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper sets the RecyclerView's onFlingListener when it attaches, and attaching
        // while one is already set throws IllegalStateException. This check stops a rebind of a
        // recycled holder from attaching a second helper.
        if (binding.rvBanners.onFlingListener == null) {
            snapHelper.attachToRecyclerView(binding.rvBanners)
        }
        if (!widgetChildren.isNullOrEmpty()) {
            // The _4sdp dimension is truncated to whole pixels and used as both the width and the
            // height of each dot.
            val viewPagerIndicatorRadius = binding.root.context.resources.getDimension(R.dimen._4sdp).toInt()
            binding.llIndicator.setItemWidth(viewPagerIndicatorRadius)
            binding.llIndicator.setItemHeight(viewPagerIndicatorRadius)
            binding.llIndicator.setItemGravity(1)
            val widgetMetaInfo = item.widgetMetaInfo
            // Auto-scroll is turned on only when the meta info is non-blank, parses as JSON and
            // has the auto-scroll key set to true. Every other case uses the same manual setup.
            if (!widgetMetaInfo.isNullOrBlank()) {
                try {
                    val widgetMetaInfoObject = JSONObject(widgetMetaInfo)
                    // If the auto-scroll or duration value cannot be read as the requested type,
                    // getBoolean or getInt throws, and the catch below falls back to manual
                    // scrolling.
                    if (widgetMetaInfoObject.has(Indicator.autoScrollKey()) && widgetMetaInfoObject.getBoolean(
                            Indicator.autoScrollKey()
                        )
                    ) {
                        // A scroll duration is applied only together with auto-scroll and only
                        // when its key is present.
                        if (widgetMetaInfoObject.has(Indicator.scrollDurationKey())) {
                            binding.llIndicator.setScrollDuration(widgetMetaInfoObject.getInt(Indicator.scrollDurationKey()))
                        }
                        binding.llIndicator.attachRecyclerView(binding.rvBanners, true)
                        binding.llIndicator.setAutoScrollRecyclerView(true, binding.rvBanners)
                    } else {
                        binding.llIndicator.attachRecyclerView(binding.rvBanners, false)
                        binding.llIndicator.setAutoScrollRecyclerView(false)
                    }
                } catch (e: Exception) {
                    binding.llIndicator.attachRecyclerView(binding.rvBanners, false)
                    binding.llIndicator.setAutoScrollRecyclerView(false)
                }
            } else {
                binding.llIndicator.attachRecyclerView(binding.rvBanners, false)
                binding.llIndicator.setAutoScrollRecyclerView(false)
            }
        } else {
            // With no children, the indicator is reset and no RecyclerView is attached to it.
            binding.llIndicator.reset()
        }

        binding.rvBanners.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The visible banner is checked only once scrolling has fully stopped, which is
                // after the snap has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pos = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // findLastCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible, so nothing is counted then.
                    if (pos < 0) return
                    val currentBanner = widgetChildren?.get(pos)
                    // A banner is counted only if its viewCount is neither null nor zero and its
                    // flag is still false. Setting the flag afterwards makes later idle events on
                    // the same banner skip the increment.
                    if (!isNullOrZero(currentBanner?.viewCount) && currentBanner?.viewCountIncreased == false) {
                        sharedPreferencesManager.incrementBannerCount(key ?: "", currentBanner.itemId ?: "")
                        currentBanner.viewCountIncreased = true
                    }
                }
            }
        })
    }
}
