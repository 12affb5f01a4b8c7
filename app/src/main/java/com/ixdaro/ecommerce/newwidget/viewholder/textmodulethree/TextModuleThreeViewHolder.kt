/*
 * Binds one personalized widget to a layout with a background, an optional title, an optional
 * short description and a horizontal list of children. In bind, applyBannerStyle runs first and
 * sets the background and the list's bottom padding from the "ui" object in widgetMetaInfo. Next,
 * the title view is rebuilt and the list's top margin is set, then the description is filled.
 * Last, a new TextModuleThreeChildAdapter gets the widget's items together with this holder's
 * position. The holder is recycled, so every branch that writes a view property sets it on each
 * bind, or the value left by an earlier widget stays in place.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulethree

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemTextModuleThreeBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class TextModuleThreeViewHolder(private val binding: ItemTextModuleThreeBinding) : PersonalizedWidgetBaseViewHolder(binding.root) {

    // Applies the background image/colour from the meta info's "ui" block and adjusts the list padding to match.
    private fun applyBannerStyle(
        widgetMetaInfo: String?,
        context: Resources,
        rvProducts: RecyclerView,
        rootLayout: ConstraintLayout,
        ivBackground: AppCompatImageView,
        imageLoader: ImageLoaderGlide
    ) {
        widgetMetaInfo?.let {
            val jsonObject = it.toJsonObject()
            if (jsonObject.has("ui")) {
                val ui = jsonObject.optString("ui").toJsonObject()
                // Tracks whether the colour branch may still set the bottom padding. A non-blank
                // background image clears it, so the image's padding is not set a second time.
                var shouldChangePadding = true
                if (ui.has("backgroundImage")) {
                    val bannerBgImage = ui.optString("backgroundImage")

                    // For example, with image "a" and colour "#FFFFFF" the image branch sets a
                    // 12sdp bottom padding and the colour branch leaves it alone. With image "a"
                    // and colour "" the colour branch resets the bottom padding to 0.
                    if (bannerBgImage.isNotBlank()) {
                        shouldChangePadding = false
                        rvProducts.setPadding(
                            (context.getDimension(R.dimen._12sdp)).toInt(),
                            0,
                            (context.getDimension(R.dimen._5sdp)).toInt(),
                            (context.getDimension(R.dimen._12sdp)).toInt()
                        )
                        imageLoader.loadImageWithOption(bannerBgImage, ivBackground)
                    } else {
                        shouldChangePadding = true
                        rvProducts.setPadding(
                            (context.getDimension(R.dimen._12sdp)).toInt(),
                            0,
                            (context.getDimension(R.dimen._5sdp)).toInt(),
                            0
                        )
                    }
                }
                if (ui.has("backgroundColor")) {
                    val bannerBgColor = ui.optString("backgroundColor")
                    if (bannerBgColor.isNotBlank()) {
                        if (shouldChangePadding) {
                            rvProducts.setPadding(
                                (context.getDimension(R.dimen._12sdp)).toInt(),
                                0,
                                (context.getDimension(R.dimen._5sdp)).toInt(),
                                (context.getDimension(R.dimen._12sdp)).toInt()
                            )
                        }
                        // Color.parseColor throws IllegalArgumentException for a string it can't
                        // parse, such as a colour name it doesn't know.
                        rootLayout.setBackgroundColor(Color.parseColor(bannerBgColor))
                    } else {
                        rvProducts.setPadding(
                            (context.getDimension(R.dimen._12sdp)).toInt(),
                            0,
                            (context.getDimension(R.dimen._5sdp)).toInt(),
                            0
                        )
                    }
                }
            }
        }
    }

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        extra: String?,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ) {
        item.apply {
            binding.apply {
                this@TextModuleThreeViewHolder.applyBannerStyle(
                    widgetMetaInfo,
                    root.resources,
                    rvProducts,
                    rootLayout,
                    ivBackground,
                    imageLoader
                )
                // Clears any title view left by an earlier bind, so a recycled holder shows at
                // most one title.
                widgetTitleLayout.removeAllViews()
                // When a title is shown, the list's top margin is not touched here. Without a
                // title, the margin depends on the description: 17sdp if it is non-blank,
                // otherwise 0.
                widgetTitleLayout.setVisibleOrGone(
                    isVisible = !title.isNullOrBlank(),
                    onVisible = { widgetTitleLayout.addView(createTitleView(widgetMetaInfo, root.context, item.title ?: "")) },
                    onHidden = {
                        val lp = rvProducts.layoutParams as ConstraintLayout.LayoutParams
                        tvShortDescription.setVisibleOrGone(
                            isVisible = !shortDescription.isNullOrBlank(),
                            onVisible = {
                                lp.topMargin = root.context.resources.getDimension(R.dimen._17sdp).toInt()
                                rvProducts.layoutParams = lp
                            },
                            onHidden = {
                                lp.topMargin = 0
                                rvProducts.layoutParams = lp
                            }
                        )
                    }
                )

                // This check uses isNullOrEmpty, so a description made only of spaces is still
                // shown here.
                if (shortDescription.isNullOrEmpty()) {
                    tvShortDescription.visibility = View.GONE
                } else {
                    tvShortDescription.visibility = View.VISIBLE
                    tvShortDescription.text = shortDescription
                }
                rvProducts.apply {
                    layoutManager = LinearLayoutManager(rvProducts.context, LinearLayoutManager.HORIZONTAL, false)
                    // The interactor must be a PersonalizedPageInteractor, or the cast throws
                    // ClassCastException. A null widgetItems becomes an empty list, so the list
                    // shows no children.
                    adapter = TextModuleThreeChildAdapter(widgetItems ?: listOf(), imageLoader, interactor as PersonalizedPageInteractor, item, position)
                }
            }
        }
    }
}
