/*
 * Binds a personalized widget that shows an optional title above a horizontal strip of banners.
 * When the widget has children, bind rebuilds the title container and sets the strip's top margin
 * by whether a title is shown. It then installs a new horizontal LinearLayoutManager and a
 * MultimediaModuleElevenChildAdapter over the same child list. A scroll listener shares that list
 * and the preferences manager with the adapter, so the adapter counts the first child when it is
 * bound and the listener counts the last fully visible child. Both checks use the child's
 * viewCountIncreased flag.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleeleven

import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleElevenBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleElevenViewHolder(private val binding: ItemMultimediaModuleElevenBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        widgetIndex: Int,
        product: Product?,
        prefKey: String?,
        firebaseRC: FirebaseRemoteConfig

    ) {
        // When widgetItems is null or empty, nothing is touched, so a recycled holder keeps the
        // title, margin and adapter from its previous bind.
        if (!item.widgetItems.isNullOrEmpty()) {
            val widgetItems = item.widgetItems!!
            val title = item.title
            // Clearing before a title view is added keeps a rebind from stacking a second title
            // into the container.
            binding.tvWidgetTitle.removeAllViews()
            // This LayoutParams object is changed in both branches and assigned back, which
            // applies the new margin: _11sdp when a title is shown, 0 when it is hidden.
            val horizontalBannerParams =
                binding.horizontalBanner.layoutParams as ConstraintLayout.LayoutParams
            binding.tvWidgetTitle.setVisibleOrGone(
                isVisible = !title.isNullOrBlank(), onVisible = {
                    val titleView = createTitleView(
                        item.widgetMetaInfo,
                        binding.root.context,
                        item.title ?: ""
                    )
                    binding.tvWidgetTitle.addView(titleView)
                    horizontalBannerParams.topMargin =
                        binding.root.context.resources.getDimension(R.dimen._11sdp).toInt()
                    binding.horizontalBanner.layoutParams = horizontalBannerParams
                }, onHidden = {
                    horizontalBannerParams.topMargin = 0
                    binding.horizontalBanner.layoutParams = horizontalBannerParams
                })

            // The listener below holds this instance, so its visibility query always describes the
            // adapter installed in this bind.
            val linearLayoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            with(binding.horizontalBanner) {
                layoutManager = linearLayoutManager
                val couponAdapter = MultimediaModuleElevenChildAdapter(
                    widgetItems, imageLoader, basePageInteractor,
                    item, widgetIndex, prefKey, sharedPreferencesManager
                )
                adapter = couponAdapter
                // Counts the last fully visible banner as viewed once scrolling stops
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val currIdx = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                            // findLastCompletelyVisibleItemPosition returns
                            // RecyclerView.NO_POSITION (-1) when no banner is fully on screen, so
                            // nothing is counted then.
                            if (currIdx < 0) return
                            // Indexes the same list the adapter was built from, so adapter
                            // positions equal list indices. For example, if children 0–2 are fully
                            // visible when scrolling stops, currIdx is 2 and child 2 is checked.
                            val lastItem = widgetItems[currIdx]
                            if (!lastItem.viewCount.isNullOrZero() && !lastItem.viewCountIncreased) {
                                sharedPreferencesManager.incrementBannerCount(prefKey ?: "", lastItem.itemId ?: "")
                                // The flag is set on the shared child object, so the adapter's
                                // position-0 check also skips a child that this listener already
                                // counted, and the reverse holds too.
                                lastItem.viewCountIncreased = true
                            }
                        }

                    }
                })
            }
        }
    }
}
