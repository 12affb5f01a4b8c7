/*
 * Binds the module six widget: a title or description header, an optional colored background, and
 * a horizontal snapping carousel of child cards with a page indicator. bind does nothing when
 * widgetItems is null or empty, so the views keep whatever an earlier bind left. The same child
 * list feeds MultimediaModuleSixChildAdapter and the scroll listener here, so one adapter position
 * maps to one entry of widgetItems. View counting is split: the adapter counts the first card on
 * bind, and this holder counts the last fully visible card when scrolling stops, both guarded by
 * the same viewCountIncreased flag.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulesix

import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.SnapOnScrollListener
import com.ixdaro.ecommerce.common.customview.StartSnapHelper
import com.ixdaro.ecommerce.common.customview.attachSnapHelper
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleSixBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleSixViewHolder(
    private val binding: ItemMultimediaModuleSixBinding
) : PersonalizedWidgetBaseViewHolder(binding.root),
    SnapOnScrollListener.OnSnapPositionChangeListener {

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        widgetIndex: Int,
        product: Product?,
        prefKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val gson = Gson()
        item.widgetItems?.let { widgetItems ->
            if (widgetItems.isNotEmpty()) {

                val title = item.title
                val shortDescription = item.shortDescription
                binding.apply {
                    // Cleared first so a recycled holder does not stack a second title view on top
                    // of the one from an earlier bind.
                    tvWidgetTitle.removeAllViews()
                    // With a title, only the title view is added and the margins are left as they
                    // were. With a blank title, the description's top margin becomes _7sdp and the
                    // carousel's _17sdp if a description exists. If it doesn't, both drop to 0 so
                    // the carousel moves up to the widget's top.
                    tvWidgetTitle.setVisibleOrGone(!title.isNullOrBlank(), onVisible = {
                        tvWidgetTitle.addView(
                            createTitleView(
                                item.widgetMetaInfo,
                                binding.root.context,
                                item.title.orEmpty()
                            )
                        )
                    }, onHidden = {
                        val params = rvCommunityBanner.layoutParams as ConstraintLayout.LayoutParams
                        val descriptionText = (tvWidgetDescription.layoutParams as ConstraintLayout.LayoutParams)
                        tvWidgetDescription.setVisibleOrGone(!shortDescription.isNullOrBlank(), onVisible = {
                            descriptionText.topMargin = root.context.resources.getDimension(R.dimen._7sdp).toInt()
                            params.topMargin = root.context.resources.getDimension(R.dimen._17sdp).toInt()
                            binding.tvWidgetDescription.layoutParams = descriptionText
                            binding.rvCommunityBanner.layoutParams = params
                        }, onHidden = {
                            params.topMargin = 0
                            descriptionText.topMargin = 0
                            binding.tvWidgetDescription.layoutParams = descriptionText
                            binding.rvCommunityBanner.layoutParams = params
                        })
                    })
                    tvWidgetDescription.text = shortDescription
                }


                val staggeredGridLayoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                with(widgetItems) {
                    if (isNotEmpty()) {
                        val restWidgetMeta = item.meta?.widgetMeta
                        // restWidgetMeta is a JSON object of string pairs; for example
                        // {"backgroundColor":"#1A2B3C"} shows the background view painted that
                        // color.
                        if (!restWidgetMeta.isNullOrBlank()) {
                            try {
                                val metaMap: Map<String, String> = gson.fromJson(
                                    restWidgetMeta,
                                    object : TypeToken<HashMap<String?, String?>?>() {}.type
                                )
                                val backgroundColor = (metaMap["backgroundColor"]) ?: ""
                                binding.apply {
                                    backgroundView.visibility = View.VISIBLE
                                    backgroundView.setBackgroundColor(
                                        Color.parseColor(backgroundColor)
                                    )
                                }
                            } catch (ex: Exception) {
                                // Malformed JSON or a color value that Color.parseColor cannot
                                // parse ends here, hiding the background instead of failing the
                                // bind.
                                binding.backgroundView.visibility = View.GONE
                            }
                        } else {
                            binding.backgroundView.visibility = View.GONE
                        }
                        binding.rvCommunityBanner.apply {
                            val adapter = MultimediaModuleSixChildAdapter(this@with,imageLoader, interactor, item, widgetIndex, prefKey, sharedPreferencesManager)
                            // A snap helper installs itself as the fling listener, so a non-null
                            // value means one is already attached from an earlier bind and is
                            // kept.
                            onFlingListener ?: run {
                                attachSnapHelper(
                                    StartSnapHelper(),
                                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                                    this@MultimediaModuleSixViewHolder
                                )
                            }
                            layoutManager = staggeredGridLayoutManager
                            this.adapter = adapter
                        }
                    } else {
                        binding.rvCommunityBanner.visibility = View.GONE
                    }
                }

                // With a single card there is nothing to page through, so the indicator is hidden
                // and reset instead of attached.
                if (widgetItems.size > 1) {
                    binding.llIndicator.visibility = View.VISIBLE
                    binding.llIndicator.attach(binding.rvCommunityBanner)
                } else {
                    binding.llIndicator.visibility = View.GONE
                    binding.llIndicator.reset()
                }
                // Counts the card that ends a swipe: on idle, the last completely visible position
                // indexes widgetItems directly, e.g. 2 after swiping to the third card.
                binding.rvCommunityBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                val lastVisiblePosition =
                                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPosition()
                                // findLastCompletelyVisibleItemPosition returns NO_POSITION (-1)
                                // when no card is fully on screen, so a partly visible card is not
                                // counted.
                                if (lastVisiblePosition < 0) return@onScrollStateChanged
                                val item = widgetItems[lastVisiblePosition]
                                // Same rule as the adapter's first-card count: a null or zero
                                // viewCount is skipped, and the flag on the shared child object
                                // keeps each card to one increment.
                                if (!item.viewCount.isNullOrZero() && !item.viewCountIncreased) {
                                    sharedPreferencesManager.incrementBannerCount(
                                        prefKey.orEmpty(),
                                        item.itemId.orEmpty()
                                    )
                                    item.viewCountIncreased = true
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Required by the snap listener interface; snap changes need no action, since counting happens
     * in the scroll listener above.
     */
    override fun onSnapPositionChanged(position: Int) {
        // nothing
    }
}
