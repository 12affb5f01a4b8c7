/*
 * Binds one text-module-eight widget. It styles the card from the widget's metaInfo JSON, shows an
 * optional title and description, and fills a horizontal, page-snapping RecyclerView with
 * TextModuleEightChildAdapter. The holder can be rebound to other widgets, so each bind clears
 * added title views, recalculates the list's top margin, and replaces the layout manager and
 * adapter. applyBackground runs first and only sets padding, a background image or a background
 * color. The page indicator is shown and attached only when there are at least two children.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduleeight

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemTextModuleEightBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleEightViewHolder(
    private val binding: ItemTextModuleEightBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        pageIndex: Int,
        product: Product?,
        customParameter: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val widgetTitle = item.title
        val widgetDesc = item.description
        val widgetMetaInfo = item.widgetMetaInfo

        with(binding) {

            applyBackground(widgetMetaInfo, root.resources, recyclerView, constraintLayout, imageView, imageLoader)

            // Clearing first keeps a rebound holder from stacking a second title view.
            linearLayout.removeAllViews()
            // The list's top margin follows the header: 14sdp below a title, 0 when there is
            // neither title nor description, and unchanged when only a description is present.
            val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
            linearLayout.setVisibleOrGone(
                !widgetTitle.isNullOrBlank(),
                onVisible = {
                    linearLayout.addView(
                        createTitleView(
                            item.widgetMetaInfo,
                            root.context,
                            item.title ?: ""
                        )
                    )
                    params.topMargin =
                        root.context.resources.getDimension(R.dimen._14sdp).toInt()
                    recyclerView.layoutParams = params
                },
                onHidden = {
                    if (widgetDesc.isNullOrBlank()) {
                        params.topMargin = 0
                        recyclerView.layoutParams = params
                    }
                })
            if (widgetDesc.isNullOrEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = widgetDesc
            }
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // A missing widgetItems list becomes an empty adapter. The whole widget goes along so
            // the children can look up their category text.
            recyclerView.adapter = TextModuleEightChildAdapter(
                item.widgetItems ?: listOf(),
                imageLoader, basePageInteractor, item, sharedPreferencesManager, pageIndex
            )
            // SnapHelper throws if the RecyclerView already has a fling listener. A holder rebound
            // from an earlier widget keeps that listener, so the helper is attached only once.
            if (binding.recyclerView.onFlingListener == null) {
                PagerSnapHelper().attachToRecyclerView(recyclerView)
            }
            // Example: three children get a 30sdp-wide indicator item attached to the list. One
            // child or none leaves the indicator unattached, and the next line hides it.
            if ((item.widgetItems?.size?:0) > 1) {
                binding.indicator.setItemWidth(root.context.resources.getDimension(R.dimen._30sdp).toInt())
                binding.indicator.attachRecyclerView(
                    recyclerView
                )
            }
            binding.indicator.isVisible = item.widgetItems?.size?:0 > 1
        }
    }
}

/**
 * Parses widgetMetaInfo as JSON, then parses its "ui" entry as a second JSON string. It applies a
 * background image and/or color to the card and sets the list padding to 12sdp left and 5sdp
 * right, with a bottom of 12sdp or 0. Nothing is touched when metaInfo is null or lacks "ui", so
 * padding and background from a previous bind then remain.
 */
private fun applyBackground(
    widgetMetaInfo: String?, resources: Resources,
    recyclerView: RecyclerView, constraintLayout: ConstraintLayout,
    imageView: AppCompatImageView, imageLoader: ImageLoaderGlide
) {
    widgetMetaInfo?.let { it ->
        val metaInfo = it.toJsonObject()
        if (metaInfo.has("ui")) {
            val metaInfoObject = metaInfo.optString("ui").toString().toJsonObject()
            // Stays true unless a background image has already applied the bottom padding
            var padding = true
            // A non-blank image URL gets a 12sdp bottom pad and is loaded into imageView. A blank
            // one writes a zero bottom pad.
            if (metaInfoObject.has("backgroundImage")) {
                metaInfoObject.optString("backgroundImage").let { bannerBgImage ->
                    when {
                        bannerBgImage.isNotBlank() -> {
                            recyclerView.setPadding(
                                resources.getDimension(R.dimen._12sdp).toInt(),
                                0,
                                resources.getDimension(R.dimen._5sdp).toInt(),
                                resources.getDimension(R.dimen._12sdp).toInt()
                            )

                            imageLoader.loadImageWithOption(
                                bannerBgImage,
                                imageView
                            )
                            padding = false
                        }
                        else -> {
                            recyclerView.setPadding(
                                resources.getDimension(R.dimen._12sdp).toInt(),
                                0,
                                resources.getDimension(R.dimen._5sdp).toInt(),
                                0
                            )
                        }
                    }
                }
            }

            if (metaInfoObject.has("backgroundColor")) {
                metaInfoObject.optString("backgroundColor").let { bannerBgColor ->
                    when {
                        bannerBgColor.isNotBlank() -> {
                            // Example: image "a" plus a color pads once in the image branch and
                            // here only sets the color. A blank image with a color first pads
                            // bottom 0, then the still-true flag makes it 12sdp.
                            if (padding) {
                                recyclerView.setPadding(
                                    resources.getDimension(R.dimen._12sdp).toInt(),
                                    0,
                                    resources.getDimension(R.dimen._5sdp).toInt(),
                                    resources.getDimension(R.dimen._12sdp).toInt()
                                )
                            }
                            constraintLayout.setBackgroundColor(Color.parseColor(bannerBgColor))
                        }
                        else -> {
                            // A blank color writes a zero bottom pad whatever the flag says, so it
                            // replaces the padding set in the image branch.
                            recyclerView.setPadding(
                                resources.getDimension(R.dimen._12sdp).toInt(),
                                0,
                                resources.getDimension(R.dimen._5sdp).toInt(),
                                0
                            )
                        }
                    }
                }
            }
        }
    }
}
