/*
 * Binds one personalized widget into a title slot, a description and a horizontal carousel of
 * children that snaps to items. If the child list is null or empty, nothing is changed. When the
 * title is non-blank it is shown and the description's visibility is left as it was. When the
 * title is blank, the description is shown or hidden instead, and the carousel's top margin
 * becomes 6sdp or 0 to match. A scroll listener records a view for the last fully visible child
 * each time scrolling stops.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamoduleseven

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import android.view.View
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSevenBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultiMediaModuleSevenViewHolder(private val binding: ItemMultimediaModuleSevenBinding) :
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
        item.widgetItems?.takeIf { it.isNotEmpty() }?.also { widgetItems ->
            val title = item.title
            val description = item.shortDescription
            // Holders are recycled, so old title views are cleared first; otherwise a new title
            // would be stacked on top of the previous one.
            binding.tvWidgetTitle.removeAllViews()
            binding.tvWidgetTitle.setVisibilityWithAnimation(title.isNullOrBlank().not(),
                endAction = {
                    binding.tvWidgetTitle.addView(
                        createTitleView(
                            item.widgetMetaInfo,
                            binding.root.context,
                            title ?: ""
                        )
                    )
                },
                elseAction = {
                    binding.tvDescription.setVisibilityWithAnimation(description.isNullOrBlank().not(),
                        endAction = {
                            (binding.videosRecyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                // This runs only when the title is hidden and the description is
                                // shown. The margin spaces the carousel below the description.
                                topMargin = binding.root.context.resources.getDimension(R.dimen._6sdp).toInt()
                            }.also {
                                binding.videosRecyclerView.layoutParams = it
                            }
                        },
                        elseAction = {
                            (binding.videosRecyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                topMargin = 0
                            }.also {
                                binding.videosRecyclerView.layoutParams = it
                            }
                        }
                    )
                }
            )
            // The text is set even when the description is hidden, so a later bind that shows it
            // already has current text.
            binding.tvDescription.text = description

            val linearLayoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            with(binding.videosRecyclerView) {
                layoutManager = linearLayoutManager
                // A fresh adapter is built on every bind. The cast requires the page interactor to
                // be a PersonalizedPageInteractor.
                adapter = MultiMediaModuleSevenChildAdapter(
                    widgetItems,
                    imageLoader,
                    interactor as PersonalizedPageInteractor,
                    item,
                    sharedPrefKey,
                    sharedPreferencesManager
                )
            }

            // attachToRecyclerView throws if a fling listener is already set. The check skips
            // attaching a second snap helper when this recycler is bound again.
            if (binding.videosRecyclerView.onFlingListener == null)
                LinearSnapHelper().attachToRecyclerView(binding.videosRecyclerView)

            binding.videosRecyclerView.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Example: cards 1 and 2 are fully on screen and card 3 is cut off;
                            // this returns 2. It returns -1 when no card is fully visible, and the
                            // next line stops there.
                            val pos = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                            if (pos < 0) return
                            val child = widgetItems[pos]
                            // This check and flag match the position-0 counting in the child
                            // adapter, so a child already counted there is skipped.
                            if (!child.viewCount.isNullOrZero() && !child.viewCountIncreased) {
                                sharedPreferencesManager.incrementBannerCount(sharedPrefKey ?: "", child.itemId ?: "")
                                child.viewCountIncreased = true
                            }
                        }
                    }
                })
        }
    }
}

/**
 * Fades the view in and runs [endAction] when [isVisible] holds; otherwise hides it (GONE) and runs
 * [elseAction].
 */
private fun View.setVisibilityWithAnimation(isVisible: Boolean, endAction: () -> Unit, elseAction: () -> Unit) {
    // Alpha is set to zero before the view becomes visible so it does not flash at full opacity.
    // endAction runs before the 200 ms fade starts.
    if (isVisible) {
        alpha = 0f
        visibility = View.VISIBLE
        endAction()
        animate().alpha(1f).setDuration(200L).start()
    } else {
        // Hiding is immediate, with no animation.
        visibility = View.GONE
        elseAction()
    }
}
