/*
 * Binds a rewards widget made of a title, an optional background image, an HTML short description
 * and a horizontally snapping list of reward cards. When the widget has no child items, bind
 * returns without touching any view. Otherwise it takes the optional relational data from the
 * widget's additional map and passes it, with the children, preferences and interactor, to a new
 * GoodPointsRewardsChildAdapter. loadBackgroundImage reads the background URL from the widget's
 * meta-info JSON.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulethirteen

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.databinding.ItemIndependentRewardsBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.GoodPointsRelationalDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class GoodPointsRewardsViewHolder(private val binding: ItemIndependentRewardsBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * This is the JSON key in widgetMetaInfo that holds the background image URL.
     */
    private val bgImageKey = "bgImageUrl"

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        extraValue: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // Both a null list and an empty list skip the entire bind.
        item.widgetItems?.let { widgetsItem ->
            if (widgetsItem.isNullOrEmpty().not()) {
                with(binding) {
                    // The title container is cleared first, so binding the holder again does not
                    // stack a second title view.
                    tvWidgetTitle.removeAllViews()
                    tvWidgetTitle.addView(
                        createTitleView(
                            item.widgetMetaInfo,
                            root.context,
                            item.title ?: ""
                        )
                    )
                    loadBackgroundImage(item.widgetMetaInfo, imageLoader, ivBg)
                    CustomHtmlTextView.setHtml(
                        item.shortDescription ?: "",
                        tvShortRewardsDescription
                    )
                    // A value is passed on only when it sits under "relationalData" and is a
                    // GoodPointsRelationalDataResponse. Any other type, or a missing map, gives
                    // null, and the cards then show no vendor branding.
                    val relationalData = if (item.additionalDataMap != null && item.additionalDataMap["relationalData"] is GoodPointsRelationalDataResponse) item.additionalDataMap["relationalData"] as GoodPointsRelationalDataResponse else null
                    rvRewards.layoutManager =
                        LinearLayoutManager(rvRewards.context, RecyclerView.HORIZONTAL, false)
                    // A new adapter is built on every bind, so the cards always reflect the
                    // current widget, position and preferences.
                    rvRewards.adapter =
                        GoodPointsRewardsChildAdapter(
                            widgetsItem,
                            imageLoader,
                            basePageInteractor,
                            item,
                            position,
                            sharedPreferencesManager,
                            relationalData)
                    // SnapHelper.attachToRecyclerView throws IllegalStateException if another
                    // OnFlingListener is already set. Since the helper installs itself as that
                    // listener, this check stops a rebind from attaching a second one.
                    if (rvRewards.onFlingListener == null) {
                        PagerSnapHelper().attachToRecyclerView(rvRewards)
                    }
                }
            }
        }
    }

    /**
     * Nothing is loaded when the meta info is null, lacks the key, or holds a blank value such as
     * "  ".
     */
    private fun loadBackgroundImage(
        widgetMetaInfo: String?,
        imageLoader: ImageLoaderGlide,
        imageView: ImageView
    ) {
        if (widgetMetaInfo != null) {
            val metaInfoObject = widgetMetaInfo.toJsonObject()
            if (metaInfoObject.has(bgImageKey)) {
                val bannerBgImage = metaInfoObject.getString(bgImageKey)
                if (bannerBgImage.isBlank().not()) {
                    imageLoader.loadImageWithOption(bannerBgImage, imageView)
                }
            }
        }
    }

    companion object
}
