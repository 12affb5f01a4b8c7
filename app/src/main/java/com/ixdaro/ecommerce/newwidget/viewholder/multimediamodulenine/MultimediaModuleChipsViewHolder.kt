package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulenine

import android.view.LayoutInflater
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.addChips
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setupSection
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleChipsBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class MultimediaModuleChipsViewHolder(
    private val binding: ItemMultimediaModuleChipsBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        pageKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val optString = item.widgetMetaInfo ?: ""
        val list = ArrayList<String>()
        // Cleared before the JSON check so a widget with invalid meta info never shows the title
        // left over from a recycled holder.
        binding.tvWidgetTitle.removeAllViews()
        if (optString.isValidJson().not()) {
            return
        }
        try {
            val pnObject = JSONObject(optString)
            // Without a "topTopics" key the list stays empty, which hides the whole section below.
            if (pnObject.has("topTopics")) {
                list.clear()
                for (i in 0 until pnObject.getJSONArray("topTopics").length())
                    list.add(pnObject.getJSONArray("topTopics").get(i).toString())
            }
            // Single-line only when "chipScrollDirection" is exactly the string "horizontal"; a
            // missing key or any other value lets chips wrap.
            binding.topTopicChipGroup.isSingleLine = pnObject.has("chipScrollDirection") && pnObject["chipScrollDirection"] == "horizontal"

            // The section is shown only when at least one topic was parsed, so the title never
            // appears without chips.
            binding.tvWidgetTitle.setupSection(
                show = list.isNotEmpty()
            ) {
                binding.tvWidgetTitle.addView(
                    createTitleView(
                        item.widgetMetaInfo,
                        binding.root.context,
                        item.title ?: ""
                    )
                )

                // Method for adding chips to chipgoruop
                binding.topTopicChipGroup.addChips(
                    inflater = LayoutInflater.from(itemView.context),
                    list = list,
                    isScrollable = true,
                    onClick = {
                        basePageInteractor.performSearch(it.text.toString(), item.title ?: "")
                    }
                )
            }

        } catch (e: Exception) {
        }
    }
}
