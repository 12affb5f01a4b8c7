/*
 * Binds a personalized widget into a horizontally paged banner carousel and tracks which banners
 * were seen. Each bind builds a fresh child adapter and a horizontal LinearLayoutManager, and adds
 * page snapping once per view. It turns the indicator's auto-scroll on only when the widget's JSON
 * metadata asks for it. When a scroll settles, the fully visible child has its banner count raised
 * in shared preferences. This uses the same viewCountIncreased flag that the child adapter sets
 * for position 0, so each child object is counted at most once.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulefour

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.Indicator
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleFourBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class MultimediaModuleFourViewHolder(private val binding: ItemMultimediaModuleFourBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        sharedPrefKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        binding.run {
            val widgetArrayList = item.widgetItems

            // With no children the indicator is hidden and recyclerBanners keeps whatever adapter and
            // layout manager it had.
            if (widgetArrayList.isNullOrEmpty()) {
                indicator.hide()
            } else {
                // position is this widget's place in the page and reaches the children as
                // parentPosition.
                val adapter = MultimediaModuleFourChildAdapter(
                    widgetArrayList,
                    imageLoader,
                    interactor,
                    item,
                    position,
                    sharedPrefKey,
                    sharedPreferencesManager
                )

                // The indicator is shown only for two or more children, and View.GONE is its
                // hidden state.
                indicator.showIf(widgetArrayList.size > 1, View.GONE)

                // Kept in a local so the scroll listener below reads positions from the same
                // manager this bind installs.
                val snapLayoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                recyclerBanners.layoutManager = snapLayoutManager
                recyclerBanners.adapter = adapter
                val snapHelper: SnapHelper = PagerSnapHelper()
                // attachToRecyclerView fails if the view already has a fling listener, which a
                // rebound holder's recyclerBanners keeps from an earlier bind; the first helper stays
                // attached.
                if (recyclerBanners.onFlingListener == null) {
                    snapHelper.attachToRecyclerView(recyclerBanners)
                }

                val metadata = item.widgetMetaInfo
                // Any path other than parsed metadata with the auto-scroll key set to true wires
                // the indicator for manual scrolling. That covers blank metadata, a missing or
                // false key, and an exception while parsing.
                if (!metadata.isNullOrBlank()) {
                    try {
                        val isAutomatedScrollJson = JSONObject(metadata)
                        if (isAutomatedScrollJson.has(Indicator.autoScrollKey) &&
                            isAutomatedScrollJson.getBoolean(Indicator.autoScrollKey)
                        ) {
                            // The duration is passed through unchanged, so a value of 3000 in the
                            // metadata reaches setScrollDuration as 3000. Without the key, the
                            // indicator's duration is left untouched.
                            if (isAutomatedScrollJson.has(Indicator.scrollDurationKey)) {
                                indicator.setScrollDuration(isAutomatedScrollJson.getInt(Indicator.scrollDurationKey))
                            }
                            indicator.setupWithRecyclerView(recyclerBanners, true)
                            indicator.setAutoScrollRecyclerView(true, recyclerBanners)
                        } else {
                            indicator.setupWithRecyclerView(recyclerBanners, false)
                            indicator.setAutoScrollRecyclerView(false)
                        }
                    } catch (e: Exception) {
                        indicator.setupWithRecyclerView(recyclerBanners, false)
                        indicator.setAutoScrollRecyclerView(false)
                    }
                } else {
                    indicator.setupWithRecyclerView(recyclerBanners, false)
                    indicator.setAutoScrollRecyclerView(false)
                }

                // Each bind adds one more listener to recyclerBanners without removing earlier ones, so
                // older listeners still refer to their own lists.
                binding.recyclerBanners.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Returns RecyclerView.NO_POSITION (-1) when no child is fully
                            // visible. After PagerSnapHelper settles, the snapped page is fully
                            // visible, so swiping from page 0 to page 1 yields index 1.
                            val index = snapLayoutManager.findLastCompletelyVisibleItemPosition()
                            if (index < 0) return
                            val cta = widgetArrayList[index]
                            // A null or zero viewCount marks a child that is not counted, and the
                            // flag skips a child that was already counted here or by the child
                            // adapter.
                            if (cta.viewCount.isNullOrZero() || cta.viewCountIncreased) return;
                            sharedPreferencesManager.incrementBannerCount(sharedPrefKey ?: "", cta.itemId ?: "")
                            cta.viewCountIncreased = true
                        }
                    }
                })
            }
        }
    }

}
