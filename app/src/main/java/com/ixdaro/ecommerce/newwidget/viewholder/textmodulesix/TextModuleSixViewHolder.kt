/*
 * Binds one personalized widget as a horizontally scrolling, snapping list with an optional title,
 * description, background and a "current/total" position indicator. bind first hands the widget's
 * JSON meta info to renderBackgroundState for background image, colour and list padding. It then
 * rebuilds the title area and picks the list's top margin and container padding from whether a
 * title or description exists. Finally it installs a fresh adapter over the widget items and keeps
 * the indicator text in step with scrolling through a scroll listener.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulesix

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.databinding.ItemTextModuleSixBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger

class TextModuleSixViewHolder(private val binding: ItemTextModuleSixBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * Holders are recycled, so every view property touched here is set again on each call rather
     * than assumed from the layout defaults.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        source: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val title = item.title
        val description = item.description
        val metaInfo = item.widgetMetaInfo

            binding.apply {
                renderBackgroundState(
                    metaInfo,
                    root.resources,
                    rvLooks,
                    cl,
                    ivBackground,
                    imageLoader
                )

                // The same LayoutParams object is mutated and then reassigned to rvLooks in each
                // branch, which makes the list request a new layout with the changed top margin.
                val params = rvLooks.layoutParams as ConstraintLayout.LayoutParams
                // Clearing first keeps a recycled holder from stacking a previous widget's title
                // view on top of the new one.
                widgetTitleLayout.removeAllViews()

                // A non-blank title adds a generated title view, gives the list a 6sdp top margin
                // and gives the container 13sdp padding at top and bottom.
                widgetTitleLayout.setVisibleOrGone(
                    isVisible = title.isNullOrBlank().not(),
                    onVisible = {
                        widgetTitleLayout.addView(
                            createTitleView(
                                widgetMetaInfo = item.widgetMetaInfo,
                                context = root.context,
                                title = item.title ?: ""
                            )
                        )
                        params.topMargin = root.context.resources.getDimension(R.dimen._6sdp).toInt()
                        rvLooks.layoutParams = params
                        cl.setPadding(0, root.context.resources.getDimension(R.dimen._13sdp).toInt(), 0, root.context.resources.getDimension(R.dimen._13sdp).toInt())
                    },
                    onHidden = {
                        // Without a title, the description decides the spacing
                        tvDescription.setVisibleOrGone(
                            description.isNullOrBlank().not(),
                            View.INVISIBLE,
                            {
                                // A description without a title gets the same 6sdp margin and
                                // 13sdp vertical padding as the title case.
                                params.topMargin = root.context.resources.getDimension(R.dimen._6sdp).toInt()
                                rvLooks.layoutParams = params
                                cl.setPadding(0, root.context.resources.getDimension(R.dimen._13sdp).toInt(), 0, root.context.resources.getDimension(R.dimen._13sdp).toInt())
                            },
                            {
                                // With neither title nor description, the margin and padding drop
                                // to zero so the list starts at the container's top edge.
                                params.topMargin = 0
                                rvLooks.layoutParams = params
                                cl.setPadding(0, 0, 0, 0)
                            }
                        )
                    }
                )
                // The text is assigned even when null or blank.
                tvDescription.text = description
                // A new horizontal layout manager is created on every bind.
                rvLooks.layoutManager = LinearLayoutManager(rvLooks.context, RecyclerView.HORIZONTAL, false)
                rvLooks.adapter = TextModuleSixChildAdapter(
                    item.widgetItems ?: emptyList(),
                    imageLoader,
                    basePageInteractor,
                    item,
                    sharedPreferencesManager,
                    position
                )

                val listOfWidgets = item.widgetItems
                val totalSize = listOfWidgets?.size ?: 0
                // A LinearSnapHelper installs itself as the fling listener, and attaching one to a
                // RecyclerView that already has a fling listener throws IllegalStateException.
                // This check attaches it only on the first bind of this view.
                if (rvLooks.onFlingListener == null)
                    LinearSnapHelper().attachToRecyclerView(rvLooks)
                // The indicator starts at the first item, so 4 items show "1/4", while 0 or 1
                // items hide it.
                if (totalSize > 1) {
                    tvIndicator.visibility = View.VISIBLE
                    tvIndicator.text = "1/$totalSize"
                } else {
                    tvIndicator.visibility = View.GONE
                }

                rvLooks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            recyclerView.layoutManager?.let {
                                val linearLayoutManager = (it as LinearLayoutManager)
                                // The +1 turns the zero-based adapter index into a one-based page
                                // number, so a last fully visible index of 2 shows "3/N".
                                val position = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
                                if (position != RecyclerView.NO_POSITION) {
                                    Logger.d("Look Total Size : $totalSize")
                                    // The denominator comes from the adapter's current item count
                                    // rather than from the totalSize captured at bind time.
                                    val totalWidgetsSize = recyclerView.adapter?.itemCount
                                    if (totalWidgetsSize != null) {
                                        tvIndicator.text = "$position/$totalWidgetsSize"
                                    }
                                }
                            }
                        }
                    }
                })
            }
    }

    /**
     * Applies the background image and colour from the widget's "ui" meta info and
     * adjusts the list padding accordingly.
     */
    private fun renderBackgroundState(
        widgetMetaInfoJSONString: String?,
        resources: Resources,
        recyclerView: RecyclerView,
        rootLayout: ConstraintLayout,
        ivBackground: AppCompatImageView,
        imageLoaderGlide: ImageLoaderGlide
    ) {
        // Null meta info leaves the list padding and container background as they were.
        widgetMetaInfoJSONString?.let { jsonString ->
            val jsonObject = jsonString.toJsonObject()
            if (jsonObject.has("ui")) {
                // The "ui" value is itself a JSON string, so it is read as a string and parsed a
                // second time.
                val uiData = jsonObject.optString("ui").toJsonObject()
                var isBgImageAvailable = false
                if(uiData.has("backgroundImage")) {
                    val bannerBgImage = uiData.optString("backgroundImage")
                    when {
                        // A non-blank image gives the list a 12sdp bottom padding and sets the
                        // flag, so the colour branch below does not apply the same padding again.
                        !bannerBgImage.isNullOrBlank() -> {
                            recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), resources.getDimension(R.dimen._12sdp).toInt())
                            imageLoaderGlide.loadImageWithOption(bannerBgImage, ivBackground)
                            isBgImageAvailable = true
                        }
                        else -> {
                            recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), 0)
                        }
                    }

                }
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException for any string it cannot parse.
                if(uiData.has("backgroundColor")) {
                    val bannerBgColor = uiData.optString("backgroundColor")
                    when {
                        !bannerBgColor.isNullOrBlank() -> {
                            if(isBgImageAvailable.not()) {
                                recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), resources.getDimension(R.dimen._12sdp).toInt())
                            }
                            rootLayout.setBackgroundColor(Color.parseColor(bannerBgColor))
                        }
                        else -> {
                            // This branch runs after the image branch and overrides it. With a
                            // non-blank image and a blank colour, the bottom padding ends at 0
                            // rather than 12sdp.
                            recyclerView.setPadding(resources.getDimension(R.dimen._12sdp).toInt(), 0, resources.getDimension(R.dimen._5sdp).toInt(), 0)
                        }
                    }
                }
            }
        }
    }

}
