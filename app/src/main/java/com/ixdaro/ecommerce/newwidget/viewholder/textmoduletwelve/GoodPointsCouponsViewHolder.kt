/*
 * Binds a coupon widget: a title, an optional action label and a RecyclerView of reward cards
 * served by GoodPointsCouponsChildAdapter. Layout options come from the widget's meta-info JSON
 * string and its nested "ui" JSON string. The "ui" object controls the border and the choice of
 * grid or horizontal list. The outer meta object supplies the entity that the cards pass to
 * navigation.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmoduletwelve

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemIndependentCouponsBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Every call to bind rebuilds padding, title, layout manager and adapter, so nothing from a
 * previously bound widget carries over.
 */
class GoodPointsCouponsViewHolder(private val binding: ItemIndependentCouponsBinding)  : PersonalizedWidgetBaseViewHolder(binding.root) {

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        bgColor: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val context = binding.root.context
        // 20dp is converted to pixels and rounded, and used as list padding.
        val defaultPadding =
            Utility.dpToPixels(context, 20f).roundToInt()
        var metaJsonObject: JSONObject? = null
        var widgetUIJson: JSONObject? = null
        // If widgetMetaInfo is missing or not valid JSON, both objects stay null: no border, a
        // horizontal list and a null entity.
        item.widgetMetaInfo?.isValidJson()?.let {
            if (it) {
                metaJsonObject = JSONObject(item.widgetMetaInfo!!)
                metaJsonObject?.let { json ->
                    if (json.has("ui") && json.getString("ui").isValidJson()){
                        widgetUIJson = JSONObject(json.getString("ui"))
                    }
                }
            }
        }
        // Comparing with true makes an absent "ui" object or key count as no border.
        val showBorder = widgetUIJson?.optBoolean("showBorder") == true

        if (showBorder){
            // With the border shown, padding is applied to the left and bottom; without it, only
            // to the left.
            binding.rvYourRewards.setPadding(defaultPadding,0,0,defaultPadding)
            binding.rewardsBorder.setVisibleOrGone(true)
        }else {
           binding.rvYourRewards.setPadding(defaultPadding,0,0,0)
            binding.rewardsBorder.setVisibleOrGone(false)
        }
        binding.tvWidgetTitle.apply {
            // Old title views are removed first so a recycled holder does not stack titles.
            removeAllViews()
            addView(createTitleView(item.widgetMetaInfo, context, item.title ?: ""))
        }
        val ctaName = item.ctaName

        // The action view is hidden when ctaName is null or blank; its text is still assigned.
        binding.widgetAction.setVisibleOrGone(!ctaName.isNullOrBlank(), View.GONE)
        binding.textView1.text = ctaName
        binding.rvYourRewards.run {
            val listType = widgetUIJson?.optString("layoutType")
            // "grid" gives two columns; any other value, including null, gives a horizontal list.
            fun getLayoutManager(type: String?): RecyclerView.LayoutManager {
                return when (type) {
                    "grid" -> GridLayoutManager(context, 2)
                    else -> LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                }
            }
            layoutManager = getLayoutManager(listType)
            adapter = GoodPointsCouponsChildAdapter(
                item.widgetItems ?: emptyList(),
                imageLoader,
                item,
                basePageInteractor,
                position,
                sharedPreferencesManager,
                entity = metaJsonObject?.optString("entity")
            )
        }
    }
}
