/*
 * Binds a multimedia widget made of an optional title and a horizontal list of child banners. Each
 * `bind` rebuilds the title view, sets the list's top margin, and installs a new layout manager
 * and `MultimediaModuleEightChildAdapter`. Banner views are counted in two places with the same
 * `pageKey`: the child adapter counts the first item when it is bound, and a scroll listener
 * counts the last fully visible item each time scrolling stops. Both check and set
 * `viewCountIncreased` on the child, so each child is counted at most once.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleeight

import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleEightBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleEightViewHolder(
    private val binding: ItemMultimediaModuleEightBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(item: PersonalizedWidget, basePageInteractor: BasePageInteractor, imageLoader: ImageLoaderGlide, sharedPreferencesManager: SharedPreferencesManager, parentPosition: Int, product: Product?, pageKey: String?, firebaseRC: FirebaseRemoteConfig) {
        with(binding) {
            // A null or empty child list leaves every view as it was; nothing is cleared or
            // hidden.
            val children = item.widgetItems ?: listOf()
            if (children.isNotEmpty()) {
                val title = item.title
                // The holder is reused across widgets, so the previous title view must be removed
                // before a new one may be added.
                tvWidgetTitle.removeAllViews()

                val params = horizontalBanner.layoutParams as ConstraintLayout.LayoutParams

                // The title adds an 11sdp gap above the banner list, and no title resets the gap
                // to 0 so a reused holder keeps no old margin.
                tvWidgetTitle.setVisibleOrGone(
                    !title.isNullOrBlank(),
                    onVisible = {
                        tvWidgetTitle.addView(createTitleView(item.widgetMetaInfo, root.context, item.title.orEmpty()))

                        params.topMargin = root.context.resources.getDimension(R.dimen._11sdp).toInt()
                        horizontalBanner.layoutParams = params
                    },
                    onHidden = {
                        params.topMargin = 0
                        horizontalBanner.layoutParams = params
                    }
                )

                // A new manager is made on each bind, and the scroll listener below reads
                // positions from this exact instance.
                val layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                horizontalBanner.layoutManager = layoutManager

                val multiMediaChildAdapter = MultimediaModuleEightChildAdapter(
                    children,
                    imageLoader,
                    basePageInteractor,
                    item,
                    parentPosition,
                    pageKey,
                    sharedPreferencesManager
                )
                horizontalBanner.adapter = multiMediaChildAdapter


                horizontalBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Only a fully visible item counts as seen, so a banner that is only
                            // partly on screen is skipped.
                            val position = layoutManager.findLastCompletelyVisibleItemPosition()
                            // The result is negative when no item is fully visible, for example
                            // when one banner is wider than the list, and nothing is counted then.
                            if (position < 0) return
                            val child = children[position]
                            // The same check and flag as in the child adapter's `bindItem`, so a
                            // child already counted when first bound is not counted again here.
                            if (!child.viewCount.isNullOrZero() && !child.viewCountIncreased) {
                                sharedPreferencesManager.incrementBannerCount(pageKey.orEmpty(), child.url.orEmpty())
                                child.viewCountIncreased = true
                            }
                        }
                    }
                })
            }
        }
    }
}
